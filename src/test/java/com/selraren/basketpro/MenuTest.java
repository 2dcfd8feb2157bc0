/*
 * Drives the main menu of a launched GameHost under Robolectric. Play resets the saved progress
 * and starts level 0, and the Settings, Records and Market buttons each open their scene and
 * return to the menu. The round trip is checked for leftover managed shader programs, and two
 * banner taps start view intents. Back on the menu finishes the activity, stops the menu music and
 * leaves the plugin with no billing service. Data and the static SoundManager flags are shared
 * state read and changed along the way.
 */
package com.selraren.basketpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.selraren.basketpro.scenes.GameScene;
import com.selraren.basketpro.scenes.MainScene;
import com.selraren.basketpro.scenes.MarketScene;
import com.selraren.basketpro.scenes.RecordsScene;
import com.selraren.basketpro.scenes.SettingsScene;
import com.selraren.plugin.PluginAndroid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void menuButtonsOpenTheirScenesAndLinksAndBackExits() {
        GameHost host = GameHost.launch();
        Data data = host.data();
        // Non-default progress is set first, so the asserts after Play can tell a reset happened.
        data.LAST_LEVEL = 3;
        data.TOTAL_SCORE = 999;
        data.HP = 0;
        // The number of managed shader programs is taken before any scene is opened, so the
        // equality check after the round trip shows every scene opened gave back its programs.
        int shaders = ShaderProgram.getNumManagedShaderPrograms();

        host.tap(512, 80); // Play
        assertTrue(host.scene() instanceof GameScene);
        // The game starts at level 0 although LAST_LEVEL was 3, and Play also sets LAST_LEVEL to
        // 0.
        assertEquals(0, (int) GameHost.<Integer>field(host.scene(), "level"));
        assertEquals(0, data.LAST_LEVEL);
        assertEquals(data.TOTAL_SCORE_START, data.TOTAL_SCORE);
        assertEquals(data.HP_START, data.HP);
        // It takes two Back presses to leave a running game.
        host.key(KeyEvent.KEYCODE_BACK); // pause
        host.key(KeyEvent.KEYCODE_BACK); // leave
        assertTrue(host.scene() instanceof MainScene);

        // Each scene's back button is tapped at (83, 493), so that tap returns to MainScene before
        // the next menu button is tried.
        host.tap(83, 417);
        assertTrue(host.scene() instanceof SettingsScene);
        host.tap(83, 493);
        host.tap(83, 250);
        assertTrue(host.scene() instanceof RecordsScene);
        host.tap(83, 493);
        host.tap(941, 417);
        assertTrue(host.scene() instanceof MarketScene);
        host.tap(83, 493);
        assertTrue(host.scene() instanceof MainScene);
        assertEquals("each scene left releases its batch and worlds", shaders, ShaderProgram.getNumManagedShaderPrograms());

        host.tap(150, 80); // new-game banner
        // getNextStartedActivity takes intents off the shadow's queue one at a time, so each
        // banner is checked against its own intent.
        Intent banner = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, banner.getAction());
        assertEquals("market://details?id=com.example.filler", banner.getDataString());
        host.tap(753, 250); // More games
        assertEquals("market://search?q=pub:\"Example Games\"",
                shadowOf(host.activity).getNextStartedActivity().getDataString());

        assertTrue(SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_MENU));
        host.key(KeyEvent.KEYCODE_BACK);
        // One frame is run after Back before finishing, music and billing are checked.
        host.frame();
        assertTrue(host.activity.isFinishing());
        assertFalse(SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_MENU));
        // The plugin held by the activity is read, and its billing service field must be null
        // after the exit.
        PluginAndroid plugin = GameHost.field(host.activity, "mPlugin");
        assertNull(GameHost.field(plugin, "mBillingService"));
    }
}
