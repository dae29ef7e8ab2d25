package com.example.nyapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would under Robolectric: runs the main loop while the network
 * answers, follows the screens the app starts, taps views and list rows, saves pictures.
 */
public class AppDriver {
    private static final List<ActivityController<?>> sStarted = new ArrayList<>();

    /** Runs the main loop for about ms of app time, letting network answers arrive. */
    public static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            SystemClock.sleep(0);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main loop until the condition holds, at most timeoutMs of real time. */
    public static void waitUntil(String what, BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        sStarted.add(controller);
        return controller.setup().get();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The next screen the app asked to open, or null. */
    public static Intent nextStartedIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits for the app to ask for a screen, and gives that request. */
    public static Intent waitForStartedIntent(String what, long timeoutMs) {
        Intent[] next = new Intent[1];
        waitUntil(what, () -> (next[0] = nextStartedIntent()) != null, timeoutMs);
        return next[0];
    }

    /** Opens the next screen the app asked for, which must be of the given class. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> cls) {
        Intent intent = nextStartedIntent();
        if (intent == null) {
            throw new AssertionError("no screen was opened, expected " + cls.getSimpleName());
        }
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("opened " + intent.getComponent().getClassName() + ", expected " + cls.getName());
        }
        return start(cls, intent);
    }

    /** Destroys the screens this driver opened, so that none stays registered for events. */
    public static void finishAll() {
        for (ActivityController<?> controller : sStarted) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        sStarted.clear();
    }

    public static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("view did not take the click: " + view);
        }
        idle(100);
    }

    /** Taps the row at position of a list with a real touch, as a finger would. */
    public static void tapRow(RecyclerView list, int position) {
        layout(list.getRootView());
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        tapAt(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** Taps a child view of a list row with a real touch. */
    public static void tapInRow(RecyclerView list, View child) {
        layout(list.getRootView());
        int[] listLoc = new int[2];
        int[] childLoc = new int[2];
        list.getLocationOnScreen(listLoc);
        child.getLocationOnScreen(childLoc);
        tapAt(list, childLoc[0] - listLoc[0] + child.getWidth() / 2f, childLoc[1] - listLoc[1] + child.getHeight() / 2f);
    }

    /** Pulls a view's content down by a finger's drag, as for a refresh. */
    public static void pullDown(View view) {
        drag(view, 40);
    }

    /** Pulls a view's content up past its end, as for loading more. */
    public static void pullUp(View view) {
        drag(view, -40);
    }

    private static void drag(View view, int step) {
        layout(view.getRootView());
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
        idle(100);
    }

    private static void tapAt(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle(100);
    }

    /** The text of the last toast the app showed (its own toast layout or the system's). */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            android.widget.TextView msg = toast.getView().findViewById(R.id.tv_msg);
            if (msg != null) {
                return msg.getText().toString();
            }
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        waitUntil("the toast " + text, () -> text.equals(lastToast()), 10000);
    }

    /** Waits for a shown message dialog with this text, and gives it. */
    public static android.app.Dialog waitForDialog(String text) {
        android.app.Dialog[] found = new android.app.Dialog[1];
        waitUntil(text, () -> (found[0] = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && d.findViewById(R.id.tvMsg) != null && text.equals(((android.widget.TextView) d.findViewById(R.id.tvMsg)).getText().toString()))
                .findFirst().orElse(null)) != null, 10000);
        return found[0];
    }

    /** Waits until the loading dialog of the app's latest request is gone. */
    public static void waitForLoad() {
        waitUntil("the load", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 10000);
    }

    public static void type(View editText, String text) {
        ((android.widget.EditText) editText).setText(text);
    }

    /** Measures and lays out a view tree at the screen size. */
    public static void layout(View root) {
        int w = root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
    }

    /** Saves a picture of a window's views to target/&lt;dir&gt;/&lt;name&gt;.png. */
    public static File saveScreen(View root, String dir, String name) throws Exception {
        layout(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File file = new File("target/" + dir, name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
