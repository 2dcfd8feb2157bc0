package com.selraren.basketpro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.selraren.basketpro.scenes.MainScene;
import com.selraren.stubs.GLStandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

/**
 * Plays the host's part for the game under Robolectric: starts AndroidActivity, installs the GL
 * stand-in and drives the activity's own AndroidGraphics as the GL thread would, one frame per
 * call, 50 ms of clock apart. Touches (in the game's 1024x600, y-up space) and keys go in as
 * Android events on the libGDX view. Each scene entered is printed.
 */
public class GameHost {
    public final ActivityController<AndroidActivity> controller;
    public final AndroidActivity activity;
    public final AndroidGraphics graphics;
    private final GL10 gl10 = GLStandIn.gl10();
    private Scene lastScene;

    public GameHost() {
        // Every data source reports 600000 ms (ten minutes) of length and no preparation delay, so
        // the game's music can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        controller = Robolectric.buildActivity(AndroidActivity.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        graphics.setGL20(GLStandIn.gl20());
        graphics.onSurfaceChanged(gl10, GameRenderer.WIN_WIDTH_CONST, GameRenderer.WIN_HEIGHT_CONST);
    }

    /** Starts the game and runs the preloader until the main menu shows. */
    public static GameHost launch() {
        GameHost host = new GameHost();
        // 4000 frames is 200 s of clock at 50 ms a frame.
        host.framesUntil(MainScene.class, 4000);
        return host;
    }

    public GameRenderer game() {
        return (GameRenderer) activity.getApplicationListener();
    }

    public Scene scene() {
        return game().getScene();
    }

    public Data data() {
        return game().getData();
    }

    /** The game's save file, as Data writes it. */
    public SharedPreferences save() {
        return activity.getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    public void frame() {
        // Moving the main looper's clock 50 ms first runs everything that is due by then, before
        // this frame's timing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        graphics.onDrawFrame(gl10);
        // The scene is printed only when it changes, not on every frame.
        if (scene() != lastScene) {
            lastScene = scene();
            System.out.println("scene: " + lastScene.getClass().getSimpleName());
        }
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++)
            frame();
    }

    /** Draws frames until the scene is of the given class; the loader thread gets a moment now and then. */
    public void framesUntil(Class<? extends Scene> sceneClass, int maxFrames) {
        // Draws nothing if the scene already matches. Frames 0, 8, 16 and so on each give the
        // loader thread 1 ms.
        for (int i = 0; i < maxFrames && !sceneClass.isInstance(scene()); i++) {
            frame();
            if (i % 8 == 0)
                pauseMillis(1);
        }
        // Fails naming the scene still showing, rather than returning as if the scene had been
        // reached.
        if (!sceneClass.isInstance(scene()))
            throw new AssertionError("never reached " + sceneClass.getSimpleName() + ", still in " + scene());
    }

    /**
     * Pauses the activity. AndroidGraphics.pause, and destroy when the activity is finishing, wait
     * until a frame takes up their flag, and the view's GL thread draws none here, so a thread of
     * our own draws frames while controller.pause() runs. The game's pause may instead run on the
     * view's GL thread, which runs its events in order, so a marker queued there after our thread
     * has stopped tells when that pause has finished.
     */
    public void pause() {
        java.util.concurrent.atomic.AtomicBoolean paused = new java.util.concurrent.atomic.AtomicBoolean();
        Thread glThread = new Thread(() -> {
            // Keeps drawing until controller.pause() has returned, so the flags AndroidGraphics
            // waits on are taken up.
            while (!paused.get()) {
                graphics.onDrawFrame(gl10);
                pauseMillis(1);
            }
        });
        glThread.start();
        controller.pause();
        // This is set only after pause returns, so the thread stops only once nothing is waiting
        // on a frame.
        paused.set(true);
        java.util.concurrent.CountDownLatch marker = new java.util.concurrent.CountDownLatch(1);
        try {
            // The join comes first, so the marker is queued only after our thread's last frame.
            // Anything queued earlier on the GL thread, including the game's pause, has run once
            // the latch opens.
            glThread.join();
            ((GLSurfaceView) graphics.getView()).queueEvent(marker::countDown);
            marker.await();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public void touchDown(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public void touchDragged(float x, float y) {
        touch(MotionEvent.ACTION_MOVE, x, y);
    }

    public void touchUp(float x, float y) {
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** A tap: down, one frame, up, one frame. */
    public void tap(float x, float y) {
        touchDown(x, y);
        touchUp(x, y);
    }

    public void key(int keyCode) {
        View view = graphics.getView();
        // Down and up go in before the frame, so the game sees the whole key press in that frame.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frame();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Game y runs up and Android y runs down, so y is flipped against the window height: y 80
        // becomes 520.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, GameRenderer.WIN_HEIGHT_CONST - y, 0);
        graphics.getView().dispatchTouchEvent(event);
        // The event goes back to the pool once dispatched and must not be used after this.
        event.recycle();
        frame();
    }

    /** Reads a private field, as a debugger would. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object target, String name) {
        try {
            // getDeclaredField looks only in the target's own class. A field declared in a
            // superclass fails with an AssertionError.
            java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // The cast is unchecked: a wrong T fails only at the caller, as a ClassCastException.
            return (T) field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void pauseMillis(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it. The sleep just ends
            // early.
            Thread.currentThread().interrupt();
        }
    }
}
