/*
 * Lets layouts host a ReadingWebView through TTWebViewPlaceholder, which obtains the concrete view
 * from createWebView.
 */
package com.fenrivel.novel.pages.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.ttwebview.TTWebView;
import com.bytedance.ttwebview.TTWebViewPlaceholder;
import com.fenrivel.baselib.base.BaseApplication;

import platform.common.business.web.init.WebViewInitializer;

public class ReadingWebViewPlaceHolder extends TTWebViewPlaceholder {

    static {
        // Runs once, when the class is first loaded, so web view setup with the application
        // instance precedes any placeholder construction or createWebView call.
        WebViewInitializer.init(BaseApplication.Companion.getApplication());
    }

    public ReadingWebViewPlaceHolder(Context context) {
        super(context);
    }

    public ReadingWebViewPlaceHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadingWebViewPlaceHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected TTWebView createWebView(Context context) {
        return new ReadingWebView(context);
    }
}
