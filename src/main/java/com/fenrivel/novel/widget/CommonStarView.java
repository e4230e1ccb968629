/*
 * A custom View that measures itself from a fixed star size and gap, draws five slots in a row,
 * and turns a finished tap into a whole-number score from 1 to 5. setScore clamps the value and
 * redraws. onTouchEvent maps the lift-off point through starAt, sets the score, calls performClick
 * and then the OnStarClickListener.
 */
package com.fenrivel.novel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a score; a tap on a star gives that many stars and tells the
 * listener. Full stars are drawn in gold, empty ones in grey or with the empty-star image given.
 */
public class CommonStarView extends View {
    public static final int STAR_COUNT = 5;

    public interface OnStarClickListener {
        void onStarClick(float score);
    }

    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int starSize;
    private final int gap;
    private float score;
    private Drawable emptyStar;
    private OnStarClickListener listener;

    public CommonStarView(Context context) {
        this(context, null);
    }

    public CommonStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp converted to pixels: at density 2 a star is 48 px wide and a gap is 16
        // px.
        starSize = Math.round(24 * density);
        gap = Math.round(8 * density);
        fullPaint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
        emptyPaint.setColor(Color.rgb(0xBD, 0xBD, 0xBD));
        setClickable(true);
    }

    public void setOnStarClickListener(OnStarClickListener listener) {
        this.listener = listener;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = Math.max(0, Math.min(STAR_COUNT, score));
        invalidate();
    }

    public void setEmptyStar(Drawable emptyStar) {
        this.emptyStar = emptyStar;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and four gaps: at density 2 with no padding, that gives 5*48 + 4*16 = 304 px
        // wide and 48 px tall. resolveSize then gives way to an EXACTLY spec or a smaller AT_MOST
        // spec from the parent.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * gap;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = starSize / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            int left = getPaddingLeft() + i * (starSize + gap);
            // Full slots are drawn as filled circles: a score of 3.5 rounds to 4 full slots, and
            // 2.4 rounds to 2.
            if (i < Math.round(score)) {
                canvas.drawCircle(left + radius, getPaddingTop() + radius, radius, fullPaint);
            } else if (emptyStar != null) {
                // The bounds are reset to each slot's square before every draw, so one drawable
                // serves all the empty slots.
                emptyStar.setBounds(left, getPaddingTop(), left + starSize, getPaddingTop() + starSize);
                emptyStar.draw(canvas);
            } else {
                canvas.drawCircle(left + radius, getPaddingTop() + radius, radius, emptyPaint);
            }
        }
    }

    /** The star under a tap at x: 1 for the first, up to 5. */
    private int starAt(float x) {
        // A slot plus its gap is one step, 64 px at density 2, so x = padding + 100 gives 100/64 =
        // 1, plus 1, which is the second star; a tap in a gap counts for the star to its left. The
        // clamp turns taps before the first star into 1 and taps past the last into 5.
        int index = (int) ((x - getPaddingLeft()) / (starSize + gap)) + 1;
        return Math.max(1, Math.min(STAR_COUNT, index));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Returning true for every event keeps the gesture after ACTION_DOWN coming to this view.
        // Only ACTION_UP changes the score; a cancelled gesture leaves it as it was.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setScore(starAt(event.getX()));
            // performClick runs any OnClickListener and sends the accessibility click event before
            // the star listener hears the score.
            performClick();
            if (listener != null) {
                listener.onStarClick(score);
            }
        }
        return true;
    }
}
