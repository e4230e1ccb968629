/*
 * Shows one centered gray text line that switches among three footer messages, with the error flag
 * recording whether the last message was the error one. The whole layout is the click target, but
 * a tap reaches the listener from setClickErrorViewListener only while that flag is set.
 */
package com.fenrivel.novel.platform.baseres.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import e.books.reading.apps.R;

/**
 * The footer of a paged list: loading, all shown, or a load error that can be tapped to retry.
 */
public class CommonFootLayout extends FrameLayout {
    public final TextView textView;
    private View.OnClickListener errorListener;
    private boolean error;

    /** The trailing int is the compiled call's default-argument mask. */
    public CommonFootLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.DKGRAY);
        // 16dp in pixels, truncated: density 2.75 gives 44px, density 1.5 gives 24px.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 16);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and the listener are both read at tap time, so a listener set later
                // still works, and with none set the tap is ignored.
                if (error && errorListener != null) {
                    errorListener.onClick(v);
                }
            }
        });
    }

    public void setClickErrorViewListener(View.OnClickListener listener) {
        this.errorListener = listener;
    }

    public void showLoading() {
        // Clearing the flag here and in showNoMore means a tap cannot retry while a load runs or
        // after the end was reached.
        error = false;
        textView.setText(R.string.foot_loading);
    }

    public void showNoMore() {
        error = false;
        textView.setText(R.string.foot_no_more);
    }

    /** showNoMore / showError under the names the search page calls. */
    public void showLoadDone() {
        showNoMore();
    }

    public void showLoadError() {
        showError();
    }

    public void showError() {
        error = true;
        textView.setText(R.string.foot_load_error);
    }
}
