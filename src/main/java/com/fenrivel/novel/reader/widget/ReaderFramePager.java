/*
 * Draws the reader's top bar on a FramePager, then paints a strip in the theme background color
 * along the bottom of the screen. The screen size comes from the stored reader_screen_width and
 * reader_screen_height preferences, and the side paddings come from the account config. The title
 * width and the strip therefore follow those stored values, not the view's measured size. Pages of
 * type NoHeaderPageData get neither the top bar nor the strip.
 */
package com.fenrivel.novel.reader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.belnevio.reader.lib.pager.FramePager;

import base.common.core.util.DensityUtils;
import base.common.log.api.core.impl.reader.ReaderLog;
import base.engine.reader.lib.controller.ReaderController;
import com.fenrivel.novel.reader.providers.AccountManager;
import base.novel.app.reader.page.NoHeaderPageData;
import base.novel.app.reader.theme.ReaderThemeColors;

public final class ReaderFramePager extends FramePager {

    /**
     * Created on the first draw and reused after that; its color is set again on every draw, so a
     * theme change shows on the next frame.
     */
    public Paint fillPaint;

    public ReaderFramePager(
            Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ReaderFramePager(Context context) {
        this(context, null);
    }

    public ReaderFramePager(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void drawTopBar(Canvas canvas) {
        // Without a controller and its client nothing is drawn, and the skip is only logged.
        ReaderController controller = this.mController;
        if (controller != null) {
            if (controller.client != null) {
                if (this.mController.getCurrentPageData() instanceof NoHeaderPageData) {
                    return;
                }
                // The title may span the stored screen width minus both paddings; for example,
                // width 1080 with paddings 48 and 48 gives 984. With no stored width the default 0
                // makes this negative.
                int screenScaleSize = AccountManager.getConfig().preferences.getInt("reader_screen_width", 0)
                        - AccountManager.getConfig().paddingLeft;
                setMaxTitleWidth(screenScaleSize - AccountManager.getConfig().paddingRight);
                super.drawTopBar(canvas);
                if (this.fillPaint == null) {
                    this.fillPaint = new Paint();
                    Paint paint = this.fillPaint;
                    if (paint != null) {
                        paint.setStyle(Paint.Style.FILL);
                    }
                }
                Paint paint2 = this.fillPaint;
                if (paint2 != null) {
                    ReaderThemeColors colors = ReaderThemeColors.INSTANCE;
                    paint2.setColor(colors.getBackgroundColor(AccountManager.getConfig().getTheme(), 1.0f));
                }
                // The strip runs from 12 dp above the stored screen height down to that height,
                // across the full stored width; at height 2340 and density 3 that is 2304 to 2340.
                // It is drawn after super.drawTopBar, so it covers whatever the bar drew in that
                // band.
                int top = AccountManager.getConfig().preferences.getInt("reader_screen_height", 0) - DensityUtils.dp2px(
                        getContext(), 12.0f);
                int right = AccountManager.getConfig().preferences.getInt("reader_screen_width", 0);
                int bottom = AccountManager.getConfig().preferences.getInt("reader_screen_height", 0);
                if (canvas != null) {
                    Paint paint3 = this.fillPaint;
                    canvas.drawRect(0.0f, (float) top, (float) right, (float) bottom, paint3);
                }
                return;
            }
        }
        ReaderLog.log("mController或client为null，忽略绘制顶栏", new Object[0]);
    }
}
