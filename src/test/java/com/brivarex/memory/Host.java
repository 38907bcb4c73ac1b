/*
 * Drives MainActivity under Robolectric while serving as the SurfaceHolder the app draws into, so
 * every frame lands in an off-screen bitmap the tests can read. The constructor resets shared
 * static game state and registers the raw media. It installs itself as the app's holder between
 * start and resume. Each posted frame raises a counter that frames, started and tap wait on while
 * idling the main looper. One lock spans each frame from lockCanvas to post, so pixel and snapshot
 * never read a half-drawn one.
 */
package com.brivarex.memory;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.reflect.Field;
import java.util.concurrent.locks.ReentrantLock;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The device's part for Play and the tests: a drawable surface, known media and taps. */
class Host implements SurfaceHolder {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final Bitmap screen;
    /**
     * One canvas over screen is handed out for every frame and nothing here clears it, so a frame
     * that draws only part of the screen keeps the rest of the previous one.
     */
    private final Canvas canvas;
    private final Surface surface = new Surface() {
        @Override
        public boolean isValid() {
            return true;
        }
    };
    /**
     * Held from lockCanvas to unlockCanvasAndPost; a ReentrantLock must be released by the thread
     * that took it, so both calls must come from one thread.
     */
    private final ReentrantLock drawing = new ReentrantLock();
    /**
     * volatile so the test thread's polling sees counts raised on whichever thread posts frames.
     */
    private volatile int frames;

    Host() {
        // Static fields outlive a single test, so each Host sets the values the app starts from,
        // whatever an earlier test left.
        MemoryGameState.SCREEN = 2;
        MemoryGameState.SCREEN_TEMP = -1;
        MemoryGameState.onnotice = false;
        MemoryGameState.IS_BUSY = false;
        MemoryGameState.ALPHA = 0;
        MemoryGameState.GAMEPLAYMODE = 0;
        // ShadowMediaPlayer refuses a data source it has no info for, so each R.raw id gets its
        // resource URI registered with a 1000 ms duration and no preparation delay.
        for (Field raw : R.raw.class.getFields()) {
            try {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                        "android.resource://com.brivarex.memory/" + raw.getInt(null)),
                        new ShadowMediaPlayer.MediaInfo(1000, 0));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // Resume is held back until this holder is assigned below, so resume already finds it.
        controller = Robolectric.buildActivity(MainActivity.class).create().start();
        activity = controller.get();
        android.util.DisplayMetrics size = activity.getResources().getDisplayMetrics();
        screen = Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(screen);
        activity.app.holder = this;
        controller.resume().visible();
        idle();
    }

    /** Waits until the app has posted the given number of further frames. */
    Host frames(int count) {
        // The wait is relative: with 10 frames posted and count 25 it waits for 35; after 20 s it
        // returns anyway, leaving any failure to the caller's assertions.
        int target = frames + count;
        long end = System.currentTimeMillis() + 20000;
        while (frames < target && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        return this;
    }

    /** Runs through the splash and loading until the main menu has faded in. */
    Host started() {
        long end = System.currentTimeMillis() + 20000;
        while ((MemoryGameState.SCREEN != 1 || activity.app.gameloaded != -1) && System.currentTimeMillis() < end) {
            frames(1);
        }
        return frames(25);
    }

    Host tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events go straight to the activity's onTouchEvent, bypassing the views, with the up
        // 50 ms later in event time; 25 frames then let the app react and redraw.
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return frames(25);
    }

    /** Taps the dealt card at the given row and column. */
    Host card(int row, int col) {
        // Aims at the cell's centre, with square cells of side CELL_WIDTH: with GAME_MINX 40 and
        // CELL_WIDTH 160, column 2 lands at x 440.
        return tap(MemoryGameState.GAME_MINX + col * MemoryGameState.CELL_WIDTH + MemoryGameState.CELL_WIDTH / 2,
                MemoryGameState.GAME_MINY + row * MemoryGameState.CELL_WIDTH + MemoryGameState.CELL_WIDTH / 2);
    }

    /** CellTable's card values or states, by row and column. */
    static int[][] cells(String name) throws Exception {
        Field field = Class.forName("com.brivarex.memory.gameplay.CellTable").getDeclaredField(name);
        field.setAccessible(true);
        // The returned array is the game's own static one, so writing into it changes the live
        // board.
        return (int[][]) field.get(null);
    }

    int pixel(int x, int y) {
        drawing.lock();
        try {
            return screen.getPixel(x, y);
        } finally {
            drawing.unlock();
        }
    }

    /** The app's surface with the banner view laid over it, as the device composes them. */
    Bitmap snapshot() {
        Bitmap shown;
        drawing.lock();
        try {
            shown = screen.copy(Bitmap.Config.ARGB_8888, true);
        } finally {
            drawing.unlock();
        }
        // The banner is a separate view that the surface never contains, so it is drawn in at its
        // own position on the mutable copy.
        if (MainActivity.adView.isShown()) {
            Canvas over = new Canvas(shown);
            over.translate(MainActivity.adView.getLeft(), MainActivity.adView.getTop());
            MainActivity.adView.draw(over);
        }
        return shown;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void stop() {
        controller.pause();
    }

    @Override
    public Canvas lockCanvas() {
        drawing.lock();
        return canvas;
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return lockCanvas();
    }

    @Override
    public void unlockCanvasAndPost(Canvas posted) {
        // The count rises before the lock is released, so a reader that gets the lock after a
        // counted frame sees that frame complete.
        frames++;
        drawing.unlock();
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public Rect getSurfaceFrame() {
        return new Rect(0, 0, screen.getWidth(), screen.getHeight());
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void addCallback(Callback callback) { }

    @Override
    public void removeCallback(Callback callback) { }

    @Override
    public void setType(int type) { }

    @Override
    public void setFixedSize(int width, int height) { }

    @Override
    public void setSizeFromLayout() { }

    @Override
    public void setFormat(int format) { }

    @Override
    public void setKeepScreenOn(boolean screenOn) { }
}
