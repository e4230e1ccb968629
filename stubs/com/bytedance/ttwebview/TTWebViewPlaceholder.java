package com.bytedance.ttwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the vendor engine's web view holder (outside, not rebuilt): a frame that makes its
 * web view on first request and shows it filling the frame.
 */
public class TTWebViewPlaceholder extends FrameLayout {
    private TTWebView webView;

    public TTWebViewPlaceholder(Context context) {
        super(context);
    }

    public TTWebViewPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTWebViewPlaceholder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The web view to make; a subclass gives its own kind. */
    protected TTWebView createWebView(Context context) {
        return new TTWebView(context);
    }

    public TTWebView getWebView() {
        if (webView == null) {
            webView = createWebView(getContext());
            addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return webView;
    }
}
