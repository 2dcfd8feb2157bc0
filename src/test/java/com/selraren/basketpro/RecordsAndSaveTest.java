/*
 * Exercises the records scene and persistence through GameHost. The records scene shows best
 * scores in pages of ten levels with a total, and its paging stops at the first and second page. A
 * first launch must show the defaults in Data and SoundManager. Values changed in one launch,
 * saved by leaving Settings and by the exit-and-pause, must read back in a second launch.
 */
package com.selraren.basketpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.selraren.basketpro.GameTest.text;

import android.view.KeyEvent;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selraren.basketpro.scenes.MainScene;
import com.selraren.basketpro.scenes.RecordsScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordsAndSaveTest {

    /**
     * Checks one page of ten rows, where row i shows level firstLevel + i and the best score at
     * index firstLevel - 1 + i. With firstLevel 11, row 3 shows "14" and BEST_SCORE[13].
     */
    private static void assertPage(Scene records, int firstLevel, Data data) {
        Label[] levels = GameHost.field(records, "labelLevel");
        Label[] scores = GameHost.field(records, "labelScore");
        for (int i = 0; i < 10; i++) {
            assertEquals(String.valueOf(firstLevel + i), text(levels[i]));
            assertEquals(String.valueOf(data.BEST_SCORE[firstLevel - 1 + i]), text(scores[i]));
        }
    }

    @Test
    public void recordsShowTwoPagesOfBestScoresAndTheirTotal() {
        GameHost host = GameHost.launch();
        Data data = host.data();
        // Scores 10 + i make every row distinct. Over 20 levels they add up to (10 + 29) * 20 / 2
        // = 390, the total expected below.
        for (int i = 0; i < Data.COUNT_LEVEL; i++)
            data.BEST_SCORE[i] = 10 + i;

        host.tap(83, 250);
        Scene records = host.scene();
        assertEquals("390", text(GameHost.field(records, "labelTotal")));
        // The labels already show the filled scores although they were set after launch, because
        // the scene is built by the tap.
        assertPage(records, 1, data);
        host.tap(916, 281); // right
        assertPage(records, 11, data);
        host.tap(115, 281); // left
        assertPage(records, 1, data);
        host.key(KeyEvent.KEYCODE_BACK);
        assertTrue(host.scene() instanceof MainScene);
    }

    @Test
    public void recordsPagingStopsAtTheFirstAndSecondPage() {
        GameHost host = GameHost.launch();
        host.tap(83, 250);
        Scene records = host.scene();
        host.tap(115, 281); // left on the first page
        // PAGE is the scene's zero-based page index. A left tap on page 0 leaves it at 0 and the
        // labels unchanged.
        assertEquals(0, (int) GameHost.<Integer>field(records, "PAGE"));
        assertPage(records, 1, host.data());
        host.tap(916, 281);
        // Only the first right tap moves, so PAGE stays at 1 after the second.
        host.tap(916, 281); // right on the second page
        assertEquals(1, (int) GameHost.<Integer>field(records, "PAGE"));
        assertPage(records, 11, host.data());
    }

    @Test
    public void aFirstStartHasTheDefaultsAndANewStartReadsBackWhatWasSaved() {
        GameHost first = GameHost.launch();
        Data data = first.data();
        // These are the defaults a fresh launch must hold before anything is changed.
        assertEquals(20, data.TOTAL_SCORE_START);
        assertEquals(2, data.HP_START);
        assertEquals(new Color(1.0f, 0.455f, 0.0f, 1), data.BALL_COLOR_0);
        assertEquals(new Color(0, 0, 0, 1), data.BALL_COLOR_LINE);
        assertFalse(data.REMOVE_ADS);
        assertTrue(SoundManager.isSoundOn && SoundManager.isMusicOn && SoundManager.isVibroOn);

        data.BALL_COLOR_0 = new Color(0, 0, 1, 1);
        data.BALL_COLOR_LINE = new Color(1, 1, 0, 1);
        data.TOTAL_SCORE_START = 170;
        data.HP_START = 10;
        // Index 13 is level 14, shown on the second page in row 3.
        data.BEST_SCORE[13] = 41;
        data.REMOVE_ADS = true;
        first.tap(83, 417); // Settings, whose leaving saves
        first.tap(937, 153); // sound off
        first.tap(941, 493); // vibration off
        first.tap(83, 493);
        // Back on the menu, a frame and a pause together make up the exit, and it runs after
        // Settings has already saved.
        first.key(KeyEvent.KEYCODE_BACK); // exit
        first.frame();
        first.pause(); // Android pauses the finishing activity, so the exit runs as on a device

        GameHost second = GameHost.launch();
        Data restored = second.data();
        assertEquals(new Color(0, 0, 1, 1), restored.BALL_COLOR_0);
        assertEquals(new Color(1, 1, 0, 1), restored.BALL_COLOR_LINE);
        assertEquals(170, restored.TOTAL_SCORE_START);
        assertEquals(10, restored.HP_START);
        assertTrue(restored.REMOVE_ADS);
        assertFalse(SoundManager.isSoundOn);
        assertFalse(SoundManager.isVibroOn);
        // Music was never toggled, so it must still be on after the restart.
        assertTrue(SoundManager.isMusicOn);
        second.tap(83, 250);
        second.tap(916, 281);
        Label[] scores = GameHost.field(second.scene(), "labelScore");
        assertEquals("41", text(scores[3]));
        // The total is 41 because every other best score is still 0 from the first launch.
        assertEquals("41", text(GameHost.field(second.scene(), "labelTotal")));
    }
}
