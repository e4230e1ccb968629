/*
 * Shows a caption that starts shrunk to shrinkLine lines ending in an ellipsis, and expands it
 * with a height animation up to a line cap taken from screen height and line count. bindText
 * measures the text once with a StaticLayout at textWidth and derives lineCount, shrinkHeight,
 * expandHeight and maxLine. toggleExpand flips state between 2 (shrunk) and 1 (expanded) and runs
 * animateExpand, which interpolates the content view's height between the two stored heights. The
 * State touch listener turns small taps into toggles and decides whether the parent may intercept
 * moves. setWidth and setIsLongText must be called before bindText, because both feed its
 * measurement.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.infolayer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.PathInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.read.component.shortvideo.impl.R;

import common.core.kit.series.video.api.model.LogLevel;
import lib.platform.common.base.settings.support.ContextHolder;
import common.core.kit.series.video.impl.layer.info.ExpandClickListener;
import video.series.base.component.shortvideo.impl.util.DimensionUtils;
import common.core.kit.series.video.impl.util.LogUtils;
import common.core.base.anim.SimpleAnimatorListener;

import java.util.Arrays;

public class ShortSeriesExtendTextView extends LinearLayout {
    /**
     * Installed on contentView by resetShrinkState and on expand. Once it is set, toggleExpand
     * acts only when touchHandled is true.
     */
    public State touchListener;
    /**
     * 2 while shrunk and 1 while expanded; any other value makes toggleExpand change nothing
     * except its debounce fields.
     */
    public int state;
    /**
     * The untruncated text from bindText, null until then. resetShrinkState shows it as is when no
     * shrinking is needed.
     */
    public CharSequence fullText;
    /**
     * Width in px for the measuring StaticLayout. It is 0 until setWidth runs.
     */
    public int textWidth;
    /**
     * Saved before expanding switches to scrolling, and restored by resetShrinkState.
     */
    public MovementMethod originalMovementMethod;
    public ExtendCallback extendCallback;
    public ExtendActionCallback extendActionCallback;
    public StateChangeListener stateChangeListener;
    public ShowExpandIconListener showExpandIconListener;
    /**
     * Measured, non-ellipsized layout of fullText. It is null until bindText, which makes
     * resetShrinkState show fullText unshrunk.
     */
    public StaticLayout textLayout;
    public String logTag;
    /**
     * Pixel height while shrunk. bindText computes it from line tops, and a layout listener may
     * replace it with the measured view height.
     */
    public int shrinkHeight;
    public int expandHeight;
    public int lineCount;
    /**
     * elapsedRealtime of the last toggle. 0 means never toggled, and later toggles within 500 ms
     * are ignored.
     */
    public long lastToggleTime;
    /**
     * Set by the State click path just before it calls toggleExpand, and cleared at the end of
     * each toggle that passes the time and animation checks.
     */
    public boolean touchHandled;
    public int shrinkLine;
    public boolean showFlag;
    public boolean isAnimating;
    public boolean isLongText;
    /**
     * Line limit while expanded, chosen by bindText.
     */
    public int maxLine;
    public ValueAnimator animator;
    public TextView contentView;
    public TextView expandButton;

    /**
     * Treats a touch that barely moved as a click, and keeps the parent from
     * intercepting moves while the text is expanded.
     */
    public static class State implements View.OnTouchListener {
        public final View.OnClickListener clickListener;
        public float downX;
        public float downY;
        /**
         * The owner's state when this listener was created. Mode 1 (expanded) keeps the parent
         * from intercepting moves, so the text can scroll.
         */
        public final int expandMode;

        public State(View.OnClickListener onClickListener, int i) {
            this.downX = 0.0f;
            this.downY = 0.0f;
            this.clickListener = onClickListener;
            this.expandMode = i;
        }

        @Override
        @SuppressLint({"ClickableViewAccessibility"})
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; any other action is ignored.
            int action = motionEvent.getAction();
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        motionEvent.getX();
                        motionEvent.getY();
                        if (this.expandMode == 1) {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                            return false;
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                } else {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    // Counts as a click only if the finger moved less than 10 px on each axis, for
                    // example down at (100, 200) and up at (105, 208).
                    if (Math.abs(motionEvent.getX() - this.downX) < 10.0f && Math.abs(motionEvent.getY() - this.downY) < 10.0f) {
                        this.clickListener.onClick(view);
                    }
                }
            } else {
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Always false, so the view's own handling, such as scrolling or its click listener,
            // still runs.
            return false;
        }
    }

    public interface ExtendActionCallback {
        void onCollapse();

        void onExpand();
    }

    public interface ExtendCallback {
        void onAnimationEnd2(boolean z);

        void onAnimationStart2(boolean z);

        void onAnimationUpdate2(boolean z, float f);
    }

    public interface ShowExpandIconListener {
        void onShowExpandIcon(boolean z);
    }

    public interface StateChangeListener {
        void onStateChanged(boolean z);
    }

    public ShortSeriesExtendTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.logTag = "ExtendTextView";
        this.shrinkHeight = 0;
        this.expandHeight = 0;
        this.lineCount = 0;
        this.lastToggleTime = 0;
        this.touchHandled = false;
        this.shrinkLine = 2;
        this.showFlag = false;
        this.isAnimating = false;
        this.isLongText = false;
        this.maxLine = 0;
        this.animator = null;
        LayoutInflater.from(context).inflate(R.layout.layout_short_series_extend_text_view, this);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.radio_extend_text_parent);
        TextView textView = (TextView) findViewById(R.id.radio_extend_text_content);
        this.contentView = textView;
        this.expandButton = (TextView) findViewById(R.id.tv_expand);
        // Default shrink line count used when the attribute is absent.
        int i = 2;
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, R.styleable.ShortSeriesExtendTextView);
        float textSize = obtainStyledAttributes2.getDimension(R.styleable.ShortSeriesExtendTextView_seriesTextSize, 30.0f);
        int color2 = obtainStyledAttributes2.getColor(R.styleable.ShortSeriesExtendTextView_seriesTextColor, -1);
        // Default gravity for the text inside contentView; the parent layout's gravity below has
        // its own default.
        int i2 = obtainStyledAttributes2.getInt(R.styleable.ShortSeriesExtendTextView_seriesTextGravity, 16);
        float dimension = obtainStyledAttributes2.getDimension(R.styleable.ShortSeriesExtendTextView_seriesTextLineSpacing, 5.0f);
        relativeLayout.setGravity(obtainStyledAttributes2.getInt(R.styleable.ShortSeriesExtendTextView_seriesGravity, 3));
        this.contentView.setGravity(i2);
        this.contentView.setLineSpacing(dimension, 1.0f);
        this.contentView.setTextSize(0, textSize);
        this.contentView.setTextColor(color2);
        this.shrinkLine = obtainStyledAttributes2.getInt(R.styleable.ShortSeriesExtendTextView_seriesTextShrinkLine, i);
        // Runs before any text is bound, so textLayout is null; it still sets state 2 and installs
        // the click and touch listeners.
        resetShrinkState();
        // TypedArray must be recycled after reading; it is not used after this.
        obtainStyledAttributes2.recycle();
        this.expandButton.setOnClickListener(new ExpandClickListener(this));
    }

    /**
     * More than 6 lines is the threshold for sending ExtendCallback animation events.
     */
    public static boolean isLongLine(ShortSeriesExtendTextView view) {
        return view.lineCount > 6;
    }

    /**
     * Keeps the text up to the last shown line (index shrinkLine - 1) and trims that line from the
     * end until it plus the ellipsis fits 36 dp short of the layout width. For example, at width
     * 1000 px and density 3 it must fit in 892 px.
     */
    public final SpannableStringBuilder getShrunkText(StaticLayout staticLayout) {
        int lineStart = staticLayout.getLineStart(this.shrinkLine - 1);
        int lineEnd = staticLayout.getLineEnd(this.shrinkLine - 1);
        // Reserves 36 dp at the end of the last line, so the ellipsis stays clear of the space
        // beside it.
        int width = staticLayout.getWidth() - DimensionUtils.dpToPx(ContextHolder.getContext(), 36.0f);
        Paint paint = staticLayout.getPaint();
        CharSequence text = staticLayout.getText();
        int measureText = (int) paint.measureText("…");
        // Drop characters from the end of the last shown line until the ellipsis fits.
        while (lineEnd >= lineStart) {
            if (paint.measureText(text, lineStart, lineEnd) + ((float) measureText) <= width) {
                return new SpannableStringBuilder(text.subSequence(0, lineEnd)).append((CharSequence) "…");
            }
            lineEnd--;
        }
        // Reached only if no length fits, in which case the whole text is returned untrimmed.
        return new SpannableStringBuilder(text);
    }

    /**
     * true animates shrinkHeight to expandHeight, false the reverse. A new 300 ms animator is made
     * on each call; toggleExpand's isAnimating check keeps one running at a time.
     */
    public final void animateExpand(boolean z) {
        this.animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(300L);
        this.animator.setInterpolator(new PathInterpolator(0.25f, 1.0f, 0.25f, 1.0f));
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float f;
                float animatedFraction = valueAnimator.getAnimatedFraction();
                if (!z) {
                    f = 1.0f - animatedFraction;
                } else {
                    f = animatedFraction;
                }
                // With shrinkHeight 100, expandHeight 400 and f 0.5 this gives 250. When
                // collapsing, f runs from 1 down to 0.
                int i = (int) (((float) ShortSeriesExtendTextView.this.shrinkHeight) + (((float) (ShortSeriesExtendTextView.this.expandHeight - ShortSeriesExtendTextView.this.shrinkHeight)) * f));
                ShortSeriesExtendTextView.this.contentView.getLayoutParams().height = i;
                Object[] args = {"onAnimationUpdate lp.height=%d", i};
                LogUtils.log(LogLevel.DEBUG.name(), ShortSeriesExtendTextView.this.logTag, Arrays.copyOf(args, 2));
                ShortSeriesExtendTextView.this.contentView.requestLayout();
                if (ShortSeriesExtendTextView.isLongLine(ShortSeriesExtendTextView.this)) {
                    ExtendCallback extendCallback = ShortSeriesExtendTextView.this.extendCallback;
                    if (extendCallback != null) {
                        // The raw fraction is passed, not the reversed f, so on collapse listeners
                        // see 0 to 1 as well.
                        extendCallback.onAnimationUpdate2(z, valueAnimator.getAnimatedFraction());
                    }
                }
            }
        });
        this.animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                ShortSeriesExtendTextView.this.isAnimating = false;
                if (ShortSeriesExtendTextView.this.lineCount > 6) {
                    ExtendCallback extendCallback = ShortSeriesExtendTextView.this.extendCallback;
                    if (extendCallback != null) {
                        extendCallback.onAnimationEnd2(z);
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                ShortSeriesExtendTextView.this.isAnimating = true;
                // Starts from the height matching the direction, so the first frame does not jump
                // from the current height.
                ShortSeriesExtendTextView.this.contentView.getLayoutParams().height = z ? ShortSeriesExtendTextView.this.shrinkHeight : ShortSeriesExtendTextView.this.expandHeight;
                ShortSeriesExtendTextView.this.contentView.requestLayout();
                if (z) {
                    // 48 is Gravity.TOP, so expanded text grows downward from its first line.
                    ShortSeriesExtendTextView.this.contentView.setGravity(48);
                    ShortSeriesExtendTextView.this.expandButton.setText("收起");
                } else {
                    ShortSeriesExtendTextView.this.expandButton.setText("展开");
                }
                if (ShortSeriesExtendTextView.isLongLine(ShortSeriesExtendTextView.this)) {
                    ExtendCallback extendCallback = ShortSeriesExtendTextView.this.extendCallback;
                    if (extendCallback != null) {
                        extendCallback.onAnimationStart2(z);
                    }
                }
            }
        });
        this.animator.start();
    }

    /**
     * Proceeds only when there is no touch listener or the State click path set touchHandled, at
     * least 500 ms have passed since the last toggle, and no animation is running. A plain call,
     * such as the contentView click listener, is ignored while a touch listener is installed.
     */
    public final void toggleExpand() {
        if (this.touchListener == null || this.touchHandled) {
            long lastTime = this.lastToggleTime;
            if (lastTime == 0 || SystemClock.elapsedRealtime() - this.lastToggleTime >= 500) {
                if (!this.isAnimating) {
                    int i = this.state;
                    if (i != 1) {
                        // Expanding requires more lines than the shrink limit; shorter text has
                        // nothing to reveal.
                        if (i == 2 && this.lineCount > this.shrinkLine) {
                            this.contentView.setMaxLines(this.maxLine);
                            this.contentView.setText(this.fullText);
                            // Saved so resetShrinkState can restore it after the scrolling
                            // movement method is set for the expanded text.
                            this.originalMovementMethod = this.contentView.getMovementMethod();
                            this.contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
                            this.state = 1;
                            StateChangeListener stateChangeListener = this.stateChangeListener;
                            if (stateChangeListener != null) {
                                stateChangeListener.onStateChanged(true);
                            }
                            // Replaced because the listener's mode is fixed at creation; this one
                            // is built with state 1.
                            State state = new State(view -> {
                                this.touchHandled = true;
                                toggleExpand();
                            }, this.state);
                            this.touchListener = state;
                            this.contentView.setOnTouchListener(state);
                            animateExpand(true);
                            ExtendActionCallback extendActionCallback = this.extendActionCallback;
                            if (extendActionCallback != null) {
                                extendActionCallback.onExpand();
                            }
                        }
                    } else if (this.lineCount > this.shrinkLine) {
                        // Shows the shrunk text and sets state 2 first, then animates the height
                        // from expandHeight down to shrinkHeight.
                        resetShrinkState();
                        animateExpand(false);
                        ExtendActionCallback extendActionCallback2 = this.extendActionCallback;
                        if (extendActionCallback2 != null) {
                            extendActionCallback2.onCollapse();
                        }
                    }
                    // Runs for every toggle that passed the checks, even one that changed nothing,
                    // so the 500 ms window restarts.
                    this.touchHandled = false;
                    this.lastToggleTime = SystemClock.elapsedRealtime();
                }
            }
        }
    }

    public TextView getTextView() {
        return this.contentView;
    }

    /**
     * Returns to state 2: restores the movement method, scrolls to the top, limits lines and shows
     * shrunk text when the layout has more lines than shrinkLine. It notifies listeners with false
     * and reinstalls the click and touch listeners.
     */
    public void resetShrinkState() {
        this.contentView.setMovementMethod(this.originalMovementMethod);
        // Clears any offset left from scrolling the expanded text, so the shrunk view starts at
        // the first line.
        this.contentView.scrollTo(0, 0);
        this.contentView.setMaxLines(this.shrinkLine);
        this.contentView.setEllipsize(TextUtils.TruncateAt.END);
        StaticLayout staticLayout = this.textLayout;
        if (staticLayout == null || this.lineCount <= this.shrinkLine) {
            this.contentView.setText(this.fullText);
        } else {
            this.contentView.setText(getShrunkText(staticLayout));
        }
        this.state = 2;
        StateChangeListener stateChangeListener = this.stateChangeListener;
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(false);
        }
        ShowExpandIconListener showExpandIconListener2 = this.showExpandIconListener;
        if (showExpandIconListener2 != null) {
            showExpandIconListener2.onShowExpandIcon(false);
        }
        this.contentView.setOnClickListener(view -> toggleExpand());
        State state = new State(view -> {
            this.touchHandled = true;
            toggleExpand();
        }, this.state);
        this.touchListener = state;
        this.contentView.setOnTouchListener(state);
    }

    public void setExtendActionCallback(ExtendActionCallback extendActionCallback2) {
        this.extendActionCallback = extendActionCallback2;
    }

    public void setExtendCallback(ExtendCallback extendCallback2) {
        this.extendCallback = extendCallback2;
    }

    /**
     * Must be set before bindText, which uses it to choose the expanded line cap.
     */
    public void setIsLongText(boolean z) {
        this.isLongText = z;
    }

    public void setOnShowExpandIconListener(ShowExpandIconListener showExpandIconListener2) {
        this.showExpandIconListener = showExpandIconListener2;
    }

    public void setOnStateChangeListener(StateChangeListener stateChangeListener2) {
        this.stateChangeListener = stateChangeListener2;
    }

    /**
     * Reapplies the shrunk state at once, but shrinkHeight is recomputed only by the next
     * bindText.
     */
    public void setShrinkMaxLine(int i) {
        this.shrinkLine = i;
        resetShrinkState();
    }

    public void setTextColor(int i) {
        this.contentView.setTextColor(i);
    }

    public void bindText(CharSequence charSequence, boolean z) {
        // Turning off fallback line spacing on API 28+ keeps line heights from changing with
        // fallback fonts.
        if (Build.VERSION.SDK_INT >= 28) {
            this.contentView.setFallbackLineSpacing(false);
        }
        this.showFlag = z;
        // Empty or null text returns here, leaving the earlier text, measurements and button as
        // they were.
        if (!TextUtils.isEmpty(charSequence)) {
            this.fullText = charSequence;
            this.contentView.setText(charSequence);
            float lineSpacingExtra = this.contentView.getLineSpacingExtra();
            // Unbounded measurement at textWidth with the view's paint and spacing, so the line
            // tops below match what the view draws.
            StaticLayout staticLayout = new StaticLayout(this.fullText, 0, charSequence.length(), this.contentView.getPaint(), this.textWidth, Layout.Alignment.ALIGN_NORMAL, this.contentView.getLineSpacingMultiplier(), lineSpacingExtra, this.contentView.getIncludeFontPadding(), (TextUtils.TruncateAt) null, 0);
            this.textLayout = staticLayout;
            this.lineCount = staticLayout.getLineCount();
            // The top of index lineCount is the bottom of the last line, which is the full text
            // height.
            int lineTop = this.textLayout.getLineTop(this.lineCount);
            int screenHeight = DimensionUtils.getScreenHeight(getContext());
            if (lineTop > screenHeight / 2 && this.isLongText) {
                // Long text taller than half the screen: expand to at most half a screen of lines.
                int halfScreenLines = screenHeight / (this.textLayout.getLineTop(1) * 2);
                if (halfScreenLines + 1 > this.lineCount) {
                    this.maxLine = this.lineCount;
                    this.expandHeight = this.textLayout.getLineTop(this.lineCount);
                } else {
                    this.maxLine = halfScreenLines;
                    this.expandHeight = this.textLayout.getLineTop(halfScreenLines + 1);
                }
            } else if (this.lineCount > 11 && !this.isLongText) {
                this.expandHeight = this.textLayout.getLineTop(12);
                this.maxLine = 11;
            } else {
                // Otherwise the full text height plus one line-top offset is used, with a limit of
                // 23 lines.
                this.expandHeight = this.textLayout.getLineTop(1) + this.textLayout.getHeight();
                this.maxLine = 23;
            }
            Object[] args = {"screenHeight=%d,mTextExpandHeight=%d,textMaxLine=%d,mTextExpandLineCount=%d", screenHeight, this.expandHeight, this.maxLine, this.lineCount};
            LogUtils.log(LogLevel.DEBUG.name(), this.logTag, Arrays.copyOf(args, 5));
            if (this.lineCount > this.shrinkLine) {
                // Top of line shrinkLine + 1, the bottom of the shown lines; for example,
                // shrinkLine 2 with 50 px lines gives 100.
                this.shrinkHeight = this.textLayout.getLineTop(this.shrinkLine + 1);
                LogUtils.print(this.logTag, "mTextShrinkHeight = " + this.shrinkHeight);
                this.expandButton.setVisibility(0);
                // Only the shrunk state gets shrunk text here; when expanded, the full text set
                // above stays.
                if (this.state == 2) {
                    this.expandButton.setText("展开");
                    this.contentView.setText(getShrunkText(this.textLayout));
                    // One-shot: once the view has a real height, that replaces the computed
                    // shrinkHeight and the listener removes itself.
                    this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (ShortSeriesExtendTextView.this.contentView.getHeight() > 0) {
                                ShortSeriesExtendTextView.this.shrinkHeight = ShortSeriesExtendTextView.this.contentView.getHeight();
                                LogUtils.print(ShortSeriesExtendTextView.this.logTag, "after layout, mTextShrinkHeight = " + ShortSeriesExtendTextView.this.shrinkHeight);
                                ShortSeriesExtendTextView.this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
                    return;
                }
                return;
            }
            // -2 is WRAP_CONTENT, clearing any fixed height left from animation, since short text
            // neither shrinks nor expands.
            this.contentView.getLayoutParams().height = -2;
            this.expandButton.setVisibility(8);
        }
    }

    /**
     * Only stores the width; it takes effect at the next bindText.
     */
    public void setWidth(int i) {
        this.textWidth = i;
    }
}
