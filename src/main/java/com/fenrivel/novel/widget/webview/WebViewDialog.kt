/*
 * A full-screen overlay view that loads a page into a WebView over a mask, with a sliding panel, a
 * loading view and a fallback view. The page address is the incoming URL's own "url" parameter.
 * The init block parses the incoming URL's parameters and picks a loading mode from them. It then
 * inflates the layout, wires the WebView's listeners, link strategy and client, loads the page and
 * sets visibility. dismissWithAnimation fades the mask and slides the panel down, then removes the
 * view and clears the hosting activity's reference. Detaching from the window detaches the helper
 * and releases the WebView.
 */
package com.fenrivel.novel.widget.webview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.baselib.R
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.novel.pages.webview.ReadingWebView
import com.fenrivel.novel.pages.webview.ReadingWebViewPlaceHolder
import com.fenrivel.novel.pages.webview.WebViewActivity
import shared.sdk.seclink.strategy.api.SecLinkStrategy as LinkStrategy
import shared.sdk.seclink.strategy.api.impl.DefaultSecLinkStrategy as LinkStrategyImpl
import common.infra.web.kit.util.UrlUtils
import common.novel.base.anim.BezierInterpolator
import lib.novel.base.util.AppLogger
import common.novel.biz.anim.BookMallAnimUtils
import common.novel.biz.support.web.helper.WebViewHelper
import common.novel.biz.webdialog.listener.DialogWebViewClient
import common.novel.biz.webdialog.listener.HideNativeLoadingListener
import common.novel.biz.webdialog.listener.KeyboardListener
import common.novel.biz.webdialog.listener.MaskClickListener
import common.novel.biz.webdialog.listener.OnCloseDialogEventListener
import common.novel.biz.webdialog.listener.OnCloseEventListener
import common.novel.biz.webdialog.listener.OnLoadingClickListener
import common.ui.view.util.ViewUtils

class WebViewDialog @JvmOverloads constructor(
    context: Context,
    val incomingUrl: String,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : FrameLayout(context, null, defStyleAttr) {
    companion object {
        //默认模式：WebView 隐藏，fallbackView 显示
        const val LOADING_MODE_NORMAL = 1

        //url 参数 hideLoading=1：WebView 显示，fallbackView 隐藏
        const val LOADING_MODE_HIDE = 0

        //url 参数 loadingButHideByFront=1
        const val LOADING_MODE_BUT_HIDE_BY_FRONT = 2

        const val DEFAULT_STYLE = 0

        /**
         * Cancels the Lottie animation inside loadingView before hiding it; does nothing when
         * loadingView is null.
         */
        fun hideLoading(webViewDialog: WebViewDialog) {
            val loadingLottieView =  webViewDialog.loadingView?.findViewById<LottieAnimationView>(R.id.loading_view)
            loadingLottieView?.cancelAnimation()
            webViewDialog.loadingView?.visibility = View.GONE
        }
    }

    var isReady = false
    /**
     * Stops dismissWithAnimation from starting a second animation while one runs; onAnimationEnd
     * resets it.
     */
    var isDismissing = false

    val urlParams = mutableMapOf<String, String>()

    /**
     * Screen height rounded to whole pixels; slideDistance starts equal, so dismissal moves the
     * panel down one full screen height.
     */
    var initialHeight = ViewUtils.roundToInt(ViewUtils.getScreenHeight(context))
    var slideDistance = initialHeight
    var animationDuration = 300L
    /**
     * Easing applied to the dismiss AnimatorSet.
     */
    var interpolator = BezierInterpolator(0.25, 0.1, 0.25, 1.0)
    val keyboardListener = KeyboardListener(this)

    //由 url 参数决定，取值见 LOADING_MODE_*
    var loadingMode = 0

    var linkStrategy: LinkStrategy? = null
    var maskView: View? = null
    var panelView: LinearLayout? = null
    var webViewPlaceholder: ReadingWebViewPlaceHolder? = null
    var loadingView: LinearLayout? = null
    var fallbackView: FrameLayout? = null

    var webView: WebView? = null

    init {
        urlParams.putAll(UrlUtils.sliceUrlParams(incomingUrl))
        // loadingButHideByFront wins over hideLoading, so a URL with both set to "1" gets mode 2.
        // Any value other than "1" falls through to mode 1.
        loadingMode = when {
            "1" == urlParams["loadingButHideByFront"] -> {
                LOADING_MODE_BUT_HIDE_BY_FRONT
            }
            "1" == urlParams["hideLoading"] -> {
                LOADING_MODE_HIDE
            }
            else -> {
                LOADING_MODE_NORMAL
            }
        }

        LayoutInflater.from(context).inflate(R.layout.reading_dialog_web_view, this)
        maskView = findViewById<View>(R.id.dialog_web_view_mask)
        panelView = findViewById<LinearLayout>(R.id.dialog_web_view_panel)
        webViewPlaceholder = findViewById<ReadingWebViewPlaceHolder>(R.id.dialog_web_view_placeholder)
        loadingView = findViewById(R.id.dialog_web_view_loading)
        fallbackView = findViewById<FrameLayout>(R.id.fallback_view)
        maskView?.let {
            ViewUtils.setClickListener(it, MaskClickListener(this))
        }
        // let on a nullable receiver still runs the block; when no WebView exists the wiring is
        // skipped, but the field is still set to null.
        webViewPlaceholder?.webView.let {
            val webView = it
            if(webView != null) {
                // This one strategy instance goes to the ReadingWebView and the
                // DialogWebViewClient, and later filters the initial URL.
                val linkStrategy = LinkStrategyImpl(webView, "common")
                this.linkStrategy = linkStrategy
                WebViewHelper.helper.attach(webView)
                // Casts context to AbsActivity, so building the dialog with any other context
                // throws ClassCastException.
                JsBridgeManager.delegateJavaScriptInterface(webView, (context as AbsActivity).lifecycle)
                // Close, dialog-close, hide-loading and keyboard listeners are installed only when
                // the WebView is a ReadingWebView.
                if(webView is ReadingWebView) {
                    webView.setOnCloseEventListener(OnCloseEventListener(this))
                    webView.setOnCloseDialogEventListener(OnCloseDialogEventListener(this))
                    webView.setHideNativeLoadingListener(HideNativeLoadingListener(this))
                    webView.setOnKeyboardChangeListener(keyboardListener)
                    webView.setSecLinkStrategy(linkStrategy)
                }
                webView.webViewClient = UrlUtils.wrapWebViewClient(DialogWebViewClient(this,webView,linkStrategy))
            }
            this.webView = webView
        }

        loadingView?.findViewById<TextView>(R.id.text)
            ?.setText(R.string.notice_default_loading_text)
        loadingView?.setOnClickListener(OnLoadingClickListener(this))

        // Loads the "url" parameter's value, not incomingUrl itself. If linkStrategy or webView is
        // null, or handleLoadUrl returns null, nothing loads. loadResult is Unit when loadUrl ran
        // and null otherwise.
        urlParams["url"]?.let {
            val loadResult = linkStrategy?.handleLoadUrl(it)?.let { url -> webView?.loadUrl(url) }
            AppLogger.i("WebViewDialog",  "loadUrl:$loadResult")
        }
        // Runs last so visibility matches the final loadingMode.
        updateViewState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Undoes the attach made in init before a ReadingWebView is released.
        webView?.let {
            WebViewHelper.helper.detach(it)
        }
        (webView as? ReadingWebView)?.release()
    }

    /**
     * 隐藏 fallbackView
     */
    fun hideFallbackView() {
        fallbackView?.visibility = View.GONE
    }

    fun updateViewState() {
        // Only mode 0 shows the WebView at once. Modes 1 and 2 keep it gone with the fallback
        // visible until other code changes visibility.
        if(LOADING_MODE_HIDE == loadingMode) {
            webView?.visibility = View.VISIBLE
            hideFallbackView()
        } else {
            webView?.visibility = View.GONE
            fallbackView?.visibility = View.VISIBLE
        }
    }

    fun dismissWithAnimation() {
        if (isDismissing) return
        isDismissing = true
        ViewUtils.hideKeyboard(context)

        // The mask fades from 0.4 alpha to 0 while the panel moves down slideDistance pixels, both
        // over animationDuration (300 ms unless changed).
        val maskAnim = ObjectAnimator.ofFloat(maskView, "alpha", 0.4f, 0f)
        val panelAnim = ObjectAnimator.ofFloat(panelView, "translationY", 0f, slideDistance.toFloat())

        val animatorSet = AnimatorSet().apply {
            duration = animationDuration
            interpolator = this@WebViewDialog.interpolator
            play(maskAnim).with(panelAnim)
        }

        BookMallAnimUtils.start(animatorSet)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Clears the flag and removes this view from its parent, which triggers
                // onDetachedFromWindow cleanup if attached. When hosted in WebViewActivity, it
                // also drops the activity's reference.
                isDismissing = false
                (parent as? ViewGroup)?.removeView(this@WebViewDialog)
                (context as? WebViewActivity)?.let { it.webViewDialog = null }
            }
        })
    }

}
