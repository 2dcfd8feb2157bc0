/*
 * Draws a loading bar while the AssetManager reloads assets after a resume, then reports
 * completion through RestoringFinished. GameRenderer sets the static PauseCalled and ResumeCalled
 * flags and calls startRestoring once per frame while ResumeCalled is set.
 * setLinkTextureToAssetManager must run first, after the camera exists.
 */
package com.selraren.basketpro;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ManagerResources {
    public static boolean SkipLoaderNow = true;
    private SpriteBatch batch;
    private AssetManager manager;

    private Resources res;
    private final GameRenderer gr;

    public ManagerResources(GameRenderer pApp) {
        gr = pApp;
    }

    public void setLinkTextureToAssetManager(Resources mResources) {
        // Makes managed textures reload through this AssetManager when the GL context is lost.
        Texture.setAssetManager(mResources.getManager());
        manager = mResources.getManager();
        batch = new SpriteBatch();
        batch.setProjectionMatrix(gr.getCamera().combined);
        res = mResources;
    }


    public static boolean PauseCalled = false;
    public static boolean ResumeCalled = false;

    public void prepareRestore() {
    }

    public void startRestoring(final RestoringFinished pRestoreFinished) {
        if (!manager.update()) {
            batch.begin();
            batch.draw(res.texBgPreloader, 0, 0);
            // The bar is scaled in x by getProgress, from 0 to 1, around its left-middle origin,
            // so at 0.5 half its width is drawn from (26, 29).
            batch.draw(res.texLineScale, 26, 29, 0, res.texLineScale.getHeight() / 2, res.texLineScale.getWidth(), res.texLineScale.getHeight(),
                    manager.getProgress(), 1f, 0, 0, 0, res.texLineScale.getWidth(), res.texLineScale.getHeight(), false, false);
            batch.end();
        } else {
            pRestoreFinished.restoreCompleted();
        }
    }

    public void dispose() {
        batch.dispose();
        // The preloader's own textures are drawn here after every resume, so they go only now.
        res.texBgPreloader.dispose();
        res.texLineScale.dispose();
    }

    public interface RestoringFinished {
        public void restoreCompleted();
    }

}
