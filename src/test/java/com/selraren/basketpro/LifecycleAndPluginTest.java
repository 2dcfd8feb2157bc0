/*
 * Checks what pausing and resuming the activity does to a level and to the menu (pause popup,
 * save, music, rebuilt textures), and what PluginAndroid does for mail, the store, sharing and the
 * leaderboard. ShadowTextToast replaces the toast shadow for the whole class. Each plugin is built
 * on a bare Activity with a list that collects the messages it passes back.
 */
package com.selraren.basketpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.selraren.basketpro.popups.PausePopup;
import com.selraren.plugin.Dynamics;
import com.selraren.plugin.PluginAndroid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTextToast.class)
public class LifecycleAndPluginTest {

    @Test
    public void pausingALevelOpensThePausePopupSavesAndResumingRestoresItsMusic() {
        GameHost host = GameTest.play();
        host.frames(2);
        assertTrue(SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_GAME));
        // The save has no HP_START key until the first pause writes it.
        assertFalse(host.save().contains("HP_START"));

        // Focus is lost before the pause, as on a device; on resume the music then waits for focus
        // to return.
        host.controller.windowFocusChanged(false);
        // GameHost.pause draws frames while the activity pauses, since the game's pause waits for
        // a frame to take up its flag.
        host.pause();
        assertTrue(Data.PAUSE_GAME);
        assertTrue(GameHost.<Boolean>field(GameTest.<PausePopup>of(host, "mPausePopup"), "isPopup"));
        assertFalse(SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_GAME));
        assertTrue(host.save().contains("HP_START"));

        host.controller.resume();
        host.frames(3);
        // After three frames the resume work flagged by ResumeCalled is done.
        assertFalse(ManagerResources.ResumeCalled);
        assertFalse("music waits for the focus", SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_GAME));
        host.controller.windowFocusChanged(true);
        assertTrue(SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_GAME));

        host.key(android.view.KeyEvent.KEYCODE_BACK); // paused: to the menu
        // This menu spot opens the scene with the colour slider, whose texture is kept to compare
        // after a pause.
        host.tap(83, 417);
        Object slider = GameHost.field(host.scene(), "bSliderColor");
        Object texture = GameHost.field(slider, "texBallSlider");
        host.controller.windowFocusChanged(false);
        host.pause();
        host.controller.resume();
        host.frames(2);
        host.controller.windowFocusChanged(true);
        // The slider's texture is a new object after resuming, so it was rebuilt rather than kept.
        assertTrue("slider rebuilt", texture != GameHost.field(slider, "texBallSlider"));
        assertTrue(SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_MENU));
    }

    /**
     * The plugin's started intents are read back through the shadow of this Activity.
     */
    private static PluginAndroid plugin(List<String> messages) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new PluginAndroid(activity, messages::add);
    }

    @Test
    public void pluginOpensMailMarketFacebookAndTwitter() {
        PluginAndroid plugin = plugin(new ArrayList<>());
        // The body goes out as HTML and the address as a one-element array.
        plugin.openMail("player@example.com", "Hi", "<b>body</b>");
        Intent mail = shadowOf(plugin.mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/html", mail.getType());
        assertArrayEquals(new String[] { "player@example.com" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("<b>body</b>", mail.getStringExtra(Intent.EXTRA_TEXT));

        plugin.openMarket();
        Intent market = shadowOf(plugin.mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Dynamics.RATE_IT_URL, market.getDataString());
        plugin.openFacebook();
        assertEquals(Dynamics.SHARE_FACEBOOK_URL, shadowOf(plugin.mActivity).getNextStartedActivity().getDataString());
        plugin.openTwitter();
        assertEquals(Dynamics.SHARE_TWITTER_URL, shadowOf(plugin.mActivity).getNextStartedActivity().getDataString());
    }

    private static List<String> leaderboardLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ScoreloopManagerSingleton.TAG))
            lines.add(item.msg);
        return lines;
    }

    @Test
    public void leaderboardNeedsANetworkToOpenOrTakeAScore() {
        PluginAndroid plugin = plugin(new ArrayList<>());
        ConnectivityManager connectivity = (ConnectivityManager) plugin.mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the leaderboard counts as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        plugin.initScoreLoop("secret");
        // checkTOSStatus stays false until showTOS is called.
        assertFalse(plugin.checkTOSStatus());

        // Offline, opening the leaderboard shows a centred toast instead of starting an activity.
        plugin.openScoreLoop();
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.CENTER, toast.getGravity());
        TextView text = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
        assertEquals("You have no Internet connection", text.getText().toString());
        assertEquals(Gravity.CENTER_HORIZONTAL, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertNull(shadowOf(plugin.mActivity).getNextStartedActivity());
        plugin.setScore(120, 3);
        // Offline, setScore logs nothing, so only init is in the leaderboard's log.
        assertEquals(List.of("init"), leaderboardLog());

        // With a connected Wi-Fi network the same calls go through: the entry screen starts and
        // the score is logged as a float with its mode.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        plugin.openScoreLoop();
        assertEquals(EntryScreenActivity.class.getName(),
                shadowOf(plugin.mActivity).getNextStartedActivity().getComponent().getClassName());
        plugin.setScore(120, 3);
        assertEquals(List.of("init", "score 120.0 mode 3"), leaderboardLog());

        plugin.showTOS();
        assertTrue(plugin.checkTOSStatus());
        assertEquals(EntryScreenActivity.class.getName(),
                shadowOf(plugin.mActivity).getNextStartedActivity().getComponent().getClassName());
        // destroyScoreLoop writes the last log line, destroy.
        plugin.destroyScoreLoop();
        assertEquals(List.of("init", "score 120.0 mode 3", "destroy"), leaderboardLog());
    }
}
