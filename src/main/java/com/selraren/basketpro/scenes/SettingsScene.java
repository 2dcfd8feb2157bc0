/*
 * Lets the player pick the ball colour and the ball line colour with two colour sliders, and
 * toggle vibration, music and sound with three radio buttons. A preview ball made of four stacked
 * sprites is drawn at one point. Each slider's callback writes the chosen colour into Data and
 * recolours the matching sprites at once. The toggles flip static flags on SoundManager, and the
 * music toggle also stops or starts the menu track. The colour choices are written out by
 * data.saveData() only in dispose(), and the back button and back key both return to MainScene.
 */
package com.selraren.basketpro.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selraren.basketpro.ColorUtils;
import com.selraren.basketpro.Data;
import com.selraren.basketpro.GameRenderer;
import com.selraren.basketpro.Resources;
import com.selraren.basketpro.Scene;
import com.selraren.basketpro.SoundManager;
import com.selraren.basketpro.buttons.Button;
import com.selraren.basketpro.buttons.RadioButton;
import com.selraren.basketpro.interfaces.IButton;
import com.selraren.basketpro.interfaces.ISliderColor;
import com.selraren.basketpro.objects.SliderColor;

import java.util.ArrayList;

public class SettingsScene extends Scene implements InputProcessor
{
    /**
     * Positions in camera space: the ball slider at (60, 162), the line slider 100 units below it
     * at (60, 62), and the centre of the preview ball at (350, 370).
     */
    private final float X_SL_B= 60, Y_SL_B= 162,
            X_SL_L= 60, Y_SL_L= 62,
            X_BALL= 350, Y_BALL= 370;

    private GameRenderer gr;
    private Resources res;
    private Data data;
    private SpriteBatch batch;
    InputMultiplexer inputMultiplexer;

    private Sprite texBall_0, texBall_1, texBall_2, texBallLine;
    private SliderColor bSliderColor, lSliderColor;
    private ArrayList<Button> arrButtons;
    private Button button;
    private ArrayList<RadioButton> arrRadioButton;
    private RadioButton buttonRadio;

    public SettingsScene(GameRenderer mGameRenderer)
    {
        super(mGameRenderer);

        gr= mGameRenderer;
        res= gr.getResources();
        data= gr.getData();

        // This scene creates its own batch. dispose() saves data and releases the batch and the sliders.
        batch= new SpriteBatch();
        // This scene is first in the chain, followed by the two sliders, the back button and the
        // three radio buttons in the order they are added. Every handler of this scene returns
        // false, so events reach all of them.
        inputMultiplexer= new InputMultiplexer();
        inputMultiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchBackKey(true);

        gr.actionResolver.setVisibleAdvt(false);

        // The menu track is started only if it is not already playing, so menu music continues
        // across scenes.
        SoundManager.MusicFile.stop(SoundManager.MUSIC_FON_GAME);
        if(!SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_MENU))
        {
            SoundManager.MusicFile.setLooping(SoundManager.MUSIC_FON_MENU, true);
            SoundManager.MusicFile.play(SoundManager.MUSIC_FON_MENU);
        }


        // Each sprite covers its whole texture. Subtracting half its width and height puts its
        // centre on (X_BALL, Y_BALL), so all four layers line up whatever their sizes; for a 200
        // by 200 texture, the corner lands at (250, 270).
        texBall_0= new Sprite(res.texSettingsBall_0, 0, 0, res.texSettingsBall_0.getWidth(), res.texSettingsBall_0.getHeight());
        // The sprites start from the colours held in Data, so the preview matches what was stored
        // before this scene opened.
        texBall_0.setColor(data.BALL_COLOR_0);
        texBall_0.setPosition(X_BALL- texBall_0.getWidth()/2, Y_BALL- texBall_0.getHeight()/2);

        texBall_1= new Sprite(res.texSettingsBall_1, 0, 0, res.texSettingsBall_1.getWidth(), res.texSettingsBall_1.getHeight());
        texBall_1.setColor(data.BALL_COLOR_1);
        texBall_1.setPosition(X_BALL- texBall_1.getWidth()/2, Y_BALL- texBall_1.getHeight()/2);

        texBall_2= new Sprite(res.texSettingsBall_2, 0, 0, res.texSettingsBall_2.getWidth(), res.texSettingsBall_2.getHeight());
        texBall_2.setColor(data.BALL_COLOR_2);
        texBall_2.setPosition(X_BALL- texBall_2.getWidth()/2, Y_BALL- texBall_2.getHeight()/2);

        texBallLine= new Sprite(res.texSettingsBall_3, 0, 0, res.texSettingsBall_3.getWidth(), res.texSettingsBall_3.getHeight());
        texBallLine.setColor(data.BALL_COLOR_LINE);
        texBallLine.setPosition(X_BALL- texBallLine.getWidth()/2, Y_BALL- texBallLine.getHeight()/2);

        // The slider reports a packed RGBA8888 int, which is turned into a Color before it reaches
        // setBallColor. Data and the sprites therefore only ever receive Color objects from here.
        bSliderColor= new SliderColor(gr, X_SL_B, Y_SL_B, new ISliderColor()
        {
            @Override
            public void setColorRGB(int rgba8888)
            {
                setBallColor(ColorUtils.rgba8888ToColor(rgba8888));
            }
        });
        inputMultiplexer.addProcessor(bSliderColor);

        // Works like the ball slider, but the result sets only the line colour and the top sprite.
        lSliderColor= new SliderColor(gr, X_SL_L, Y_SL_L, new ISliderColor()
        {
            @Override
            public void setColorRGB(int rgba8888)
            {
                setLineColor(ColorUtils.rgba8888ToColor(rgba8888));
            }
        });
        inputMultiplexer.addProcessor(lSliderColor);

        arrButtons= new ArrayList<>();
        // Back button at (0, 410). Releasing it opens a new MainScene, as the back key does.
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


        arrRadioButton= new ArrayList<>();
        // The button starts in the state given by SoundManager.isVibroOn, so it shows the current
        // setting when the scene opens; the music and sound buttons below do the same with their
        // own flags.
        buttonRadio= new RadioButton(res.texVibro_1, res.texVibro_0, res.texVibro_0, res.texVibro_1, -1, SoundManager.SOUND_CLICK_1,
                858, 410,
                0, 0, 0, 0,
                SoundManager.isVibroOn,
                new IButton()
                {
                    @Override
                    public void onTouthUp()
                    {
                        // When the flag becomes true, playVibration(50) runs at once. Turning the
                        // flag off does nothing more than flip it.
                        SoundManager.isVibroOn= !SoundManager.isVibroOn;
                        if(SoundManager.isVibroOn) SoundManager.playVibration(50);
                    }

                    @Override
                    public void onTouthDown(){}

                    @Override
                    public void onTouthMoved(){}

                    @Override
                    public void offState(){}
                });
        arrRadioButton.add(buttonRadio);
        inputMultiplexer.addProcessor(buttonRadio);

        buttonRadio= new RadioButton(res.texMusic_1, res.texMusic_0, res.texMusic_0, res.texMusic_1, -1, SoundManager.SOUND_CLICK_1,
                858, 241,
                0, 0, 0, 0,
                SoundManager.isMusicOn,
                new IButton()
                {
                    @Override
                    public void onTouthUp()
                    {
                        SoundManager.isMusicOn= !SoundManager.isMusicOn;
                        // Turning music off stops the menu track. Turning it on restarts it only if
                        // it is silent, so it does not restart mid-play.
                        if(!SoundManager.isMusicOn)
                            SoundManager.MusicFile.stop(SoundManager.MUSIC_FON_MENU, true);
                        else
                            if(!SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_MENU))
                            {
                                SoundManager.MusicFile.setLooping(SoundManager.MUSIC_FON_MENU, true);
                                SoundManager.MusicFile.play(SoundManager.MUSIC_FON_MENU);
                            }
                    }

                    @Override
                    public void onTouthDown(){}

                    @Override
                    public void onTouthMoved(){}

                    @Override
                    public void offState(){}
                });
        arrRadioButton.add(buttonRadio);
        inputMultiplexer.addProcessor(buttonRadio);

        buttonRadio= new RadioButton(res.texSound_1, res.texSound_0, res.texSound_0, res.texSound_1, -1, SoundManager.SOUND_CLICK_1,
                854, 70,
                0, 0, 0, 0,
                SoundManager.isSoundOn,
                new IButton()
                {
                    @Override
                    public void onTouthUp()
                    {
                        // Only the flag changes here; nothing is stopped or played, so its effect
                        // rests on the code that reads isSoundOn.
                        SoundManager.isSoundOn= !SoundManager.isSoundOn;
                    }

                    @Override
                    public void onTouthDown(){}

                    @Override
                    public void onTouthMoved(){}

                    @Override
                    public void offState(){}
                });
        arrRadioButton.add(buttonRadio);
        inputMultiplexer.addProcessor(buttonRadio);
    }

    @Override
    public void update(float deltaTime)
    {
    }

    @Override
    public void present(float deltaTime)
    {
        update(deltaTime);

        batch.setProjectionMatrix(gr.getCamera().combined);

        batch.begin();

        // Drawn in order: background, both sliders, the preview ball layers, then the buttons, so
        // later items cover earlier ones.
        batch.draw(res.texBgSettings, 0, 0);

        bSliderColor.present(batch, deltaTime);
        lSliderColor.present(batch, deltaTime);

        // Layer order matters: texBallLine is drawn last, so the line colour sits on top of the
        // three ball layers.
        texBall_0.draw(batch);
        texBall_1.draw(batch);
        texBall_2.draw(batch);
        texBallLine.draw(batch);

        for(int i= 0; i< arrButtons.size(); i++)
            arrButtons.get(i).present(batch, deltaTime, gr.getCamera());

        for(int i= 0; i< arrRadioButton.size(); i++)
            arrRadioButton.get(i).present(batch, deltaTime, gr.getCamera());

        batch.end();
    }

    private void setBallColor(Color color)
    {
        // The chosen colour becomes BALL_COLOR_0. data.setBallColor() runs before BALL_COLOR_1 and
        // BALL_COLOR_2 are read, so any values it sets for them reach the preview sprites.
        data.BALL_COLOR_0= color;
        data.setBallColor();
        texBall_0.setColor(data.BALL_COLOR_0);
        texBall_1.setColor(data.BALL_COLOR_1);
        texBall_2.setColor(data.BALL_COLOR_2);
    }

    private void setLineColor(Color color)
    {
        // Only the line colour and its sprite change; the three ball layers keep their colours.
        data.BALL_COLOR_LINE= color;
        texBallLine.setColor(data.BALL_COLOR_LINE);
    }

    @Override
    public void pause()
    {
        // As in the records scene, the menu track's restore state is saved when the app pauses.
        SoundManager.saveRestoringFile(SoundManager.MUSIC_FON_MENU);
    }

    @Override
    public void resume()
    {

    }

    @Override
    public void dispose()
    {
        // Data is saved before anything is released, so the colour changes made in this scene are
        // stored when the scene is disposed. The two sliders were created by this scene, so they
        // are disposed here along with the batch.
        data.saveData();
        batch.dispose();
        bSliderColor.dispose();
        lSliderColor.dispose();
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
        // The back key returns to the main menu, the same as the back button. It returns false, so
        // later processors still see the key.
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
        int x = ((screenX-GameRenderer.svX)*GameRenderer.WIN_WIDTH_CONST)/GameRenderer.svW;
        int y = GameRenderer.WIN_HEIGHT_CONST-((screenY-GameRenderer.svY)*GameRenderer.WIN_HEIGHT_CONST)/GameRenderer.svH;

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
        int x = ((screenX-GameRenderer.svX)*GameRenderer.WIN_WIDTH_CONST)/GameRenderer.svW;
        int y = GameRenderer.WIN_HEIGHT_CONST-((screenY-GameRenderer.svY)*GameRenderer.WIN_HEIGHT_CONST)/GameRenderer.svH;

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
        // When a restore completes, the only work done here is calling resume() on both sliders.
        bSliderColor.resume();
        lSliderColor.resume();
    }
}
