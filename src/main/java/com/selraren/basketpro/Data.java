/*
 * Holds the game's tunable constants, the score and life counters, the ball colours and a few
 * static game-state flags, and saves part of them in the libGDX preferences named "save". The
 * constructor first applies defaults with resetProgress. It then overwrites them from storage with
 * loadData, but only if a save already exists. Last, it derives the two ball shades with
 * setBallColor. saveData writes the same keys that loadData reads, including the SoundManager
 * toggles, which are kept on that class rather than here.
 */
package com.selraren.basketpro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;

public class Data {
    public int LAST_LEVEL = 0;

    public static final int COST_POINT = 10;
    public static final int COST_BASKET = 20;
    public static final int COST_BALL = 20;

    /**
     * Steps by which setBallColor darkens (MINUS) and lightens (PLUS) each RGB channel of the base
     * ball colour, with results clamped to 0..1.
     */
    public float DELTA_COLOR_MINUS = 0.4f;
    public float DELTA_COLOR_PLUS = 0.5f;

    /**
     * BALL_COLOR_0 and BALL_COLOR_LINE are saved; BALL_COLOR_1 and BALL_COLOR_2 are never stored
     * and exist only once setBallColor has derived them from BALL_COLOR_0.
     */
    public Color BALL_COLOR_0;
    public Color BALL_COLOR_1;
    public Color BALL_COLOR_2;
    public Color BALL_COLOR_LINE;

    public static final int SHOT_BALL = 2;
    public static final int SHOT_BALL_CLEAN = 4;

    public static final int TASK_SCORE_START =12;
    public static final int TASK_SCORE_PLUS =2;
    public int SCORE =0;

    public int TOTAL_SCORE_START=20;
    public int TOTAL_SCORE=0;
    public static final int FONTS_COUNT = 2;
    /**
     * Must hold FONTS_COUNT entries, because GameRenderer builds one font per index k below
     * FONTS_COUNT from FONTS_SIZE[k].
     */
    public static final int[] FONTS_SIZE = {27, 30};
    /**
     * Sizes BEST_SCORE and sets how many BEST_SCORE keys are saved and loaded, so changing it
     * changes which keys exist in storage.
     */
    public static final int COUNT_LEVEL = 20;
    public static final int N_LEVEL = 10;
    public boolean REMOVE_ADS = false;

    public int HP_START = 2;
    /**
     * Field initialisers run before the constructor body, so HP starts from the default HP_START
     * of 2, not from a value loadData reads later.
     */
    public int HP=HP_START;
    public int BEST_SCORE[];


    /**
     * Static, so these flags are shared by every Data instance and can be read without one.
     */
    public static boolean YOU_WIN = false;
    public static boolean GAME_OVER = false;
    public static boolean START_GAME = false;
    public static boolean PAUSE_GAME = false;

    private Preferences prefs;

    public Data() {
        resetProgress();
        prefs = Gdx.app.getPreferences("save");
        // The saved red-channel key is the marker that a save exists; on first run the defaults
        // from resetProgress stay as they are.
        if (prefs.contains("BALL_COLOR_0_r"))
            loadData();
        setBallColor();
    }


    /**
     * Resets only the colours, best scores and sound toggles; TOTAL_SCORE_START, HP_START and
     * REMOVE_ADS keep their values, and the derived shades stay stale until setBallColor runs
     * again.
     */
    public void resetProgress() {
        BALL_COLOR_0 = new Color(1.0f, 0.455f, 0.0f, 1);
        BALL_COLOR_LINE = new Color(0, 0, 0, 1);
        BEST_SCORE = new int[COUNT_LEVEL];
        for (int i = 0; i < COUNT_LEVEL; i++)
            BEST_SCORE[i] = 0;
        SoundManager.isSoundOn = true;
        SoundManager.isMusicOn = true;
        SoundManager.isVibroOn = true;
    }

    /**
     * Writes into the existing Color objects and BEST_SCORE array, so resetProgress must have run
     * first; under libGDX Preferences, keys absent from storage read as 0 or false.
     */
    public void loadData() {
        BALL_COLOR_0.r = prefs.getFloat("BALL_COLOR_0_r");
        BALL_COLOR_0.g = prefs.getFloat("BALL_COLOR_0_g");
        BALL_COLOR_0.b = prefs.getFloat("BALL_COLOR_0_b");
        BALL_COLOR_0.a = prefs.getFloat("BALL_COLOR_0_a");
        BALL_COLOR_LINE.r = prefs.getFloat("BALL_COLOR_LINE_r");
        BALL_COLOR_LINE.g = prefs.getFloat("BALL_COLOR_LINE_g");
        BALL_COLOR_LINE.b = prefs.getFloat("BALL_COLOR_LINE_b");
        BALL_COLOR_LINE.a = prefs.getFloat("BALL_COLOR_LINE_a");
        TOTAL_SCORE_START = prefs.getInteger("TOTAL_SCORE_START");
        HP_START = prefs.getInteger("HP_START");
        // Keys are numbered per level, BEST_SCORE0 through BEST_SCORE19 for the 20 levels.
        for (int i = 0; i < COUNT_LEVEL; i++)
            BEST_SCORE[i] = prefs.getInteger("BEST_SCORE" + String.valueOf(i));
        REMOVE_ADS = prefs.getBoolean("REMOVE_ADS");
        SoundManager.isSoundOn = prefs.getBoolean("isSoundOn");
        SoundManager.isMusicOn = prefs.getBoolean("isMusicOn");
        SoundManager.isVibroOn = prefs.getBoolean("isVibroOn");
    }

    public void saveData() {
        prefs.putFloat("BALL_COLOR_0_r", BALL_COLOR_0.r);
        prefs.putFloat("BALL_COLOR_0_g", BALL_COLOR_0.g);
        prefs.putFloat("BALL_COLOR_0_b", BALL_COLOR_0.b);
        prefs.putFloat("BALL_COLOR_0_a", BALL_COLOR_0.a);
        prefs.putFloat("BALL_COLOR_LINE_r", BALL_COLOR_LINE.r);
        prefs.putFloat("BALL_COLOR_LINE_g", BALL_COLOR_LINE.g);
        prefs.putFloat("BALL_COLOR_LINE_b", BALL_COLOR_LINE.b);
        prefs.putFloat("BALL_COLOR_LINE_a", BALL_COLOR_LINE.a);

        prefs.putInteger("TOTAL_SCORE_START", TOTAL_SCORE_START);
        prefs.putInteger("HP_START", HP_START);
        for (int i = 0; i < COUNT_LEVEL; i++)
            prefs.putInteger("BEST_SCORE" + String.valueOf(i), BEST_SCORE[i]);
        prefs.putBoolean("REMOVE_ADS", REMOVE_ADS);
        prefs.putBoolean("isSoundOn", SoundManager.isSoundOn);
        prefs.putBoolean("isMusicOn", SoundManager.isMusicOn);
        prefs.putBoolean("isVibroOn", SoundManager.isVibroOn);
        // Without flush the put calls stay in memory only and are lost if the process ends.
        prefs.flush();
    }

    /**
     * Each shade starts as a copy of BALL_COLOR_0, so the base is untouched and alpha is kept.
     * With the default (1.0, 0.455, 0.0), BALL_COLOR_1 becomes (0.6, 0.055, 0), since 0 - 0.4 is
     * not above 0. BALL_COLOR_2 becomes (1, 0.955, 0.5), since 1.0 + 0.5 is not below 1.
     */
    public void setBallColor() {
        BALL_COLOR_1 = new Color(BALL_COLOR_0);
        BALL_COLOR_2 = new Color(BALL_COLOR_0);
        if (BALL_COLOR_1.r - DELTA_COLOR_MINUS > 0)
            BALL_COLOR_1.r -= DELTA_COLOR_MINUS;
        else BALL_COLOR_1.r = 0;
        if (BALL_COLOR_1.g - DELTA_COLOR_MINUS > 0)
            BALL_COLOR_1.g -= DELTA_COLOR_MINUS;
        else BALL_COLOR_1.g = 0;
        if (BALL_COLOR_1.b - DELTA_COLOR_MINUS > 0)
            BALL_COLOR_1.b -= DELTA_COLOR_MINUS;
        else BALL_COLOR_1.b = 0;
        if (BALL_COLOR_2.r + DELTA_COLOR_PLUS < 1f)
            BALL_COLOR_2.r += DELTA_COLOR_PLUS;
        else BALL_COLOR_2.r = 1f;
        if (BALL_COLOR_2.g + DELTA_COLOR_PLUS < 1f)
            BALL_COLOR_2.g += DELTA_COLOR_PLUS;
        else BALL_COLOR_2.g = 1f;
        if (BALL_COLOR_2.b + DELTA_COLOR_PLUS < 1f)
            BALL_COLOR_2.b += DELTA_COLOR_PLUS;
        else BALL_COLOR_2.b = 1f;

    }


}
