/*
 * Draws a pill-shaped font button whose look depends on an integer status: centred text on a
 * rounded background, a background partly filled from the left with a percentage label, or a
 * tinted icon alone. onSizeChanged caches the view size into width, height and bounds, which
 * drawBackground and onDraw then read, so drawing before the first layout uses zero sizes. Callers
 * set colours and status through public fields and setters. Only setStatus asks for a redraw, so a
 * colour or progress change shows at the next invalidation.
 */
package com.fenrivel.novel.reader.font;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class ReaderFontButton extends View {

    public int textColor;
    public int backgroundColor;
    public Drawable icon;
    public Paint paint;
    public String text;
    public int width;
    public int height;
    /**
     * Read as a percentage of the width: 100 fills the whole button and 50 half. There is no
     * setter, so a caller that writes it must also invalidate.
     */
    public float progress;
    public int progressColor;

    public int status;
    public int selectedColor;
    /**
     * Full-view rectangle shared by drawBackground and the progress fill; onSizeChanged and status
     * 1 both reset it to 0, 0, width, height.
     */
    public RectF bounds = new RectF();

    public ReaderFontButton(Context context) {
        this(context, null);
    }

    public ReaderFontButton(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Text size is 14 dp turned into pixels by the screen density, e.g. 14 × 2.0 = 28 px on a
     * density-2 screen. The icon and the default label are loaded from resources once here.
     */
    public ReaderFontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float scale = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * scale);
        icon = getResources().getDrawable(R.drawable.reader_prefer_ic_selected_16dp);
        text = getResources().getString(R.string.reser_reader_set_font_button_download);

    }

    /**
     * A corner radius of half the height makes both ends full semicircles. height / 2 is integer
     * division, e.g. height 45 gives radius 22.
     */
    public final void drawBackground(Canvas canvas) {
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(bounds, height / 2, height / 2, paint);
    }

    public float getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    // Status 0 shows the download text, 1 the download progress, 4 the selected icon.
    @Override
    public void onDraw(Canvas canvas) {
        switch (status) {
            case 0:
                drawBackground(canvas);
                int center = getHeight() / 2;
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // Baseline that centres the text vertically: half the font box height, plus the
                // view centre, minus the descent. E.g. top -30, bottom 8, centre 40 gives 19 + 40
                // - 8 = 51.
                float offset = (fontMetrics.bottom - fontMetrics.top) / 2 + center - fontMetrics.bottom;
                paint.setColor(textColor);
                float textWidth = paint.measureText(text);
                // Starts the text at half the free width, so the measured text sits centred in the
                // cached width.
                canvas.drawText(text, (width - textWidth) / 2, offset, paint);
                break;

            // The selected state draws no background. The icon is centred from its intrinsic size,
            // and SRC_IN with selectedColor keeps only its shape in that colour.
            case 4:
                int drawableWidth = icon.getIntrinsicWidth();
                int drawableHeight = icon.getIntrinsicHeight();
                int left = (width - drawableWidth) / 2;
                int top = (height - drawableHeight) / 2;
                icon.setBounds(left, top, left + drawableWidth, top + drawableHeight);
                icon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
                icon.draw(canvas);
                break;

            case 1:
                drawBackground(canvas);
                // Fill width in pixels, e.g. progress 40 on a 200 px wide button gives 80.
                float offsetX = width * (progress / 100.0f);
                paint.setColor(progressColor);
                bounds.set(0, 0, width, height);
                // The whole rounded rect is drawn but clipped to the filled part, so the left end
                // stays rounded while the right edge is cut straight. restore removes the clip
                // before the label is drawn.
                canvas.save();
                canvas.clipRect(0, 0, offsetX, height);
                canvas.drawRoundRect(bounds, height / 2, height / 2, paint);
                canvas.restore();
                center = getHeight() / 2;
                fontMetrics = paint.getFontMetrics();
                offset = (fontMetrics.bottom - fontMetrics.top) / 2 + center - fontMetrics.bottom;
                // Float concatenation: 40f gives "40.0%", 37.5f gives "37.5%".
                String progressText = progress + "%";
                textWidth = paint.measureText(progressText);
                paint.setColor(textColor);
                canvas.drawText(progressText, (width - textWidth) / 2, offset, paint);
                break;

            // Any other status leaves the view blank.
            default:
                break;
        }
    }

    public void setStatus(int status) {

        // Setting the current status again skips the invalidate.
        if (this.status == status) return;

        this.status = status;
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        bounds.set(0, 0, w, h);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }
}
