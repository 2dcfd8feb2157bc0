/*
 * Level-completed overlay: the constructor builds the score, best-score and total labels and the
 * menu and next buttons once. openPopup plays the win sound, creates the star animation and hands
 * the buttons to the shared input multiplexer, and present draws everything while calling update
 * each frame. update counts the shown total up toward data.TOTAL_SCORE, plays a tick every ten
 * points and a bonus sound on each new star frame, and switches the stars to a looping animation
 * once counting ends. closePopup takes the buttons back out of the multiplexer.
 */
package com.selraren.basketpro.popups;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selraren.basketpro.AnimatedFrame;
import com.selraren.basketpro.Data;
import com.selraren.basketpro.GameRenderer;
import com.selraren.basketpro.Resources;
import com.selraren.basketpro.SoundManager;
import com.selraren.basketpro.buttons.Button;
import com.selraren.basketpro.interfaces.IButton;
import com.selraren.basketpro.scenes.GameScene;
import com.selraren.basketpro.scenes.MainScene;

import java.util.ArrayList;

public class CompletedPopup {
    private boolean isPopup = false;
    private GameRenderer gr;
    private Resources res;
    private Data data;
    private InputMultiplexer inputMultiplexer;
    /**
     * Created in openPopup, so update must not run before the popup has been opened.
     */
    private AnimatedFrame StarsPlus;
    /**
     * 0 while the total is still counting, 1 once the looping star animation has been started, so
     * setAnimation is called only once.
     */
    private int step = 0;
    /**
     * Last frame index seen, so the bonus-star sound plays once per frame change rather than every
     * frame.
     */
    private int tempIndexStar = 0;
    private int level;

    /**
     * Displayed total, raised each frame toward data.TOTAL_SCORE; TOTAL_SCORE_TEMP_SAVE holds the
     * value at the last tick sound.
     */
    private float TOTAL_SCORE_TEMP = 0;
    private float TOTAL_SCORE_TEMP_SAVE;
    private float SPEED_TOTAL_SCORE = 10;

    private Label labelScore;
    private Label labelBestScore;
    private Label labelTotal;

    private ArrayList<Button> arrButtons;
    private Button button;

    public CompletedPopup(GameRenderer mGameRenderer,
                          InputMultiplexer inputMultiplexer, int level) {
        gr = mGameRenderer;
        res = gr.getResources();
        data = gr.getData();

        this.inputMultiplexer = inputMultiplexer;
        this.level = level;

        Label.LabelStyle style = new Label.LabelStyle(gr.getFont(1), new Color(1, 1, 1, 1));
        labelScore = new Label("", style);
        // The three labels share one style and the same x, spaced 51 units apart vertically.
        labelScore.setPosition(570, 380);
        labelScore.setAlignment(Align.bottom, Align.left);
        labelScore.setText(data.SCORE + "");

        labelBestScore = new Label("", style);
        labelBestScore.setPosition(570, 329);
        labelBestScore.setAlignment(Align.bottom, Align.left);
        labelBestScore.setText(data.BEST_SCORE[level] + "");

        labelTotal = new Label("", style);
        labelTotal.setPosition(570, 278);
        labelTotal.setAlignment(Align.bottom, Align.left);
        labelTotal.setText(data.TOTAL_SCORE + "");

        arrButtons = new ArrayList<Button>();
        button = new Button(res.texMenuPopup_0, res.texMenuPopup_1, -1, -1,
                300, 90, 0, 0, 0, 0, new IButton() {
            @Override
            public void onTouthUp() {
                SoundManager.SoundFile.play(SoundManager.SOUND_CLICK_1);
                gr.setScene(new MainScene(gr));
            }

            @Override
            public void onTouthMoved() {
            }

            @Override
            public void onTouthDown() {
            }

            @Override
            public void offState() {
            }

        });
        arrButtons.add(button);
        button = new Button(res.texNextPopup_0, res.texNextPopup_1, -1, -1,
                563, 90, 0, 0, 0, 0, new IButton() {
            @Override
            public void onTouthUp() {
                SoundManager.SoundFile.play(SoundManager.SOUND_CLICK_1);
                // Starts a new game scene at data.LAST_LEVEL as it stands when the button is
                // released.
                gr.setScene(new GameScene(gr, data.LAST_LEVEL));
            }

            @Override
            public void onTouthMoved() {
            }

            @Override
            public void onTouthDown() {
            }

            @Override
            public void offState() {
            }

        });
        arrButtons.add(button);
    }

    public void openPopup(int nstar) {

        isPopup = true;
        SoundManager.SoundFile.play(SoundManager.SOUND_WIN);
        StarsPlus = new AnimatedFrame(res.texStarAnim,
                res.texStarAnim.getWidth(), res.texStarAnim.getHeight(), 1, 4,
                nstar + 1);

        // Speed is the total plus ten points per second, so counting from zero ends just under one
        // second: a total of 90 counts at 100 per second and reaches 90 after 0.9 s.
        SPEED_TOTAL_SCORE = data.TOTAL_SCORE + 10;

        labelScore.setText(data.SCORE + "");
        labelBestScore.setText(data.BEST_SCORE[level] + "");
        // Shows the raw float until update, which present runs before drawing, replaces it with
        // the whole-number value.
        labelTotal.setText(TOTAL_SCORE_TEMP + "");

        for (int i = 0; i < arrButtons.size(); i++)
            inputMultiplexer.addProcessor(arrButtons.get(i));
    }

    public void closePopup() {
        isPopup = false;
        for (int i = 0; i < arrButtons.size(); i++)
            inputMultiplexer.removeProcessor(arrButtons.get(i));
    }

    public void update(float deltaTime) {

        if (tempIndexStar != StarsPlus.getIndexFrame()) {
            SoundManager.SoundFile.play(SoundManager.SOUND_BONUS_STAR);
            tempIndexStar = StarsPlus.getIndexFrame();
        }

        TOTAL_SCORE_TEMP += SPEED_TOTAL_SCORE * deltaTime;
        // Clamped so the display never overshoots the real total after a large deltaTime.
        if (TOTAL_SCORE_TEMP >= data.TOTAL_SCORE) {
            TOTAL_SCORE_TEMP = data.TOTAL_SCORE;

            if (step == 0) {
                step = 1;
                StarsPlus.setAnimation(1.7f, AnimatedFrame.AnimationMode.LOOP, 1, 0, null);
            }
        }

        // A tick plays each time the count has moved more than ten past the last tick; at 100
        // points per second that is roughly ten times a second.
        if (TOTAL_SCORE_TEMP > TOTAL_SCORE_TEMP_SAVE + 10) {
            TOTAL_SCORE_TEMP_SAVE = TOTAL_SCORE_TEMP;
            SoundManager.SoundFile.play(SoundManager.SOUND_SCORE);
        }

        labelTotal.setText((int) TOTAL_SCORE_TEMP + "");
    }

    public void present(SpriteBatch batch, float deltaTime) {

        if (isPopup) {
            // update runs only while the popup is visible, so the count and its sounds stop when
            // it is closed.
            update(deltaTime);
            batch.draw(res.texLabelFon, 0, 0);
            batch.draw(res.texPlaneCompleted, (GameRenderer.WIN_WIDTH_CONST - res.texPlaneCompleted.getWidth()) / 2, (GameRenderer.WIN_HEIGHT_CONST - res.texPlaneCompleted.getHeight()) / 2);

            labelScore.draw(batch, 1);
            labelBestScore.draw(batch, 1);
            labelTotal.draw(batch, 1);

            // Centres horizontally an image one quarter as wide as the star sheet, at a fixed
            // height of 170.
            batch.draw(StarsPlus.getKeyFrame(), (GameRenderer.WIN_WIDTH_CONST - res.texStarAnim.getWidth() / 4) / 2, 170);

            for (int i = 0; i < arrButtons.size(); i++)
                arrButtons.get(i).present(batch, deltaTime, gr.getCamera());
        }
    }
}
