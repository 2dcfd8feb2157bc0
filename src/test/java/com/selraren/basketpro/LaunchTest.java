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

        int frames = 0;
        while (!(host.scene() instanceof MainScene) && frames < 4000) {
            host.frame();
            frames++;
            if (frames % 8 == 0)
                GameHost.pauseMillis(1);
            if (!(host.scene() instanceof MainScene))
                assertTrue("switched before the load finished", res.texBgMainMenu == null || res.getManager().getProgress() == 1);
        }
        assertTrue(host.scene() instanceof MainScene);
        // 10 waiting frames, then at least 2 s at 0.05 s a frame
        assertTrue("switched after only " + frames + " frames", frames >= 10 + 40);
        assertEquals(1f, res.getManager().getProgress(), 0f);
        assertNotNull(res.texRestartPopup_1);
        assertNotNull(res.buttonsMain[0]);
        assertNotNull(res.buttonsMain[1]);
        assertFalse(res.getManager().isLoaded("gfx/logo.jpg"));
        assertTrue(SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_MENU));
    }
}
