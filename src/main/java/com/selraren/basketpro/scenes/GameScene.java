/*
 * Runs one level of a basketball throwing game on libGDX. The player drags away from a touch
 * point, and a separate physics world replays the would-be throw to draw a dotted path. Releasing
 * a strong enough pull launches the current ball of a five-ball pool. Ball callbacks score each
 * hit, move to the next ball and, after the last throw, choose between the completed popup, a
 * retry that costs one HP, or game over. A market panel spends TOTAL_SCORE on an extra ball, a
 * longer preview path or a bigger basket for three throws. present draws the frame and then calls
 * update, which steps the real world only while the static Data.PAUSE_GAME flag is false.
 */
package com.selraren.basketpro.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selraren.basketpro.AnimatedFrame;
import com.selraren.basketpro.BoxContactListener;
import com.selraren.basketpro.Data;
import com.selraren.basketpro.GameRenderer;
import com.selraren.basketpro.PhysicsWorld;
import com.selraren.basketpro.Resources;
import com.selraren.basketpro.Scene;
import com.selraren.basketpro.SoundManager;
import com.selraren.basketpro.buttons.Button;
import com.selraren.basketpro.interfaces.IAnimationEndListener;
import com.selraren.basketpro.interfaces.IBall;
import com.selraren.basketpro.interfaces.IButton;
import com.selraren.basketpro.interfaces.IPopup;
import com.selraren.basketpro.objects.Ball;
import com.selraren.basketpro.objects.FonGame;
import com.selraren.basketpro.objects.LabelPlus;
import com.selraren.basketpro.objects.LabelScale;
import com.selraren.basketpro.objects.MarketPlane;
import com.selraren.basketpro.objects.Ring;
import com.selraren.basketpro.objects.SensorRing;
import com.selraren.basketpro.objects.Star;
import com.selraren.basketpro.objects.Wall;
import com.selraren.basketpro.popups.CompletedPopup;
import com.selraren.basketpro.popups.GameoverPopup;
import com.selraren.basketpro.popups.PausePopup;

import java.util.ArrayList;
import java.util.Random;

public class GameScene extends Scene implements InputProcessor{
    /**
     * present picks the basket frames from these two flags: the transition frames while
     * isAnimToBig is set, whatever isAnimBig says, then the enlarged frames while isAnimBig is
     * set, otherwise the normal ones.
     */
    private boolean isAnimBig = false;
    private boolean isAnimToBig = false;

    /**
     * Set by setGame on level 0 and again by nextBall there, and cleared by any touchDown.
     * stepTutorial runs the showTutorial state machine from 0 to 8.
     */
    private boolean isTutorial = false;
    private int stepTutorial = 0;
    private float timeTutorial = 0;
    /**
     * Position of the hand sprite. It starts on the first gesture's start point, (xT1, yT1), so
     * step 1 needs no reset.
     */
    private float xHand = 400, yHand = 400;

    /**
     * Start and end points of the three hand gestures that showTutorial animates in steps 1, 4 and
     * 7.
     */
    private final int xT1 = 400, yT1 = 400;
    private final int xT2 = 600, yT2 = 200;

    private final int xT3 = 400, yT3 = 200;
    private final int xT4 = 600, yT4 = 400;

    private final int xT5 = 320, yT5 = 320;
    private final int xT6 = 20, yT6 = 20;

    /**
     * Number of simulation steps getPath records. setGame sets it to 30 - 2 * level up to level
     * 10, so level 3 gets 24 and every level from 10 on gets 10. The path bonus raises it back to
     * 30 for three throws.
     */
    private int N_POINT        = 30; //Количество точек на пути

    /**
     * Upper bound for the preview time step. touchDragged stores the step it actually uses in
     * FIX_STEP_TEMP, which shrinks for weak vertical pulls.
     */
    private final float FIX_STEP = 0.04f; // Шаг времени для отсчета
    private float FIX_STEP_TEMP = 0.04f;

    private boolean isShoot = false; // Идет бросок шара

    /**
     * The five balls are reused in turn. INDEX_BALL advances modulo N_BALL, so after index 4 comes
     * index 0.
     */
    private final int N_BALL = 5;
    private int INDEX_BALL    = 0; // Тукущий шар
    /**
     * Counts throws since the launch spot last moved. resetPosition moves the spot on a hit or
     * after the third throw in a row from the same spot.
     */
    private int NEXT_BALL     = 0; // Для смены областей

    /**
     * Throws left in the level. Each release lowers it, and the market's first button raises it.
     */
    private int COUNT_BALL = 10; // Количество шаров в уровне

    /**
     * Both bonus counters are set to 3 by a purchase and counted down in nextBall. At 0 the basket
     * size or path length goes back to the level's default.
     */
    private int COUNT_STEP_BASKET = 0; // Счетчик шагов увеличенной корзины
    private int COUNT_STEP_POINT  = 0; // Счетчик шагов удлинённого пути

    private boolean isDragged = false; // Идёт перетаскивание
    /**
     * Touch-down point in virtual coordinates. touchDragged measures the pull from it.
     */
    private float xStart = 0, yStart = 0; // Координаты начала
    /**
     * Impulse for the current throw, derived from the pull in touchDragged. The initial values are
     * overwritten with 0 in the constructor before any use.
     */
    private float xDrag = 500, yDrag = 300; // Координаты тяги

    /**
     * Set only when the completed or game-over popup opens. While set, pause and the back key are
     * ignored.
     */
    private boolean isPopup          = false; // Всплыло окно

    private final int COUNT_STAR = 3 ; // Количество звёзд
    /**
     * setGame sets the target to level * 2 + 12, for example 18 on level 3. SAVE_SCORE holds
     * TOTAL_SCORE as it was at level start, so a retry after a lost life discards what the level
     * earned or spent.
     */
    private int TASK_SCORE = 0; // Необходимый счет
    private int SAVE_SCORE = 0; // Для последней попытки

    /**
     * Stars hit during the level, summed from each hit's countStar and passed to the completed
     * popup.
     */
    private int N_STAR = 0; // Количество собранных звезд
    private int INDEX_ZONE = 0; // Номер области

    /**
     * With a single row and column, INDEX_ZONE % N_ZONE_ROW and INDEX_ZONE / N_ZONE_ROW are both
     * 0. The spawn formulas then reduce to one random point inside a single zone.
     */
    private final int N_ZONE_ROW    = 1; // Количество областей по ширине
    private final int N_ZONE_COLUMN = 1; // Количество областей по высоте

    /**
     * The launch spot x is drawn from ZONE_X_TEMP up to, but not including, WIN_WIDTH_CONST -
     * ZONE_DELTA_X_TEMP. The big basket moves the lower bound from 210 to 290.
     */
    private int ZONE_X_TEMP   = 210; // Точка старта по ширине (для каждого уровня своя)
    private final int ZONE_X         = 210; // Точка старта по ширине
    private final int ZONE_BIG_X     = 290; // Точка старта по ширине (для увеличенной корзины)
    private final int ZONE_Y         = 130; // Точка старта по высоте
    private int ZONE_DELTA_X_TEMP   = 30; // Точка окончания по ширине (для каждого уровня своя)
    private final int ZONE_DELTA_X       = 30; // Точка окончания по ширине
    /**
     * A larger end margin narrows the range. Level 0 uses 200 instead of 30 for x, and levels 0
     * and 1 use 200 instead of 100 for y.
     */
    private final int ZONE_DELTA_X_EASY  = 200; // Точка окончания по ширине (простой уровень)
    private int ZONE_DELTA_Y_TEMP   = 100; // Точка окончания по высоте (для каждого уровня своя)
    private final int ZONE_DELTA_Y       = 100; // Точка окончания по высоте
    private final int ZONE_DELTA_Y_EASY  = 200; // Точка окончания по высоте (простой уровень)

    /**
     * Pointer id that owns the current aim, or -1 when none does. It is mirrored to the market
     * button through setFingerId.
     */
    private int lastFingerId = -1;
    /**
     * Accumulates frame time for the market button's blink, which toggles every 0.3 s.
     */
    private float timeCount = 0;

    /**
     * Set once the market is opened with one ball left. From then on update stops the blink.
     */
    private boolean openMarket = false;

    private GameRenderer gr;
    private Resources res;
    private Data data;

    private SpriteBatch batch;

    InputMultiplexer inputMultiplexer;

    private int level;

    private FonGame mFonGame;
    private AnimatedFrame basketAnim0;
    private AnimatedFrame basketAnim1;
    private AnimatedFrame basketBigAnim0;
    private AnimatedFrame basketBigAnim1;
    private AnimatedFrame basketToBigAnim0;
    private AnimatedFrame basketToBigAnim1;
    private LabelPlus labelPlus;
    private LabelPlus labelMinus;
    private LabelPlus labelText;
    private LabelScale labelScore;
    private Label labelLevel;
    private Label labelBalls;
    private Label labelHp;
    private Label labelTotal;
    private AnimatedFrame clickAnim;
    private MarketPlane mMarketPlane;
    private PausePopup mPausePopup;
    private CompletedPopup mCompletedPopup;
    private GameoverPopup mGameoverPopup;

    private ArrayList<Button> arrButtons;
    private Button button;
    private Button buttonMarket;

    /**
     * pWorld holds every real body. pWorldSimulate holds only mBallSimulate and the floor walls,
     * so the preview path ignores the ring, the stars and the side walls.
     */
    private PhysicsWorld pWorld, pWorldSimulate;
    private Star[] arrStars;

    /**
     * Current launch spot, shared by the real ball and by the simulated ball in touchDragged.
     */
    private int xPos, yPos;

    private Ball[] mBall;
    private Ring mRing;
    private SensorRing sensorTop, sensorCenter, sensorDown;

    private Ball mBallSimulate;
    /**
     * Points filled by getPath and drawn by drawPath while no throw is in flight. They are cleared
     * when an aim is cancelled or a new ball is placed.
     */
    private ArrayList<Vector2> pathPoints;

    /**
     * setGame must run before the labels are built, because they read TASK_SCORE and COUNT_BALL.
     * Callbacks created here use pathPoints, which is only assigned at the end, but they fire only
     * after construction.
     */
    public GameScene(final GameRenderer mGameRenderer, final int level) {
        super(mGameRenderer);

        gr = mGameRenderer;
        res = gr.getResources();
        data = gr.getData();
        batch = new SpriteBatch();

        inputMultiplexer = new InputMultiplexer();
        // The scene is the multiplexer's first processor, so it sees each event before the buttons
        // added later. touchDown returning true keeps that touch from them.
        Gdx.input.setInputProcessor(inputMultiplexer);
        inputMultiplexer.addProcessor(this);

        Gdx.input.setCatchBackKey(true);

        // Ads are initialised only when they have not been removed.
        if(!data.REMOVE_ADS)
            gr.actionResolver.initAdvt(); // Инициализация рекламы
        gr.actionResolver.setVisibleAdvt(true); // Показываем рекламу

        SoundManager.MusicFile.stop(SoundManager.MUSIC_FON_MENU); // Останавливаем загрузочные эффекты
        // The game music is started only if it is not already playing, so moving from one level
        // scene to the next keeps the track going.
        if(!SoundManager.MusicFile.isPlaying(SoundManager.MUSIC_FON_GAME)) {
            SoundManager.MusicFile.setLooping(SoundManager.MUSIC_FON_GAME, true);
            SoundManager.MusicFile.play(SoundManager.MUSIC_FON_GAME); // Включаем играющие эффекты
        }

        this.level = level;
        setGame();

        mFonGame = new FonGame(level, gr);
        //=======================   Анимации  ==========================================================
        basketAnim0 = new AnimatedFrame(res.texNetAnim0, res.texNetAnim0.getWidth(), res.texNetAnim0.getHeight(), 1, 7, 7);
        // Each basket look is a pair: present draws the texture ending in 0 behind the balls and
        // the one ending in 1 in front of them and the stars.
        basketAnim1 = new AnimatedFrame(res.texNetAnim1, res.texNetAnim1.getWidth(), res.texNetAnim1.getHeight(), 1, 7, 7);
        basketBigAnim0 = new AnimatedFrame(res.texNetBigAnim0, res.texNetBigAnim0.getWidth(), res.texNetBigAnim0.getHeight(), 2, 4, 8);
        basketBigAnim1 = new AnimatedFrame(res.texNetBigAnim1, res.texNetBigAnim1.getWidth(), res.texNetBigAnim1.getHeight(), 2, 4, 8);
        basketToBigAnim0 = new AnimatedFrame(res.texNetToBigAnim0, res.texNetToBigAnim0.getWidth(), res.texNetToBigAnim0.getHeight(), 1, 3, 3);
        basketToBigAnim1 = new AnimatedFrame(res.texNetToBigAnim1, res.texNetToBigAnim1.getWidth(), res.texNetToBigAnim1.getHeight(), 1, 3, 3);
        labelPlus = new LabelPlus(gr, 100, 400);
        labelMinus = new LabelPlus(gr, 870, 40);
        labelText = new LabelPlus(gr, 470, 350);
        Label.LabelStyle style = new Label.LabelStyle(gr.getFont(0), new Color(1, 1, 1, 1));
        labelScore = new LabelScale("", style);
        // Top-bar labels sit at fixed x positions, and their y is measured down from
        // WIN_HEIGHT_CONST by the label height plus 28.
        labelScore.setPosition(981, GameRenderer.WIN_HEIGHT_CONST - labelScore.getHeight() - 28);
        labelScore.setAlignment(Align.center, Align.center);
        labelScore.setText(data.SCORE + "/" + TASK_SCORE);
        labelLevel = new Label("", style);
        labelLevel.setPosition(540, GameRenderer.WIN_HEIGHT_CONST - labelLevel.getHeight() - 28);
        labelLevel.setAlignment(Align.center, Align.center);
        // level is zero-based. Because the expression is evaluated left to right, level + 1 is
        // added as integers before the string is joined, so level 0 shows "1".
        labelLevel.setText(level + 1 + "");
        labelBalls = new Label("", style);
        labelBalls.setPosition(672, GameRenderer.WIN_HEIGHT_CONST - labelBalls.getHeight() - 28);
        labelBalls.setAlignment(Align.center, Align.center);
        labelBalls.setText(COUNT_BALL + "");
        labelHp = new Label("", style);
        labelHp.setPosition(810, GameRenderer.WIN_HEIGHT_CONST - labelHp.getHeight() - 28);
        labelHp.setAlignment(Align.center, Align.center);
        labelHp.setText(data.HP + "");
        Label.LabelStyle styleRed = new Label.LabelStyle(gr.getFont(0), new Color(0.79f, 0f, 0f, 1));
        labelTotal = new Label("", styleRed);
        labelTotal.setPosition(875, 30);
        labelTotal.setAlignment(Align.center, Align.right);
        labelTotal.setText("TOTAL: " + data.TOTAL_SCORE);
        //=======================   Анимации  2  ==========================================================
        clickAnim = new AnimatedFrame(res.texClick, res.texClick.getWidth(), res.texClick.getHeight(), 1, 6, 6);
        // Looping click animation that only showTutorial draws.
        clickAnim.setAnimation(10, AnimatedFrame.AnimationMode.LOOP, -1, 0, null);
        //===============================  Другое   ======================================
        mMarketPlane = new MarketPlane(923, 70, gr, inputMultiplexer, new IPopup(){
            @Override
            public void onYes() {}

            @Override
            public void onNo() {}

            @Override
            public void onBtn1() {
                // The first button buys one ball for 20 points. The check TOTAL_SCORE - 20 >= 0
                // allows spending down to exactly 0.
                if(data.TOTAL_SCORE - 20 >= 0) {
                    SoundManager.SoundFile.play(SoundManager.SOUND_BONUS_PLUS);
                    data.TOTAL_SCORE -= 20;
                    labelTotal.setText("TOTAL: " + data.TOTAL_SCORE);
                    labelMinus.setLabelPlus("-20");

                    COUNT_BALL++;
                    labelBalls.setText(COUNT_BALL + "");
                }
            }

            @Override
            public void onBtn2() {
                if(data.TOTAL_SCORE - 10 >= 0) {
                    // The path bonus needs no active path bonus, a shortened path and no ball in
                    // flight. On level 0 N_POINT is already 30, so the purchase does nothing
                    // there.
                    if(COUNT_STEP_POINT == 0 && N_POINT < 30 && !isShoot) {
                        SoundManager.SoundFile.play(SoundManager.SOUND_BONUS_PLUS);
                        data.TOTAL_SCORE -= 10;
                        labelTotal.setText("TOTAL: " + data.TOTAL_SCORE);
                        labelMinus.setLabelPlus("-10");
                        labelText.setLabelPlus("for 3 shot");

                        COUNT_STEP_POINT = 3;
                        N_POINT = 30;
                    }
                }
            }

            @Override
            public void onBtn3() {
                if(data.TOTAL_SCORE - 20 >= 0) {
                    if(COUNT_STEP_BASKET == 0 && !isShoot) {
                        SoundManager.SoundFile.play(SoundManager.SOUND_BONUS_PLUS);
                        data.TOTAL_SCORE -= 20;
                        labelTotal.setText("TOTAL: " + data.TOTAL_SCORE);
                        labelMinus.setLabelPlus("-20");
                        labelText.setLabelPlus("for 3 shot");

                        COUNT_STEP_BASKET = 3;
                        // Only later spots use the new lower bound. The ball already placed keeps
                        // its xPos until resetPosition moves it.
                        ZONE_X_TEMP      = ZONE_BIG_X;

                        isAnimToBig = true;
                        basketToBigAnim0.setAnimation(15, AnimatedFrame.AnimationMode.LOOP, 1, 0, null);
                        // The growth animation plays through once. Its end listener then hands
                        // over to the enlarged frames, while the ring and sensors below are
                        // resized at once.
                        basketToBigAnim1.setAnimation(15, AnimatedFrame.AnimationMode.LOOP, 1, 0, new IAnimationEndListener() {
                            @Override
                            public void OnEndAnimation() {
                                isAnimToBig = false;
                                isAnimBig = true;
                            }
                        });

                        mRing.setBig();
                        sensorTop.setBig();
                        sensorCenter.setBig();
                        sensorDown.setBig();
                    }
                }
            }
        });

        mPausePopup = new PausePopup(gr, inputMultiplexer);
        mCompletedPopup = new CompletedPopup(gr, inputMultiplexer, level);
        mGameoverPopup = new GameoverPopup(gr, inputMultiplexer, level);

        //========================= Кнопки====================================================================
        arrButtons = new ArrayList<>();

        button = new Button(res.texPause_0, res.texPause_1, -1, -1, 10, 535, 20, 20, 20, 20, new IButton() {
            @Override
            public void onTouthUp() {}

            @Override
            public void onTouthMoved() {}

            @Override
            public void onTouthDown() {
                // The pause button acts on touch down, and only when the game is neither paused
                // nor showing a popup.
                if(!Data.PAUSE_GAME && !isPopup) {
                    SoundManager.SoundFile.play(SoundManager.SOUND_CLICK_1);
                    Data.PAUSE_GAME = true;
                    mPausePopup.openPopup();
                }
            }

            @Override
            public void offState() {}
        });
        arrButtons.add(button);
        inputMultiplexer.addProcessor(button);

        button = new Button(res.texReset_0, res.texReset_1, -1, -1, 10, 10, 30, 30, 30, 30, new IButton() {
            @Override
            public void onTouthUp() {}

            @Override
            public void onTouthMoved() {
                if(!Data.PAUSE_GAME && !isPopup) {
                    // While an aim strong enough to throw is held, the reset button's move
                    // callback drops it. With xDrag and yDrag at 0, touchUp's throw check fails
                    // and it only releases the finger.
                    if (isDragged && (Math.abs(yDrag) > 170 || Math.abs(xDrag) > 170)) {
                        SoundManager.SoundFile.play(SoundManager.SOUND_CLICK_1);
                        isDragged = false;

                        pathPoints.clear();

                        xDrag = 0;
                        yDrag = 0;
                    }
                }
            }

            @Override
            public void onTouthDown() {}

            @Override
            public void offState() {}
        });
        arrButtons.add(button);
        inputMultiplexer.addProcessor(button);

        buttonMarket = new Button(res.texGameMarket_0, res.texGameMarket_1, -1, -1, 934, 10, 20, 20, 20, 20, new IButton() {
            @Override
            public void onTouthUp() {
                // With one ball left, opening the market also sets openMarket, which stops the
                // blink. The panel opens when it is closed or shrinking, and closes otherwise.
                if(!Data.PAUSE_GAME && !isPopup && !isDragged && COUNT_BALL > 0) {
                    SoundManager.SoundFile.play(SoundManager.SOUND_CLICK_1);

                    if(COUNT_BALL == 1)
                        openMarket = true;

                    if(!mMarketPlane.isPopup())
                        mMarketPlane.openPopup();
                    else if(mMarketPlane.isStateScaleDown())
                        mMarketPlane.openPopup();
                    else
                        mMarketPlane.closePopup();
                }
            }

            @Override
            public void onTouthMoved() {}

            @Override
            public void onTouthDown() {}

            @Override
            public void offState() {}
        });
        arrButtons.add(buttonMarket);
        inputMultiplexer.addProcessor(buttonMarket);
        //=========================   Мир   ===========================================================
        pWorld = new PhysicsWorld(mGameRenderer);
        // Two separate worlds let the preview be stepped freely without moving any real body.
        pWorldSimulate = new PhysicsWorld(mGameRenderer);
        //=========================   Звезды   ================================================
        Random rand = new Random();
        arrStars = new Star[COUNT_STAR];
        for(int i = 0; i < COUNT_STAR; i++) {
            // Each star slot gets an id from its own block of eight: slot 0 gets 0–7, slot 1 gets
            // 8–15 and slot 2 gets 16–23.
            int id = rand.nextInt(8);
            arrStars[i] = new Star(pWorld, mGameRenderer, i * 8 + id);
        }

        ZONE_X_TEMP = ZONE_X;
        if(level == 0)
            ZONE_DELTA_X_TEMP = ZONE_DELTA_X_EASY;
        else
            ZONE_DELTA_X_TEMP = ZONE_DELTA_X;
        if(level < 2)
            ZONE_DELTA_Y_TEMP = ZONE_DELTA_Y_EASY;
        else
            ZONE_DELTA_Y_TEMP = ZONE_DELTA_Y;

        // With one zone this is ZONE_X_TEMP + nextInt(WIN_WIDTH_CONST - ZONE_DELTA_X_TEMP -
        // ZONE_X_TEMP). The nextInt bound must be positive, or Random throws. The same rule
        // applies to the y bound on the next line.
        xPos = (INDEX_ZONE % N_ZONE_ROW) * (GameRenderer.WIN_WIDTH_CONST - ZONE_DELTA_X_TEMP - ZONE_X_TEMP) / N_ZONE_ROW + ZONE_X_TEMP + rand.nextInt((GameRenderer.WIN_WIDTH_CONST - ZONE_DELTA_X_TEMP - ZONE_X_TEMP) / N_ZONE_ROW);
        yPos = (INDEX_ZONE / N_ZONE_ROW) * (GameRenderer.WIN_HEIGHT_CONST - ZONE_DELTA_Y_TEMP - ZONE_Y) / N_ZONE_COLUMN + ZONE_Y + rand.nextInt((GameRenderer.WIN_HEIGHT_CONST -ZONE_DELTA_Y_TEMP - ZONE_Y) / N_ZONE_COLUMN);


        xDrag = 0;
        yDrag = 0;
        // All balls are created at the launch spot with inactive, sleeping bodies. Only the one at
        // INDEX_BALL is switched on by setState.
        mBall = new Ball[N_BALL];
        for(int i = 0; i < N_BALL; i++) {
            mBall[i] = new Ball(pWorld, res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, xPos, yPos,
                    data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE, new IBall(){
                @Override
                public void getNewBall(boolean isHit, boolean isClean, int countWall, int countStar) {
                    if(isHit) { // Попадание
                        N_STAR += countStar;

                        int score;
                        // A clean hit scores (walls + 4) × (stars + 1), any other hit (walls + 2)
                        // × (stars + 1). For example, a clean hit off 2 walls through 1 star gives
                        // 6 × 2 = 12, shown as "+6x2". A plain hit with no walls or stars gives 2.
                        if(isClean)
                            score = (countWall + 4) * (countStar + 1);
                        else
                            score = (countWall + 2) * (countStar + 1);

                        if(countStar > 0)
                            labelPlus.setLabelPlus("+" + score / (countStar + 1) + "x" + (countStar + 1));
                        else
                            labelPlus.setLabelPlus("+" + score);

                        data.SCORE += score;
                        labelScore.setText(data.SCORE + "/" + TASK_SCORE);

                        // When the target is met and the score label's scale count is 0, the scale
                        // animation plays instead of an ovation. Otherwise scores above 5 and
                        // above 3 get different ovation sounds, and smaller ones get none.
                        if(data.SCORE >= TASK_SCORE && labelScore.getCountScale() == 0)
                            labelScore.setAnimScale();
                        else {
                            if(score > 5)
                                SoundManager.SoundFile.play(SoundManager.SOUND_OVATION_1);
                            else if(score > 3)
                                SoundManager.SoundFile.play(SoundManager.SOUND_OVATION_2);
                        }

                        // Every star is marked done on any hit, whatever countStar was.
                        for(int i = 0; i < COUNT_STAR; i++) // Кол-во отметившихся звезд
                            arrStars[i].setDone(true);
                    }
                    // Reached on hits and misses alike, so the next ball is prepared either way.
                    nextBall(isHit);
                }

                @Override
                public void disableBall(boolean last) {
                    // Acts only on the ball that touchUp flagged as last when COUNT_BALL reached
                    // 0.
                    if(COUNT_BALL == 0 && last) {
                        if(data.SCORE >= TASK_SCORE) {
                            data.TOTAL_SCORE += data.SCORE;
                            if(data.SCORE > data.BEST_SCORE[level])
                                data.BEST_SCORE[level] = data.SCORE;

                            data.LAST_LEVEL++;
                            // Finishing with LAST_LEVEL at or past COUNT_LEVEL returns to the main
                            // scene instead of showing the completed popup.
                            if(data.LAST_LEVEL >= Data.COUNT_LEVEL)
                                gr.setScene(new MainScene(gr));
                            else {
                                isPopup = true;

                                mCompletedPopup.openPopup(N_STAR);
                            }
                        }
                        else {
                            data.HP--;
                            // While a life remains, TOTAL_SCORE is rolled back to the level-start
                            // value and the scene is rebuilt for LAST_LEVEL. When no life remains,
                            // progress and total are reset and the game-over popup opens.
                            if(data.HP >= 1) {
                                SoundManager.SoundFile.play(SoundManager.SOUND_GAME_OVER);
                                data.TOTAL_SCORE = SAVE_SCORE;

                                gr.setScene(new GameScene(gr, data.LAST_LEVEL));
                            }
                            else{
                                isPopup = true;
                                data.LAST_LEVEL = 0;
                                data.TOTAL_SCORE = data.TOTAL_SCORE_START;

                                mGameoverPopup.openPopup();
                            }
                        }
                    }
                }

                @Override
                public void setNetCollision() {
                    // All four net animations restart, so whichever size is being drawn shows the
                    // net moving.
                    basketAnim0.setAnimation(17, AnimatedFrame.AnimationMode.LOOP, 1, 0, null);
                    basketAnim1.setAnimation(17, AnimatedFrame.AnimationMode.LOOP, 1, 0, null);
                    basketBigAnim0.setAnimation(17, AnimatedFrame.AnimationMode.LOOP, 1, 0, null);
                    basketBigAnim1.setAnimation(17, AnimatedFrame.AnimationMode.LOOP, 1, 0, null);
                }
            });

            // An inactive body takes no part in the simulation. touchUp reactivates it at the
            // moment of the throw.
            mBall[i].getBody().setAwake(false);
            mBall[i].getBody().setActive(false);
        }
        mBall[INDEX_BALL].setState(true); // Делаем текущий шарик активным

        //=========================   Стенки   ========================================================
        new Wall(pWorld, 512, 33, 572, 50);
        // Levels whose index ends in 4 (4, 14, 24 and so on) get an extra wall. It is added to
        // both worlds so the preview collides with it too.
        if(level % 10 == 4)
            new Wall(pWorld, 512, 600, 572, 0);
        new Wall(pWorld, 1024, 1200, 0, 1200); // правая часть
        new Wall(pWorld, -60, 1200, 0, 1200); // левая часть
        //=========================   Корзина и кольцо   ================================================
        mRing = new Ring(pWorld, 0, 0, 0, 0);
        //=========================   Сенсор   ===========================================================
        sensorTop    = new SensorRing(pWorld, 120, 385, 25, 10, "Top");
        // The three ring sensors, together with the balls and stars, go to the contact listener.
        // Their states are cleared for each new ball and each throw.
        sensorCenter = new SensorRing(pWorld, 120, 365, 35, 10, "Center");
        sensorDown   = new SensorRing(pWorld, 120, 345, 35, 10, "Down");

        //=========================  Столкновение ========================================================
        pWorld.setContactListener(new BoxContactListener(mBall, arrStars, sensorTop, sensorCenter, sensorDown));
        //==========================  Симуляция  =========================================================
        mBallSimulate = new Ball(pWorldSimulate, res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, xPos, yPos,
                data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE, null);

        // These walls mirror the real world's first walls so the dotted path bounces where the
        // real ball would.
        new Wall(pWorldSimulate, 512, 33, 572, 50);
        if(level % 10 == 4)
            new Wall(pWorldSimulate, 512, 600, 572, 0);
        //=========================   Другое   ===========================================================
        isDragged = false;
        // The drag and shot flags start false again before any input can arrive.
        isShoot  = false;

        pathPoints = new ArrayList<>();
    }

    public void setGame() {
        // Clears the static pause flag, which may have been left set by a previous scene.
        Data.PAUSE_GAME = false;

        data.SCORE = 0;
        COUNT_BALL = 10;

        TASK_SCORE = level * 2 + 12;
        // Snapshot restored when a lost life restarts the level.
        SAVE_SCORE  = data.TOTAL_SCORE;

        if(level <= 10) {
            N_POINT = 30 - level * 2;
        }
        else {
            N_POINT = 10;
        }

        if(level == 0)
            isTutorial = true;
    }

    /**
     * On level 0 the first ball change moves the tutorial to step 3 and the second to step 6. Both
     * turn isTutorial back on even if a touch had cleared it.
     */
    public void nextBall(boolean isHit) {
        if(level == 0 && stepTutorial <= 2) {
            isTutorial = true;
            stepTutorial = 3;
        }
        else if(level == 0 && stepTutorial <= 5) {
            isTutorial = true;
            stepTutorial = 6;
        }

        // Nothing is prepared once no balls remain. The end of the level is handled by disableBall
        // on the last ball.
        if(COUNT_BALL > 0) {
            INDEX_BALL = (INDEX_BALL + 1) % N_BALL;
            mBall[INDEX_BALL].setState(true);
            resetPosition(isHit);

            sensorTop.setState(false);
            sensorCenter.setState(false);
            sensorDown.setState(false);

            for(int i = 0; i < COUNT_STAR; i++)
                arrStars[i].setState(true);

            //=====================   Экстра путь   ===========================================
            if(COUNT_STEP_POINT - 1 > 0) { // Если необходимо, уменьшить количество шагов
                COUNT_STEP_POINT--;
            }
            else {
                // Reached when the counter was 1 or 0. For example, buying at 3 gives 2, then 1,
                // then this reset, which covers three throws.
                COUNT_STEP_POINT = 0;
                if(level <= 10)
                    N_POINT = 30 - level * 2;
                else
                    N_POINT = 10;
            }

            //=====================   Экстра размер   ===========================================
            if(COUNT_STEP_BASKET - 1 > 0) { // Если необходимо, уменьшить количество шагов
                COUNT_STEP_BASKET--;
            }
            else if(COUNT_STEP_BASKET != 0){
                // The shrink animation runs only when a basket bonus was actually active, not on
                // every ball.
                COUNT_STEP_BASKET = 0;
                ZONE_X_TEMP = ZONE_X;

                mRing.setNormal();
                sensorTop.setNormal();
                sensorCenter.setNormal();
                sensorDown.setNormal();

                isAnimToBig = true;
                isAnimBig = false;
                // isAnimBig is already false, so the normal frames follow as soon as both end
                // listeners clear isAnimToBig.
                basketToBigAnim0.setAnimation(15, AnimatedFrame.AnimationMode.PINGPONG, 2, 2, new IAnimationEndListener() {
                    @Override
                    public void OnEndAnimation() {
                        isAnimToBig = false;
                    }
                });
                basketToBigAnim1.setAnimation(15, AnimatedFrame.AnimationMode.PINGPONG, 2, 2, new IAnimationEndListener() {
                    @Override
                    public void OnEndAnimation() {
                        isAnimToBig = false;
                    }
                });
            }
        }
    }

    public void resetPosition(boolean isHit) { // Перемещение шарика после попадания
        pathPoints.clear();

        // Allows the next drag to preview and throw again.
        isShoot = false; // Шар можно выбросить

        NEXT_BALL++;
        // The counter is 1 after the first miss and 2 after the second. The third consecutive miss
        // makes it 3, which relocates the spot, so a spot serves three throws unless one scores.
        if(isHit || NEXT_BALL > 2) { // Каждый 3 шаб на новое место
            NEXT_BALL = 0;
            Random rand = new Random();
            xPos = (ZONE_X_TEMP + (INDEX_ZONE % N_ZONE_ROW) * (GameRenderer.WIN_WIDTH_CONST - ZONE_DELTA_X_TEMP - ZONE_X_TEMP) / N_ZONE_ROW + rand.nextInt((GameRenderer.WIN_WIDTH_CONST - ZONE_DELTA_X_TEMP - ZONE_X_TEMP) / N_ZONE_ROW));
            yPos = ((INDEX_ZONE / N_ZONE_ROW) * (GameRenderer.WIN_HEIGHT_CONST - ZONE_DELTA_Y_TEMP - ZONE_Y) / N_ZONE_COLUMN + ZONE_Y + rand.nextInt((GameRenderer.WIN_HEIGHT_CONST -ZONE_DELTA_Y_TEMP - ZONE_Y) / N_ZONE_COLUMN));
        }

        // The ball is parked at the launch spot with an inactive body, so it hangs there until
        // touchUp launches it.
        mBall[INDEX_BALL].getBody().setAwake(false);
        mBall[INDEX_BALL].setTransform(xPos, yPos, 0);
        mBall[INDEX_BALL].getBody().setActive(false);
    }

    @Override
    public void update(float deltaTime) {
        if(!Data.PAUSE_GAME) {
            pWorld.update(deltaTime); // update world

            // While one ball is left, the score is short and the market has not been opened, the
            // market button blinks. In every other case it is forced back to its shown-off state.
            if(COUNT_BALL == 1 && data.SCORE < TASK_SCORE && !openMarket) { // Если остался один шар - мигаем кнопкой market
                timeCount += deltaTime;
                if(timeCount >= 0.3f) {
                    timeCount = 0;
                    buttonMarket.setStateShow(!buttonMarket.getStateShow());
                }
            }
            else if(buttonMarket.getStateShow())
                    buttonMarket.setStateShow(false);
        }
    }

    @Override
    public void present(float deltaTime) {
        batch.setProjectionMatrix(gr.getCamera().combined);
        batch.begin();

        //present game elements==========================================================================
        mFonGame.presentLayer1(batch, deltaTime);
        // Labels go first so the basket, balls and popups cover them.
        labelScore.draw(batch, deltaTime);
        labelLevel.draw(batch, 1);
        labelBalls.draw(batch, 1);
        labelHp.draw(batch, 1);
        labelTotal.draw(batch, 1);

        if (isAnimToBig) // Обводка для сетки (переход)
            batch.draw(basketToBigAnim0.getKeyFrame(), 65, 228 + 66 + 13);
        else if(isAnimBig) // Обводка для сетки (увеличено)
            batch.draw(basketBigAnim0.getKeyFrame(), 65, 228 + 66);
        else // Обводка для сетки
            batch.draw(basketAnim0.getKeyFrame(), 54, 228 + 66 + 30);

        // Balls sit between the two net layers, which makes a ball look as if it passes through
        // the net.
        for(int i = 0; i < N_BALL; i++) // Разноцветные шарики
            mBall[i].present(batch, deltaTime);

        // The dotted path is drawn only while aiming.
        if(!isShoot)
            drawPath(batch); // Путь мяча

        for(int i = 0; i < COUNT_STAR; i++) // Изначальные звезды
            arrStars[i].present(batch, deltaTime);

        if (isAnimToBig) // Кости сетки (переход)
            batch.draw(basketToBigAnim1.getKeyFrame(), 65, 229 + 66 + 13);
        else if(isAnimBig) // Кости сетки (увеличено)
            batch.draw(basketBigAnim1.getKeyFrame(), 65, 229 + 66);
        else // Кости сетки
            batch.draw(basketAnim1.getKeyFrame(), 54, 229 + 66 + 18); // белый

        mFonGame.presentLayer2(batch, deltaTime);

        mMarketPlane.present(batch, deltaTime);

        for(int i = 0; i < arrButtons.size(); i++)
            arrButtons.get(i).present(batch, deltaTime, gr.getCamera());

        labelPlus.draw(batch, deltaTime);
        labelMinus.draw(batch, deltaTime);
        labelText.draw(batch, deltaTime);

        // Popups are drawn last so they appear above the tutorial hand and the buttons.
        showTutorial(batch, deltaTime);

        mPausePopup.present(batch, deltaTime);
        mCompletedPopup.present(batch, deltaTime);
        mGameoverPopup.present(batch, deltaTime);

        batch.end();

        //physics world update===========================================================================
        update(deltaTime);
    }

    public void showTutorial(SpriteBatch batch, float deltaTime) {
        if(isTutorial) {
            // Steps 0, 3 and 6 reset the hand and wait 0.7 s. Steps 1, 4 and 7 slide it at 130
            // units per second per axis toward the gesture's end. Steps 2, 5 and 8 hold a click
            // there until nextBall moves the tutorial on.
            if(stepTutorial == 0) {
                timeTutorial += deltaTime;
                if(timeTutorial >= 0.7f) {
                    stepTutorial = 1;
                    timeTutorial = 0;
                }
            }
            else if(stepTutorial == 1) { // 400х400, 600х200
                batch.draw(clickAnim.getKeyFrame(), xT1, yT1);

                // Both axes travel 200 units at the same speed, so ending the step on the x
                // condition also lands the hand on the y target.
                if(xHand + 130 * deltaTime <= xT2)
                    xHand += 130 * deltaTime;
                else
                    stepTutorial = 2;

                if(yHand - 130 * deltaTime >= yT2)
                    yHand -= 130 * deltaTime;
            }
            else if(stepTutorial == 2) {
                batch.draw(clickAnim.getKeyFrame(), xT2, yT2);
            }
            else if(stepTutorial == 3) {
                xHand = xT3;
                yHand = yT3;
                timeTutorial += deltaTime;
                if(timeTutorial >= 0.7f) {
                    stepTutorial = 4;
                    timeTutorial = 0;
                }
            }
            else if(stepTutorial == 4) { // 400х200, 600х 400
                batch.draw(clickAnim.getKeyFrame(), xT3, yT3);

                if(xHand + 130 * deltaTime <= xT4)
                    xHand += 130 * deltaTime;
                else
                    stepTutorial = 5;

                if(yHand + 130 * deltaTime <= yT4)
                    yHand += 130 * deltaTime;
            }
            else if(stepTutorial == 5) {
                batch.draw(clickAnim.getKeyFrame(), xT4, yT4);
            }
            else if(stepTutorial == 6) {
                xHand = xT5;
                yHand = yT5;
                timeTutorial += deltaTime;
                if(timeTutorial >= 0.7f) {
                    stepTutorial = 7;
                    timeTutorial = 0;
                }
            }
            else if(stepTutorial == 7) { // 320х320, 20 х 20
                batch.draw(clickAnim.getKeyFrame(), xT5, yT5);

                if(xHand - 130 * deltaTime >= xT6)
                    xHand -= 130 * deltaTime;
                else
                    stepTutorial = 8;

                if(yHand - 130 * deltaTime >= yT6)
                    yHand -= 130 * deltaTime;
            }
            else if(stepTutorial == 8) {
                batch.draw(clickAnim.getKeyFrame(), xT6, yT6);
            }

            // The hand texture is centred on (xHand, yHand) and then shifted 80 right and 10 down.
            batch.draw(res.texHand, xHand - res.texHand.getWidth() / 2 + 80, yHand - res.texHand.getHeight() / 2 - 10);
        }
    }

    /**
     * Expects touchDragged to have already placed the simulated ball and given it an impulse.
     */
    public void getPath(float boxStep) { // считаем путь мяча
        pathPoints.clear();

        // Each step advances the simulated world by boxStep and records the ball's position, so
        // the path length grows with both N_POINT and boxStep.
        for(int i = 0; i < N_POINT; i++) {
            pWorldSimulate.updateFix(boxStep);
            pathPoints.add(mBallSimulate.getPosition());
        }

        // Putting the simulated ball to sleep stops it between drags.
        mBallSimulate.getBody().setAwake(false);
    }

    public void drawPath(SpriteBatch batch) {
        // Each point texture is centred on its path point.
        for(int i = 0; i < pathPoints.size(); i++) {
            batch.draw(res.texPoint, pathPoints.get(i).x - res.texPoint.getWidth() / 2, pathPoints.get(i).y - res.texPoint.getHeight() / 2);
        }
    }

    @Override
    public void pause() {
        SoundManager.saveRestoringFile(SoundManager.MUSIC_FON_GAME);

        // Losing focus opens the pause popup unless the game is already paused or a result popup
        // is up.
        if(!Data.PAUSE_GAME && !isPopup) {
            Data.PAUSE_GAME = true;
            mPausePopup.openPopup();
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void restoreCompleted() {
    }

    @Override
    public void dispose() {
        // The shared resources stay in res. This scene's batch and worlds are released on the next
        // frame, since a finished level disposes the scene from inside its own present.
        data.saveData();
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
                batch.dispose();
                pWorld.dispose();
                pWorldSimulate.dispose();
            }
        });
    }

    @Override
    public Scene setScene(int scene) { // Возвращает сцену которая будет отображаться
        // Returns null; scene changes here go through gr.setScene.
        return null;
    }

    @Override
    public void getMessage(String data) {
    }

    @Override
    public boolean keyDown(int keycode) {
        // The first BACK press pauses. A second press while paused returns to the main menu. With
        // a result popup open it returns false, leaving the key to other processors.
        if(keycode == Input.Keys.BACK) {
            if(!Data.PAUSE_GAME && !isPopup) {
                SoundManager.SoundFile.play(SoundManager.SOUND_CLICK_1);
                Data.PAUSE_GAME = true;
                mPausePopup.openPopup();

                return true;
            }
            else if(!isPopup) {
                gr.setScene(new MainScene(gr));
                return true;
            }
        }

        // Q behaves exactly like BACK.
        if(keycode == Input.Keys.Q) {
            if(!Data.PAUSE_GAME && !isPopup) {
                SoundManager.SoundFile.play(SoundManager.SOUND_CLICK_1);
                Data.PAUSE_GAME = true;
                mPausePopup.openPopup();

                return true;
            }
            else if(!isPopup) {
                gr.setScene(new MainScene(gr));
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        /*
        * Начало нажатия
        *  */
        boolean isBackDown = false;

        // Maps screen pixels into the virtual WIN_WIDTH_CONST × WIN_HEIGHT_CONST space, with svX,
        // svY, svW and svH as the viewport, and flips y so it grows upward. For a viewport at 0
        // twice the virtual width, screenX 200 maps to 100, and integer division truncates.
        int touthX = (screenX - gr.svX) * GameRenderer.WIN_WIDTH_CONST / gr.svW;
        int touthY = GameRenderer.WIN_HEIGHT_CONST - (screenY - gr.svY) * GameRenderer.WIN_HEIGHT_CONST / gr.svH;
        int touthId = pointer;

        isTutorial = false;

        if(!Data.PAUSE_GAME) {
            // An aim starts only when no finger owns it, the market button is not pressed and the
            // touch falls outside an open market panel.
            if(lastFingerId == -1 && !buttonMarket.getState()) {
                if(!mMarketPlane.isPopup() || (mMarketPlane.isPopup() && !mMarketPlane.contains(touthX, touthY))) {
                    {
                        isDragged = true;
                        lastFingerId = touthId;
                        buttonMarket.setFingerId(lastFingerId);

                        xStart = touthX;
                        yStart = touthY;
                    }
                }
            }
        }

        // A touch outside the open panel closes it and returns true, so the buttons after this
        // scene in the multiplexer do not receive the touch.
        if(mMarketPlane.isPopup() && !mMarketPlane.contains(touthX, touthY)) {
            mMarketPlane.closePopup();
            isBackDown = true;
        }

        return isBackDown;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        /*
        * Конец нажатия
        *  */
        int touthId = pointer;

        // A throw needs the owning finger and more than 170 on either axis of the impulse. That is
        // a pull of at least 86 units sideways (× 2) or 69 units vertically (× 2.5).
        if (!isShoot && lastFingerId == touthId && (Math.abs(yDrag) > 170 || Math.abs(xDrag) > 170)) { // Проверка на возможность выброски мяча
            lastFingerId = -1; // Кнопки не будут приводить к отключению
            buttonMarket.setFingerId(lastFingerId);

            isShoot = true; // Дальнейший путь не будет вычислен
            isDragged = false;

            sensorTop.setState(false);
            sensorCenter.setState(false);
            sensorDown.setState(false);

            SoundManager.SoundFile.play(SoundManager.SOUND_SHOT);

            mBall[INDEX_BALL].getBody().setActive(true);
            mBall[INDEX_BALL].getBody().setAwake(true);
            // The same impulse and spin are given to the simulated ball, so the flight follows the
            // preview until the ball meets something only the real world holds.
            mBall[INDEX_BALL].setLinearImpulse(xDrag, yDrag);
            mBall[INDEX_BALL].setAngularVelocity(-3);

            xDrag = 0;
            yDrag = 0;

            COUNT_BALL--;
            labelBalls.setText(COUNT_BALL + "");

            // The last ball is flagged here, so disableBall can settle the level when it finishes.
            if (COUNT_BALL == 0) {
                mBall[INDEX_BALL].setLast(true);

                buttonMarket.setStateShow(false);
            }
        }
        else if (lastFingerId == touthId) { // Именно тот палец который нажал на холст можно отключить, таким образом не нужно будет фиксировать все пальцы нажимающие на экран
            // A weak release from the owning finger cancels the aim and clears its path.
            lastFingerId = -1; // Кнопки не будут приводить к отключению
            buttonMarket.setFingerId(lastFingerId);

            isDragged = false;
            pathPoints.clear();

            xDrag = 0;
            yDrag = 0;
        }

        if (lastFingerId == touthId) { // Именно тот палец который нажал на холст можно отключить, таким образом не нужно будет фиксировать все пальцы нажимающие на экран
            lastFingerId = -1;
            buttonMarket.setFingerId(lastFingerId);
        }

        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        /*
        * Перетаскивание
        *  */

        int touthX = (screenX - gr.svX) * GameRenderer.WIN_WIDTH_CONST / gr.svW;
        // Same screen-to-virtual mapping as touchDown.
        int touthY = GameRenderer.WIN_HEIGHT_CONST - (screenY - gr.svY) * GameRenderer.WIN_HEIGHT_CONST / gr.svH;
        int touthId = pointer;

        if(isDragged && !isShoot && lastFingerId == touthId) {
            {
                // The impulse points from the finger back toward the start, scaled 2 horizontally
                // and 2.5 vertically. A drag from (500, 300) to (400, 200) gives (200, 250).
                xDrag = (xStart - touthX) * 2f;
                yDrag = (yStart - touthY) * 2.5f;

                {
                    mBallSimulate.setTransform(xPos, yPos, 0);
                    mBallSimulate.getBody().setAwake(true);
                    mBallSimulate.setLinearImpulse(xDrag, yDrag);
                    mBallSimulate.setAngularVelocity(-3);

                    // Weak vertical pulls shorten the preview step. yDrag 250 gives 0.0125, while
                    // 800 or more keeps 0.04.
                    if(Math.abs(yDrag) * 0.00005f < FIX_STEP)
                        FIX_STEP_TEMP = Math.abs(yDrag) * 0.00005f;
                    else
                        FIX_STEP_TEMP = FIX_STEP;

                    // The path is rebuilt on every drag event from a freshly reset simulated ball.
                    getPath(FIX_STEP_TEMP);
                }
            }
        }

        return false;
    }

    @Override
    public boolean scrolled (float amountX, float amountY) {
        return false;
    }

    @Override
    public void setItem(int item) {}

    @Override
    public boolean mouseMoved (int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean keyTyped (char character) {
        return false;
    }
}
