/*
 * Draws a short text tag as a filled rounded rectangle with bold text centered in it, in place of
 * the span's characters. The constructor fixes every size from sp and dp units and measures the
 * text once. getSize reserves that width plus a left margin. draw paints the background, then
 * hands its top edge to the text step so both use the same rectangle. Empty or unparsable colors
 * fall back to a resource color or white, and an optional flag draws the text with DST_OUT so the
 * glyphs cut through the background.
 */
package com.ss.android.mannor.component.adtag;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.ss.android.mannor.component.R;
import com.ss.android.mannor.utils.UIUtils;

public final class AdTextSpan extends ReplacementSpan {
  /**
   * Read on every draw, so changing it affects only later draws.
   */
  public void setNeedUseXferMode(boolean needUseXferMode) {
    this.mNeedUseXferMode = needUseXferMode;
  }

  public AdTextSpan(Context context, String bgColor, String text, String textColor) {
    initDefaultValue(context, bgColor, text, textColor);
    // initDefaultValue must run first, because caculateBgWidth reads mTextSize, mTextPadding and
    // mBgHeight, which are zero until it sets them.
    this.mBgWidth = caculateBgWidth(text);
  }
  
  /**
   * Gap before the tag, 3dp. getSize always counts it, while drawing shifts by it only when the
   * span does not start at x = 0.
   */
  private float mLeftMargin;
  //右边距 px
  private float mRightMargin;
  private Paint mBgPaint;
  /**
   * Fixed at construction from the text; both draw steps and getSize depend on it.
   */
  private final float mBgWidth;
  //背景高度 px
  private float mBgHeight;
  //文字大小 px
  private float mTextSize;
  //文字内容
  private String mText;
  //文字颜色
  private String mTextColor;
  //背景颜色
  private String mbgColor;
  //圆角(背景)
  private float mRadius;
  //文字左右两边的 padding
  private float mTextPadding;
  
  private Context mContext;
  /**
   * Pixels per dp.
   */
  private float mDp;
  private static final float LEFT_MARGIN = 3f;

  private boolean mNeedUseXferMode;

  private final float caculateBgWidth(String text) {
    // Two or more characters give the measured text width plus padding on both sides. For example,
    // 60px of text with 12px padding gives 84px. Zero or one character gives a square tag of the
    // background height.
    if (text.length() > 1) {
      Rect textRect = new Rect();
      Paint tempPaint = new Paint();
      tempPaint.setTextSize(mTextSize);
      tempPaint.getTextBounds(text, 0, text.length(), textRect);
      return mTextPadding * 2 + textRect.width();
    } else {
      return mBgHeight;
    }
  }
  
  private final float drawAdBackground(Canvas canvas, float addWidth, int y, Paint mPaint) {
    new Paint();
    Paint mBgPaint = new Paint();
    mBgPaint.setStyle(Paint.Style.FILL);
    mBgPaint.setAntiAlias(true);
    try {
      // An empty color uses the resource color; a string Color.parseColor rejects throws and lands
      // in the white fallback.
      if (!TextUtils.isEmpty(mbgColor)) {
        mBgPaint.setColor(Color.parseColor(mbgColor));
      } else {
        mBgPaint.setColor(ContextCompat.getColor(mContext, R.color.Mannor_ff0497ff));
      }
    } catch (Exception e) {
      mBgPaint.setColor(Color.WHITE);
    }
    
    //背景在文字行内垂直居中
    float offsetDY = mPaint.getFontMetrics().descent - mPaint.getFontMetrics().ascent;
    // Centers the background on the line's ascent-to-descent band. With ascent -30, descent 8 and
    // a 48px background: offsetDY 38, newY = y - 5 - 30 = y - 35, bottom y + 13, center y - 11,
    // which matches the line's center.
    float newY = y + (offsetDY - mBgHeight) / 2 + mPaint.getFontMetrics().ascent;
    float left = addWidth;
    // No margin when the span is at the start of the line.
    if (left != 0F) {
      left = addWidth + mLeftMargin;
    }
    float right = left + mBgWidth;
    float bottom = newY + mBgHeight;
    
    RectF rectF = new RectF(left, newY, right, bottom);
    canvas.drawRoundRect(rectF, mRadius, mRadius, mBgPaint);
    // The top edge is returned so drawAdText can rebuild the same rectangle.
    return newY;
  }
  
  private final void drawAdText(Canvas canvas, float f2, float f3) {
    TextPaint textPaint = new TextPaint();
    textPaint.setTextSize(mTextSize);
    // DST_OUT keeps the destination only where the source is transparent, so the text erases the
    // background just drawn. Only the text's alpha matters, hence opaque black below.
    if (mNeedUseXferMode) {
      textPaint.setXfermode(getXfermode());
    }
    try {
      if (!TextUtils.isEmpty(mTextColor)) {
        textPaint.setColor(mNeedUseXferMode ? Color.BLACK : Color.parseColor(this.mTextColor));
      } else {
        textPaint.setColor(Color.WHITE);
      }
      textPaint.setFakeBoldText(true);
    } catch (Exception e) {
      textPaint.setColor(Color.WHITE);
    }
    
    textPaint.setAntiAlias(true);
  
    Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
    // Same margin rule as drawAdBackground, so the text and background rectangles line up.
    if (f2 != 0F) {
      f2 = f2 + mLeftMargin;
    }
    RectF bgRectF = new RectF(.0f + f2, f3, f2 + this.mBgWidth, this.mBgHeight + f3);
    // Puts the midpoint of the font's top-to-bottom metrics at the rectangle's vertical center.
    int baseline = (int) ((bgRectF.bottom + bgRectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2);
  
    // Starts at the left padding, then nudges the text left by 0.5sp and up by 0.5dp.
    canvas.drawText(this.mText, .0f + (f2 + this.mTextPadding - (UIUtils.sp2px(mContext, 0.5f))), baseline - (mDp * 0.5f), textPaint);
  }

  private final Xfermode getXfermode() {
    return new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
  }
  
  private final void initDefaultValue(Context context, String bgColor, String text, String textColor) {
    this.mContext = context.getApplicationContext();
    this.mbgColor = bgColor;
    
    this.mText = text;
    
    //1dp 对应的 px
    Resources displayMetrics = context.getApplicationContext().getResources();
    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is the pixel size of one dp.
    this.mDp = TypedValue.applyDimension(1, 1F, displayMetrics.getDisplayMetrics());
    
    //背景高度默认 16sp
    this.mBgHeight = UIUtils.sp2px(mContext, 16f);
    this.mRightMargin = mDp * 2;
    this.mRadius = mDp * 2;

    //文字默认大小 10
    this.mTextSize = UIUtils.sp2px(mContext, 10f);
    this.mTextPadding = UIUtils.sp2px(mContext, 4f);
    this.mTextColor = textColor;
    this.mLeftMargin = LEFT_MARGIN * mDp;
  }
  
  @Override
  public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    // The background must be painted first, both so the text sits on top and so DST_OUT has pixels
    // to erase.
    drawAdText(canvas, x, drawAdBackground(canvas, x, y, paint));
  }

  @Override
  public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
    // The width does not depend on the characters or the paint, and it is truncated to int.
    return (int) (this.mBgWidth + this.mLeftMargin);
  }
  
  public static final Companion Companion = new Companion();
  public static final class Companion {
    private Companion() {
    }
  }
}
