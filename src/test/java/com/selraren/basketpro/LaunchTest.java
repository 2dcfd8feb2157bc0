/*
 * Runs the preloader frame by frame: the logo is loaded at once, the asset load starts after ten
 * frames, the menu waits out the logo's two seconds, and then the logo is unloaded and the menu
 * music plays.
 */
package com.selraren.basketpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selraren.basketpro.scenes.MainScene;
import com.selraren.basketpro.scenes.PreloaderScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void preloaderLoadsEverythingThenOpensMainMenuWithItsMusic() {
        GameHost host = new GameHost();
        assertTrue(host.scene() instanceof PreloaderScene);
        Resources res = host.game().getResources();
        assertTrue(res.getManager().isLoaded("gfx/logo.jpg"));

        host.frames(11); // 10 frames' wait, then the load starts
        // Finishing the load on this thread means the frame counts below do not depend on the
        // loader's timing.
        res.getManager().finishLoading(); // the loader thread is quick this time
        host.frames(30);
        assertNotNull("loaded", res.texBgMainMenu);
        assertTrue("the logo's 2 s are not over", host.scene() instanceof PreloaderScene);
        host.frames(15);
        assertTrue(host.scene() instanceof MainScene);
        assertEquals(1f, res.getManager().getProgress(), 0f);
        assertNotNull(res.texRestartPopup_1);
        assertNotNull(res.buttonsMain[0]);
        assertNotNull(res.buttonsMain[1]);
        assertFalse(res.getManager().isLoaded("gfx/logo.jpg"));
        assertTrue(SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_MENU));
    }
}
