/*
 * Plays whole levels through GameHost and checks the game's private state by reflection. play()
 * enters a GameScene from the menu, of() reads a field of the current scene, and shot() throws and
 * then places the ball so that Box2D and the game decide basket or miss. moveBall takes game
 * pixels, while body positions read back are in Box2D units of 40 pixels, hence star.x * 40 and
 * 200 / 40f below. Each test launches its own host, so scores, HP and totals start from the game's
 * starting values unless a test sets them.
 */
package com.selraren.basketpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.google.ads.InterstitialAd;
import com.selraren.basketpro.buttons.Button;
import com.selraren.basketpro.objects.Ball;
import com.selraren.basketpro.objects.LabelPlus;
import com.selraren.basketpro.objects.LabelScale;
import com.selraren.basketpro.popups.CompletedPopup;
import com.selraren.basketpro.popups.GameoverPopup;
import com.selraren.basketpro.scenes.GameScene;
import com.selraren.basketpro.scenes.MainScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A level as a player plays it: a touch, a drag and a lift throw the ball. Where a test needs a
 * basket or a miss, it then moves the flying ball above the hoop (it falls through the three
 * sensors) or onto the floor (it comes to rest), and Box2D and the game do the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * (512, 80) is the menu's play spot in y-up game space; the assertion stops a test early if
     * the tap reaches anything else.
     */
    static GameHost play() {
        GameHost host = GameHost.launch();
        host.tap(512, 80);
        assertTrue(host.scene() instanceof GameScene);
        return host;
    }

    /**
     * GameHost.field uses getDeclaredField on the runtime class, so only fields declared by the
     * scene's own class are found, not inherited ones.
     */
    static <T> T of(GameHost host, String name) {
        return GameHost.field(host.scene(), name);
    }

    /**
     * mBall holds several balls and the scene's INDEX_BALL picks the one now in play.
     */
    static Ball ball(GameHost host) {
        Ball[] balls = of(host, "mBall");
        return balls[GameHost.<Integer>field(host.scene(), "INDEX_BALL")];
    }

    /** Throws from high above the stars, so that only the moves below collect any. */
    static void throwBall(GameHost host) {
        // Starting at (600, 530) keeps the ball above the stars; the drag from (500, 300) to (560,
        // 140), 60 by 160 pixels, is long enough to throw.
        moveBall(host, 600, 530, 0, 0);
        host.touchDown(500, 300);
        host.touchDragged(560, 140);
        host.touchUp(560, 140);
    }

    /**
     * The zero angle also resets the body's rotation, so the next step starts from a known state.
     */
    static void moveBall(GameHost host, float x, float y, float vx, float vy) {
        Ball ball = ball(host);
        ball.setTransform(x, y, 0);
        ball.getBody().setLinearVelocity(vx, vy);
    }

    /** Throws, then lets the ball fall through the hoop (a clean basket) or rest on the floor. */
    static void shot(GameHost host, boolean basket) {
        // (121, 470) with a slow downward speed is just above the hoop, so the ball drops through
        // the top, center and down sensors; (600, 112) is on the floor. Forty frames at 50 ms give
        // the game two seconds to score and ready the next ball.
        throwBall(host);
        if (basket)
            moveBall(host, 121, 470, 0, -2);
        else
            moveBall(host, 600, 112, 0, 0);
        host.frames(40);
    }

    /**
     * Compares each spot with the one before, so n spots give n - 1 flags; spots A, B, B give
     * [true, false].
     */
    static List<Boolean> changes(List<String> spots) {
        List<Boolean> changed = new ArrayList<>();
        for (int i = 1; i < spots.size(); i++)
            changed.add(!spots.get(i).equals(spots.get(i - 1)));
        return changed;
    }

    static String text(Label label) {
        return label.getText().toString();
    }

    /**
     * LabelPlus keeps its Label in a field named label; its text is the last bonus shown, such as
     * +4 or +4x2.
     */
    static String plus(GameHost host) {
        return text(GameHost.field(GameTest.<LabelPlus>of(host, "labelPlus"), "label"));
    }

    @Test
    public void dragShowsThePathAndALongPullThrowsWhileAShortOneOrTheResetButtonCancels() {
        GameHost host = play();
        // A fresh level starts with the tutorial hand showing.
        assertTrue(GameTest.<Boolean>of(host, "isTutorial"));
        host.touchDown(500, 300);
        assertFalse("the first touch hides the hand", GameTest.<Boolean>of(host, "isTutorial"));
        host.touchDragged(560, 240);
        // pathPoints is the scene's own list, so this same reference shows the path being emptied
        // after the lift.
        ArrayList<Vector2> path = of(host, "pathPoints");
        // Level 0 draws 30 path points; levels 5 and 12 at the end draw 20 and 10.
        assertEquals(30, path.size());
        host.touchUp(560, 240); // pull of 120 x 2, 60 x 2.5: short
        // A short pull empties the path and throws nothing, so the ball count stays at 10.
        assertTrue(path.isEmpty());
        assertEquals("10", text(of(host, "labelBalls")));

        host.touchDown(500, 300);
        host.touchDragged(560, 140);
        // Even a pull long enough to throw is cancelled when released over the reset button.
        host.touchDragged(40, 40); // onto the reset button
        host.touchUp(40, 40);
        assertEquals("10", text(of(host, "labelBalls")));
        assertFalse(GameTest.<Boolean>of(host, "isShoot"));

        Vector2 start = ball(host).getPosition();
        host.touchDown(500, 300);
        host.touchDragged(560, 140);
        // Copied before the lift, which empties the path list.
        Vector2 firstPoint = path.get(0).cpy();
        host.touchUp(560, 140);
        assertEquals("9", text(of(host, "labelBalls")));
        assertTrue(GameTest.<Boolean>of(host, "isShoot"));
        Vector2 flying = ball(host).getPosition();
        assertTrue("flies up and left", flying.y > start.y && flying.x < start.x);
        assertTrue("along the path", firstPoint.y > start.y && firstPoint.x < start.x);

        // Resting the ball on the floor ends the shot as a miss, after which the tutorial moves on
        // to its next hint.
        moveBall(host, 600, 112, 0, 0);
        host.frames(40);
        assertTrue("the next hint follows the ball", GameTest.<Boolean>of(host, "isTutorial"));
        assertTrue(GameTest.<Integer>of(host, "stepTutorial") >= 3);

        // Entering levels 5 and 12 directly shows the path shortening with the level.
        for (int level : new int[] { 5, 12 }) {
            host.game().setScene(new GameScene(host.game(), level));
            host.touchDown(500, 300);
            host.touchDragged(560, 140);
            assertEquals(level == 5 ? 20 : 10, GameTest.<ArrayList<Vector2>>of(host, "pathPoints").size());
            host.touchUp(560, 140);
        }
    }

    @Test
    public void scoreIsWallsPlusFourCleanOrPlusTwoTimesStarsPlusOne() {
        GameHost host = play();
        Data data = host.data();

        // A clean basket touches no rim: +4.
        shot(host, true);
        assertEquals("+4", plus(host));

        throwBall(host);
        moveBall(host, 189, 385, 0, 0); // against the right rim
        // One frame lets the rim contact register before the ball is put above the hoop, so this
        // basket scores +2 rather than the clean +4.
        host.frame();
        moveBall(host, 121, 470, 0, -2);
        host.frames(40);
        assertEquals("+2", plus(host));

        throwBall(host);
        moveBall(host, 990, 560, 12, 0); // into the right wall, above the stars
        // Two frames at 12 to the right reach the wall; one wall bounce adds 1 to the clean 4,
        // giving +5.
        host.frames(2);
        moveBall(host, 121, 470, 0, -2);
        host.frames(40);
        assertEquals("+5", plus(host));
        // So far 4 + 2 + 5 = 11, under the task of 12, so the score label has not pulsed yet.
        assertEquals(0, GameTest.<LabelScale>of(host, "labelScore").getCountScale());

        throwBall(host);
        Vector2 star = GameTest.<com.selraren.basketpro.objects.Star[]>of(host, "arrStars")[0].getBody().getPosition();
        // The star's body position times 40 gives the pixel spot moveBall expects, and the upward
        // speed carries the ball through the star.
        moveBall(host, star.x * 40, star.y * 40, 0, 12);
        host.frame();
        moveBall(host, 121, 470, 0, -2);
        host.frames(40);
        // One star doubles the clean 4, shown as +4x2; 11 + 8 = 19 passes the task of 12.
        assertEquals("+4x2", plus(host));
        assertEquals(19, data.SCORE);
        assertEquals("19/12", text(of(host, "labelScore")));
        assertEquals("pulses once on reaching the task", 1,
                GameTest.<LabelScale>of(host, "labelScore").getCountScale());
    }

    @Test
    public void aBasketCountsOnlyWithTheSensorsInOrderTopCenterDown() {
        GameHost host = play();
        Data data = host.data();
        throwBall(host);
        moveBall(host, 600, 500, 0, 0);
        Ball ball = ball(host);
        // The world's contact listener is fed contacts directly, so the order of sensor hits is
        // exact rather than left to the simulation.
        BoxContactListener listener = GameHost.field(GameTest.<PhysicsWorld>of(host, "pWorld").getWorld(),
                "contactListener");

        // No part of this sequence runs top, center, down, so the scene must neither score nor end
        // the shot.
        for (String sensor : new String[] { "sensorCenter", "sensorDown", "sensorDown", "sensorCenter", "sensorTop" })
            listener.beginContact(new Touch(ball, of(host, sensor)));
        host.frame();
        assertEquals(0, data.SCORE);
        assertTrue(GameTest.<Boolean>of(host, "isShoot"));

        // Top, center, down in that order scores a clean +4 and readies the next ball on the next
        // frame.
        for (String sensor : new String[] { "sensorTop", "sensorCenter", "sensorDown" })
            listener.beginContact(new Touch(ball, of(host, sensor)));
        host.frame();
        assertEquals(4, data.SCORE);
        assertFalse("the next ball is ready", GameTest.<Boolean>of(host, "isShoot"));
    }

    /** A contact of the ball with one sensor, as Box2D reports it. */
    static class Touch extends com.badlogic.gdx.physics.box2d.Contact {
        private final Ball ball;
        private final com.badlogic.gdx.physics.box2d.Body sensor;

        Touch(Ball ball, com.selraren.basketpro.objects.SensorRing sensor) {
            // The native address 0 means no Box2D contact stands behind this object; only the two
            // fixture getters are overridden.
            super(ball.getBody().getWorld(), 0);
            this.ball = ball;
            // SensorRing keeps its Box2D body in the private field sensorBody.
            this.sensor = GameHost.field(sensor, "sensorBody");
        }

        @Override
        public com.badlogic.gdx.physics.box2d.Fixture getFixtureA() {
            // The ball is always fixture A and the sensor fixture B.
            return ball.getBody().getFixtureList().first();
        }

        @Override
        public com.badlogic.gdx.physics.box2d.Fixture getFixtureB() {
            return sensor.getFixtureList().first();
        }
    }

    @Test
    public void reachingTheTaskCompletesTheLevelAndNextPlaysTheNextOne() {
        GameHost host = play();
        Data data = host.data();
        List<String> spots = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // The spot is recorded before each shot, so the list holds the spots of shots 0 to 9.
            spots.add(of(host, "xPos") + "," + of(host, "yPos"));
            // The first three shots score and the last seven miss.
            shot(host, i < 3);
        }
        // a new spot after each hit (0, 1, 2) and after three misses from one spot (3, 4, 5)
        assertEquals(Arrays.asList(true, true, true, false, false, true, false, false, true),
                changes(spots));
        // Three clean baskets of 4 make 12, the level's task; TOTAL_SCORE is the starting total of
        // 20 plus those 12.
        assertEquals(12, data.SCORE);
        assertEquals(32, data.TOTAL_SCORE);
        assertEquals(12, data.BEST_SCORE[0]);
        assertEquals(1, data.LAST_LEVEL);
        CompletedPopup completed = of(host, "mCompletedPopup");
        assertTrue(GameHost.<Boolean>field(completed, "isPopup"));

        // After Next, the task of level 1, 14, is the part of the score label after the slash.
        host.tap(643, 125); // Next
        assertEquals(1, (int) GameTest.<Integer>of(host, "level"));
        assertEquals("14", text(of(host, "labelScore")).split("/")[1]);
    }

    @Test
    public void aFailedLevelCostsOneHpAndReplaysFromItsStartingTotal() {
        GameHost host = play();
        Data data = host.data();
        Scene first = host.scene();
        host.tap(974, 40); // cart
        host.frames(5);
        // The ball costs 20 and spends the whole starting total, leaving 0 and eleven balls.
        host.tap(968, 440); // one more ball, 20
        assertEquals(0, data.TOTAL_SCORE);
        // Eleven shots use every ball; two clean baskets give 8, short of the task of 12, so the
        // level fails.
        for (int i = 0; i < 11; i++)
            shot(host, i < 2);
        // A failed level builds a new GameScene for the same level.
        assertNotSame(first, host.scene());
        assertEquals(0, (int) GameTest.<Integer>of(host, "level"));
        assertEquals(1, data.HP);
        // HP falls from the starting 2 to 1, and TOTAL_SCORE returns to 20, the total the level
        // began with, not the 0 left after buying plus the 8 scored.
        assertEquals(20, data.TOTAL_SCORE);
        // The replay starts with the usual 10 balls, not the bought eleventh.
        assertEquals("10", text(of(host, "labelBalls")));
    }

    @Test
    public void atZeroHpGameOverShowsItsPopupAndAnInterstitialAndRestartBeginsAfresh() throws Exception {
        GameHost host = play();
        Data data = host.data();
        // With one HP left, this level's failure ends the game.
        data.HP = 1;
        data.TOTAL_SCORE = 50;
        for (int i = 0; i < 9; i++)
            shot(host, false);
        Button cart = of(host, "buttonMarket");
        Set<Boolean> blink = new HashSet<>();
        // Over 14 frames, 0.7 s, the cart button's shown state must take both values.
        for (int i = 0; i < 14; i++) {
            host.frame();
            blink.add(cart.getStateShow());
        }
        assertEquals("the cart blinks on the last ball", 2, blink.size());
        // The tenth miss uses the last ball.
        shot(host, false);

        GameoverPopup gameover = of(host, "mGameoverPopup");
        assertTrue(GameHost.<Boolean>field(gameover, "isPopup"));
        assertEquals(0, data.HP);
        assertEquals(0, data.LAST_LEVEL);
        // Game over puts TOTAL_SCORE back to TOTAL_SCORE_START and LAST_LEVEL to 0.
        assertEquals(data.TOTAL_SCORE_START, data.TOTAL_SCORE);
        assertTrue("interstitial loaded", GameHost.<Boolean>field(host.activity, "isShowI"));

        host.tap(650, 125); // Restart
        assertNotSame(gameover, of(host, "mGameoverPopup"));
        assertEquals(0, (int) GameTest.<Integer>of(host, "level"));
        assertEquals(data.HP_START, data.HP);
        assertFalse("interstitial shown", GameHost.<Boolean>field(host.activity, "isShowI"));

        // A fresh interstitial is reported as received, then shown from a thread other than the
        // main one.
        host.activity.onReceiveAd(GameHost.<InterstitialAd>field(host.activity, "interstitialAd"));
        Thread render = new Thread(host.activity::showInterstitialAd); // as the game's GL thread calls it
        render.start();
        render.join();
        // From another thread the show is only posted, so the flag stays set until the main looper
        // runs it.
        assertTrue("left to the UI thread", GameHost.<Boolean>field(host.activity, "isShowI"));
        // Running the main looper's queue performs the show and clears the flag.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("shown there", GameHost.<Boolean>field(host.activity, "isShowI"));
    }

    @Test
    public void theBannerShowsWhilePlayingAndHidesInTheMenusUnlessAdsWereRemoved() {
        GameHost host = play();
        host.frame();
        // The banner view is made when a level starts and sits in the activity's layout.
        View banner = GameHost.field(host.activity, "adView");
        RelativeLayout layout = GameHost.field(host.activity, "layout");
        assertEquals(layout, banner.getParent());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Q pauses and Back while paused goes to the menu; the frame after lets the banner hide.
        host.key(android.view.KeyEvent.KEYCODE_Q);
        host.key(android.view.KeyEvent.KEYCODE_BACK);
        assertTrue(host.scene() instanceof MainScene);
        host.frame();
        assertEquals(View.GONE, banner.getVisibility());
        host.key(android.view.KeyEvent.KEYCODE_BACK); // exit
        host.frame();

        // A second host with REMOVE_ADS set before the level starts never gets a banner view.
        GameHost noAds = GameHost.launch();
        noAds.data().REMOVE_ADS = true;
        noAds.tap(512, 80);
        noAds.frames(2);
        assertEquals(null, GameHost.field(noAds.activity, "adView"));
    }

    @Test
    public void pausePopupFreezesTheBallAndOffersResumeRateRestartAndMenu() {
        GameHost host = play();
        Data data = host.data();
        throwBall(host);
        host.tap(40, 565); // pause button
        assertTrue(Data.PAUSE_GAME);
        Vector2 frozen = ball(host).getPosition();
        host.frames(5);
        // Five frames later the ball has not moved, so the world does not step while paused.
        assertEquals(frozen, ball(host).getPosition());
        host.tap(512, 438); // Resume
        assertFalse(Data.PAUSE_GAME);
        host.frames(2);
        // Two frames after Resume the ball has moved on.
        assertFalse(frozen.equals(ball(host).getPosition()));

        // Q opens the pause popup again; its Rate button starts a market view intent for the
        // game's package.
        host.key(android.view.KeyEvent.KEYCODE_Q);
        assertTrue(Data.PAUSE_GAME);
        host.tap(512, 168); // Rate
        android.content.Intent rate = org.robolectric.Shadows.shadowOf(host.activity).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.selraren.basketpro", rate.getDataString());

        Scene paused = host.scene();
        data.TOTAL_SCORE = 7;
        // Setting the total and HP first shows that Restart resets both to their starting values
        // as well as building a new scene.
        data.HP = 1;
        host.tap(512, 348); // Restart
        assertNotSame(paused, host.scene());
        assertFalse(Data.PAUSE_GAME);
        assertEquals(data.TOTAL_SCORE_START, data.TOTAL_SCORE);
        assertEquals(data.HP_START, data.HP);

        // Back pauses the new level, so the popup's Menu button is there to tap.
        host.key(android.view.KeyEvent.KEYCODE_BACK);
        host.tap(512, 258); // Menu
        assertTrue(host.scene() instanceof MainScene);
    }

    @Test
    public void marketPlaneSellsABallALongerPathAndABiggerBasketOnlyWhenTotalCoversThem() {
        GameHost host = GameHost.launch();
        Data data = host.data();
        // Level 5 draws 20 path points, so the 30-point purchase below shows as a change.
        host.game().setScene(new GameScene(host.game(), 5));
        data.TOTAL_SCORE = 15;
        host.tap(974, 40); // cart
        host.frames(5);
        host.tap(968, 440); // a ball costs 20
        // With 15 the ball is refused and nothing changes.
        assertEquals(15, data.TOTAL_SCORE);
        assertEquals("10", text(of(host, "labelBalls")));

        data.TOTAL_SCORE = 50;
        // With 50 the ball is bought: 50 - 20 = 30, eleven balls.
        host.tap(968, 440);
        assertEquals(30, data.TOTAL_SCORE);
        assertEquals("11", text(of(host, "labelBalls")));
        host.tap(968, 315); // a path of 30 points for 3 shots costs 10
        host.tap(968, 315); // not twice
        // 30 - 10 = 20 shows the second tap cost nothing.
        assertEquals(20, data.TOTAL_SCORE);
        assertEquals(30, (int) GameTest.<Integer>of(host, "N_POINT"));
        host.tap(968, 190); // a bigger basket for 3 shots costs 20
        // 20 - 20 = 0 for the bigger basket.
        assertEquals(0, data.TOTAL_SCORE);
        com.badlogic.gdx.physics.box2d.Body rimRight = GameHost.field(of(host, "mRing"), "ringBody_R");
        // While enlarged, the right rim sits at 200 pixels, 5 Box2D units.
        assertEquals(200 / 40f, rimRight.getPosition().x, 1e-4f);

        host.tap(500, 300); // outside: closes
        host.frames(5);
        assertFalse(GameTest.<com.selraren.basketpro.objects.MarketPlane>of(host, "mMarketPlane").isPopup());

        // Three misses use up both 3-shot purchases: the path returns to level 5's 20 points and
        // the rim to 159 pixels.
        for (int i = 0; i < 3; i++)
            shot(host, false);
        assertEquals(20, (int) GameTest.<Integer>of(host, "N_POINT"));
        assertEquals(159 / 40f, rimRight.getPosition().x, 1e-4f);
    }
}
