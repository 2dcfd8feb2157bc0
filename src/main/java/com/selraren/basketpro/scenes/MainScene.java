/*
 * Builds and runs the main menu. The constructor makes this scene the global input handler through
 * a multiplexer, switches the background music to the menu track, and creates the menu buttons;
 * each button either replaces the current scene through the renderer or opens a store page. Each
 * frame, present first advances update, which slides the new-game banner in from the left and then
 * makes the filler sprite pulse. It then draws the background, the listed buttons, the banner and
 * the filler. Until the slide ends the banner is a plain sprite at the moving x, and after that
 * the banner button draws itself.
 */
package com.selraren.basketpro.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selraren.basketpro.Data;
import com.selraren.basketpro.GameRenderer;
import com.selraren.basketpro.Resources;
import com.selraren.basketpro.Scene;
import com.selraren.basketpro.SoundManager;
import com.selraren.basketpro.buttons.Button;
import com.selraren.basketpro.interfaces.IButton;

import java.util.ArrayList;

public class MainScene extends Scene implements InputProcessor {
	private boolean scaleUp = true;
	private GameRenderer gr;
	private Resources res;
	private Data data;
	private SpriteBatch batch;
	InputMultiplexer inputMultiplexer;
	private ArrayList<Button> arrButtons;
	/**
	 * bNewGame is kept out of arrButtons because present draws it only after the slide-in has
	 * finished.
	 */
	private Button button, bNewGame;

	/**
	 * Horizontal position of the banner during the slide. It starts at -250 and is clamped to 0
	 * when the slide ends.
	 */
	private float x;
	/**
	 * Plain sprite with the banner texture, drawn at x while the banner is still moving.
	 */
	private Sprite btn;
	private boolean isEndAnim;
	private Sprite filler;
	/**
	 * Current scale of the filler pulse. scaleUp holds the direction it is moving in.
	 */
	private float scale;

	public MainScene(GameRenderer mGameRenderer) {
		super(mGameRenderer);
		gr = mGameRenderer;
		res = gr.getResources();
		data = gr.getData();

		batch = new SpriteBatch();

		inputMultiplexer = new InputMultiplexer();
		// This scene is added ahead of the buttons. InputMultiplexer passes an event to the next
		// processor whenever one returns false, and every handler here returns false, so touches
		// still reach the buttons.
		inputMultiplexer.addProcessor(this);

		// This replaces the global input processor, so only the scene constructed last receives
		// input.
		Gdx.input.setInputProcessor(inputMultiplexer);
		// The Back key is delivered to keyDown instead of being handled by the system.
		Gdx.input.setCatchBackKey(true);

		gr.actionResolver.setVisibleAdvt(false);

		// The game track is stopped and the menu track is started only if it is not already
		// playing. Returning here from another menu scene therefore keeps the menu music running
		// without restarting it.
		SoundManager.MusicFile.stop(SoundManager.MUSIC_FON_GAME);
		if (!SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_MENU)) {
			SoundManager.MusicFile.setLooping(SoundManager.MUSIC_FON_MENU, true);
			SoundManager.MusicFile.play(SoundManager.MUSIC_FON_MENU);
		}

		arrButtons = new ArrayList<Button>();

		button = new Button(res.texPlay_0, res.texPlay_1, -1, SoundManager.SOUND_CLICK_1, 310, 17, 0, 0, 0, 0, new IButton() {
			@Override
			public void onTouthUp() {
				// A new game starts at level 0 from the configured starting score and HP, not from
				// the values left over from the last game.
				data.LAST_LEVEL = 0;
				data.TOTAL_SCORE = data.TOTAL_SCORE_START;
				data.HP = data.HP_START;
				// GameScene is given level 0, matching the LAST_LEVEL just set.
				gr.setScene(new GameScene(gr, 0));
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

		button = new Button(res.texSettings_0, res.texSettings_1, -1, SoundManager.SOUND_CLICK_1, 0, 334, 0, 0, 0, 0, new IButton() {
			@Override
			public void onTouthUp() {
				gr.setScene(new SettingsScene(gr));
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

		button = new Button(res.texRecords_0, res.texRecords_1, -1, SoundManager.SOUND_CLICK_1, 0, 167, 0, 0, 0, 0, new IButton() {
			@Override
			public void onTouthUp() {
				gr.setScene(new RecordsScene(gr));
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

		bNewGame = new Button(res.texNewGame_0, res.texNewGame_1, -1, SoundManager.SOUND_CLICK_1, 0, 15, 0, 0, 0, 0, new IButton() {
			@Override
			public void onTouthUp() {
				// This opens a store page through the action resolver rather than changing scene.
				gr.actionResolver.openUrl("market://details?id=com.example.filler");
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
		inputMultiplexer.addProcessor(bNewGame);

		button = new Button(res.texMarket_0, res.texMarket_1, -1, SoundManager.SOUND_CLICK_1, 858, 334, 0, 0, 0, 0, new IButton() {
			@Override
			public void onTouthUp() {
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
		inputMultiplexer.addProcessor(button);

		button = new Button(res.texMoreGames_0, res.texMoreGames_1, -1, SoundManager.SOUND_CLICK_1, 670, 167, 0, 0, 0, 0, new IButton() {
			@Override
			public void onTouthUp() {
				gr.actionResolver.openUrl("market://search?q=pub:\"Example Games\"");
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

		x = -250;
		btn = new Sprite(res.texNewGame_0);
		isEndAnim = false;

		filler = new Sprite(res.texFiller);
		filler.setPosition(x + 170, 47);
		scale = 1;
		scaleUp = true;
	}

	@Override
	public void update(float deltaTime) {
		if (!isEndAnim) {
			// slide the new-game banner in from the left
			if (x <= 0) {
				// At 60 fps each frame adds about 5.8, so x needs about 43 frames to pass 0. It
				// may sit slightly above 0 for one frame before the next call snaps it back to 0.
				x += (350 * deltaTime);
			} else {
				x = 0;
				isEndAnim = true;
			}
		} else {
			// pulse the filler sprite between 0.9 and 1.1
			if (scale < 1.1f && scaleUp) {
				// Scale changes only on frames shorter than 0.02 s, so the pulse pauses below 50
				// fps. At 60 fps each step is about 0.0083, so moving from 0.9 to 1.1 takes about
				// 24 frames.
				if (deltaTime < 0.02) {
					scale += (deltaTime / 2f);
				}
			} else {
				// Both checks run in the same call, so the frame that flips the direction also
				// takes the first step back. Scale can therefore end slightly past 1.1 or 0.9.
				scaleUp = false;
			}
			if (scale > 0.9f && !scaleUp) {
				if (deltaTime < 0.02) {
					scale -= (deltaTime / 2f);
				}
			} else {
				scaleUp = true;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		// State is advanced before drawing, so each frame shows positions that already include
		// this delta.
		update(deltaTime);

		batch.setProjectionMatrix(gr.getCamera().combined);
		batch.begin();
		{
			batch.draw(res.texBgMainMenu, 0, 0);
			// Only buttons in arrButtons are drawn here; the banner button is handled below.
			for (int i = 0; i < arrButtons.size(); i++) {
				arrButtons.get(i).present(batch, deltaTime, gr.getCamera());
			}
			if (!isEndAnim) {
				btn.setPosition(x, 15);
				btn.draw(batch);
				// The filler sits 170 units right of the banner and moves with it. Its scale stays
				// 1 during the slide because update only changes scale once isEndAnim is set.
				filler.setPosition(x + 170, 47);
				filler.setScale(scale);
				filler.draw(batch);
			} else {
				// After the slide x is 0, so the filler rests at 170, 47.
				bNewGame.present(batch, deltaTime, gr.getCamera());
				filler.setPosition(x + 170, 47);
				filler.setScale(scale);
				filler.draw(batch);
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
		// Only the batch is released. The textures belong to the shared Resources and are not
		// touched here.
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
			// Back on the main menu quits the application, whereas MarketScene's back key returns
			// here.
			Gdx.app.exit();
			break;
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
	 * Touches are mapped into virtual coordinates by subtracting the viewport offsets svX and svY
	 * and scaling by the virtual size over svW and svH. The method returns false so the event
	 * continues on to the buttons.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// screen to virtual 1024x600 coordinates
		int x = GameRenderer.WIN_WIDTH_CONST * (screenX - GameRenderer.svX) / GameRenderer.svW;
		// Screen y grows downward and virtual y grows upward, so the scaled value is subtracted
		// from the height. A touch at svY maps to WIN_HEIGHT_CONST, and one at svY plus svH maps
		// to 0.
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
