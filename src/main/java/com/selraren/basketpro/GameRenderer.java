/*
 * Runs the libGDX application loop: create builds Data, Resources, a 1024x600 camera, the fonts
 * and the first scene, and later lifecycle calls go to whichever Scene is current. Pause saves
 * data and sets ManagerResources.PauseCalled; a resume after that sets ResumeCalled. While
 * ResumeCalled is set, render draws the restore screen instead of the scene until the asset
 * manager finishes. The scene's restoreCompleted fires only once the restore has finished and the
 * platform has reported window focus, in whichever order the two arrive. The same platform
 * channel, globalMessage, applies purchases to Data and saves them.
 */
package com.selraren.basketpro;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.selraren.basketpro.scenes.PreloaderScene;

public class GameRenderer implements
        ApplicationListener,
        IGlobalResolver {

    public static final int WIN_WIDTH_CONST = 1024;
    public static final int WIN_HEIGHT_CONST = 600;
    /**
     * Window size and viewport rectangle in pixels, written by resize and kept static so other
     * code can read them without this instance.
     */
    public static int WinH;
    public static int WinW;
    public static int svX;
    public static int svY;
    public static int svW;
    public static int svH;

    private float DeltaTime;
    private boolean isWindowFocusChanged = false;
    private boolean isRestoringFinished = false;

    protected Data mData;
    private Scene scene;
    protected Resources mResources;
    protected OrthographicCamera mCamera;
    private BitmapFont[] mFonts;
    public IActionResolver actionResolver;
    private final ManagerResources mManagerResources;

    /**
     * Only wiring happens here; Data reads Gdx.app preferences, so it and the other libGDX objects
     * are built in create.
     */
    GameRenderer(IActionResolver actionResolver) {
        this.actionResolver = actionResolver;
        mManagerResources = new ManagerResources(this);
    }

    @Override
    public void create() {
        mResources = new Resources();
        mData = new Data();
        mCamera = new OrthographicCamera(WIN_WIDTH_CONST, WIN_HEIGHT_CONST);
        // Centring the camera at (512, 300) makes world coordinates run from 0,0 at the bottom
        // left to 1024,600.
        mCamera.position.set(WIN_WIDTH_CONST / 2, WIN_HEIGHT_CONST / 2, 0);
        mCamera.update();
        // Must follow the camera setup, because this call builds its SpriteBatch from the camera's
        // combined matrix.
        mManagerResources.setLinkTextureToAssetManager(mResources);
        mFonts = new BitmapFont[Data.FONTS_COUNT];
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/Goodbaur.ttf"));
        FreeTypeFontGenerator.FreeTypeBitmapFontData pFonts;
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        String mFontString = "АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдежзийклмнопрстуфхцчшщъыьэюя" +
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890\"!`?'.,;:()[]{}<>|/@\\^$-%+=#_&~*";
        // Only these characters get glyphs; text outside this set cannot be drawn with these
        // fonts.
        parameter.characters = mFontString;

        for (int k = 0; k < Data.FONTS_COUNT; k++) {
            parameter.size = Data.FONTS_SIZE[k];
            pFonts = generator.generateData(parameter);
            // getFont(k) returns the font built at FONTS_SIZE[k], so index 0 is size 27 and index
            // 1 is size 30.
            mFonts[k] = new BitmapFont(pFonts, pFonts.regions.first(), false);
        }
        generator.dispose();

        scene = new PreloaderScene(this);
        actionResolver.setInapValue(Dynamics.INAP_NAME_1);
        actionResolver.setInapValue(Dynamics.INAP_NAME_2);
        actionResolver.setInapValue(Dynamics.INAP_NAME_3);
        actionResolver.setInapRemoveADS(Dynamics.INAP_NAME_RADS);
        // Registers this object with the platform so that purchase and focus messages reach
        // globalMessage.
        actionResolver.setGlobal(this);
    }

    @Override
    public void pause() {
        scene.pause();
        // Saving here keeps progress if the app is ended while paused; finishLoading then blocks
        // until any queued assets are loaded.
        mData.saveData();
        mResources.getManager().finishLoading();
        ManagerResources.PauseCalled = true;
    }

    @Override
    public void resume() {
        scene.resume();
        // Only a resume that follows a pause starts the restore path; otherwise the scene simply
        // continues.
        if (ManagerResources.PauseCalled) {
            ManagerResources.ResumeCalled = true;
            mManagerResources.prepareRestore();
        }
    }

    @Override
    public void dispose() {
        scene.dispose();
        mManagerResources.dispose();
        for (BitmapFont font : mFonts)
            font.getRegion().getTexture().dispose();
    }

    @Override
    public void render() {
        GL20 gl = Gdx.gl;
        gl.glClearColor(0f, 0f, 0f, 1f);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        DeltaTime = Gdx.graphics.getDeltaTime();
        // A frame longer than 0.1 s, such as the first one after a stall, is treated as about one
        // 60 fps frame (0.017 s), so movement does not jump.
        if (DeltaTime > 0.1f)
            DeltaTime = 0.017f;
        // While ResumeCalled is set, each frame advances loading and draws the progress screen
        // instead of the scene; the callback runs on the frame in which the manager reports it is
        // done.
        if (ManagerResources.ResumeCalled) {
            mManagerResources.startRestoring(new ManagerResources.RestoringFinished() {
                @Override
                public void restoreCompleted() {
                    ManagerResources.ResumeCalled = false;
                    ManagerResources.PauseCalled = false;
                    isRestoringFinished = true;
                    // If focus was already reported, finish now. Otherwise isRestoringFinished
                    // stays true and a later globalMessage("true") completes the restore;
                    // resetting the flag keeps it from running twice.
                    if (isWindowFocusChanged) {
                        SoundManager.playRestoringFile();
                        scene.restoreCompleted();
                        isRestoringFinished = false;
                    }
                }

            });
        } else  {
            scene.present(DeltaTime);
        }
    }

    @Override
    public void resize(int width, int height) {
        GL20 gl = Gdx.gl;
        WinW = Gdx.graphics.getWidth();
        WinH = Gdx.graphics.getHeight();
        float ratio = (float)WIN_WIDTH_CONST / WIN_HEIGHT_CONST;
        float ratioCurrent = (float)WinW / WinH;

        if (Math.abs(ratio-ratioCurrent)<0.2f){
            svX = 0;
            svY = 0;
            svW = WinW;
            svH = WinH;
        } else if ((WinW - WinH * WIN_WIDTH_CONST / WIN_HEIGHT_CONST) >= 0) {
            svX = (int) (WinW - WinH * (ratio+0.2f)) / 2;
            svY = 0;
            svW = (int) (WinH * (ratio+0.2f));
            svH = WinH;
        } else if ((WinW - WinH * WIN_WIDTH_CONST / WIN_HEIGHT_CONST) < 0) {
            svX = 0;
            svY = (int) (WinH - WinW / (ratio-0.2f)) / 2;
            svW = WinW;
            svH = (int) (WinW / (ratio-0.2f));
        }
        gl.glViewport(svX, svY, svW, svH);
    }

    public void setScene(Scene pScene){
        // The old scene is disposed before the swap, so callers must not keep using it.
        scene.dispose();
        scene = pScene;
    }

    public Scene getScene() {
        return scene;
    }

    public OrthographicCamera getCamera() {
        return mCamera;
    }

    public Resources getResources() {
        return mResources;
    }

    public Data getData() {
        return mData;
    }

    public BitmapFont getFont(int i) {
        return mFonts[i];
    }

    @Override
    public void onDestroy() {
        SoundManager.disposeMusic();
        SoundManager.disposeSound();
    }

    @Override
    public void globalMessage(String s) {
        // The strings "true" and "false" report window focus; a "true" that arrives after the
        // restore has finished completes it here.
        if (s.equals("true")) {
            isWindowFocusChanged = true;
            if (isRestoringFinished) {
                SoundManager.playRestoringFile();
                scene.restoreCompleted();
                isRestoringFinished = false;
            }
        } else if (s.equals("false")) {
            isWindowFocusChanged = false;
        }
        // For the ad-removal purchase, the flag is set and ads are hidden and closed at once.
        if (s.equals(Dynamics.INAP_NAME_RADS)){
            mData.REMOVE_ADS = true;
            actionResolver.setVisibleAdvt(false);
            actionResolver.closeAdvt();
        }
        // Runs for every message: focus strings and unknown identifiers add 0 but still cause a
        // save. A third-pack message adds 500 points and 25 lives to the starting totals.
        mData.TOTAL_SCORE_START = mData.TOTAL_SCORE_START+Dynamics.getKey(s);
        mData.HP_START = mData.HP_START+Dynamics.getKeyHp(s);
        mData.saveData();
    }
}
