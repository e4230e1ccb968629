package com.bytedance.ttwebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Stand-in for the vendor web view engine (outside, not rebuilt): the system WebView, with the
 * engine's setup step a() run once at construction.
 */
public class TTWebView extends WebView {
    public static final String b = "TTWebView";

    public TTWebView(Context context) {
        super(context);
        a();
    }

    public TTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a();
    }

    public TTWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        a();
    }

    /** Sets up the page settings that the app's pages expect. */
    @SuppressLint("SetJavaScriptEnabled")
    public void a() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
