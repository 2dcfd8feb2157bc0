/*
 * Shows the best score for each level on a two-page table, with the sum of all stored best scores
 * at the top. The constructor wires up input, starts the menu music and builds the labels;
 * present() then draws the background, labels and buttons each frame with the scene's own
 * SpriteBatch. The left and right buttons move PAGE between 0 and 1 and rewrite the same ten score
 * and level labels from data.BEST_SCORE, so the labels are reused rather than rebuilt. The back
 * button and the back key both replace this scene with a new MainScene.
 */
package com.selraren.basketpro.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selraren.basketpro.Data;
import com.selraren.basketpro.GameRenderer;
import com.selraren.basketpro.Resources;
import com.selraren.basketpro.Scene;
import com.selraren.basketpro.SoundManager;
import com.selraren.basketpro.buttons.Button;
import com.selraren.basketpro.interfaces.IButton;

import java.util.ArrayList;

public class RecordsScene extends Scene implements InputProcessor
{
    /**
     * Rows per page. Both label arrays have this many entries, and a page's first score index is
     * PAGE*N_LEVEL.
     */
    private final int N_LEVEL= 10;
    /**
     * TOTAL_BEST_SCORE is summed once in the constructor and is not updated afterwards. PAGE
     * starts at 0, which shows levels 1 to 10.
     */
    private int TOTAL_BEST_SCORE= 0, PAGE= 0;


    private GameRenderer gr;
    private Resources res;
    private Data data;
    private SpriteBatch batch;
    InputMultiplexer inputMultiplexer;

    private Label.LabelStyle style;
    private Label labelTotal, labelScore[], labelLevel[];
    private ArrayList<Button> arrButtons;
    private Button button;

    public RecordsScene(GameRenderer mGameRenderer)
    {
        super(mGameRenderer);

        gr= mGameRenderer;
        res= gr.getResources();
        data= gr.getData();

        // This scene creates its own batch, and dispose() releases it.
        batch= new SpriteBatch();
        // The scene is added first, so it sees each event before the buttons added below. The
        // multiplexer passes an event on only while earlier processors return false, and every
        // handler in this scene returns false.
        inputMultiplexer= new InputMultiplexer();
        inputMultiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchBackKey(true);

        gr.actionResolver.setVisibleAdvt(false);

        // The game track is stopped and the menu track is started only if it is not already
        // playing. The menu track therefore keeps playing without a restart when moving between
        // menu scenes.
        SoundManager.MusicFile.stop(SoundManager.MUSIC_FON_GAME);
        if(!SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_MENU))
        {
            SoundManager.MusicFile.setLooping(SoundManager.MUSIC_FON_MENU, true);
            SoundManager.MusicFile.play(SoundManager.MUSIC_FON_MENU);
        }

        // Sums every entry of BEST_SCORE, not just the ten shown on the first page.
        for(int i= 0; i< data.BEST_SCORE.length; i++)
            TOTAL_BEST_SCORE+= data.BEST_SCORE[i];

        style= new Label.LabelStyle(gr.getFont(1), new Color(1.0f, 1.0f, 1.0f, 1.0f));
        labelTotal= new Label("", style);
        labelTotal.setPosition(670, 500);
        // The text sits at the bottom of the label's box, and each line is centred.
        labelTotal.setAlignment(Align.bottom, Align.center);
        labelTotal.setText(""+ TOTAL_BEST_SCORE);

        labelScore= new Label[N_LEVEL];
        for(int i= 0; i< labelScore.length; i++)
        {
            labelScore[i]= new Label("", style);
            // Rows step down 36 units from y 355: row 0 sits at 355 and row 9 at 355-9*36 = 31.
            labelScore[i].setPosition(670, 355- i*36);
            labelScore[i].setAlignment(Align.bottom, Align.center);
            labelScore[i].setText(""+ data.BEST_SCORE[i]);
        }

        labelLevel= new Label[N_LEVEL];
        for(int i= 0; i< labelLevel.length; i++)
        {
            labelLevel[i]= new Label("", style);
            // Level numbers form a column at x 370, on the same rows as the scores at x 670.
            labelLevel[i].setPosition(370, 355- i*36);
            labelLevel[i].setAlignment(Align.bottom, Align.center);
            labelLevel[i].setText(""+ (i+1));
        }

        arrButtons= new ArrayList<>();

        // Back button at (0, 410). Releasing it replaces this scene with a new MainScene, the same
        // action as the back key.
        button= new Button(res.texBack_0, res.texBack_1, -1, SoundManager.SOUND_CLICK_1,
                0, 410,
                0, 0, 0, 0,
                new IButton()
                {
                    @Override
                    public void onTouthUp()
                    {
                        gr.setScene(new MainScene(gr));
                    }

                    @Override
                    public void onTouthDown(){}

                    @Override
                    public void onTouthMoved(){}

                    @Override
                    public void offState(){}
                });
        arrButtons.add(button);
        inputMultiplexer.addProcessor(button);

        button= new Button(res.texLeft_0, res.texLeft_1, -1, SoundManager.SOUND_CLICK_1,
                65, 231,
                0, 0, 0, 0,
                new IButton()
                {
                    @Override
                    public void onTouthUp()
                    {
                        // PAGE never drops below 0. The labels are rewritten even when PAGE did
                        // not change, so a press on page 0 simply redraws levels 1 to 10.
                        if((PAGE-1)>= 0) PAGE--;
                        for(int i= 0; i< labelScore.length; i++)
                            labelScore[i].setText(""+ data.BEST_SCORE[PAGE*N_LEVEL+i]);
                        for(int i= 0; i< labelLevel.length; i++)
                            labelLevel[i].setText(""+ (i+1+ PAGE*N_LEVEL));
                    }

                    @Override
                    public void onTouthDown(){}

                    @Override
                    public void onTouthMoved(){}

                    @Override
                    public void offState(){}
                });
        arrButtons.add(button);
        inputMultiplexer.addProcessor(button);

        button= new Button(res.texRight_0, res.texRight_1, -1, SoundManager.SOUND_CLICK_1,
                866, 231,
                0, 0, 0, 0,
                new IButton()
                {
                    @Override
                    public void onTouthUp()
                    {
                        // PAGE stops at 1, so there are only two pages. Going from page 0 to page
                        // 1 turns the rows into levels 11 to 20 with BEST_SCORE[10] to
                        // BEST_SCORE[19].
                        if((PAGE+1)< 2) PAGE++;
                        for(int i= 0; i< labelScore.length; i++)
                            labelScore[i].setText(""+ data.BEST_SCORE[PAGE*N_LEVEL+i]);
                        for(int i= 0; i< labelLevel.length; i++)
                            labelLevel[i].setText(""+ (i+1+ PAGE*N_LEVEL));
                    }

                    @Override
                    public void onTouthDown(){}

                    @Override
                    public void onTouthMoved(){}

                    @Override
                    public void offState(){}
                });
        arrButtons.add(button);
        inputMultiplexer.addProcessor(button);
    }

    @Override
    public void update(float deltaTime)
    {
    }

    @Override
    public void present(float deltaTime)
    {
        update(deltaTime);

        // Uses the shared camera, so every position set above is in the camera's coordinates
        // rather than in screen pixels.
        batch.setProjectionMatrix(gr.getCamera().combined);

        batch.begin();

        // The background is drawn first, so the labels and buttons drawn after it appear on top.
        batch.draw(res.texBgRecords, 0, 0);

        // The second argument is the parent alpha; 1 draws the labels fully opaque.
        labelTotal.draw(batch, 1);

        for(int i= 0; i< labelScore.length; i++)
            labelScore[i].draw(batch, 1);

        for(int i= 0; i< labelLevel.length; i++)
            labelLevel[i].draw(batch, 1);

        for(int i= 0; i< arrButtons.size(); i++)
            arrButtons.get(i).present(batch, deltaTime, gr.getCamera());

        batch.end();

    }

    @Override
    public void pause()
    {
        // Saves the restore state of the menu track when the app is paused.
        SoundManager.saveRestoringFile(SoundManager.MUSIC_FON_MENU);
    }

    @Override
    public void resume()
    {

    }

    @Override
    public void dispose()
    {
        // Releases only the batch this scene created. The textures drawn here come from Resources
        // and are not disposed here.
        batch.dispose();
    }

    @Override
    public Scene setScene(int scene)
    {
        return null;
    }

    @Override
    public void setItem(int item)
    {

    }

    @Override
    public void getMessage(String message)
    {

    }

    @Override
    public boolean keyDown(int keycode)
    {
        // The back key returns to the main menu. Returning false still lets the later processors
        // in the multiplexer see the key.
        if (keycode == Keys.BACK)
            gr.setScene(new MainScene(gr));
        return false;
    }

    @Override
    public boolean keyUp(int keycode)
    {
        return false;
    }

    @Override
    public boolean keyTyped(char character)
    {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        int x = ((screenX-GameRenderer.svX)*GameRenderer.WIN_WIDTH_CONST)/GameRenderer.svW;
        int y = GameRenderer.WIN_HEIGHT_CONST-((screenY-GameRenderer.svY)*GameRenderer.WIN_HEIGHT_CONST)/GameRenderer.svH;

        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer)
    {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY)
    {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY)
    {
        return false;
    }

    @Override
    public void restoreCompleted()
    {
    }
}
