/*
 * Game-over overlay: the constructor builds score and best-score labels and three buttons.
 * openPopup plays the game-over sound, refreshes the labels, registers the buttons with the shared
 * input multiplexer and asks the action resolver to load an interstitial ad; present draws the
 * panel while open. Menu returns to the main scene, market opens the market scene, and restart
 * resets progress and starts again at level 0; menu and restart then show the interstitial.
 * closePopup removes the buttons from the multiplexer.
 */
package com.selraren.basketpro.popups;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selraren.basketpro.Data;
import com.selraren.basketpro.GameRenderer;
import com.selraren.basketpro.Resources;
import com.selraren.basketpro.SoundManager;
import com.selraren.basketpro.buttons.Button;
import com.selraren.basketpro.interfaces.IButton;
import com.selraren.basketpro.scenes.GameScene;
import com.selraren.basketpro.scenes.MainScene;
import com.selraren.basketpro.scenes.MarketScene;

import java.util.ArrayList;

public class GameoverPopup {
    private boolean isPopup = false;
    private GameRenderer gr;
    private Resources res;
    private Data data;
    private InputMultiplexer inputMultiplexer;
    /**
     * Index into data.BEST_SCORE whose value is shown as the best score.
     */
    private int level;

    private Label labelScore;
    private Label labelBestScore;

    private ArrayList<Button> arrButtons;
    private Button button;

    public GameoverPopup(GameRenderer mGameRenderer,
                         InputMultiplexer inputMultiplexer, int level) {
        gr = mGameRenderer;
        res = gr.getResources();
        data = gr.getData();

        this.inputMultiplexer = inputMultiplexer;
        this.level = level;

        Label.LabelStyle style = new Label.LabelStyle(gr.getFont(1), new Color(1, 1, 1, 1));
        labelScore = new Label("", style);
        labelScore.setPosition(570, 368);
        labelScore.setAlignment(Align.bottom, Align.left);
        labelScore.setText(data.SCORE + "");

        labelBestScore = new Label("", style);
        labelBestScore.setPosition(570, 317);
        labelBestScore.setAlignment(Align.bottom, Align.left);
        labelBestScore.setText(data.BEST_SCORE[level] + "");

        arrButtons = new ArrayList<Button>();
        button = new Button(res.texMenuPopup_0, res.texMenuPopup_1, -1, -1,
                300, 90, 0, -20, 0, 0, new IButton() {
            @Override
            public void onTouthUp() {
                SoundManager.SoundFile.play(SoundManager.SOUND_CLICK_1);
                gr.setScene(new MainScene(gr));
                // The ad is shown after the scene switch, using the interstitial requested in
                // openPopup.
                gr.actionResolver.showInterstitialAd();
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
        button = new Button(res.texMarketPopup_0, res.texMarketPopup_1, -1,
                -1, 455, 90, -10, -10, 0, 0, new IButton() {
            @Override
            public void onTouthUp() {
                SoundManager.SoundFile.play(SoundManager.SOUND_CLICK_1);
                // Only switches scene; unlike menu and restart, no ad is shown here.
                gr.setScene(new MarketScene(gr));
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
        button = new Button(res.texRestartPopup_0, res.texRestartPopup_1, -1,
                -1, 563, 90, -20, 0, 0, 0, new IButton() {
            @Override
            public void onTouthUp() {
                SoundManager.SoundFile.play(SoundManager.SOUND_CLICK_1);
                // Level, total score and HP are put back to their start values before the
                // GameScene is created, so the new scene is built with level 0.
                data.LAST_LEVEL = 0;
                data.TOTAL_SCORE = data.TOTAL_SCORE_START;
                data.HP = data.HP_START;
                gr.setScene(new GameScene(gr, data.LAST_LEVEL));

                gr.actionResolver.showInterstitialAd();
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

    public void openPopup() {

        isPopup = true;
        SoundManager.SoundFile.play(SoundManager.SOUND_GAME_OVER);
        // Score is shown as 0 here, replacing the data.SCORE text written by the constructor.
        labelScore.setText("0");
        labelBestScore.setText(data.BEST_SCORE[level] + "");

        for (int i = 0; i < arrButtons.size(); i++)
            inputMultiplexer.addProcessor(arrButtons.get(i));

        // Requests the interstitial on open, ahead of any menu or restart tap that shows it.
        gr.actionResolver.getInterstitialAd();
    }

    public void closePopup() {
        isPopup = false;
        for (int i = 0; i < arrButtons.size(); i++)
            inputMultiplexer.removeProcessor(arrButtons.get(i));
    }

    /**
     * Empty; present still calls it each frame while the popup is open.
     */
    public void update(float deltaTime) {
    }

    public void present(SpriteBatch batch, float deltaTime) {

        if (isPopup) {
            update(deltaTime);
            batch.draw(res.texLabelFon, 0, 0);
            // Centres the panel using the constant window size, over the texLabelFon backdrop
            // drawn at the origin.
            batch.draw(res.texPlaneGameover, (GameRenderer.WIN_WIDTH_CONST - res.texPlaneGameover.getWidth()) / 2, (GameRenderer.WIN_HEIGHT_CONST - res.texPlaneGameover.getHeight()) / 2);

            labelScore.draw(batch, 1);
            labelBestScore.draw(batch, 1);

            for (int i = 0; i < arrButtons.size(); i++)
                arrButtons.get(i).present(batch, deltaTime, gr.getCamera());

        }
    }
}
