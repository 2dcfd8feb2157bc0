/*
 * Checks the HSB to RGBA8888 conversion at known corners, then drives the settings scene. A hue
 * slider tap sets three ball colours and tints the preview sprite, and a drag onto another strip
 * changes saturation. The line slider sets a darkened red. The vibration, music and sound toggles
 * flip the SoundManager flags. Leaving the scene saves the ball colour to preferences, and a new
 * game's first ball is drawn in it.
 */
package com.selraren.basketpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.selraren.basketpro.objects.Ball;
import com.selraren.basketpro.scenes.MainScene;
import com.selraren.basketpro.scenes.SettingsScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void hsbCornersGiveTheirRgba8888Colours() {
        // RGBA8888 packs red in the top byte and alpha in the lowest, so 0xff0000ff is opaque red.
        assertEquals(0xff0000ff, ColorUtils.HSBtoRGBA8888(0, 1, 1));
        assertEquals(0xffffffff, ColorUtils.HSBtoRGBA8888(0, 0, 1));
        // At zero brightness hue and saturation no longer matter, and every colour byte is 0.
        assertEquals(0x000000ff, ColorUtils.HSBtoRGBA8888(0, 1, 0));
        assertEquals(0x00ffffff, ColorUtils.HSBtoRGBA8888(0.5f, 1, 1));
        assertEquals(0x00ff00ff, ColorUtils.HSBtoRGBA8888(1 / 3f, 1, 1));
        // Half saturation at full brightness leaves green and blue at 0.5 * 255 = 127.5, and the
        // expected 0x7f shows it comes out as 127.
        assertEquals(0xff7f7fff, ColorUtils.HSBtoRGBA8888(0, 0.5f, 1));
        // Going back, each byte is divided by 255, so 0x00ffffff becomes (0, 1, 1, 1).
        assertEquals(new Color(0, 1, 1, 1), ColorUtils.rgba8888ToColor(0x00ffffff));
    }

    @Test
    public void slidersRecolourTheBallAndTogglesSwitchVibrationMusicAndSound() {
        GameHost host = GameHost.launch();
        Data data = host.data();
        host.tap(83, 417);
        assertTrue(host.scene() instanceof SettingsScene);

        // The middle of the hue strip is hue 0.5, cyan. The second colour is that cyan at 0.6, and
        // the third has its red raised to 0.5.
        host.tap(372, 199); // ball slider, middle of the hue strip
        assertEquals(new Color(0, 1, 1, 1), data.BALL_COLOR_0);
        assertEquals(new Color(0, 0.6f, 0.6f, 1), data.BALL_COLOR_1);
        assertEquals(new Color(0.5f, 1, 1, 1), data.BALL_COLOR_2);
        // The preview sprite's tint must be the same colour that was stored in Data.
        assertEquals(data.BALL_COLOR_0, GameHost.<Sprite>field(host.scene(), "texBall_0").getColor());
        // The drag starts on the ball slider and ends on the other strip. Only red and an
        // approximate green (within 0.02) are checked there.
        host.touchDown(660, 199);
        host.touchDragged(102, 199); // dragged onto the white-to-red strip: half saturated
        host.touchUp(102, 199);
        assertEquals(1, data.BALL_COLOR_0.r, 0);
        assertEquals(0.5f, data.BALL_COLOR_0.g, 0.02f);
        host.tap(640, 99); // line slider, red to black
        Color line = data.BALL_COLOR_LINE;
        // Between red and black only red varies, so a tap partway along gives a red between 0.4
        // and 0.7 with no green or blue.
        assertTrue(line.r > 0.4f && line.r < 0.7f && line.g == 0 && line.b == 0);
        assertEquals(line, GameHost.<Sprite>field(host.scene(), "texBallLine").getColor());

        // The system vibrator is fetched so its shadow can report the length of the last pulse.
        Vibrator vibrator = (Vibrator) host.activity.getSystemService(Context.VIBRATOR_SERVICE);
        host.tap(941, 493); // vibration off
        assertFalse(SoundManager.isVibroOn);
        host.tap(941, 493); // and on again: a 50 ms pulse
        assertTrue(SoundManager.isVibroOn);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        host.tap(941, 324); // music off
        assertFalse(SoundManager.isMusicOn);
        // The flag is raised just for the isPlaying check and set back to false, so the next tap
        // turns music on again.
        SoundManager.isMusicOn = true;
        assertFalse(SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_MENU));
        SoundManager.isMusicOn = false;
        host.tap(941, 324); // music on
        assertTrue(SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_MENU));
        host.tap(937, 153); // sound off
        assertFalse(SoundManager.isSoundOn);

        host.key(KeyEvent.KEYCODE_BACK);
        assertTrue(host.scene() instanceof MainScene);
        // The blue part of the ball colour is in the saved preferences as soon as the menu is
        // shown again.
        assertEquals(data.BALL_COLOR_0.b, host.save().getFloat("BALL_COLOR_0_b", 0), 0);
        host.tap(512, 80);
        Ball[] balls = GameHost.field(host.scene(), "mBall");
        // The first ball of a new game must be drawn in the colour chosen in Settings.
        assertEquals(data.BALL_COLOR_0, GameHost.<Sprite>field(balls[0], "sBall_0").getColor());
    }
}
