// Stand-in for the reader engine's page view (the engine is not rebuilt). It shows the page the
// frame controller hands it: the chapter title drawn in a top bar, the page's text in the
// reader's text size and colours, the app's own view for the page if it hung one, and the page
// info line. A tap goes first to the app's gesture listeners (in their priority order); if none
// takes it, a tap on the left third turns back and one on the right third turns on. A long press
// selects the page's text for the selection listener.
package com.belnevio.reader.lib.pager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.engine.reader.core.select.SelectionController;

import java.util.ArrayList;
import java.util.List;

import base.engine.reader.lib.controller.ReaderController;
import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.marking.MarkingHelper;
import core.engine.reader.lib.model.PageData;

public class FramePager extends FrameLayout {

    /** Gets taps before the pager turns pages; true keeps the tap. */
    public interface GestureListener {
        boolean onClick(FramePager pager, float x, float y);
    }

    public static final String FONT_STYLE_CHANGED = "reader_lib_font_style_changed";

    public final List<Pair<Integer, GestureListener>> gestureListeners = new ArrayList<>();
    protected ReaderController mController;
    private SelectionController.SelectionListener selectionListener;
    private MarkingHelper.MarkingConfig markingConfig;
    private final TextView contentView;
    private final FrameLayout extraContainer;
    private final TextView infoView;
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxTitleWidth;
    private PageData page;
    private final GestureDetector detector;

    public FramePager(Context context) {
        this(context, null, 0);
    }

    public FramePager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** The font chosen in the app's font menu shows on the page at once. */
    private final BroadcastReceiver fontReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (page != null) {
                showPage(page);
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(fontReceiver, new IntentFilter(FONT_STYLE_CHANGED));
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(fontReceiver);
        super.onDetachedFromWindow();
    }

    public FramePager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad * 2, pad, pad);
        contentView = new TextView(context);
        extraContainer = new FrameLayout(context);
        infoView = new TextView(context);
        infoView.setGravity(Gravity.END);
        column.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(extraContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(infoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onTap(e.getX(), e.getY());
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (selectionListener != null && page != null && page.text.length() > 0) {
                    selectionListener.onTextSelected(page.text);
                }
            }
        });
    }

    public void setController(ReaderController controller) {
        this.mController = controller;
        controller.attach(this);
    }

    public ReaderController getController() {
        return mController;
    }

    public void setSelectionListener(SelectionController.SelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setMarkingConfig(MarkingHelper.MarkingConfig config) {
        this.markingConfig = config;
    }

    public MarkingHelper.MarkingConfig getMarkingConfig() {
        return markingConfig;
    }

    public void setMaxTitleWidth(int width) {
        this.maxTitleWidth = width;
    }

    public TextView getContentView() {
        return contentView;
    }

    public FrameLayout getExtraContainer() {
        return extraContainer;
    }

    public TextView getInfoView() {
        return infoView;
    }

    public PageData getPage() {
        return page;
    }

    /** Shows a page in the reader's current colours and text size. */
    public void showPage(PageData page) {
        this.page = page;
        ReaderClient client = mController != null ? mController.client : null;
        contentView.setText(page.text);
        extraContainer.removeAllViews();
        if (page.extraView != null) {
            if (page.extraView.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.extraView.getParent()).removeView(page.extraView);
            }
            extraContainer.addView(page.extraView);
        }
        if (client != null) {
            ReaderClient.Settings settings = client.getReaderConfig();
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, settings.getFontSize());
            contentView.setTextColor(settings.getTextColor());
            contentView.setTypeface(settings.getTypeface());
            infoView.setTextColor(settings.getTextColor());
            setBackgroundColor(settings.getBackgroundColor());
            infoView.setText(client.getInfoHandler() != null ? client.getInfoHandler().getPageInfo(page) : "");
        }
        invalidate();
    }

    /** Taps: the app's listeners first, then the side thirds turn pages. */
    public boolean onTap(float x, float y) {
        for (Pair<Integer, GestureListener> listener : new ArrayList<>(gestureListeners)) {
            if (listener.second.onClick(this, x, y)) {
                return true;
            }
        }
        if (mController == null) {
            return false;
        }
        int width = getWidth();
        if (x < width / 3f) {
            return mController.turnPrevious();
        }
        if (x > width * 2 / 3f) {
            return mController.turnNext();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawTopBar(canvas);
    }

    /** Draws the chapter's title in the bar above the text. */
    public void drawTopBar(Canvas canvas) {
        if (page == null || canvas == null || mController == null) {
            return;
        }
        titlePaint.setColor(mController.client.getReaderConfig().getTextColor());
        ReaderClient client = mController.client;
        float size = client.getChapterStyleProvider() != null ? client.getChapterStyleProvider().getTitleTextSize(12) : 12;
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        String title = page.chapter.chapterName == null ? "" : page.chapter.chapterName;
        int width = maxTitleWidth > 0 ? maxTitleWidth : getWidth();
        int count = titlePaint.breakText(title, true, Math.max(0, width), null);
        canvas.drawText(title, 0, Math.min(count, title.length()), getPaddingLeft() + 24f, titlePaint.getTextSize() * 2, titlePaint);
    }
}
