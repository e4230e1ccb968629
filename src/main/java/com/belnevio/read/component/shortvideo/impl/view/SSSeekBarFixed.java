/*
 * Draws a horizontal seek bar as three layers, background, secondary progress and progress, with a
 * round thumb on top. Progress is a float from 0 to 100, mapped onto a track that runs between the
 * left and right padding. onMeasure sets the track bounds, and onDraw and onTouchEvent both use
 * them to turn progress into a thumb X coordinate and back. A drag starts on the thumb or, unless
 * track touch is forbidden, anywhere on the track; it moves the thumb with a fixed finger offset
 * and reports start, change and stop to an OnSSSeekBarChangeListener. When a thumb-draw listener
 * is set, each draw also positions an external thumb view through
 * ShortSeriesSeekBar.updateThumbPosition.
 */
package com.belnevio.read.component.shortvideo.impl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.belnevio.read.component.shortvideo.impl.R;
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer.ShortSeriesSeekBar;

import video.series.base.component.shortvideo.impl.util.DimenUtils;
import host.biz.extension.component.app.display.overlay.drawer.SeekBarThumbListener;
import shortplay.sdk.video.series.layer.impl.utils.DebugLogger;

import java.util.List;

public class SSSeekBarFixed extends View {

    public int progressHeight;// 进度条高度

    public int progressColor;// 进度条进度的颜色

    public int secondaryProgressColor;// 进度条次要进度的颜色

    public int backgroundProgressColor;//进度条背景色

    public int thumbColor;// 进度条滑块颜色
    public float thumbRadius;//滑块半径
    public float thumbRadiusOnDragging;//滑块被拖动时的半径

    public Paint paint;

    /**
     * getProgress and getSecondaryProgress round these floats, and setProgress does not clamp, so
     * values outside 0 to 100 place the thumb or bar end beyond the track ends.
     */
    public float progress;   // 进度  0 - 100
    public float secondaryProgress;//次要进度  0 - 100

    public float thumbX;   // 进度条滑块的的X坐标
    public float touchOffset;  // 触摸偏移。当ACTION_DOWN事件时，触摸点到滑块中心点X坐标距离
    public boolean isDragging;// 是否开始拖拽

    public float trackLeft;    // 进度条（最短一条）左边的X坐标
    public float trackRight;   // 进度条（最短一条）右边的X坐标
    public float trackWidth;   // 进度条（最短一条）的宽度

    /**
     * Defaults to 0 and is read only when positioning the external thumb in onDraw.
     */
    public float thumbCircleRadius;//滑块逼近双侧边缘时的半径

    public OnSSSeekBarChangeListener seekBarChangeListener;
    public OnDrawThumbListener drawThumbListener;
    public int viewHeight;

    /**
     * The ACTION_DOWN point, kept so that later moves, cancels and ups can measure how far the
     * finger travelled.
     */
    public float downX = 0;
    public float downY = 0;
    /**
     * The system touch slop in pixels. In forbidden-track mode it decides whether horizontal
     * travel counts as a user seek.
     */
    public int touchSlop = 0;
    /**
     * When true, tapping the track does not jump the progress; only a touch in the band around the
     * thumb starts a drag.
     */
    public boolean isTrackTouchForbidden = false;
    /**
     * Extra margins added to the thumb hit box used in forbidden-track mode.
     */
    public int thumbHorizontalPadding = 0;
    public int thumbVerticalPadding = 0;
    /**
     * Lets the forbidden-track hit test start a drag even while progress is 0.
     */
    public boolean canProgressZeroDrag = false;
    public DebugLogger logger =
        new DebugLogger("SSSeekBarFixed", 3);
    public List<Mark> markList;
    public boolean roundPointStyle;//圆点样式
    public boolean hideMarks;
    public boolean leftRightRoundStyle; // 左右两侧端点是否为圆角样式
    public float leftRightRoundRadius; // 圆角样式时的圆角半径
    /**
     * Reused for every round-rect layer in onDraw.
     */
    public RectF rectF;
    /**
     * Created on the first forbidden-track ACTION_DOWN and reused after that.
     */
    public RectF thumbBounds;

    /**
     * Has no fields; onDraw only checks entries for null.
     */
    public static class Mark{

    }

    public SSSeekBarFixed(Context context) {
        this(context, null);
    }

    public SSSeekBarFixed(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads style attributes with fallbacks. The thumb radii fall back to 15 and 20 raw pixels and
     * the progress height to 2 dp converted to pixels. The TypedArray is recycled before the paint
     * is set up.
     */
    public SSSeekBarFixed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.SSSeekBarFixed, defStyleAttr, 0);
        thumbColor = typedArray.getColor(R.styleable.SSSeekBarFixed_thumb_color_fixed,
            ContextCompat.getColor(context, R.color.white));
        thumbRadius = typedArray.getDimensionPixelSize(R.styleable.SSSeekBarFixed_thumb_radius_fixed, 15);
        thumbRadiusOnDragging = typedArray.getDimensionPixelSize(R.styleable.SSSeekBarFixed_thumb_radius_on_dragging_fixed, 20);
        progressHeight = typedArray.getDimensionPixelSize(R.styleable.SSSeekBarFixed_progress_height_fixed, (int) DimenUtils.dpToPx(context, 2f));

        progressColor = typedArray.getColor(R.styleable.SSSeekBarFixed_track_color_fixed,
            ContextCompat.getColor(context, R.color.red_100));
        secondaryProgressColor = typedArray.getColor(R.styleable.SSSeekBarFixed_secondary_progress_color_fixed,
            ContextCompat.getColor(context, R.color.white_70));
        backgroundProgressColor = typedArray.getColor(R.styleable.SSSeekBarFixed_background_progress_color_fixed,
            ContextCompat.getColor(context, R.color.white_38));
        roundPointStyle = typedArray.getBoolean(R.styleable.SSSeekBarFixed_round_point_style_fixed, false);
        leftRightRoundStyle = typedArray.getBoolean(R.styleable.SSSeekBarFixed_left_right_round_style_fixed, false);
        leftRightRoundRadius = typedArray.getDimensionPixelSize(R.styleable.SSSeekBarFixed_left_right_round_radius_fixed, 0);
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectF = new RectF();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Caps a segment with two filled half circles of diameter strokeWidth. The left arc sweeps 180
     * degrees from 90 (bottom) through 180 to 270 (top), and the right arc from -90 through 0 to
     * 90, each drawn as a wedge through its centre. The stroke width is zeroed for the arcs and
     * then set to strokeWidth, so the caller's next layer draws at that width.
     */
    public final void drawRoundEnds(Canvas canvas, float startX, float endX, float centerY, float strokeWidth) {
        float radius = strokeWidth / 2;
        paint.setStrokeWidth(0);
        RectF leftCircleRect = new RectF(startX - radius, centerY - radius, startX + radius, centerY + radius);
        canvas.drawArc(leftCircleRect, 90, 180, true, paint);

        RectF rightCircleRect = new RectF(endX - radius, centerY - radius, endX + radius, centerY + radius);
        canvas.drawArc(rightCircleRect, -90, 180, true, paint);

        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * 绘制进度条
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both halves use integer division before the float assignment. For example, measured
        // height 41 and top padding 8 give 20 + 4 = 24.
        float centerY = getMeasuredHeight() / 2 + getPaddingTop() / 2;

        // The background and secondary layers draw one pixel thinner than the progress layer; for
        // example, progressHeight 6 strokes them at 5.
        final float usedProgressHeight = progressHeight - 1;

        // While dragging, the external thumb follows the thumbX set by the touch handler, before
        // thumbX is recomputed from progress below. Example: trackRight 300, thumbCircleRadius 10,
        // progressHeight 4 and thumbX 299 give left 305; 300 - 305 + 4 = -1 is below 10, so left
        // becomes 294. drawThumbListener must be a SeekBarThumbListener, or the cast throws
        // ClassCastException.
        if (isDragging && drawThumbListener != null) {
            float left = thumbX + thumbCircleRadius - progressHeight;
            if (trackRight - left + progressHeight < thumbCircleRadius) {
                left = trackRight - thumbCircleRadius + progressHeight;
            }
            ShortSeriesSeekBar.updateThumbPosition(((SeekBarThumbListener) drawThumbListener).seekBar, left);
        }
        if (progress != 0) {
            // Example: trackLeft 20, trackWidth 200 and progress 25 give thumbX 20 + 2 × 25 = 70.
            thumbX = trackLeft + (trackWidth / 100 * progress);
        } else {
            thumbX = trackLeft;
        }
        // When not dragging, the external thumb uses the thumbX just recomputed from progress,
        // with the same right-edge clamp as above.
        if (!isDragging && drawThumbListener != null) {
            float left = thumbX + thumbCircleRadius - progressHeight;
            if (trackRight - left + progressHeight < thumbCircleRadius) {
                left = trackRight - thumbCircleRadius + progressHeight;
            }
            ShortSeriesSeekBar.updateThumbPosition(((SeekBarThumbListener) drawThumbListener).seekBar, left);
        }
        float secondaryProgressX;
        if (secondaryProgress != 0) {
            secondaryProgressX = trackLeft + (trackWidth / 100 * secondaryProgress);
        } else {
            secondaryProgressX = trackLeft;
        }

        // Round-rect layers are centred on the float half height, while line layers use centerY,
        // which adds half the top padding, so the two styles sit at different heights when there
        // is top padding.
        float halfHeight = getHeight() / 2f;

        paint.setStrokeWidth(usedProgressHeight);
        // Layers paint in the order background, secondary, progress, so each later layer covers
        // the earlier ones where they overlap.
        paint.setColor(backgroundProgressColor);
        if (leftRightRoundStyle) {
            rectF.set(trackLeft, halfHeight - progressHeight / 2f, trackRight, halfHeight + progressHeight / 2f);
            canvas.drawRoundRect(rectF, leftRightRoundRadius, leftRightRoundRadius, paint);
        } else {
            canvas.drawLine(trackLeft, centerY, trackRight, centerY, paint);
        }
        // Round caps are added only in line style; the same flag is checked again for each of the
        // three layers.
        if (roundPointStyle) {
            drawRoundEnds(canvas, trackLeft, trackRight, centerY, usedProgressHeight);
        }

        paint.setStrokeWidth(usedProgressHeight);
        paint.setColor(secondaryProgressColor);
        if (leftRightRoundStyle) {
            rectF.set(trackLeft, halfHeight - progressHeight / 2f, secondaryProgressX, halfHeight + progressHeight / 2f);
            canvas.drawRoundRect(rectF, leftRightRoundRadius, leftRightRoundRadius, paint);
        } else {
            canvas.drawLine(trackLeft, centerY, secondaryProgressX, centerY, paint);
        }
        if (roundPointStyle) {
            drawRoundEnds(canvas, trackLeft, secondaryProgressX, centerY, usedProgressHeight);
        }

        // 绘制进度条（进度部分）
        paint.setStrokeWidth(progressHeight);
        // The progress layer uses the full progressHeight.
        paint.setColor(progressColor);
        if (leftRightRoundStyle) {
            rectF.set(trackLeft, halfHeight - progressHeight / 2f, thumbX, halfHeight + progressHeight / 2f);
            canvas.drawRoundRect(rectF, leftRightRoundRadius, leftRightRoundRadius, paint);
        } else {
            canvas.drawLine(trackLeft, centerY, thumbX, centerY, paint);
        }
        if (roundPointStyle) {
            drawRoundEnds(canvas, trackLeft, thumbX, centerY, progressHeight);
        }
        // The loop skips null marks and only sets a colour, so marks themselves draw nothing.
        if (markList != null && !markList.isEmpty() && !hideMarks) {
            int markPaddingTop = getPaddingTop() / 2;
            int markPaddingBottom = getMeasuredHeight() / 2;
            for (Mark mark : markList) {
                if (mark == null) {
                    continue;
                }
                paint.setColor(progressColor);
            }
        }

        // 绘制进度条滑块
        paint.setStyle(Paint.Style.FILL);
        // The thumb is always drawn with thumbRadius; thumbRadiusOnDragging only affects the
        // measured height.
        paint.setColor(thumbColor);
        paint.setStrokeWidth(progressHeight);
        canvas.drawCircle(thumbX, centerY, thumbRadius, paint);
    }

    /**
     * The height is raised to at least the dragging thumb's diameter plus vertical padding. The
     * track bounds computed here are read by onDraw and onTouchEvent; until the first measure they
     * are 0, so the thumb sits at x 0 and the trackWidth guards stop touches from changing
     * progress.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        // 拖动时滑块的直径加上下内边距
        int expectHeight = (int) thumbRadiusOnDragging * 2 + getPaddingTop() + getPaddingBottom();

        if (height < expectHeight) {
            height = expectHeight;
        }

        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);

        // mTrack的左右位置。薄一截的那条线
        trackLeft = getPaddingLeft();
        trackRight = getMeasuredWidth() - getPaddingRight();
        trackWidth = trackRight - trackLeft;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Read only by the forbidden-track hit box in onTouchEvent.
        viewHeight = h;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean superResult = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:

                downX = event.getX();
                downY = event.getY();

                boolean dragThumb = false;

                // 判断ACTION_DOWN触摸位置是否在滑块的圆圈中
                if (isEnabled() && progress != 0) {
                    // Recomputed from progress rather than read from thumbX, so the hit test
                    // matches the last set progress.
                    float currentX = trackLeft + (trackWidth / 100 * progress);//滑块中心点X坐标
                    float currentY = getMeasuredHeight() / 2;//滑块中心点Y坐标
                    // 点击位置 x 坐标与滑块中心 x 坐标之差的平方
                    double sqrtX = Math.pow(event.getX() - currentX, 2);
                    // 点击位置 y 坐标与滑块中心 y 坐标之差的平方
                    double sqrtY = Math.pow(event.getY() - currentY, 2);
                    // 点击位置与滑块中心坐标距离的平方
                    double distance = sqrtX + sqrtY;
                    // The hit radius is half the measured height, not thumbRadius; a 48 px tall
                    // view accepts touches within 24 px of the thumb centre. A thumb at progress 0
                    // is never grabbed by this test.
                    if (distance <= Math.pow(getMeasuredHeight() / 2, 2)) {
                        dragThumb = true;
                    }
                }
                isDragging = dragThumb;

                if (isDragging) {
                    if (seekBarChangeListener != null) {
                        seekBarChangeListener.onStartTrackingTouch(this);
                    }
                    invalidate();
                } else if (!isTrackTouchForbidden && checkValidTouchOnSeekBar(event)) {
                    if (seekBarChangeListener != null) {
                        seekBarChangeListener.onStartTrackingTouch(this);
                    }
                    thumbX = event.getX();
                    thumbX = thumbX < trackLeft ? trackLeft : thumbX;
                    thumbX = thumbX > trackRight ? trackRight : thumbX;
                    // progress距离当前位置为多少
                    if (trackWidth != 0) {
                        progress = (thumbX - trackLeft) * 100 / trackWidth;
                    }
                    if (seekBarChangeListener != null) {
                        seekBarChangeListener.onProgressChanged(SSSeekBarFixed.this, progress, !isTrackTouchForbidden);
                    }
                    invalidate();
                    isDragging = true;
                }

                // In forbidden-track mode this block overrides the earlier drag decision. The box
                // spans from thumbX minus the padding to thumbX plus thumbRadius plus the padding,
                // and vertically centres thumbRadius on viewHeight. The condition also accepts any
                // touch whose y lies strictly inside that band, whatever its x.
                if (isTrackTouchForbidden) {
                    if (isEnabled() && (progress != 0 || canProgressZeroDrag)) {
                        if (thumbBounds == null) {
                            thumbBounds = new RectF();
                        }
                        thumbBounds.set(thumbX - thumbHorizontalPadding, (viewHeight - thumbRadius) / 2f - thumbVerticalPadding,
                                thumbX + thumbRadius + thumbHorizontalPadding, (viewHeight + thumbRadius) / 2f + thumbVerticalPadding);
                        if (thumbBounds.contains(event.getX(), event.getY()) || event.getY() < thumbBounds.bottom && event.getY() > thumbBounds.top) {
                            isDragging = true;
                        } else {
                            isDragging = false;
                        }
                    } else {
                        isDragging = false;
                    }
                }
                // 记录触摸点到滑块中心点的X坐标距离
               touchOffset = thumbX - event.getX();
               break;

            // Always returns true, so the view keeps receiving moves even when no drag started.
            case MotionEvent.ACTION_MOVE:

                if (isDragging) {   // 如果滑块处于拖拽中
                    // 重新设置滑块的X坐标。此时按住滑块的点的X坐标 + 滑块被按住的点距离ACTION_DOWN事件发生时滑块中心点的距离 = 手指移动后滑块圆中心点到当前View左侧的距离
                    thumbX = event.getX() + touchOffset;
                    // 滑块拖动到不能再拖的时候（超出了进度条左右位置）。就维持在终点上。
                    // 当触摸点小于进度条最左端点的时候，就维持在终点上
                    thumbX = thumbX < trackLeft ? trackLeft : thumbX;
                    // 当触摸点大于进度条最右端点的时候，就维持在终点上
                    thumbX = thumbX > trackRight ? trackRight : thumbX;
                    // 获取进度条的进度
                    if (trackWidth != 0) {
                        progress = (thumbX - trackLeft) * 100 / trackWidth;
                    }
                    invalidate();

                    if (seekBarChangeListener != null) {
                        if (isTrackTouchForbidden) {
                            // 是否是需要滑动事件
                            boolean needMove = false;

                            float xDiff = Math.abs(event.getX() - downX);
                            float yDiff = Math.abs(event.getY() - downY);
                            // Only movement that is mostly horizontal and beyond the slop counts
                            // as a user seek. With slop 8, dx 12 and dy 5 give true; dx 6 gives
                            // false.
                            if (xDiff > yDiff && xDiff > touchSlop)
                                needMove = true;
                            seekBarChangeListener.onProgressChanged(SSSeekBarFixed.this, progress, needMove);
                        } else {
                            seekBarChangeListener.onProgressChanged(SSSeekBarFixed.this, progress, true);
                        }
                    }
                    // 请求父控件不拦截，防止可滑动的父控件抢夺滑块滑动事件
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // Also blocks parent interception when no drag is active, and calls
                    // onStartTrackingTouch again on every such move.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    if (seekBarChangeListener != null) {
                        seekBarChangeListener.onStartTrackingTouch(this);
                    }
                }

                return true;

            // Cancel moves the thumb even when no drag is active, and changes progress without
            // calling onProgressChanged.
            case MotionEvent.ACTION_CANCEL:
                // 重新设置滑块的X坐标。此时按住滑块的点的X坐标 + 滑块被按住的点距离ACTION_DOWN事件发生时滑块中心点的距离 = 手指移动后滑块圆中心点到当前View左侧的距离
                thumbX = event.getX() + touchOffset;
                // 滑块拖动到不能再拖的时候（超出了进度条左右位置）。就维持在终点上。
                // 当触摸点小于进度条最左端点的时候，就维持在终点上
                thumbX = thumbX < trackLeft ? trackLeft : thumbX;
                // 当触摸点大于进度条最右端点的时候，就维持在终点上
                thumbX = thumbX > trackRight ? trackRight : thumbX;
                // 获取进度条的进度
                if (trackWidth != 0) {
                    // Unlike ACTION_MOVE, this truncates progress to a whole number; for example,
                    // 37.8 becomes 37.
                    progress = (int) ((thumbX - trackLeft) * 100 / trackWidth);
                }

                if (seekBarChangeListener != null && isDragging) {
                   if (isTrackTouchForbidden) {
                       float xDiff = Math.abs(event.getX() - downX);
                       float yDiff = Math.abs(event.getY() - downY);
                       // In forbidden-track mode, stop is reported only after horizontal travel
                       // beyond the slop, matching ACTION_UP.
                       if (xDiff > touchSlop) {
                           seekBarChangeListener.onStopTrackingTouch(this);
                       }
                   } else {
                       seekBarChangeListener.onStopTrackingTouch(this);
                   }
                }

                isDragging = false;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Cleared first, so the return value for an up depends on super.onTouchEvent.
                isDragging = false;

                if (seekBarChangeListener != null) {
                    if (isTrackTouchForbidden) {
                        float xDiff = Math.abs(event.getX() - downX);
                        float yDiff = Math.abs(event.getY() - downY);
                        if (xDiff > touchSlop) {
                            logger.log(3, "action up: is forbid track touched: true: xDiff > mTouchSlop");
                            seekBarChangeListener.onStopTrackingTouch(this);
                        } else {
                            logger.log(3, "action up: is forbid track touched: true: xDiff < mTouchSlop");
                        }
                    } else {
                        logger.log(3, "action up: is forbid track touched: false");
                        seekBarChangeListener.onStopTrackingTouch(this);
                    }
                }

                //不拦截了。
                this.getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                break;
        }
        return isDragging || super.onTouchEvent(event) || superResult;
    }

    public List<Mark> getMarkList(){
        return markList;
    }

    public void setMarkList(List<Mark> markList){
        this.markList = markList;
        invalidate();
    }

    public boolean getCanProgressZeroDrag() {
        return canProgressZeroDrag;
    }

    public void setCanProgressZeroDrag(boolean canProgressZeroDrag) {
        this.canProgressZeroDrag = canProgressZeroDrag;
    }

    /**
     * 获取进度
     *
     * @return 当前进度
     */
    public int getProgress() {
        // Rounds half up; for example, 49.5 gives 50.
        return Math.round(progress);
    }

    /**
     *
     * @return 次要进度
     */
    public int getSecondaryProgress() {
        return Math.round(secondaryProgress);
    }

    public void setOnSSSeekBarChangeListener(OnSSSeekBarChangeListener listener) {
        this.seekBarChangeListener = listener;
    }

    /**
     * Accepts touches over the track's X range and the full view height, with inclusive bounds,
     * and only while enabled.
     */
    private boolean checkValidTouchOnSeekBar(MotionEvent event) {
        return isEnabled()
                && event.getX() >= getPaddingLeft()
                && event.getX() <= getMeasuredWidth() - getPaddingRight()
                && event.getY() >= 0
                && event.getY() <= getMeasuredHeight();
    }


    /**
     * 设置进度条
     *
     * @param progress 进度
     */
    public void setProgress(float progress) {
        // An equal value returns with no callback and no redraw; otherwise the listener gets
        // fromUser false.
        if (this.progress == progress) {
            return;
        }
        this.progress = progress;

        if (seekBarChangeListener != null) {
            seekBarChangeListener.onProgressChanged(this, progress, false);
        }
        invalidate();
    }

    public void setSecondaryProgress(float secondaryProgress) {
        // Unlike setProgress, this calls no listener.
        this.secondaryProgress = secondaryProgress;
        invalidate();
    }

    public void setHideMarks(boolean hideMarks) {
        this.hideMarks = hideMarks;
        invalidate();
    }


    /**
     * 进度条的回调的接口类。
     */
    public interface OnSSSeekBarChangeListener {

        void onProgressChanged(SSSeekBarFixed seekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(SSSeekBarFixed seekBar);

        void onStopTrackingTouch(SSSeekBarFixed seekBar);
    }

    public interface OnDrawThumbListener {

    }

    /**
     * 设置进度条高度
     *
     * @param progressHeight 高度
     */
    public void setProgressHeight(int progressHeight) {
        this.progressHeight = progressHeight;
        invalidate();
    }

    /** A height in pixels that the series bars compute as a float; rounded to whole pixels. */
    public void setProgressHeight(float progressHeight) {
        // Rounds half up; for example, 2.5 becomes 3.
        setProgressHeight(Math.round(progressHeight));
    }

    /**
     * 设置进度条进度的颜色
     *
     * @param progressColor 颜色
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    /**
     * 设置进度条次要进度的颜色
     *
     * @param secondaryProgressColor 颜色
     */
    public void setSecondaryProgressColor(int secondaryProgressColor) {
        this.secondaryProgressColor = secondaryProgressColor;
        invalidate();
    }

    /**
     * 设置进度条滑块颜色
     *
     * @param thumbColor 颜色
     */
    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        invalidate();
    }

    public void setBackgroundProgressColor(int color) {
        this.backgroundProgressColor = color;
        invalidate();
    }

    public void setThumbRadius(float thumbRadius) {
        this.thumbRadius = thumbRadius;
        invalidate();
    }

    public void setLeftRightRoundEndStyle(boolean leftRightRoundEndStyle) {
        // Does not invalidate, so the change shows at the next redraw.
        this.leftRightRoundStyle = leftRightRoundEndStyle;
    }

    public void setLeftRightRoundRadius(int leftRightRoundRadius) {
        this.leftRightRoundRadius = leftRightRoundRadius;
    }

    public void setLeftRightRoundRadius(float leftRightRoundRadius) {
        this.leftRightRoundRadius = leftRightRoundRadius;
    }

    public void setThumbRadiusOnDragging(float thumbRadiusOnDragging) {
        this.thumbRadiusOnDragging = thumbRadiusOnDragging;
        // Requests a layout rather than a redraw, since the value only feeds the measured height.
        requestLayout();
    }

    public void setThumbCircleRadius(float thumbCircleRadius) {
        // Does not invalidate; the value is read at the next draw while a thumb-draw listener is
        // set.
        this.thumbCircleRadius = thumbCircleRadius;
    }

    public void setOnDrawThumbListener(OnDrawThumbListener onDrawThumbListener) {
        // onDraw casts this listener to SeekBarThumbListener.
        this.drawThumbListener = onDrawThumbListener;
    }
}
