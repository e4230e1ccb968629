/*
 * Drives a vertical swipe-to-dismiss with a ViewDragHelper. Touches pass through
 * onInterceptTouchEvent and onTouchEvent to the helper. Its DragCallback decides which child may
 * move, clamps it to a band one child-height below where it was first captured, and turns each
 * move into swipePercent. On release the child settles fully down or back to its origin, and
 * computeScroll advances that settle frame by frame. swipePercent feeds both the listeners and the
 * dim mask, so every position change also invalidates.
 */
package com.belnevio.read.widget.swipeback.swipeback2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel that the user swipes down to close: its child follows the finger; let go past a third
 * of its height (or flung down) it slides out, else it slides back. Listeners get the drag
 * state, the edge touched and the swipe's progress (0 in place, 1 out).
 */
public class SwipeBackLayout2 extends FrameLayout {

    public interface SwipeListener {
        void onDragStateChanged(SwipeBackLayout2 layout, View view, int state);

        void onEdgeTouched(SwipeBackLayout2 layout, int edgeFlag);

        void onSwipeProgress(SwipeBackLayout2 layout, View view, float dragOffset);
    }

    /**
     * The test is strictly greater. On a 900 px child a 300 px drag gives exactly 1/3 and springs
     * back, while 310 px gives about 0.344 and closes.
     */
    private static final float CLOSE_THRESHOLD = 1f / 3f;

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private boolean swipeBackEnabled = true;
    private boolean edgeSwipeOnly;
    /**
     * tryCaptureView also tests this edge when edgeSwipeOnly is set, so setEdgeTracking changes
     * both what is reported and what may be captured.
     */
    private int edgeTracking = ViewDragHelper.EDGE_TOP;
    private int maskAlpha;
    private float swipePercent;
    /**
     * draggedView and originTop are set together on the first capture of a child. Recapturing the
     * same child, even mid-settle, keeps the old origin.
     */
    private View draggedView;
    private int originTop;

    public SwipeBackLayout2(Context context) {
        this(context, null);
    }

    public SwipeBackLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(edgeTracking);
        setWillNotDraw(false);
    }

    public void setMaskAlpha(int alpha) {
        // Clamped to 0..255, so 300 becomes 255 and -5 becomes 0.
        maskAlpha = Math.max(0, Math.min(255, alpha));
        invalidate();
    }

    public void setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
    }

    /** When true, only a drag that starts at the tracked edge moves the panel. */
    public void setEdgeSwipeOnly(boolean edgeOnly) {
        edgeSwipeOnly = edgeOnly;
    }

    /** The edges (ViewDragHelper.EDGE_*) whose touches are reported. */
    public void setEdgeTracking(int edgeFlags) {
        edgeTracking = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void addSwipeListener(SwipeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    /** How far the panel is swiped out: 0 in place, 1 gone. */
    public float getSwipePercent() {
        return swipePercent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeBackEnabled && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeBackEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees every move
        // and the release.
        return true;
    }

    @Override
    public void computeScroll() {
        // Steps the settle started in onViewReleased, scheduling the next frame until the child
        // reaches its target.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (maskAlpha > 0) {
            // The dim fades as the panel leaves: maskAlpha 200 at swipePercent 0.5 draws alpha
            // 100. It is drawn before the children, so it lies under them.
            canvas.drawColor(Color.argb(Math.round(maskAlpha * (1f - swipePercent)), 0, 0, 0));
        }
        super.dispatchDraw(canvas);
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return swipeBackEnabled && (!edgeSwipeOnly || dragHelper.isEdgeTouched(edgeTracking, pointerId));
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            if (draggedView != capturedChild) {
                draggedView = capturedChild;
                originTop = capturedChild.getTop();
            }
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A nonzero vertical range lets the helper start a drag once a vertical move passes
            // the touch slop.
            return child.getHeight();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the child between its origin and one height below it. Origin 0 and height 800
            // give 0..800, so the child cannot be pushed upward.
            return Math.max(originTop, Math.min(top, originTop + child.getHeight()));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return child.getLeft();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int height = changedView.getHeight();
            // A zero height gives 0 instead of dividing by zero.
            swipePercent = height == 0 ? 0f : Math.max(0f, Math.min(1f, (top - originTop) / (float) height));
            // Iterates a copy, so a listener may add or remove listeners from inside its callback.
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onSwipeProgress(SwipeBackLayout2.this, changedView, swipePercent);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Only a downward fling counts, since a positive yvel means moving down. With a
            // minimum velocity of 100 px/s, a fling needs more than 400 px/s.
            boolean close = yvel > dragHelper.getMinVelocity() * 4 || swipePercent > CLOSE_THRESHOLD;
            int target = close ? originTop + releasedChild.getHeight() : originTop;
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), target);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                // draggedView is null if the state changes before any child was captured.
                listener.onDragStateChanged(SwipeBackLayout2.this, draggedView, state);
            }
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onEdgeTouched(SwipeBackLayout2.this, edgeFlags);
            }
        }
    }
}
