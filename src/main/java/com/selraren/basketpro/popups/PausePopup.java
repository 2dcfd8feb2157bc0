/*
 * Pause overlay whose four buttons are registered with the shared input multiplexer only between
 * openPopup and closePopup, and drawn over a backdrop and centred panel while open. Resume clears
 * the static Data.PAUSE_GAME flag and closes the popup itself; restart resets progress and starts
 * a new game at level 0; menu goes to the main scene; rate opens Dynamics.RATE_IT_URL through the
 * action resolver. openPopup does not set Data.PAUSE_GAME.
 */
package com.selraren.basketpro.popups;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selraren.basketpro.Data;
import com.selraren.basketpro.Dynamics;
import com.selraren.basketpro.GameRenderer;
import com.selraren.basketpro.Resources;
import com.selraren.basketpro.SoundManager;
import com.selraren.basketpro.buttons.Button;
import com.selraren.basketpro.interfaces.IButton;
import com.selraren.basketpro.scenes.GameScene;
import com.selraren.basketpro.scenes.MainScene;

import java.util.ArrayList;

public class PausePopup {
    private boolean isPopup = false;
    private GameRenderer gr;
    private Resources res;
    private Data data;
    private InputMultiplexer inputMultiplexer;

    private ArrayList<Button> arrButtons;
    private Button button;

    public PausePopup(GameRenderer mGameRenderer, InputMultiplexer inputMultiplexer) {
        gr = mGameRenderer;
        res = gr.getResources();
        data = gr.getData();

        this.inputMultiplexer = inputMultiplexer;

        arrButtons = new ArrayList<Button>();
        // The buttons share the value 339 and step down by 90 in the next argument: resume 398,
        // restart 308, menu 218, rate 128.
        button = new Button(res.texRestart_0, res.texRestart_1, -1, -1, 339,
                308, 0, 0, 0, 0, new IButton() {
            @Override
            public void onTouthUp() {
                SoundManager.SoundFile.play(SoundManager.SOUND_CLICK_1);
                // Same reset as the game-over restart, done before the GameScene is created so it
                // is built with level 0, the starting total score and the starting HP.
                data.LAST_LEVEL = 0;
                data.TOTAL_SCORE = data.TOTAL_SCORE_START;
                data.HP = data.HP_START;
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
        button = new Button(res.texMenu_0, res.texMenu_1, -1, -1, 339, 218, 0, 0, 0, 0, new IButton() {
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
        button = new Button(res.texRate_0, res.texRate_1, -1, -1, 339, 128, 0, 0, 0, 0, new IButton() {
            @Override
            public void onTouthUp() {
                SoundManager.SoundFile.play(SoundManager.SOUND_CLICK_1);
                // Leaves the popup open and Data.PAUSE_GAME unchanged.
                gr.actionResolver.openUrl(Dynamics.RATE_IT_URL);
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
        button = new Button(res.texResume_0, res.texResume_1, -1, -1, 339, 398, 0, 0, 0, 0, new IButton() {
            @Override
            public void onTouthUp() {
                SoundManager.SoundFile.play(SoundManager.SOUND_CLICK_1);
                // closePopup removes all four buttons, this one included, from the multiplexer, so
                // no popup button takes input after resuming.
                Data.PAUSE_GAME = false;
                closePopup();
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
        // Adds every button as an input processor; closePopup removes the same list, so each open
        // should be paired with a close.
        for (int i = 0; i < arrButtons.size(); i++)
            inputMultiplexer.addProcessor(arrButtons.get(i));
    }

    public void closePopup() {
        isPopup = false;
        for (int i = 0; i < arrButtons.size(); i++)
            inputMultiplexer.removeProcessor(arrButtons.get(i));
    }

    public void update(float deltaTime) {
    }

    /**
     * Draws nothing while closed, so the buttons are visible only while they are also receiving
     * input.
     */
    public void present(SpriteBatch batch, float deltaTime) {

        if (isPopup) {
            update(deltaTime);
            batch.draw(res.texLabelFon, 0, 0);
            batch.draw(res.texPlane, (GameRenderer.WIN_WIDTH_CONST - res.texPlane.getWidth()) / 2, (GameRenderer.WIN_HEIGHT_CONST - res.texPlane.getHeight()) / 2);

            for (int i = 0; i < arrButtons.size(); i++)
                arrButtons.get(i).present(batch, deltaTime, gr.getCamera());

        }
    }
}
