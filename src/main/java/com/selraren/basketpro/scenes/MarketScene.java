/*
 * Runs the in-app store screen. The constructor takes over input through a multiplexer, makes sure
 * the menu music is playing, and builds a back button plus four offers stacked down the screen;
 * three of the offers request a purchase by product id through the action resolver. Once the
 * buttons exist, the scene registers itself with the resolver and starts its purchase setup. Each
 * frame, present draws the background and every button. The scene is left by the back button, the
 * back key or the last offer, each of which builds a new MainScene, and dispose saves the shared
 * Data before releasing the batch.
 */
package com.selraren.basketpro.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selraren.basketpro.Data;
import com.selraren.basketpro.GameRenderer;
import com.selraren.basketpro.Resources;
import com.selraren.basketpro.Scene;
import com.selraren.basketpro.SoundManager;
import com.selraren.basketpro.buttons.Button;
import com.selraren.basketpro.interfaces.IButton;

import java.util.ArrayList;

public class MarketScene extends Scene implements InputProcessor {
	private GameRenderer gr;
	private Resources res;
	private Data data;
	private SpriteBatch batch;
	InputMultiplexer inputMultiplexer;
	private ArrayList<Button> arrButtons;
	private Button button;

	public MarketScene(GameRenderer mGameRenderer) {
		super(mGameRenderer);
		gr = mGameRenderer;
		res = gr.getResources();
		data = gr.getData();

		batch = new SpriteBatch();

		inputMultiplexer = new InputMultiplexer();
		// This scene comes first in the multiplexer, and because its touch handlers return false,
		// events go on to the buttons.
		inputMultiplexer.addProcessor(this);

		Gdx.input.setInputProcessor(inputMultiplexer);
		Gdx.input.setCatchBackKey(true);

		gr.actionResolver.setVisibleAdvt(false);

		SoundManager.MusicFile.stop(SoundManager.MUSIC_FON_GAME);
		// Coming here from the main menu leaves the menu track running; coming from the game swaps
		// tracks.
		if (!SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_MENU)) {
			SoundManager.MusicFile.setLooping(SoundManager.MUSIC_FON_MENU, true);
			SoundManager.MusicFile.play(SoundManager.MUSIC_FON_MENU);
		}

		arrButtons = new ArrayList<Button>();

		button = new Button(res.texBack_0, res.texBack_1, -1, SoundManager.SOUND_CLICK_1, 0, 410, 0, 0, 0, 0, new IButton() {
			@Override
			public void onTouthUp() {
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
		inputMultiplexer.addProcessor(button);

		// The offer is centred horizontally: a 400-wide texture on a 1024-wide virtual screen
		// starts at x 312.
		button = new Button(res.texGet1_0, res.texGet1_1, -1, SoundManager.SOUND_CLICK_1, (GameRenderer.WIN_WIDTH_CONST - res.texGet1_0.getWidth()) / 2, 350, -10, -10,
				-5, -5, new IButton() {
			@Override
			public void onTouthUp() {
				// The callback only passes the product id; it does not handle the purchase result.
				gr.actionResolver.getInap("sku_basketpro_coinspack1_1");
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
		inputMultiplexer.addProcessor(button);

		// Offers are stacked 115 units apart, at y 350, 235, 120 and 5.
		button = new Button(res.texGet2_0, res.texGet2_1, -1, SoundManager.SOUND_CLICK_1, (GameRenderer.WIN_WIDTH_CONST - res.texGet2_0.getWidth()) / 2, 235, 10, -10,
				-5, -5, new IButton() {
			@Override
			public void onTouthUp() {
				gr.actionResolver.getInap("sku_basketpro_coinspack2_1");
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
		inputMultiplexer.addProcessor(button);

		button = new Button(res.texGet3_0, res.texGet3_1, -1, SoundManager.SOUND_CLICK_1, (GameRenderer.WIN_WIDTH_CONST - res.texGet3_0.getWidth()) / 2, 120, 10, -10,
				-5, -5, new IButton() {
			@Override
			public void onTouthUp() {
				gr.actionResolver.getInap("sku_basketpro_coinspack3_1");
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
		inputMultiplexer.addProcessor(button);

		button = new Button(res.texGet4_0, res.texGet4_1, -1, SoundManager.SOUND_CLICK_1, (GameRenderer.WIN_WIDTH_CONST - res.texGet4_0.getWidth()) / 2, 5, 0, 0, -5, -5,
				new IButton() {
			@Override
			public void onTouthUp() {
				// initInapAds is called and the menu is reopened in the same tap.
				gr.actionResolver.initInapAds();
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
		inputMultiplexer.addProcessor(button);

		// This runs after all buttons are built, so the resolver receives a fully constructed
		// scene before initInap starts.
		gr.actionResolver.setScene(this);
		gr.actionResolver.initInap();
	}

	@Override
	public void update(float deltaTime) {

	}

	@Override
	public void present(float deltaTime) {
		// update is empty here; calling it keeps the same per-frame order as the other scenes.
		update(deltaTime);

		batch.setProjectionMatrix(gr.getCamera().combined);
		batch.begin();
		{
			batch.draw(res.texBgMarket, 0, 0);
			for (int i = 0; i < arrButtons.size(); i++) {
				arrButtons.get(i).present(batch, deltaTime, gr.getCamera());
			}

		}
		batch.end();
	}

	@Override
	public void pause() {
		SoundManager.saveRestoringFile(SoundManager.MUSIC_FON_MENU);
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Data is saved before the batch is released, every time this scene is disposed.
		data.saveData();
		batch.dispose();
	}

	@Override
	public Scene setScene(int scene) {
		return null;
	}

	@Override
	public void getMessage(String data) {

	}

	@Override
	public boolean keyDown(int keycode) {
		switch (keycode) {
		case Keys.BACK:
			// The Back key goes back to the main menu here, instead of quitting as it does there.
			gr.setScene(new MainScene(gr));
		}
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

	/**
	 * Uses the same screen-to-virtual mapping as the main menu, and returns false so the buttons
	 * still receive the touch.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// screen to virtual 1024x600 coordinates
		int x = GameRenderer.WIN_WIDTH_CONST * (screenX - GameRenderer.svX) / GameRenderer.svW;
		int y = GameRenderer.WIN_HEIGHT_CONST - (GameRenderer.WIN_HEIGHT_CONST * (screenY - GameRenderer.svY) / GameRenderer.svH);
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
