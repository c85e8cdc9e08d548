package com.brarofen.abroad.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.time.Duration;

/** Lays a screen out at phone size, so its lists bind their rows, taps or drags a view where it shows (dragging its scroll to it), types keys, and finds a view by its text. */
public final class ScreenViews {

    private ScreenViews() {
    }

    public static View laidOut(View root) {
        return laidOut(root, 1920);
    }

    /** Lays the view out at phone width and the given height (a tall one binds every row of a list). */
    public static View laidOut(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
        return root;
    }

    /** A finger's tap at the middle of the view, where its window shows it. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger's drag up the middle of the view by dy pixels (down for a negative dy), held still before it lifts. */
    public static void drag(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f + dy / 2f;
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, step * 20, MotionEvent.ACTION_MOVE, x, y - dy * step / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(0, 1200, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 1250, MotionEvent.ACTION_UP, x, y - dy, 0));
    }

    /** The view, once a finger has dragged the scroll it lies in until the view shows whole in the window (it fails if it can't). */
    public static View reach(View view) {
        View scroll = view;
        while (!(scroll instanceof ScrollView || scroll instanceof NestedScrollView)) {
            scroll = (View) scroll.getParent();
        }
        Rect shown = new Rect();
        int[] at = new int[2];
        int[] in = new int[2];
        for (int drags = 0; drags < 20; drags++) {
            // The next frame lays the screen out as it now shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()) {
                break;
            }
            view.getLocationInWindow(at);
            scroll.getLocationInWindow(in);
            drag(scroll, at[1] + view.getHeight() > in[1] + scroll.getHeight() ? 100 : -100);
        }
        assertTrue("the view can't be reached", view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight());
        return view;
    }

    /** The text's keys, typed on a keyboard into the window that holds the view. */
    public static void keys(View view, String text) {
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            view.getRootView().dispatchKeyEvent(key);
        }
    }

    /** The first text view under view that shows exactly text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under view of that kind, or null. */
    public static <T extends View> T find(View view, Class<T> kind) {
        if (kind.isInstance(view)) {
            return kind.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
