/*
 * Exercises SmartRefreshLayout without a screen. One test starts a refresh in code. The other
 * drives load-more with synthetic pull-up gestures. Each test gets its own layout from the field,
 * since JUnit makes a new instance per test method.
 */
package com.scwang.smartrefresh.layout;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartRefreshLayoutTest {
    private final SmartRefreshLayout layout = new SmartRefreshLayout(RuntimeEnvironment.getApplication());

    /** autoRefresh reaches the refresh listener even when the screen sets it right after the call. */
    @Test
    public void autoRefreshCallsListener() {
        int[] refreshes = {0};
        assertTrue(layout.autoRefresh());
        layout.setOnRefreshListener(refreshLayout -> refreshes[0]++);
        // Idling the main looper runs the pending refresh, so the listener set after autoRefresh
        // still receives it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshes[0]);
    }

    /** After finishLoadMoreWithNoMoreData a pull up no longer loads, until resetNoMoreData. */
    @Test
    public void noMoreDataEndsLoadMore() {
        layout.addView(new View(layout.getContext()));
        int[] loads = {0};
        layout.setOnLoadMoreListener(refreshLayout -> loads[0]++);

        pullUp();
        assertEquals(1, loads[0]);
        layout.finishLoadMoreWithNoMoreData();
        pullUp();
        // In the no-more-data state the second pull never reaches the listener, so the count stays
        // at 1.
        assertEquals(1, loads[0]);
        layout.resetNoMoreData();
        pullUp();
        assertEquals(2, loads[0]);
    }

    private void pullUp() {
        long now = SystemClock.uptimeMillis();
        // The finger moves from y 700 to 300, a 400-pixel upward drag ending in a release.
        float[] ys = {700, 600, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Down time and event time are the same instant for all three events, at x 100 with no
            // meta state.
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
