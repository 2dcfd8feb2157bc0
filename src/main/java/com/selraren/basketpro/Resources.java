/*
 * Queues the game's textures and one texture atlas into a libGDX AssetManager, then, once loading
 * is done, copies each loaded asset into a public field that other code reads directly. The order
 * is fixed: the constructor sets up the shared texture parameters and the manager, load or
 * loadTextures queues every file, and loadCompleted fetches the results and registers the music
 * and sound files with SoundManager. Nothing here calls update or finishLoading, so the queue only
 * moves forward through the manager returned by getManager. The createTiledTexture overloads look
 * up named regions in an atlas that is already loaded, and can optionally set the filter on their
 * page texture.
 */
package com.selraren.basketpro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Texture and atlas fields hold nothing until loadCompleted assigns them, so screens built before
 * that point read null. The objects belong to the manager, and a field stays usable only while the
 * manager keeps its asset loaded.
 */
public class Resources {
	///fon
	public Texture texBgMainMenu;
	public Texture texLineScale;
	public Texture texBgPreloader;
	public Texture texBgSettings;

	//главное меню
	public Texture texPlay_0;
	public Texture texPlay_1;
	public Texture texSettings_0;
	public Texture texSettings_1;
	public Texture texRecords_0;
	public Texture texRecords_1;
	public Texture texMarket_0;
	public Texture texMarket_1;
	public Texture texMoreGames_0;
	public Texture texMoreGames_1;
	public Texture texNewGame_0;
	public Texture texNewGame_1;
	public Texture texFiller;

	/**
	 * Set in loadCompleted to the same atlas instance that createTiledTexture reads when given the
	 * path gfx/menu_main/main_menu.pack.
	 */
	public TextureAtlas atlasMainMenu;
	/**
	 * Holds two regions in request order: index 0 is "main_play0" and index 1 is "main_play1".
	 * Both are cut from the atlas pages, not from separate textures.
	 */
	public TextureAtlas.AtlasRegion[] buttonsMain;

	//Настройки
	public Texture texBack_0;
	public Texture texBack_1;
	public Texture texVibro_0;
	public Texture texVibro_1;
	public Texture texSound_0;
	public Texture texSound_1;
	public Texture texMusic_0;
	public Texture texMusic_1;
	public Texture texSettingsBall_0;
	public Texture texSettingsBall_1;
	public Texture texSettingsBall_2;
	public Texture texSettingsBall_3;
	public Texture texFonSlider;

	//Рекорды
	public Texture texBgRecords;
	public Texture texLeft_0;
	public Texture texLeft_1;
	public Texture texRight_0;
	public Texture texRight_1;

	//Покупки
	public Texture texBgMarket;
	public Texture texGet1_0;
	public Texture texGet1_1;
	public Texture texGet2_0;
	public Texture texGet2_1;
	public Texture texGet3_0;
	public Texture texGet3_1;
	public Texture texGet4_0;
	public Texture texGet4_1;

	//Игра
	public Texture texNet0;
	public Texture texNet1;
	public Texture texNetAnim0;
	public Texture texNetAnim1;
	public Texture texNetBigAnim0;
	public Texture texNetBigAnim1;
	public Texture texNetToBigAnim0;
	public Texture texNetToBigAnim1;

	public Texture texBlock1_1;
	public Texture texBlock1_2;

	public Texture texBgGame1;
	public Texture texBackboard1;
	public Texture texPost1;
	public Texture texBasket1_0;
	public Texture texBasket1_1;

	public Texture texBgGame2;
	public Texture texBackboard2;
	public Texture texBasket2_1;

	public Texture texBgGame3;
	public Texture texBackboard3;
	public Texture texBasket3_0;
	public Texture texBasket3_1;

	public Texture texBgGame4;
	public Texture texBackboard4;
	public Texture texBasket4_0;
	public Texture texBasket4_1;

	public Texture texBgGame5;
	public Texture texBackboard5;
	public Texture texBasket5_0;
	public Texture texBasket5_1;
	public Texture texPost5;

	public Texture texBgGame6;
	public Texture texBackboard6;
	public Texture texBasket6_0;
	public Texture texBasket6_1;

	public Texture texBgGame7;
	public Texture texBackboard7;
	public Texture texBasket7_0;
	public Texture texBasket7_1;

	public Texture texBgGame8;
	public Texture texBackboard8;
	public Texture texBasket8_0;
	public Texture texBasket8_1;

	public Texture texBgGame9;
	public Texture texBackboard9;
	public Texture texPost9;
	public Texture texBasket9_0;
	public Texture texBasket9_1;

	public Texture texBgGame10;
	public Texture texBackboard10;
	public Texture texBasket10_0;
	public Texture texBasket10_1;

	public Texture texBall_0;
	public Texture texBall_1;
	public Texture texBall_2;
	public Texture texBall_3;

	public Texture texPoint;

	public Texture texPause_0;
	public Texture texPause_1;

	public Texture texReset_0;
	public Texture texReset_1;

	public Texture texGameMarket_0;
	public Texture texGameMarket_1;

	public Texture texGamePlane;
	public Texture texMarketPlane;

	public Texture texBtnBall_0;
	public Texture texBtnBall_1;
	public Texture texBtnPoint_0;
	public Texture texBtnPoint_1;
	public Texture texBtnBasket_0;
	public Texture texBtnBasket_1;

	public Texture texStar;
	public Texture texHand;
	public Texture texLine;
	public Texture texClick;

	//Пауза
	public Texture texLabelFon;
	public Texture texPlane;
	public Texture texMenu_0;
	public Texture texMenu_1;
	public Texture texRate_0;
	public Texture texRate_1;
	public Texture texRestart_0;
	public Texture texRestart_1;
	public Texture texResume_0;
	public Texture texResume_1;

	//Завершение
	public Texture texPlaneCompleted;
	public Texture texMenuPopup_0;
	public Texture texMenuPopup_1;
	public Texture texNextPopup_0;
	public Texture texNextPopup_1;
	public Texture texStarAnim;

	//Окончание
	public Texture texPlaneGameover;
	public Texture texMarketPopup_0;
	public Texture texMarketPopup_1;
	public Texture texRestartPopup_0;
	public Texture texRestartPopup_1;

	/**
	 * One parameter object is passed to every Texture load call in loadTextures, so all of those
	 * textures share the same filter and mipmap settings. The atlas load call does not use it.
	 */
	private TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
	/**
	 * Owns every queued texture and the atlas. The asset paths act as lookup keys, so loadTextures
	 * and loadCompleted must spell each path identically.
	 */
	private AssetManager manager;

	/**
	 * Both fields must be ready before load is called, because every load call passes param and
	 * goes through manager.
	 */
	public Resources() {
		// Linear filtering is used for both shrinking and enlarging. A min filter from the MipMap
		// family would also need genMipMaps set to true, because without mipmap levels such
		// textures sample incorrectly.
		param.minFilter = Texture.TextureFilter.Linear;
		param.magFilter = Texture.TextureFilter.Linear;
		// Mipmaps are off, which keeps each texture at its base level only. This works with the
		// plain Linear min filter set above.
		param.genMipMaps = false;

		// The no-argument AssetManager resolves paths as internal files, so the "gfx/..." paths
		// are relative to the internal assets root.
		manager = new AssetManager();
	}

	/**
	 * Returns one region per name, in the same order as the names were given, so with names "a"
	 * and "b", result[0] is region "a". With no names, the result is an empty array. The atlas at
	 * pPath must already be loaded.
	 */
	public TextureAtlas.AtlasRegion[] createTiledTexture(String pPath, String... namePicture) {
		TextureAtlas.AtlasRegion[] result = new TextureAtlas.AtlasRegion[namePicture.length];
		for(int i = 0; i < namePicture.length; i++) {
			// The atlas is looked up again on every pass. findRegion returns null for a name the
			// atlas lacks, and that null is stored as-is in the result.
			result[i] = manager.get(pPath, TextureAtlas.class).findRegion(namePicture[i]);
		}
		return result;
	}

	/**
	 * Works like the plain varargs overload, but also sets pFilter as both the min and mag filter
	 * on the page texture behind each region.
	 */
	public TextureAtlas.AtlasRegion[] createTiledTexture(String pPath, Texture.TextureFilter pFilter, String... namePicture) {
		TextureAtlas.AtlasRegion[] result = new TextureAtlas.AtlasRegion[namePicture.length];
		for(int i = 0; i < namePicture.length; i++) {
			result[i] = manager.get(pPath, TextureAtlas.class).findRegion(namePicture[i]);
			// A filter is a property of the whole page texture, not of a single region, so this
			// changes every region on that page. Regions that share a page get the same call again
			// with the same value. A name missing from the atlas fails here, because its null
			// region is dereferenced.
			result[i].getTexture().setFilter(pFilter, pFilter);
		}
		return result;
	}

	/**
	 * Single-region form of the filtering overload. The name must exist in the atlas, because the
	 * result's texture is read before it is returned, and the filter change applies to the
	 * region's entire page.
	 */
	public TextureAtlas.AtlasRegion createTiledTexture(String pPath, Texture.TextureFilter pFilter, String namePicture) {
		TextureAtlas.AtlasRegion result = manager.get(pPath, TextureAtlas.class).findRegion(namePicture);
		result.getTexture().setFilter(pFilter, pFilter);
		return result;
	}

	/**
	 * Single-region lookup that leaves filters alone. It returns null when the name is not in the
	 * atlas at pPath.
	 */
	public TextureAtlas.AtlasRegion createTiledTexture(String pPath, String namePicture) {
		return manager.get(pPath, TextureAtlas.class).findRegion(namePicture);
	}

	/**
	 * Only queues work and returns at once. No asset can be fetched until the manager has
	 * processed the queue, and only after that may loadCompleted run.
	 */
	public void load() {
		loadSounds();
		loadTextures();
	}

	public void loadSounds() {
		//каркас для звуков
	}

	/**
	 * Each call below adds one entry to the manager's queue without reading the file. A path added
	 * here must also be fetched in loadCompleted under exactly the same string, or loadCompleted
	 * throws for that entry.
	 */
	public void loadTextures() {
		//фоновая загрузка
		manager.load("gfx/menu_main/bgMain.jpg", Texture.class, param);

		//главное меню
		manager.load("gfx/menu_main/main_play_0.png",Texture.class, param);
		manager.load("gfx/menu_main/main_play_1.png", Texture.class, param);
		manager.load("gfx/menu_main/settings_0.png", Texture.class, param);
		manager.load("gfx/menu_main/settings_1.png", Texture.class, param);
		manager.load("gfx/menu_main/records_0.png", Texture.class, param);
		manager.load("gfx/menu_main/records_1.png", Texture.class, param);
		manager.load("gfx/menu_main/market_0.png", Texture.class, param);
		manager.load("gfx/menu_main/market_1.png", Texture.class, param);
		manager.load("gfx/menu_main/more_games_0.png", Texture.class, param);
		manager.load("gfx/menu_main/more_games_1.png", Texture.class, param);
		manager.load("gfx/menu_main/new_game_0.png", Texture.class, param);
		manager.load("gfx/menu_main/new_game_1.png", Texture.class, param);
		manager.load("gfx/menu_main/filler.png", Texture.class, param);

		// The atlas is queued without param, so its page textures take their filter settings from
		// the pack file, not from the Linear settings used for the other textures. The atlas
		// loader also brings in the page images as dependencies of the pack file.
		manager.load("gfx/menu_main/main_menu.pack", TextureAtlas.class);

		//настройки
		manager.load("gfx/menu_settings/bgSettings.jpg", Texture.class, param);
		manager.load("gfx/menu_settings/fon_slider.jpg", Texture.class, param);
		manager.load("gfx/menu_settings/back_0.png", Texture.class, param);
		manager.load("gfx/menu_settings/back_1.png", Texture.class, param);
		manager.load("gfx/menu_settings/vibro_0.png", Texture.class, param);
		manager.load("gfx/menu_settings/vibro_1.png", Texture.class, param);
		manager.load("gfx/menu_settings/sound_0.png", Texture.class, param);
		manager.load("gfx/menu_settings/sound_1.png", Texture.class, param);
		manager.load("gfx/menu_settings/music_0.png", Texture.class, param);
		manager.load("gfx/menu_settings/music_1.png", Texture.class, param);
		manager.load("gfx/menu_settings/ball_0.png", Texture.class, param);
		manager.load("gfx/menu_settings/ball_1.png", Texture.class, param);
		manager.load("gfx/menu_settings/ball_2.png", Texture.class, param);
		manager.load("gfx/menu_settings/ball_3.png", Texture.class, param);

		//Рекорды
		manager.load("gfx/menu_records/bgRecords.jpg", Texture.class, param);
		manager.load("gfx/menu_records/left0.png", Texture.class, param);
		manager.load("gfx/menu_records/left1.png", Texture.class, param);
		manager.load("gfx/menu_records/right0.png", Texture.class, param);
		manager.load("gfx/menu_records/right1.png", Texture.class, param);

		//Покупки
		manager.load("gfx/menu_market/bgMarket.jpg", Texture.class, param);
		manager.load("gfx/menu_market/get10.png", Texture.class, param);
		manager.load("gfx/menu_market/get11.png", Texture.class, param);
		manager.load("gfx/menu_market/get20.png", Texture.class, param);
		manager.load("gfx/menu_market/get21.png", Texture.class, param);
		manager.load("gfx/menu_market/get30.png", Texture.class, param);
		manager.load("gfx/menu_market/get31.png", Texture.class, param);
		manager.load("gfx/menu_market/get40.png", Texture.class, param);
		manager.load("gfx/menu_market/get41.png", Texture.class, param);

		//Карта 1
		manager.load("gfx/game/background_1/net0.png", Texture.class, param);
		manager.load("gfx/game/background_1/net1.png", Texture.class, param);
		manager.load("gfx/game/background_1/netAnim0.png", Texture.class, param);
		manager.load("gfx/game/background_1/netAnim1.png", Texture.class, param);
		manager.load("gfx/game/background_1/netBigAnim0.png", Texture.class, param);
		manager.load("gfx/game/background_1/netBigAnim1.png", Texture.class, param);
		manager.load("gfx/game/background_1/netToBigAnim0.png", Texture.class, param);
		manager.load("gfx/game/background_1/netToBigAnim1.png", Texture.class, param);
		manager.load("gfx/game/background_1/block1.png", Texture.class, param);
		manager.load("gfx/game/background_1/block2.png", Texture.class, param);
		manager.load("gfx/game/background_1/bg.jpg", Texture.class, param);
		manager.load("gfx/game/background_1/backboard.png", Texture.class, param);
		manager.load("gfx/game/background_1/post.png", Texture.class, param);
		manager.load("gfx/game/background_1/basket0.png", Texture.class, param);
		manager.load("gfx/game/background_1/basket1.png", Texture.class, param);

		//Карта 2
		manager.load("gfx/game/background_2/bg.jpg", Texture.class, param);
		manager.load("gfx/game/background_2/backboard.png", Texture.class, param);
		manager.load("gfx/game/background_2/basket1.png", Texture.class, param);

		//Карта 3
		manager.load("gfx/game/background_3/bg.jpg", Texture.class, param);
		manager.load("gfx/game/background_3/backboard.png", Texture.class, param);
		manager.load("gfx/game/background_3/basket0.png", Texture.class, param);
		manager.load("gfx/game/background_3/basket1.png", Texture.class, param);

		//Карта 4
		manager.load("gfx/game/background_4/bg.jpg", Texture.class, param);
		manager.load("gfx/game/background_4/backboard.png", Texture.class, param);
		manager.load("gfx/game/background_4/basket0.png", Texture.class, param);
		manager.load("gfx/game/background_4/basket1.png", Texture.class, param);

		//Карта 5
		manager.load("gfx/game/background_5/bg.jpg", Texture.class, param);
		manager.load("gfx/game/background_5/backboard.png", Texture.class, param);
		manager.load("gfx/game/background_5/post.png", Texture.class, param);
		manager.load("gfx/game/background_5/basket0.png", Texture.class, param);
		manager.load("gfx/game/background_5/basket1.png", Texture.class, param);

		//Карта 6
		manager.load("gfx/game/background_6/bg.jpg", Texture.class, param);
		manager.load("gfx/game/background_6/backboard.png", Texture.class, param);
		manager.load("gfx/game/background_6/basket0.png", Texture.class, param);
		manager.load("gfx/game/background_6/basket1.png", Texture.class, param);

		//Карта 7
		manager.load("gfx/game/background_7/bg.jpg", Texture.class, param);
		manager.load("gfx/game/background_7/backboard.png", Texture.class, param);
		manager.load("gfx/game/background_7/basket0.png", Texture.class, param);
		manager.load("gfx/game/background_7/basket1.png", Texture.class, param);

		//Карта 8
		manager.load("gfx/game/background_8/bg.jpg", Texture.class, param);
		manager.load("gfx/game/background_8/backboard.png", Texture.class, param);
		manager.load("gfx/game/background_8/basket0.png", Texture.class, param);
		manager.load("gfx/game/background_8/basket1.png", Texture.class, param);

		//Карта 9
		manager.load("gfx/game/background_9/bg.jpg", Texture.class, param);
		manager.load("gfx/game/background_9/backboard.png", Texture.class, param);
		manager.load("gfx/game/background_9/post.png", Texture.class, param);
		manager.load("gfx/game/background_9/basket0.png", Texture.class, param);
		manager.load("gfx/game/background_9/basket1.png", Texture.class, param);

		//Карта 10
		manager.load("gfx/game/background_10/bg.jpg", Texture.class, param);
		manager.load("gfx/game/background_10/backboard.png", Texture.class, param);
		manager.load("gfx/game/background_10/basket0.png", Texture.class, param);
		manager.load("gfx/game/background_10/basket1.png", Texture.class, param);

		//общее для всех карт
		manager.load("gfx/game/ball_0.png", Texture.class, param);
		manager.load("gfx/game/ball_1.png", Texture.class, param);
		manager.load("gfx/game/ball_2.png", Texture.class, param);
		manager.load("gfx/game/ball_3.png", Texture.class, param);
		manager.load("gfx/game/point.png", Texture.class, param);
		manager.load("gfx/game/pause_0.png", Texture.class, param);
		manager.load("gfx/game/pause_1.png", Texture.class, param);
		manager.load("gfx/game/reset_0.png", Texture.class, param);
		manager.load("gfx/game/reset_1.png", Texture.class, param);
		manager.load("gfx/game/gameMarket_0.png", Texture.class, param);
		manager.load("gfx/game/gameMarket_1.png", Texture.class, param);
		manager.load("gfx/game/gamePlane.png", Texture.class, param);
		manager.load("gfx/game/marketPlane.png", Texture.class, param);
		manager.load("gfx/game/btnBall0.png", Texture.class, param);
		manager.load("gfx/game/btnBall1.png", Texture.class, param);
		manager.load("gfx/game/btnPoint0.png", Texture.class, param);
		manager.load("gfx/game/btnPoint1.png", Texture.class, param);
		manager.load("gfx/game/btnBasket0.png", Texture.class, param);
		manager.load("gfx/game/btnBasket1.png", Texture.class, param);
		manager.load("gfx/game/star.png", Texture.class, param);
		manager.load("gfx/game/hand.png", Texture.class, param);
		manager.load("gfx/game/line.png", Texture.class, param);
		manager.load("gfx/game/click.png", Texture.class, param);

		//Пауза
		manager.load("gfx/game/pause/labelFon.png", Texture.class, param);
		manager.load("gfx/game/pause/plane.png", Texture.class, param);
		manager.load("gfx/game/pause/menu0.png", Texture.class, param);
		manager.load("gfx/game/pause/menu1.png", Texture.class, param);
		manager.load("gfx/game/pause/rate0.png", Texture.class, param);
		manager.load("gfx/game/pause/rate1.png", Texture.class, param);
		manager.load("gfx/game/pause/restart0.png", Texture.class, param);
		manager.load("gfx/game/pause/restart1.png", Texture.class, param);
		manager.load("gfx/game/pause/resume0.png", Texture.class, param);
		manager.load("gfx/game/pause/resume1.png", Texture.class, param);

		//Завершение
		manager.load("gfx/game/completed/planeCompleted.png", Texture.class, param);
		manager.load("gfx/game/completed/menu0.png", Texture.class, param);
		manager.load("gfx/game/completed/menu1.png", Texture.class, param);
		manager.load("gfx/game/completed/next0.png", Texture.class, param);
		manager.load("gfx/game/completed/next1.png", Texture.class, param);
		manager.load("gfx/game/completed/starAnim.png", Texture.class, param);

		//Gameover
		manager.load("gfx/game/gameover/planeGameover.png", Texture.class, param);
		manager.load("gfx/game/gameover/market0.png", Texture.class, param);
		manager.load("gfx/game/gameover/market1.png", Texture.class, param);
		manager.load("gfx/game/gameover/restart0.png", Texture.class, param);
		manager.load("gfx/game/gameover/restart1.png", Texture.class, param);
	}

	/**
	 * Call this only after the manager reports every queued asset as loaded. Each manager.get
	 * below throws if its file is still pending or failed to load. The sound slot counts,
	 * NUMBER_MUSIC_FILE and NUMBER_SOUND_FILE, must cover the indices used. Adding a sound means
	 * raising NUMBER_SOUND_FILE as well as naming a new index in SoundManager. Sounds are read
	 * straight from the internal files here rather than through the
	 * manager, so they are not covered by the manager's loading progress.
	 */
	public void loadCompleted() {
		// The init calls come before any add call, so the slots that the MUSIC_ and SOUND_ indices
		// refer to are set up before anything is placed in them.
		SoundManager.initMusic(SoundManager.NUMBER_MUSIC_FILE);
        SoundManager.initSound(SoundManager.NUMBER_SOUND_FILE);
        // Music and sound files are read through Gdx.files.internal, not through the manager, so
        // they are not subject to the manager's get-throws-until-loaded rule applied to the
        // textures below.
        SoundManager.addMusic(Gdx.files.internal("sounds/fon_game.ogg"), SoundManager.MUSIC_FON_GAME);
        SoundManager.addMusic(Gdx.files.internal("sounds/fon_menu.ogg"), SoundManager.MUSIC_FON_MENU);

        SoundManager.addSound(Gdx.files.internal("sounds/click_1.ogg"), SoundManager.SOUND_CLICK_1);
        SoundManager.addSound(Gdx.files.internal("sounds/collide.ogg"), SoundManager.SOUND_RING);
        SoundManager.addSound(Gdx.files.internal("sounds/collidebackboard.ogg"), SoundManager.SOUND_BACKBOARD);
        SoundManager.addSound(Gdx.files.internal("sounds/ground.ogg"), SoundManager.SOUND_GROUND);
        SoundManager.addSound(Gdx.files.internal("sounds/shot.ogg"), SoundManager.SOUND_SHOT);
        SoundManager.addSound(Gdx.files.internal("sounds/ovation_1.ogg"), SoundManager.SOUND_OVATION_1);
        SoundManager.addSound(Gdx.files.internal("sounds/ovation_2.ogg"), SoundManager.SOUND_OVATION_2);
        SoundManager.addSound(Gdx.files.internal("sounds/swish.ogg"), SoundManager.SOUND_WEB);
        SoundManager.addSound(Gdx.files.internal("sounds/swishshot.ogg"), SoundManager.SOUND_WEB_SHOT);
        SoundManager.addSound(Gdx.files.internal("sounds/bonus_star.ogg"), SoundManager.SOUND_BONUS_STAR);
        SoundManager.addSound(Gdx.files.internal("sounds/bonus_plus.ogg"), SoundManager.SOUND_BONUS_PLUS);
        SoundManager.addSound(Gdx.files.internal("sounds/bonus_complete.ogg"), SoundManager.SOUND_BONUS_COMPLETE);
        SoundManager.addSound(Gdx.files.internal("sounds/win.ogg"), SoundManager.SOUND_WIN);
        SoundManager.addSound(Gdx.files.internal("sounds/game_over.ogg"), SoundManager.SOUND_GAME_OVER);
        // This entry is an mp3, while the other sound files here are ogg.
        SoundManager.addSound(Gdx.files.internal("sounds/score.mp3"), SoundManager.SOUND_SCORE);

		// manager.get only hands back assets that are already loaded and does no loading itself.
		// Because of that, the order of these assignments does not matter as long as every path
		// has finished loading.
		texBgMainMenu = manager.get("gfx/menu_main/bgMain.jpg", Texture.class);
		texPlay_0 = manager.get("gfx/menu_main/main_play_0.png", Texture.class);
		texPlay_1 = manager.get("gfx/menu_main/main_play_1.png", Texture.class);
		texSettings_0 = manager.get("gfx/menu_main/settings_0.png", Texture.class);
		texSettings_1 = manager.get("gfx/menu_main/settings_1.png", Texture.class);
		texRecords_0 = manager.get("gfx/menu_main/records_0.png", Texture.class);
		texRecords_1 = manager.get("gfx/menu_main/records_1.png", Texture.class);
		texMarket_0 = manager.get("gfx/menu_main/market_0.png", Texture.class);
		texMarket_1 = manager.get("gfx/menu_main/market_1.png", Texture.class);
		texMoreGames_0 = manager.get("gfx/menu_main/more_games_0.png", Texture.class);
		texMoreGames_1 = manager.get("gfx/menu_main/more_games_1.png", Texture.class);
		texNewGame_0 = manager.get("gfx/menu_main/new_game_0.png", Texture.class);
		texNewGame_1 = manager.get("gfx/menu_main/new_game_1.png", Texture.class);
		texFiller = manager.get("gfx/menu_main/filler.png", Texture.class);

		// The atlas field and buttonsMain are read from the same loaded atlas under the same path
		// key.
		atlasMainMenu = manager.get("gfx/menu_main/main_menu.pack", TextureAtlas.class);
		// This uses the overload that takes no filter, so the atlas page keeps the filter settings
		// it was loaded with.
		buttonsMain = createTiledTexture("gfx/menu_main/main_menu.pack", "main_play0", "main_play1");

		texBgSettings = manager.get("gfx/menu_settings/bgSettings.jpg", Texture.class);
		texFonSlider = manager.get("gfx/menu_settings/fon_slider.jpg", Texture.class);
		texBack_0 = manager.get("gfx/menu_settings/back_0.png", Texture.class);
		texBack_1 = manager.get("gfx/menu_settings/back_1.png", Texture.class);
		texVibro_0 = manager.get("gfx/menu_settings/vibro_0.png", Texture.class);
		texVibro_1 = manager.get("gfx/menu_settings/vibro_1.png", Texture.class);
		texSound_0 = manager.get("gfx/menu_settings/sound_0.png", Texture.class);
		texSound_1 = manager.get("gfx/menu_settings/sound_1.png", Texture.class);
		texMusic_0 = manager.get("gfx/menu_settings/music_0.png", Texture.class);
		texMusic_1 = manager.get("gfx/menu_settings/music_1.png", Texture.class);
		texSettingsBall_0 = manager.get("gfx/menu_settings/ball_0.png", Texture.class);
		texSettingsBall_1 = manager.get("gfx/menu_settings/ball_1.png", Texture.class);
		texSettingsBall_2 = manager.get("gfx/menu_settings/ball_2.png", Texture.class);
		texSettingsBall_3 = manager.get("gfx/menu_settings/ball_3.png", Texture.class);

		texBgRecords = manager.get("gfx/menu_records/bgRecords.jpg", Texture.class);
		texLeft_0 = manager.get("gfx/menu_records/left0.png", Texture.class);
		texLeft_1 = manager.get("gfx/menu_records/left1.png", Texture.class);
		texRight_0 = manager.get("gfx/menu_records/right0.png", Texture.class);
		texRight_1 = manager.get("gfx/menu_records/right1.png", Texture.class);

		texBgMarket = manager.get("gfx/menu_market/bgMarket.jpg", Texture.class);
		texGet1_0 = manager.get("gfx/menu_market/get10.png", Texture.class);
		texGet1_1 = manager.get("gfx/menu_market/get11.png", Texture.class);
		texGet2_0 = manager.get("gfx/menu_market/get20.png", Texture.class);
		texGet2_1 = manager.get("gfx/menu_market/get21.png", Texture.class);
		texGet3_0 = manager.get("gfx/menu_market/get30.png", Texture.class);
		texGet3_1 = manager.get("gfx/menu_market/get31.png", Texture.class);
		texGet4_0 = manager.get("gfx/menu_market/get40.png", Texture.class);
		texGet4_1 = manager.get("gfx/menu_market/get41.png", Texture.class);

		// Only map 1 fills the net, net-animation and block fields, matching the extra files
		// queued for background_1.
		texNet0 = manager.get("gfx/game/background_1/net0.png", Texture.class);
		texNet1 = manager.get("gfx/game/background_1/net1.png", Texture.class);
		texNetAnim0 = manager.get("gfx/game/background_1/netAnim0.png", Texture.class);
		texNetAnim1 = manager.get("gfx/game/background_1/netAnim1.png", Texture.class);
		texNetBigAnim0 = manager.get("gfx/game/background_1/netBigAnim0.png", Texture.class);
		texNetBigAnim1 = manager.get("gfx/game/background_1/netBigAnim1.png", Texture.class);
		texNetToBigAnim0 = manager.get("gfx/game/background_1/netToBigAnim0.png", Texture.class);
		texNetToBigAnim1 = manager.get("gfx/game/background_1/netToBigAnim1.png", Texture.class);
		texBlock1_1 = manager.get("gfx/game/background_1/block1.png", Texture.class);
		texBlock1_2 = manager.get("gfx/game/background_1/block2.png", Texture.class);
		texBgGame1 = manager.get("gfx/game/background_1/bg.jpg", Texture.class);
		texBackboard1 = manager.get("gfx/game/background_1/backboard.png", Texture.class);
		texPost1 = manager.get("gfx/game/background_1/post.png", Texture.class);
		texBasket1_0 = manager.get("gfx/game/background_1/basket0.png", Texture.class);
		texBasket1_1 = manager.get("gfx/game/background_1/basket1.png", Texture.class);

		// No basket0 is fetched for map 2, which matches the queue. The two lists must stay in
		// step, because fetching a path that was never queued throws.
		texBgGame2 = manager.get("gfx/game/background_2/bg.jpg", Texture.class);
		texBackboard2 = manager.get("gfx/game/background_2/backboard.png", Texture.class);
		texBasket2_1 = manager.get("gfx/game/background_2/basket1.png", Texture.class);

		texBgGame3 = manager.get("gfx/game/background_3/bg.jpg", Texture.class);
		texBackboard3 = manager.get("gfx/game/background_3/backboard.png", Texture.class);
		texBasket3_0 = manager.get("gfx/game/background_3/basket0.png", Texture.class);
		texBasket3_1 = manager.get("gfx/game/background_3/basket1.png", Texture.class);

		texBgGame4 = manager.get("gfx/game/background_4/bg.jpg", Texture.class);
		texBackboard4 = manager.get("gfx/game/background_4/backboard.png", Texture.class);
		texBasket4_0 = manager.get("gfx/game/background_4/basket0.png", Texture.class);
		texBasket4_1 = manager.get("gfx/game/background_4/basket1.png", Texture.class);

		texBgGame5 = manager.get("gfx/game/background_5/bg.jpg", Texture.class);
		texBackboard5 = manager.get("gfx/game/background_5/backboard.png", Texture.class);
		texBasket5_0 = manager.get("gfx/game/background_5/basket0.png", Texture.class);
		texBasket5_1 = manager.get("gfx/game/background_5/basket1.png", Texture.class);
		// Here the post is fetched after the baskets, in a different order from the queue. That is
		// fine, since the lookups do not depend on order.
		texPost5 = manager.get("gfx/game/background_5/post.png", Texture.class);

		texBgGame6 = manager.get("gfx/game/background_6/bg.jpg", Texture.class);
		texBackboard6 = manager.get("gfx/game/background_6/backboard.png", Texture.class);
		texBasket6_0 = manager.get("gfx/game/background_6/basket0.png", Texture.class);
		texBasket6_1 = manager.get("gfx/game/background_6/basket1.png", Texture.class);

		texBgGame7 = manager.get("gfx/game/background_7/bg.jpg", Texture.class);
		texBackboard7 = manager.get("gfx/game/background_7/backboard.png", Texture.class);
		texBasket7_0 = manager.get("gfx/game/background_7/basket0.png", Texture.class);
		texBasket7_1 = manager.get("gfx/game/background_7/basket1.png", Texture.class);

		texBgGame8 = manager.get("gfx/game/background_8/bg.jpg", Texture.class);
		texBackboard8 = manager.get("gfx/game/background_8/backboard.png", Texture.class);
		texBasket8_0 = manager.get("gfx/game/background_8/basket0.png", Texture.class);
		texBasket8_1 = manager.get("gfx/game/background_8/basket1.png", Texture.class);

		texBgGame9 = manager.get("gfx/game/background_9/bg.jpg", Texture.class);
		texBackboard9 = manager.get("gfx/game/background_9/backboard.png", Texture.class);
		texBasket9_0 = manager.get("gfx/game/background_9/basket0.png", Texture.class);
		texBasket9_1 = manager.get("gfx/game/background_9/basket1.png", Texture.class);
		texPost9 = manager.get("gfx/game/background_9/post.png", Texture.class);

		texBgGame10 = manager.get("gfx/game/background_10/bg.jpg", Texture.class);
		texBackboard10 = manager.get("gfx/game/background_10/backboard.png", Texture.class);
		texBasket10_0 = manager.get("gfx/game/background_10/basket0.png", Texture.class);
		texBasket10_1 = manager.get("gfx/game/background_10/basket1.png", Texture.class);

		// The shared game textures come from the top of gfx/game and are not tied to any map
		// number.
		texBall_0 = manager.get("gfx/game/ball_0.png", Texture.class);
		texBall_1 = manager.get("gfx/game/ball_1.png", Texture.class);
		texBall_2 = manager.get("gfx/game/ball_2.png", Texture.class);
		texBall_3 = manager.get("gfx/game/ball_3.png", Texture.class);
		texPoint = manager.get("gfx/game/point.png", Texture.class);
		texPause_0 = manager.get("gfx/game/pause_0.png", Texture.class);
		texPause_1 = manager.get("gfx/game/pause_1.png", Texture.class);
		texReset_0 = manager.get("gfx/game/reset_0.png", Texture.class);
		texReset_1 = manager.get("gfx/game/reset_1.png", Texture.class);
		texGameMarket_0 = manager.get("gfx/game/gameMarket_0.png", Texture.class);
		texGameMarket_1 = manager.get("gfx/game/gameMarket_1.png", Texture.class);
		texGamePlane = manager.get("gfx/game/gamePlane.png", Texture.class);
		texMarketPlane = manager.get("gfx/game/marketPlane.png", Texture.class);
		texBtnBall_0 = manager.get("gfx/game/btnBall0.png", Texture.class);
		texBtnBall_1 = manager.get("gfx/game/btnBall1.png", Texture.class);
		texBtnPoint_0 = manager.get("gfx/game/btnPoint0.png", Texture.class);
		texBtnPoint_1 = manager.get("gfx/game/btnPoint1.png", Texture.class);
		texBtnBasket_0 = manager.get("gfx/game/btnBasket0.png", Texture.class);
		texBtnBasket_1 = manager.get("gfx/game/btnBasket1.png", Texture.class);
		texStar = manager.get("gfx/game/star.png", Texture.class);
		texHand = manager.get("gfx/game/hand.png", Texture.class);
		texLine = manager.get("gfx/game/line.png", Texture.class);
		texClick = manager.get("gfx/game/click.png", Texture.class);

		//Pause
		texLabelFon = manager.get("gfx/game/pause/labelFon.png", Texture.class);
		texPlane = manager.get("gfx/game/pause/plane.png", Texture.class);
		texMenu_0 = manager.get("gfx/game/pause/menu0.png", Texture.class);
		texMenu_1 = manager.get("gfx/game/pause/menu1.png", Texture.class);
		texRate_0 = manager.get("gfx/game/pause/rate0.png", Texture.class);
		texRate_1 = manager.get("gfx/game/pause/rate1.png", Texture.class);
		texRestart_0 = manager.get("gfx/game/pause/restart0.png", Texture.class);
		texRestart_1 = manager.get("gfx/game/pause/restart1.png", Texture.class);
		texResume_0 = manager.get("gfx/game/pause/resume0.png", Texture.class);
		texResume_1 = manager.get("gfx/game/pause/resume1.png", Texture.class);

		//Completed
		texPlaneCompleted = manager.get("gfx/game/completed/planeCompleted.png", Texture.class);
		texMenuPopup_0 = manager.get("gfx/game/completed/menu0.png", Texture.class);
		texMenuPopup_1 = manager.get("gfx/game/completed/menu1.png", Texture.class);
		texNextPopup_0 = manager.get("gfx/game/completed/next0.png", Texture.class);
		texNextPopup_1 = manager.get("gfx/game/completed/next1.png", Texture.class);
		texStarAnim = manager.get("gfx/game/completed/starAnim.png", Texture.class);

		//Gameover
		texPlaneGameover = manager.get("gfx/game/gameover/planeGameover.png", Texture.class);
		texMarketPopup_0 = manager.get("gfx/game/gameover/market0.png", Texture.class);
		texMarketPopup_1 = manager.get("gfx/game/gameover/market1.png", Texture.class);
		texRestartPopup_0 = manager.get("gfx/game/gameover/restart0.png", Texture.class);
		texRestartPopup_1 = manager.get("gfx/game/gameover/restart1.png", Texture.class);
	}

	/**
	 * Returns the manager itself, so outside code can advance loading, check progress, or release
	 * assets. Releasing assets through it also invalidates the matching public fields.
	 */
	public AssetManager getManager() {
		return manager;
	}

	/**
	 * Returns the shared parameter object itself, not a copy. Any change to it affects every later
	 * load call that passes this object.
	 */
	public TextureLoader.TextureParameter getTextureParameter() {
		return param;
	}
}
