/*
 * Hosts one child view that the user drags off screen from a configured edge, using a
 * ViewDragHelper driven by the inner DragCallback. onInterceptTouchEvent and onTouchEvent screen
 * out gestures that belong to scrollable descendants or are vetoed, then feed the helper. The
 * callback clamps the child's position into contentLeft or contentTop, turns the offset into
 * swipePercent, and on release settles the child either off screen or back to its origin, with
 * computeScroll stepping the animation. onDraw uses swipePercent to paint the window of the top
 * activity from ActivityStack (or a fallback drawable) behind the child, shifted for parallax,
 * plus a fading black mask. Listeners in listenerList receive edge-touch, drag-state and
 * scroll-percent events.
 */
package com.belnevio.read.component.shortvideo.impl.base.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.belnevio.read.component.shortvideo.impl.R;

import series.sdk.video.core.lib.common.ContextProvider;
import series.sdk.video.core.lib.common.log.ErrorReporter;
import series.sdk.video.core.lib.common.log.ErrorReporterHolder;
import series.sdk.video.core.lib.ui.base.swipeback.ActivityStack;
import series.sdk.video.core.lib.ui.base.swipeback.DecorViewCache;
import series.sdk.video.core.lib.ui.base.swipeback.SwipeListenerAdapter;
import series.sdk.video.core.lib.ui.base.swipeback.SwipeListenerList;
import series.sdk.video.core.lib.ui.base.swipeback.TopViewFinishCheck;
import series.sdk.video.core.lib.ui.base.swipeback.ViewUtils;
import series.sdk.video.core.lib.ui.util.ActivityUtils;
import series.sdk.video.core.lib.ui.util.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackLayout extends ViewGroup {
    /**
     * Fraction of contentWidth or contentHeight by which the child is displaced. It is reset to 0
     * when a drag is captured, and onDraw draws nothing behind the child while it is 0 or below.
     */
    public float swipePercent;
    /**
     * Size of this layout, refreshed in onLayout only when the layout changed. It serves as drag
     * range, clamp bound and divisor for swipePercent, and it is 0 until the first changed layout.
     */
    public int contentWidth, contentHeight;
    public final SwipeListenerList listenerList = new SwipeListenerList();
    /**
     * Checked on every intercept and touch event; while it is set and canFinish returns false,
     * gestures go to the default ViewGroup handling and never reach the drag helper.
     */
    public TopViewFinishCheck topViewFinishCheck;
    public boolean forbidSlide;
    /**
     * Release velocity, in pixels per second as reported by ViewDragHelper, that must be exceeded
     * in the swipe direction for a fling to finish below swipeBackFactor.
     */
    public float autoFinishedVelocityLimit = 2000f;
    /**
     * Rebuilt in each onLayout from this layout's descendants; a gesture whose down point lies
     * inside one of them may be left to that view instead of starting the swipe.
     */
    public List<View> hitViews = new ArrayList<>();
    /**
     * When true, canSwipe also requires that the helper reported an edge touch equal to
     * directionMode for the current gesture.
     */
    public boolean edgeSwipeOnly = true;   //是否只从边缘进行滑动
    /**
     * Horizontal offset onLayout gives the child. The clamp callback writes it during a drag, so a
     * relayout mid-drag keeps the dragged position; it returns to 0 on release or when the helper
     * declines to intercept.
     */
    public int contentLeft = 0;
    /**
     * One ViewDragHelper EDGE_* flag; it selects the tracked edge, the clamp branch, the axis used
     * for swipePercent and the settle target. A value combining several flags matches none of the
     * switch cases.
     */
    public int directionMode = ViewDragHelper.EDGE_LEFT;
    /**
     * Mask alpha at swipePercent 0; setMaskAlpha keeps it within 0..255.
     */
    public int maskAlpha = 125;
    /**
     * Fraction of the drag range at which a release finishes the swipe regardless of velocity;
     * setSwipeBackFactor keeps it within 0..1.
     */
    public float swipeBackFactor = 0.5f;
    public int contentTop = 0;
    /**
     * Edge flag last reported by onEdgeTouched, or -1 after a release; canSwipe compares it with
     * directionMode.
     */
    public int edgeTouchedDirection = -1;
    public boolean swipeBackEnabled = true;   //是否使用滑动Back
    public boolean backgroundDrawEnabled = true;
    public boolean backgroundTranslateEnabled = true;
    public boolean maskDrawEnabled = true;
    public Drawable backgroundDrawable;
    /**
     * Minimum swipePercent a fast fling must reach to finish; with the default 0, any fling past
     * the velocity limit finishes.
     */
    public float flingBackPercent = 0f;
    public float sensitivityFactor = 1;
    /**
     * Re-entrancy flag held while onDraw paints the previous window, so a nested onDraw on this
     * layout reports an error and returns instead of recursing.
     */
    public boolean drawingBackground = false;
    /**
     * When true, onDraw skips the background and mask entirely.
     */
    public boolean viewSwipe = false;
    /**
     * For EDGE_TOP, lets a mostly horizontal move pull the child down, scaled by pullDownFactor.
     * It also lets an edge-started gesture inside a hit view skip the horizontal-move check during
     * interception.
     */
    public boolean sideSlipPullDown;
    /**
     * Screen width divided by screen height; for a 1080 by 2400 screen it is 0.45, so a 100 px
     * sideways move lowers the child by 45 px.
     */
    public float pullDownFactor;
    /**
     * Width of the strip, measured from getLeft(), in which an ACTION_DOWN sets edgeTouched; 30 dp
     * converted to pixels.
     */
    public int edgeSize;
    public SwipeInterceptor swipeInterceptor;

    /**
     * Raw screen coordinates of the last ACTION_DOWN seen during interception, tested against
     * hitViews for the rest of the gesture.
     */
    public float downX, downY;

    public final DragCallback dragCallback = new DragCallback();
    public ViewDragHelper dragHelper;
    /**
     * Movement threshold, taken from the helper, used to decide whether a move inside a hit view
     * is mostly along the other axis.
     */
    public int touchSlop;
    public View contentView;

    public SwipeBackLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeBackLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //用于布局编辑
        if (isInEditMode())
            return;

        // ViewGroup skips onDraw by default; clearing this flag is needed for the background and
        // mask to be painted.
        setWillNotDraw(false);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeBackLayout);

        // The sensitivity is stored before the helper is created because ViewDragHelper.create
        // takes it as an argument.
        setSensitivityFactor(a.getFloat(R.styleable.SwipeBackLayout_sensitivityFactor, 1));

        dragHelper = ViewDragHelper.create(this, sensitivityFactor, dragCallback);
        dragHelper.setEdgeTrackingEnabled(directionMode);   //监听指定边界
        touchSlop = dragHelper.getTouchSlop();
        // Overwrites directionMode with the attribute value and reconfigures the helper; the call
        // two lines up only used the field default.
        setEdgeTracking(a.getInt(R.styleable.SwipeBackLayout_track_edge, directionMode));
        setSwipeBackFactor(a.getFloat(R.styleable.SwipeBackLayout_swipeBackFactor, swipeBackFactor));
        setMaskAlpha(a.getInteger(R.styleable.SwipeBackLayout_maskAlpha, maskAlpha ));
        setEdgeSwipeOnly(a.getBoolean(R.styleable.SwipeBackLayout_isEdgeSwipeOnly, edgeSwipeOnly));

        boolean useDefaultListener = a.getBoolean(R.styleable.SwipeBackLayout_useDefaultListener, true);
        DefaultSwipeListener defaultSwipeListener = null;
        // Looks for an existing DefaultSwipeListener so the attribute either adds at most one or
        // removes the one found; it iterates over an array copy of the list.
        for (SwipeListener listener : listenerList.listeners.toArray(new SwipeListener[0])) {
            if (listener instanceof DefaultSwipeListener) {
                defaultSwipeListener = (DefaultSwipeListener) listener;
            }
        }
        if (useDefaultListener) {
            // 定义开启默认侧滑支持
            if (defaultSwipeListener == null) {
                listenerList.listeners.add(new DefaultSwipeListener());
            }
        } else {
            // 定义关闭默认侧滑支持
            if (defaultSwipeListener != null) {
                listenerList.listeners.remove(defaultSwipeListener);
            }
        }

        setBackgroundDrawEnabled(a.getBoolean(R.styleable.SwipeBackLayout_isBackgroundDrawEnabled, true));
        setBackgroundTranslateEnabled(a.getBoolean(R.styleable.SwipeBackLayout_isBackgroundTranslateEnabled, true));
        setMaskDrawEnabled(a.getBoolean(R.styleable.SwipeBackLayout_isMaskDrawEnabled, true));
        setFlingBackPercent(a.getFloat(R.styleable.SwipeBackLayout_flingBackFactor, 0f));
        sideSlipPullDown = a.getBoolean(R.styleable.SwipeBackLayout_isSideSlipPullDownEnabled, false);
        // Computed from the application's screen size rather than this view's size.
        pullDownFactor = DimensionUtils.getScreenWidth(ContextProvider.getApplication()) * 1f / DimensionUtils.getScreenHeight(ContextProvider.getApplication());
        edgeSize = DimensionUtils.dp2px(context, 30.0f);

        // Recycled only after every attribute has been read.
        a.recycle();
    }

    /**
     * 绘制默认背景
     */
    public final void drawBackground(Canvas canvas) {
        // Loaded lazily on first use; its bounds come from this layout's position at that moment
        // and are not updated later.
        if (backgroundDrawable == null) {
            backgroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.seriessdk_impl_layer_list_launcher_bg);
            if (backgroundDrawable != null) {
                backgroundDrawable.setBounds(getLeft(), getTop(), getRight(), getBottom());
            }
        }
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        }
    }

    /**
     * Returns false when swipe-back is disabled. With edgeSwipeOnly set, it returns true only when
     * the reported edge equals directionMode; otherwise, or for a directionMode outside the four
     * cases, it returns true.
     */
    public final boolean canSwipe() {
        if (!swipeBackEnabled)
            return false;

        if (edgeSwipeOnly) {
            switch (directionMode) {
                case ViewDragHelper.EDGE_LEFT:
                    return edgeTouchedDirection == ViewDragHelper.EDGE_LEFT;
                case ViewDragHelper.EDGE_RIGHT:
                    return edgeTouchedDirection == ViewDragHelper.EDGE_RIGHT;
                case ViewDragHelper.EDGE_BOTTOM:
                    return edgeTouchedDirection == ViewDragHelper.EDGE_BOTTOM;
                case ViewDragHelper.EDGE_TOP:
                    return edgeTouchedDirection == ViewDragHelper.EDGE_TOP;
            }
        }

        return true;
    }

    public void setSwipeBackEnabled(boolean swipeBackEnabled) {
        this.swipeBackEnabled = swipeBackEnabled;
    }

    /**
     * 水平方向 Settling 到某个 View 的新坐标
     */
    public void settleHorizontal(int finalLeft) {
        // settleCapturedViewAt returns true while motion remains; posting an animation frame makes
        // computeScroll run and keep stepping the settle.
        if (dragHelper.settleCapturedViewAt(finalLeft, getPaddingTop()))
            ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (isInEditMode()) return;
        // continueSettling(true) moves the captured view one step per frame and returns false once
        // it has arrived, which stops the posting loop.
        if (dragHelper.continueSettling(true))
            ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * 竖直方向 Settling 到某个 View 的新坐标
     */
    public void settleVertical(int finalTop) {
        // Keeps x at the left padding so only the vertical position animates.
        if (dragHelper.settleCapturedViewAt(getPaddingLeft(), finalTop))
            ViewCompat.postInvalidateOnAnimation(this);
    }

    public float getAutoFinishedVelocityLimit() {
        return autoFinishedVelocityLimit;
    }

    public int getDirectionMode() {
        return directionMode;
    }

    public int getMaskAlpha() {
        return maskAlpha;
    }

    public float getSwipeBackFactor() {
        return swipeBackFactor;
    }

    public float getSwipePercent() {
        return swipePercent;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing sits behind the child when it is at rest or when a view-level swipe is in
        // progress.
        if (viewSwipe || swipePercent <= 0) {
            return;
        }
        Activity activity = ActivityUtils.getActivity(getContext());
        // When this layout's own activity is the top of ActivityStack there is no separate
        // previous window to paint, so the case is reported and drawing stops.
        if (activity == ActivityStack.INSTANCE.getTopActivity()) {
            ((ErrorReporter) ErrorReporterHolder.REPORTER.getValue()).report(new Exception("drawBackgroundView may cause missing #endRecording() Error"));
            return;
        }

        // Being here with the flag already set means onDraw re-entered itself while painting the
        // previous window; the flag is cleared and the frame abandoned.
        if (drawingBackground) {
            //防止循环栈溢出
            drawingBackground = false;
            ((ErrorReporter) ErrorReporterHolder.REPORTER.getValue()).report(new Exception("drawBackgroundView may cause StackOverFlow"));
            return;
        }

        drawingBackground = true;
        canvas.save();

        // The previous window is drawn only when this layout sits directly in an Activity context.
        if(backgroundDrawEnabled && (getContext() instanceof Activity)){
            Activity preActivity = ActivityStack.INSTANCE.getTopActivity();
            // Falls back to the bundled drawable when there is no previous activity, it is
            // finishing, or it has no window.
            if(preActivity == null || preActivity.isFinishing() || preActivity.getWindow() == null){
                drawBackground(canvas);
            }else{
                View preDecor = preActivity.getWindow().getDecorView();
                if(backgroundTranslateEnabled){
                    // Parallax shift: for a 1080 px wide decor at swipePercent 0.4, offset is
                    // -(180 * 0.6) = -108, moving from -180 at rest toward 0 when fully swiped.
                    int offset = (int) -(preDecor.getMeasuredWidth() / 6.0f * (1 - swipePercent));
                    canvas.translate(offset, 0);
                }
                // 使用缓存
                int tagKey = DecorViewCache.TAG_KEY;
                // The cache is stored as a view tag so it is built on the first drawn frame and
                // reused on later frames.
                Object tag = getTag(tagKey);
                if (!(tag instanceof DecorViewCache)) {
                    View contentView = preDecor.findViewById(android.R.id.content);
                    tag = new DecorViewCache(this, contentView);
                    setTag(tagKey, tag);
                }
                DecorViewCache cache = (DecorViewCache) tag;
                View cachedView = cache.view;
                int sdkInt = Build.VERSION.SDK_INT;
                // On API levels other than 22 and 23 the cached view is drawn straight onto this
                // canvas.
                if (sdkInt != 23 && sdkInt != 22) {
                    cachedView.draw(canvas);
                } else {
                    // API 22/23 通过 DrawingCache 绘制
                    if (!cachedView.isDrawingCacheEnabled()) {
                        // Enabling the drawing cache once lets getDrawingCache return a bitmap on
                        // later calls.
                        cachedView.setDrawingCacheEnabled(true);
                    }
                    Bitmap drawingCache = cachedView.getDrawingCache();
                    if (drawingCache != null) {
                        canvas.drawBitmap(drawingCache, 0.0f, 0.0f, null);
                    }
                }
            }
        }

        if (maskDrawEnabled) {
            // The mask fades as the child leaves: maskAlpha 125 at swipePercent 0.4 gives 125 - 50
            // = 75.
            float alpha = maskAlpha - (int) (maskAlpha * swipePercent);
            canvas.drawARGB(((int) alpha), 0, 0, 0);
        }

        // Undoes the parallax translation so later drawing on this canvas is not shifted.
        canvas.restore();
        drawingBackground = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While sliding is forbidden the helper never sees the gesture.
        if (forbidSlide) return super.onInterceptTouchEvent(ev);
        if (topViewFinishCheck != null && !topViewFinishCheck.canFinish()) return super.onInterceptTouchEvent(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because ViewUtils.isTouchInView tests the hit views
                // against these screen positions.
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragCallback.downPoint.set(downX, downY);
                // edgeTouched compares a raw screen X with this view's left position in its
                // parent, plus edgeSize.
                edgeTouched = downX < getLeft() + edgeSize;
                break;
            case MotionEvent.ACTION_MOVE:
                boolean inCarousel = false;
                // Marks the gesture as starting inside one of the collected hit views.
                if (hitViews != null && hitViews.size() != 0) {
                    for (View view : hitViews) {
                        if (ViewUtils.isTouchInView(view, downX, downY)) {
                            inCarousel = true;
                            break;
                        }
                    }
                }
                if (inCarousel){
                    float moveX = Math.abs(ev.getRawX() - downX);
                    float moveY = Math.abs(ev.getRawY() - downY);
                    switch (directionMode){
                        case ViewDragHelper.EDGE_LEFT:
                        case ViewDragHelper.EDGE_RIGHT:
                            // For horizontal modes, a mostly vertical move past the slop stays
                            // with the child; for example moveX 5, moveY 20, slop 8 is not
                            // intercepted.
                            if(moveY > touchSlop && moveY > moveX) return super.onInterceptTouchEvent(ev);
                            break;
                        case ViewDragHelper.EDGE_BOTTOM:
                        case ViewDragHelper.EDGE_TOP:
                            // An edge-started gesture with side-slip pull-down may move sideways,
                            // so the horizontal-move check is skipped.
                            if(sideSlipPullDown && edgeTouched) break;
                            if(moveX > touchSlop && moveX > moveY) return super.onInterceptTouchEvent(ev);
                            break;
                    }
                }
                break;
        }
        // The external interceptor gets a veto after the hit-view filtering, with the edge flag
        // from ACTION_DOWN.
        if (swipeInterceptor != null && swipeInterceptor.intercept(ev, edgeTouched)) {
            return super.onInterceptTouchEvent(ev);
        }
        // The event is stored before the helper runs because the clamp callbacks invoked inside it
        // read currentEvent; downPoint is then set to this event's local coordinates so the next
        // event measures its movement from here.
        dragCallback.setCurrentMotion(ev);
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        dragCallback.downPoint.set(ev.getX(), ev.getY());
        if (!intercept) {
            // Without interception the child's offsets are reset so a later layout places it at
            // the origin.
            contentTop = contentLeft = 0;
        }
        return intercept || super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Context context = getContext();
        // Layout is skipped while the hosting activity is finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;

        final int childCount = getChildCount();
        if (childCount == 0) return;

        // 调整 Child Layout Position
        final int right_ = contentLeft + getPaddingLeft() + contentView.getMeasuredWidth();
        // contentTop applies only while canSwipe holds, whereas contentLeft is always applied.
        final int top_ = getPaddingTop() + (canSwipe() ? contentTop : 0);
        final int bottom_ = top_ + contentView.getMeasuredHeight();
        contentView.layout(contentLeft + getPaddingLeft(), top_, right_, bottom_);

        if (changed) {
            // The drag range and clamp bounds follow this layout's size, captured only on changed
            // layouts.
            contentWidth = getWidth();
            contentHeight = getHeight();
        }
        // Hit views are gathered after every layout so the list matches the current view tree.
        hitViews.clear();
        ViewUtils.collectChildViews(this, hitViews);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();

        // Positioning, clamping and capture all assume exactly one child.
        if (childCount > 1) throw new IllegalStateException("SwipeBackLayout must contains only one direct child.");

        int measuredWidth = 0;
        int measuredHeight = 0;

        if (childCount > 0) {
            // The single child's measured size becomes this layout's size before padding is added.
            measureChildren(widthMeasureSpec, heightMeasureSpec);//将测量工作交给子View
            contentView = getChildAt(0);
            measuredWidth = contentView.getMeasuredWidth();
            measuredHeight = contentView.getMeasuredHeight();
        }

        // resolveSize fits the child's size to the parent's constraints, then padding is added on
        // top.
        measuredWidth = resolveSize(measuredWidth, widthMeasureSpec);
        measuredHeight = resolveSize(measuredHeight, heightMeasureSpec);

        //设置 SwipeBackLayout measuredWidth and measuredHeight
        setMeasuredDimension(measuredWidth + getPaddingLeft() + getPaddingRight(), measuredHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true below claims the whole gesture, so the helper keeps receiving moves and
        // the release.
        if (forbidSlide) return super.onTouchEvent(event);
        if (topViewFinishCheck != null && !topViewFinishCheck.canFinish()) return super.onTouchEvent(event);

        // Same ordering as in interception: store the event, let the helper process it, then
        // record its position as the reference for the next event.
        dragCallback.setCurrentMotion(event);
        dragHelper.processTouchEvent(event);
        dragCallback.downPoint.set(event.getX(), event.getY());
        return true;
    }

    public void setAutoFinishedVelocityLimit(float autoFinishedVelocityLimit) {
        this.autoFinishedVelocityLimit = autoFinishedVelocityLimit;
    }

    public void setBackgroundDrawEnabled(boolean backgroundDrawEnabled) {
        this.backgroundDrawEnabled = backgroundDrawEnabled;
    }

    public void setBackgroundTranslateEnabled(boolean backgroundTranslateEnabled) {
        this.backgroundTranslateEnabled = backgroundTranslateEnabled;
    }

    public void setEdgeSwipeOnly(boolean edgeSwipeOnly) {
        this.edgeSwipeOnly = edgeSwipeOnly;
    }

    /**
     * Changing edges through this method keeps directionMode and the helper's edge tracking in
     * step.
     */
    public void setEdgeTracking(int edgeFlags) {
        this.directionMode = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setFlingBackPercent(float flingBackPercent) {
        this.flingBackPercent = flingBackPercent;
    }

    public void setForbidSlide(boolean forbidSlide) {
        this.forbidSlide = forbidSlide;
    }

    /**
     * Same effect as setForbidSlide.
     */
    public void setIsForbidSlide(boolean isForbidSlide) {
        this.forbidSlide = isForbidSlide;
    }

    public void setIsViewSwipe(boolean isViewSwipe) {
        this.viewSwipe = isViewSwipe;
    }

    public void setMaskAlpha(@IntRange(from = 0, to = 255) int maskAlpha) {
        // Out-of-range values are pinned: 300 becomes 255 and -5 becomes 0.
        if (maskAlpha > 255) {
            maskAlpha = 255;
        } else if (maskAlpha < 0) {
            maskAlpha = 0;
        }
        this.maskAlpha = maskAlpha;
    }

    public void setMaskDrawEnabled(boolean maskDrawEnabled) {
        this.maskDrawEnabled = maskDrawEnabled;
    }

    /**
     * 设置 ViewDragHelper 的灵敏度
     */
    public void setSensitivityFactor(float sensitivityFactor) {
        this.sensitivityFactor = sensitivityFactor;
    }

    public void setSwipeBackFactor(@FloatRange(from = 0.0f, to = 1.0f) float swipeBackFactor) {
        // Out-of-range values are pinned to the nearest end: 1.5 becomes 1.0 and -0.2 becomes 0.0.
        if (swipeBackFactor > 1.0f) {
            swipeBackFactor = 1.0f;
        } else if (swipeBackFactor < 0.0f) {
            swipeBackFactor = 0.0f;
        }
        this.swipeBackFactor = swipeBackFactor;
    }

    public void setSwipeInterceptor(SwipeInterceptor swipeInterceptor) {
        this.swipeInterceptor = swipeInterceptor;
    }

    public void setTopViewFinishListener(TopViewFinishCheck topViewFinishCheck){
        this.topViewFinishCheck = topViewFinishCheck;
    }

    /**
     * Returning true hands the event to default ViewGroup handling, so the swipe helper does not
     * see it.
     */
    public interface SwipeInterceptor {
        boolean intercept(MotionEvent motionEvent, boolean edgeTouched);
    }

    /**
     * Set on each ACTION_DOWN during interception and read for the rest of the gesture.
     */
    public boolean edgeTouched;

    /**
     * Bridges ViewDragHelper to this layout: it decides capture, clamps positions into the
     * layout's offset fields, updates swipePercent and chooses the settle target on release.
     */
    public class DragCallback extends ViewDragHelper.Callback {

        /**
         * Local coordinates of the previous event, used to compute per-event horizontal movement
         * for side-slip pull-down.
         */
        public PointF downPoint = new PointF();
        public MotionEvent currentEvent;

        public void setCurrentMotion(MotionEvent motionEvent) {
            currentEvent = motionEvent;
        }

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the single content child can be dragged, and each new capture restarts
            // swipePercent from 0.
            if (child == contentView) {
                swipePercent = 0.0f;//拖动的新 View 用 swipePercent 记录它的滑动比例
                return true;
            }
            return false;
        }

        /**
         * 处理要将 View 移动到指定位置，沿 X 轴移动的情况下，只需要返回 Left 参数 ; 沿 Y 轴移动则只需 Top
         */
        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Starts from the left padding, so the child stays put unless a branch below accepts
            // the move; the result is also stored in contentLeft.
            contentLeft = getPaddingLeft();

            if (canSwipe() && directionMode == ViewDragHelper.EDGE_LEFT) {
                boolean inCarousel = false;
                for (View view : hitViews) {
                    // A hit view under the down point that can still scroll toward its start keeps
                    // the gesture, freezing the child.
                    if (ViewUtils.isTouchInView(view, downX, downY) && ViewCompat.canScrollHorizontally(view, -1)) {
                        inCarousel = true;
                        break;
                    }
                }
                if(!inCarousel){
                    // For EDGE_LEFT the child moves only rightward, between the left padding and
                    // contentWidth: with width 1080, left -20 becomes 0 and 1500 becomes 1080.
                    contentLeft = Math.min(Math.max(left, getPaddingLeft()), contentWidth);
                }
            }
            if (canSwipe() && directionMode == ViewDragHelper.EDGE_RIGHT) {
                boolean inCarousel = false;
                for (View view : hitViews) {
                    if (ViewUtils.isTouchInView(view, downX, downY) && ViewCompat.canScrollHorizontally(view, 1)) {
                        inCarousel = true;
                        break;
                    }
                }
                if(!inCarousel){
                    // For EDGE_RIGHT the child moves only leftward, between -contentWidth and the
                    // right padding.
                    contentLeft = Math.min(Math.max(left, -contentWidth), getPaddingRight());
                }
            }
            return contentLeft;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Starts from the top padding and is stored in contentTop, mirroring the horizontal
            // clamp.
            contentTop = getPaddingTop();

            if (canSwipe() && directionMode == ViewDragHelper.EDGE_TOP) {
                boolean inCarousel = false;
                for (View view : hitViews) {
                    if (ViewUtils.isTouchInView(view, downX, downY) && ViewCompat.canScrollVertically(view, -1)) {
                        inCarousel = true;
                        break;
                    }
                }
                if(!inCarousel){
                    if(sideSlipPullDown && currentEvent != null){
                        // Horizontal movement since the previous event; when it exceeds dy, it
                        // replaces the requested top, so dx 40 with factor 0.45 lowers the child
                        // by 18 px.
                        float dxValue = (currentEvent.getX()-downPoint.x);
                        if(Math.abs(dxValue) > Math.abs(dy))
                            top = child.getTop() + (int)(dxValue * pullDownFactor);
                    }
                    // Downward-only range from the top padding to contentHeight; a leftward
                    // side-slip is stopped at the top padding.
                    contentTop = Math.min(Math.max(top, getPaddingTop()), contentHeight);
                }
            }
            if (canSwipe() && directionMode == ViewDragHelper.EDGE_BOTTOM) {
                boolean inCarousel = false;
                for (View view : hitViews) {
                    if (ViewUtils.isTouchInView(view, downX, downY) && ViewCompat.canScrollVertically(view, 1)) {
                        inCarousel = true;
                        break;
                    }
                }
                if(!inCarousel){
                    // For EDGE_BOTTOM the child moves only upward, between -contentHeight and the
                    // bottom padding.
                    contentTop = Math.min(Math.max(top, -contentHeight), getPaddingBottom());
                }
            }
            return contentTop;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // Returning the layout width lets the helper treat the child as horizontally
            // draggable; before the first layout it is 0.
            return contentWidth;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return contentHeight;
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            super.onEdgeTouched(edgeFlags, pointerId);
            // Recorded before dispatch so canSwipe accepts the gesture from that edge.
            edgeTouchedDirection = edgeFlags;
            listenerList.dispatchEdgeTouched(SwipeBackLayout.this, edgeFlags);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            // 状态给监听器
            listenerList.dispatchDragStateChanged(SwipeBackLayout.this, contentView, state);
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            //更新contentView的滑动百分比
            int xDelta = Math.abs(left);
            int yDelta = Math.abs(top);
            switch (directionMode) {
                case ViewDragHelper.EDGE_LEFT:
                case ViewDragHelper.EDGE_RIGHT:
                    swipePercent = 1f * xDelta / contentWidth;
                    break;
                case ViewDragHelper.EDGE_BOTTOM:
                case ViewDragHelper.EDGE_TOP:
                    swipePercent = 1f * yDelta / contentHeight;
                    break;
            }
            // Redraws so the mask and parallax background follow the new percent.
            invalidate();
            //将滑动百分比的变化通知监听器
            listenerList.dispatchScroll(SwipeBackLayout.this, contentView, swipePercent);
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float x_vel, float y_vel) {
            super.onViewReleased(releasedChild, x_vel, y_vel);
            // Offsets are cleared so a layout during the settle does not reapply the dragged
            // position.
            contentTop = contentLeft = 0;
            if (!canSwipe()) {
                // The edge is forgotten on every release, so the next gesture must report an edge
                // again.
                edgeTouchedDirection = -1;
                return;
            }
            edgeTouchedDirection = -1;

            boolean isAutoFinished = false;
            switch (directionMode) {
                case ViewDragHelper.EDGE_LEFT:
                    // The sign of the velocity must point away from the tracked edge; for
                    // EDGE_LEFT, x_vel 2500 with the 2000 limit counts, -2500 does not.
                    isAutoFinished = x_vel > autoFinishedVelocityLimit;
                    break;
                case ViewDragHelper.EDGE_RIGHT:
                    isAutoFinished = x_vel < -autoFinishedVelocityLimit;
                    break;
                case ViewDragHelper.EDGE_BOTTOM:
                    isAutoFinished = y_vel < -autoFinishedVelocityLimit;
                    break;
                case ViewDragHelper.EDGE_TOP:
                    isAutoFinished = y_vel > autoFinishedVelocityLimit;
                    break;
            }

            // With swipeBackFactor 0.5 and flingBackPercent 0, a release at 0.3 finishes on a fast
            // fling but returns on a slow one; reaching 0.5 finishes at any speed.
            if ((isAutoFinished && swipePercent >= flingBackPercent) || swipePercent >= swipeBackFactor) {    //滑走
                switch (directionMode) {
                    case ViewDragHelper.EDGE_LEFT:
                        // Settling to a full width or height moves the child completely off screen
                        // in the swipe direction.
                        settleHorizontal(contentWidth);
                        break;
                    case ViewDragHelper.EDGE_RIGHT:
                        settleHorizontal(-contentWidth);
                        break;
                    case ViewDragHelper.EDGE_BOTTOM:
                        settleVertical(-contentHeight);
                        break;
                    case ViewDragHelper.EDGE_TOP:
                        settleVertical(contentHeight);
                        break;
                }
            } else    //回到原位
                switch (directionMode) {
                    case ViewDragHelper.EDGE_LEFT:
                    case ViewDragHelper.EDGE_RIGHT:
                        settleHorizontal(getPaddingLeft());
                        break;
                    case ViewDragHelper.EDGE_BOTTOM:
                    case ViewDragHelper.EDGE_TOP:
                        settleVertical(getPaddingTop());
                        break;
                }
        }
    }

    /**
     * 默认支持的 SwipeListener
     */
    public class DefaultSwipeListener extends SwipeListenerAdapter {}

    /**
     * Callbacks sent through listenerList from the drag callback's edge-touch, drag-state and
     * position-change handlers.
     */
    public interface SwipeListener {
        /**
         * Edge has been touched
         */
        void onEdgeTouched(SwipeBackLayout swipeBackLayout, int edgeFlag);

        /**
         * drag state changed
         */
        void onDragStateChanged(SwipeBackLayout swipeBackLayout, View contentView, int state);

        /**
         * drag view position changed
         */
        void onScroll(SwipeBackLayout swipeBackLayout, View contentView, float percent);
    }
}
