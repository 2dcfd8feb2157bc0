/*
 * Shows a startup logo, then a background with a progress bar, while the shared Resources load
 * their assets. The constructor loads the logo synchronously and creates the two preloader
 * textures directly. update waits ten frames, starts the asynchronous load, polls the asset
 * manager for progress each frame, and calls loadCompleted once the manager reports it is done.
 * The logo stays up for about two seconds after loading starts, and the scene moves to MainScene
 * only when the load has finished and that time has passed.
 */
package com.selraren.basketpro.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selraren.basketpro.GameRenderer;
import com.selraren.basketpro.Resources;
import com.selraren.basketpro.Scene;

public class PreloaderScene extends Scene implements InputProcessor {
	/**
	 * updateCount counts the first frames; startTimeCount and stopTimeCount measure the time since
	 * the load began.
	 */
	private float updateCount = 0, startTimeCount = 0, stopTimeCount = 0;
	/**
	 * isPreloader switches the display from the logo to the progress bar. setNewScene limits the
	 * switch to MainScene to a single call.
	 */
	private boolean startLoad = false, setNewScene = false, isLoaded = false, isPreloader = false;

	private float progress = 0;
	private GameRenderer gr;
	private Resources res;
	private SpriteBatch batch;
	private Texture fonLogo;

	public PreloaderScene(GameRenderer mGameRenderer) {
		super(mGameRenderer);
		gr = mGameRenderer;
		res = gr.getResources();
		batch = new SpriteBatch();

		res.getManager().load("gfx/logo.jpg", Texture.class, res.getTextureParameter());
		// finishLoading blocks until the logo is ready, so the very first present can draw it.
		res.getManager().finishLoading();
		fonLogo = res.getManager().get("gfx/logo.jpg", Texture.class);

		res.texBgPreloader = new Texture(Gdx.files.internal("gfx/preloader/bgPreloader.jpg"));
		res.texBgPreloader.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		res.texLineScale = new Texture(Gdx.files.internal("gfx/preloader/line.png"));
		res.texLineScale.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		updateCount = 0;
		startLoad = false;
		setNewScene = false;
		isLoaded = false;
	}

	@Override
	public void update(float deltaTime) {
		// wait a few frames before starting the asset load
		if (updateCount < 10) {
			updateCount += 1;
		}
		// startLoad is set in the same call, so res.load runs only once.
		if (!startLoad && updateCount == 10) {
			startLoad = true;
			stopTimeCount = 0;
			// stopTimeCount also receives this frame's delta below, so the difference reaches 2
			// about two seconds after this frame. At 60 fps this value is 0.0167, and
			// stopTimeCount reaches about 2.017 after 121 frames.
			startTimeCount = deltaTime;
			res.load();
		}

		if (startLoad && !isLoaded) {
			// update returns true once everything queued has loaded. Until then, getProgress gives
			// a fraction from 0 to 1, which is used as the bar's x scale.
			if (!res.getManager().update()) {
				progress = res.getManager().getProgress();
			} else {
				progress = 1;
				// isLoaded closes this branch, so loadCompleted runs once.
				res.loadCompleted();
				isLoaded = true;
			}
		}

		if (startLoad && !setNewScene)
			stopTimeCount += deltaTime;

		// keep the logo on screen for at least two seconds
		if (!isPreloader && stopTimeCount - startTimeCount >= 2) {
			isPreloader = true;
		}

		// If loading ends in 0.5 s, the switch still waits for the two seconds; if it takes 5 s,
		// the bar is shown for about 3 s.
		if (isLoaded && isPreloader && !setNewScene) {
			setNewScene = true;
			gr.setScene(new MainScene(gr));
		}
	}

	@Override
	public void present(float deltaTime) {

		batch.setProjectionMatrix(gr.getCamera().combined);
		batch.begin();
		{
			if (!isPreloader)
				batch.draw(fonLogo, 0, 0);
			else {
				batch.draw(res.texBgPreloader, 0, 0);
				// An x origin of 0 and an x scale of progress make the bar grow from its left end
				// at 26, 29. For example, a progress of 0.5 draws half its width.
				batch.draw(res.texLineScale, 26, 29, 0, res.texLineScale.getHeight() / 2, res.texLineScale.getWidth(),
						res.texLineScale.getHeight(), progress, 1f, 0, 0, 0, res.texLineScale.getWidth(),
						res.texLineScale.getHeight(), false, false);
			}
		}
		batch.end();
		// update runs after batch.end, so any scene change it requests comes after this frame's
		// drawing has finished.
		update(deltaTime);

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Only the logo is unloaded from the manager; assets queued by res.load are not unloaded
		// here.
		res.getManager().unload("gfx/logo.jpg");
		batch.dispose();
	}

	@Override
	public Scene setScene(int scene) {
		// Only the value 1 builds a scene. Any other value passes null to gr.setScene and returns
		// null.
		Scene newScene = null;
		switch (scene) {
		case 1:
			newScene = new PreloaderScene(gr);
			break;
		}
		gr.setScene(newScene);
		return newScene;
	}

	@Override
	public void getMessage(String data) {

	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public void setItem(int item) {

	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public void restoreCompleted() {

	}
}
