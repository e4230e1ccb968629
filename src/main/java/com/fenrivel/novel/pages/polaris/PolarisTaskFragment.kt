/*
 * Hosts the task tab as a web page inside a fragment. onCreate rebuilds the task-page schema from
 * the lucky-cat service, adding enter_from, is_in_task_tab and extra query parameters to its inner
 * url, then hands it to a TaskTabSchemaHelper and creates a TaskController. initWebView reads that
 * schema: it binds the web view to the JS bridge, loads the url, sets up the ad adapters and the
 * offer wall, and chooses web or native loading. Visibility, keyboard and back events are
 * forwarded to the helper. A companion object keeps a weak reference to the current web view so
 * static callers, such as the red-packet callback, can push JS events into the page, and onDestroy
 * undoes the registrations and clears that reference.
 */
package com.fenrivel.novel.pages.polaris

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import lib.novel.app.feature.task.TabReadyState
import lib.novel.app.feature.task.TabType
import lib.novel.app.feature.task.dialog.RedPacketDialogListener
import lib.novel.app.feature.task.load.LoadSource
import lib.novel.app.feature.task.page.TaskController
import lib.novel.app.feature.task.page.TaskPageHost
import lib.novel.app.hybrid.bridge.auth.BridgeAuthManager
import lib.novel.app.hybrid.bridge.owner.WebViewFragmentRegistry
import lib.novel.app.pages.polaris.GoldCoinJsHandler
import lib.novel.app.pages.polaris.PolarisWebViewClient
import lib.novel.app.pages.polaris.RetryClickListener
import lib.novel.app.pages.polaris.TreasureBoxJsHandler
import lib.novel.app.pages.polaris.offerwall.OfferWallHelper
import lib.novel.app.popup.RewardDialogHelper
import lib.novel.app.service.ServiceManager
import lib.novel.app.settings.ABManager
import lib.novel.app.settings.model.ScoreTaskABModel
import lib.novel.app.user.UserCenter
import lib.novel.app.user.UserStatusChecker
import lib.novel.base.log.Logger
import lib.novel.base.report.EnterFromParams
import lib.sdk.task.lite.tab.schema.TaskTabSchemaHelper
import lib.sdk.ui.util.UiUtils
import lib.sdk.web.client.WebViewClientWrapper
import lib.shared.core.base.common.ext.enableOfferWall

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.novel.advert.adfailedcard.api.AdFailedCardDelegator
import com.fenrivel.novel.feature.continueread.IContinueRead
import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService
import com.fenrivel.novel.pages.webview.ReadingWebView
import com.fenrivel.novel.pages.main.AbsMainFragment
import com.fenrivel.novel.pages.polaris.goldcointask.HubRewardAdGoldCoinAdapter
import com.fenrivel.novel.pages.polaris.offerwall.OfferWall
import com.fenrivel.novel.pages.polaris.treasureboxad.HubAdTreasureBoxAdapter

import e.books.reading.apps.R
import e.books.reading.apps.databinding.FragmentPolarisTaskBinding

import java.lang.ref.WeakReference

import org.json.JSONObject

/**
 * Implements TaskPageHost so the task library can obtain the web view through getWebView and
 * report readiness through onPageReady.
 */
class PolarisTaskFragment : AbsMainFragment<FragmentPolarisTaskBinding>(), TaskPageHost {

    /**
     * Taken from the binding's placeholder in initWebView and null before that, so every use goes
     * through a safe call.
     */
    private var webView: WebView? = null
    /**
     * Created in onCreate from the service's factory, and told about load start, load errors,
     * readiness and the loading view being shown, hidden or interrupted.
     */
    private var taskController: TaskController? = null
    /**
     * Built when the fragment is constructed, after making sure the lucky-cat service is
     * initialised, so the helper exists before onCreate repeats the same check.
     */
    private val schemaHelper = let {
        if (!ServiceManager.getService(ILuckyCatLiteService::class.java).isInit()) {
            ServiceManager.getService(ILuckyCatLiteService::class.java).init(BaseApplication.getInstance())
        }
        TaskTabSchemaHelper()
    }
    /**
     * Prevents repeated keyboard-show notifications while the keyboard stays open, and is reset on
     * close.
     */
    private var keyboardShown = false
    /**
     * Set to 1 when the schema config asks for the native loading view and 0 otherwise, then read
     * by switchLoadingState.
     */
    private var loadingType = 0
    private var treasureBoxAdapter: HubAdTreasureBoxAdapter? = null
    private var goldCoinAdapter: HubRewardAdGoldCoinAdapter? = null


    companion object {
        /**
         * Weak, so this static never keeps a destroyed view alive; it is set in initWebView and
         * cleared in onDestroy, and the last instance to initialise wins.
         */
        private var webViewRef: WeakReference<WebView>? = null
        /**
         * Set in onCreate to the fragment's callback so code outside the fragment can reach it
         * without holding the fragment.
         */
        var redPacketCallbackRef: WeakReference<RedPacketDialogListener>? = null

        @JvmStatic
        fun sendJsEvent(eventName: String, jsonObject: JSONObject) {
            webViewRef?.get()?.let {
                JsBridgeManager.registerJsEvent(eventName, "private")
                JsbridgeEventHelper.sendEvent(eventName, jsonObject, it)
            }
        }

        @JvmStatic
        fun showNetworkError(fragment: PolarisTaskFragment, errorCode: Int, errorMsg: String?) {
            fragment.webView?.visibility = View.GONE
            fragment.hideLoadingView()

            val lottieView = fragment.mBinding?.errorLayout?.findViewById<LottieAnimationView>(R.id.animation_view)
            lottieView?.apply {
                imageAssetsFolder = "lottie_img/book_network/"
                setAnimation("book_network.json")
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
                fragment.mBinding?.errorLayout?.visibility = View.VISIBLE
            }

            fragment.taskController?.onLoadError(errorCode, errorMsg)
        }

        @JvmStatic
        fun hideLottieLoading(fragment: PolarisTaskFragment) {
            fragment.mBinding?.errorLayout?.findViewById<LottieAnimationView>(R.id.animation_view)?.cancelAnimation()
            fragment.mBinding?.errorLayout?.visibility = View.GONE
        }

    }

    override fun getWebView(): WebView? {
        return webView
    }


    override fun getLayoutId(): Int = R.layout.fragment_polaris_task
    override fun getLogContextParams(): String = "reward_tab"
    override fun isTabFragment(): Boolean = true

    /**
     * The keyboard height arrives in pixels and is converted to dp for the page; if the web view
     * is null the flag stays false, so the next open tries again.
     */
    private val keyboardChangeListener = object : ReadingWebView.OnKeyboardChangeListener {
        override fun onKeyboardClose() {
            keyboardShown = false
            webView?.let {
                schemaHelper.notifyKeyboardHide(it)
            }
        }

        override fun onKeyboardOpen(height: Int) {
            if (keyboardShown.not()) {
                val kbHeight = UiUtils.pxToDp(BaseApplication.getAppContext(), height)
                webView?.let {
                    schemaHelper.notifyKeyboardShow(it, kbHeight)
                    keyboardShown = true
                }
            }
        }
    }

    /**
     * When the schema config sets preventBack, the back press is consumed and passed to the page
     * through the helper, and true is returned even without a web view; false lets normal back
     * handling run.
     */
    override fun handleBackPressed(): Boolean {
        if (schemaHelper.getSchemaInfo().schemaConfig?.preventBack == true) {
            webView?.let {
                schemaHelper.handleBackPress(it)
            }
            return true
        }
        return false
    }

    override fun initWebView() {
        super.initWebView()

        // initWebView
        webView = mBinding?.webViewPlaceholder?.webView
        // Lets the companion's sendJsEvent reach this page.
        webView?.let {
            webViewRef = WeakReference(it)
        }

        // The client gets this fragment and the controller so load results can update the views
        // and be reported.
        webView?.webViewClient =
            WebViewClientWrapper.wrap(PolarisWebViewClient(this, taskController))


        // set bridgeauth
        webView?.let { webView ->
            BridgeAuthManager.register(webView)
            // The bridge interface follows the fragment lifecycle, and the registry maps the web
            // view to this fragment through weak references on both sides; onDestroy removes the
            // entry.
            JsBridgeManager.delegateJavaScriptInterface(webView, lifecycle)
            WebViewFragmentRegistry.webViewOwners[WeakReference(webView)] = WeakReference(this)

            activity?.let {
                schemaHelper.bindWebView(it, webView)
            }
            // prepare runs even when no activity was available and binding was skipped.
            schemaHelper.prepare()

            // Nothing loads if the schema has no url; otherwise the controller records a TAB_CLICK
            // load before loadUrl starts it.
            schemaHelper.getSchemaInfo().url?.let {
                taskController?.onStartLoad(it, LoadSource.TAB_CLICK)


                webView.loadUrl(it)
            }

            // Any failure here, including requireActivity throwing when detached, is only logged,
            // so offer wall setup still runs.
            try {
                treasureBoxAdapter = HubAdTreasureBoxAdapter(requireActivity(), TreasureBoxJsHandler(webView))
                    .also {
                        it.initialize()
                    }
                goldCoinAdapter = HubRewardAdGoldCoinAdapter(requireActivity(),
                    GoldCoinJsHandler(webView)
                ).also {
                    it.initialize()
                }
            } catch (e: Throwable) {
                Logger.error("PolarisTaskFragment", "PolarisTaskFragment.initHubAdAdapter: 243 ", e)
            }


            // 初始化offerwall
            val tag = "UgAd-offerwall"
            Logger.debug(tag, "PolarisTaskFragment.initOfferWall: 436 ")
            activity?.also {
                try {
                    // The offer wall is set up only when the server AB "score_task" config enables
                    // it; its callback is static on OfferWallHelper and is cleared in onDestroy.
                    val config = ABManager.getServerABValue("score_task", ScoreTaskABModel())
                    if (config.enableOfferWall()) {
                        OfferWallHelper.initialize()
                        OfferWallHelper.callback = OfferWall(it, webView)
                    } else {
                        Logger.warn(tag, "PolarisTaskFragment.initWebView: enableOfferWall IS FALSE ")
                    }
                } catch (e: Throwable) {
                    Logger.error(tag, "PolarisTaskFragment.initOfferWall: 436 ", e)
                }
            } ?: run {
                // With no activity attached the offer wall is skipped and only a debug line is
                // logged.
                Logger.debug(tag, "PolarisTaskFragment.initOfferWall: 455 ")
            }
        }

        // keyboard
        if (webView is ReadingWebView) {
            (webView as ReadingWebView).setOnKeyboardChangeListener(keyboardChangeListener)
        }

        // A tap anywhere on the error layout retries through RetryClickListener.
        mBinding?.errorLayout?.findViewById<TextView>(com.bytedance.baselib.R.id.text)?.setText(R.string.downloading_middle_tip)
        mBinding?.errorLayout?.setOnClickListener(
            RetryClickListener(this)
        )

        // Runs last, after loading has started, so the chosen loading view matches loadingType.
        switchLoadingState()
    }

    /**
     * The tabType argument is ignored; readiness is always recorded for TASK_TAB.
     */
    override fun onPageReady(tabType: TabType, ready: Boolean) {
        Logger.info("PolarisTaskFragment", "fun:onPageReady")
        taskController?.onPageReady(ready)
        TabReadyState.setReady(TabType.TASK_TAB, ready)
    }

    /**
     * Also used by showNetworkError and switchLoadingState, so the controller hears about every
     * hide.
     */
    fun hideLoadingView() {
        mBinding?.loadingLayout?.visibility = View.GONE
        taskController?.onLoadingHidden()
    }

    /**
     * Ensures the leave-app-coin reward dialog is attempted at most once per fragment, and only
     * for a logged-out user.
     */
    private var leaveAppCoinShown = false
    override fun onVisible() {
        super.onVisible()
        if (isPageVisible() && !leaveAppCoinShown) {
            if (enterFrom == "leave_app_coin") {
                if (UserCenter.getAccount().isLogin().not()) {
                    RewardDialogHelper.tryShowDialog(
                        activity = activity,
                        autoShow = true,
                        enterFrom = enterFrom,
                        checkOnceSession = true
                    )
                    leaveAppCoinShown = true
                }
            }
        }
        // Each time the page is actually visible the page is told it is shown and a home entry is
        // tracked.
        if (isPageVisible()) {
            webView?.let {
                schemaHelper.notifyPageShow(it)
            }
            ServiceManager.getService(IContinueRead::class.java).trackHomeEnterTimes(
                4
            )
        }
        // Sent on every onVisible call, whether or not the page is visible.
        ServiceManager.getService(ILuckyCatLiteService::class.java).getTaskTabService().notifyTabVisible(activity)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init ILuckyCatLiteService
        if (!ServiceManager.getService(ILuckyCatLiteService::class.java).isInit()) {
            ServiceManager.getService(ILuckyCatLiteService::class.java).init(BaseApplication.getInstance())
        }

        // prepare taskPageSchema
        ServiceManager.getService(ILuckyCatLiteService::class.java).getTaskTabService().let { luckyCatService ->
            val uri = Uri.parse(luckyCatService.getTaskPageSchema())
            val url = uri.getQueryParameter("url")
            if (url.isNullOrEmpty()) {
                Logger.info("PolarisTaskFragment", "taskPageSchema url is empty")
                return@let
            }
            val urlBuilder = Uri.parse(url).buildUpon()
            if (enterFrom.isNullOrEmpty().not() && url.contains("enter_from").not()) {
                urlBuilder.appendQueryParameter("enter_from", enterFrom)
            }
            if (url.contains("is_in_task_tab").not()) {
                urlBuilder.appendQueryParameter(
                    "is_in_task_tab",
                    "1"
                )
            }
            (arguments?.getSerializable("enter_from") as? EnterFromParams)?.let { enterFromParams ->
                enterFromParams.extraParams["url_query_params_map"]?.let { map ->
                    (map as? Map<*, *>)?.forEach {
                        val key = it.key as String
                        val value = it.value as String
                        if (url.contains(key)
                                .not()
                        ) {
                            urlBuilder.appendQueryParameter(key, value)
                        }
                    }
                }
            }
            // The outer schema is rebuilt with the same scheme, authority and path, the new url
            // first, then each other non-blank parameter once with its first value, passed through
            // Uri.decode before being appended.
            val newUrlBuilder = Uri.Builder()
            newUrlBuilder.scheme(uri.scheme)
            newUrlBuilder.authority(uri.authority)
            newUrlBuilder.path(uri.path)
            newUrlBuilder.appendQueryParameter("url", urlBuilder.toString())
            uri.queryParameterNames?.forEach {
                if ("url" != it) {
                    uri.getQueryParameter(it)?.let { s ->
                        (if (s.isBlank()) null else s)?.let { value ->
                            newUrlBuilder.appendQueryParameter(it,
                                Uri.decode(value))
                        }
                    }
                }
            }
            val finalUrl = newUrlBuilder.build().toString()
            Logger.info("PolarisTaskFragment", "finalSchema= %s", finalUrl)
            schemaHelper.setSchema(finalUrl)
        }

        // Created after the schema is set, and before initWebView passes it to the web view
        // client.
        taskController =
            ServiceManager.getService(ILuckyCatLiteService::class.java).getTaskControllerFactory()
                .create()

        loadingType = (schemaHelper.getSchemaInfo().schemaConfig?.showLoading ?: false).let { if (it) 1 else 0 }
        Logger.info("PolarisTaskFragment", "loadingType= %d", loadingType)

        // 监听登录事件
        if (UserCenter.getAccount().isLogin()
                .not()
        ) {
            // The receiver is registered only when logged out, while onDestroy unregisters it in
            // every case.
            getLoginReceiver().register("action_mine_login_account")
        }

        // 接收红包弹窗回调
        redPacketCallbackRef = WeakReference(redPacketCallback)

        // Asks AdFailedCardDelegator to restore any offer-wall task completion.
        AdFailedCardDelegator.tryRestoreOfferWallTaskDone()

    }

    fun switchLoadingState() {
        // 0 shows the web view at once and hides the loading layout; 1 hides the web view behind
        // the native loading layout until hideLoadingView runs, telling the controller either way.
        if (loadingType == 0) {
            // loading webview
            webView?.visibility = View.VISIBLE
            hideLoadingView()
        } else {
            // loading native
            webView?.visibility = View.GONE
            mBinding?.loadingLayout?.visibility = View.VISIBLE

            taskController?.onLoadingShown()
        }
    }

    override fun onFragmentShow() {
        super.onFragmentShow()
        // A show callback while the page is not visible tells the page it is hidden.
        if (isPageVisible().not()) {
            webView?.let { schemaHelper.notifyPageHide(it) }
        }
        UserStatusChecker.check()

        ServiceManager.getService(ILuckyCatLiteService::class.java).getTaskTabService().notifyTabShow(activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.let {
            BridgeAuthManager.unregister(it)
            WebViewFragmentRegistry.unregister(it)
            activity?.let { activity ->
                schemaHelper.unbindWebView(activity, it)
            }
        }
        TabReadyState.setReady(TabType.TASK_TAB, false)
        webViewRef = null

        // Loading counts as interrupted only when the native loading layout is still visible at
        // destroy time.
        if (mBinding?.loadingLayout?.visibility == View.VISIBLE) {
            taskController?.onLoadingInterrupted()
        }
        getLoginReceiver().unregister()

        // Clears the static callback so the offer wall no longer holds this page's activity and
        // web view.
        OfferWallHelper.callback = null
    }

    // login receiver
    private val loginReceiverLazy = lazy {
        // Created lazily on first getLoginReceiver. On login it unregisters itself, so it fires
        // once, then asks the service to show the red packet dialog; if none is shown it reports
        // failure -1 to the page.
        object : AbsBroadcastReceiver() {
            override fun onReceiveAction(context: Context, intent: Intent, action: String) {
                if (action == "action_mine_login_account") {
                    getLoginReceiver().unregister()
                    if (!ServiceManager.getService(ILuckyCatLiteService::class.java).tryShowRedPacketDialog()) {
                        // 当次没有需要展示红包弹窗, 发送onDialogShowFailed事件给H5
                        redPacketCallback.onFail(-1, "no need show")
                    }
                }
            }
        }
    }

    fun getLoginReceiver(): AbsBroadcastReceiver {
        return loginReceiverLazy.value
    }


    // red packet dialog
    private val redPacketCallback = RedPacketDialogCallback()

    /**
     * Nested rather than inner, so it holds no fragment reference and reaches the page only
     * through the static sendJsEvent; only onFail and onDismiss send events, both named
     * red_packet_dialog.
     */
    class RedPacketDialogCallback : RedPacketDialogListener {
        override fun onShow() {
        }

        override fun onFail(errorCode: Int, errorMsg: String?) {
            Logger.info("PolarisTaskFragment", "redPacketDialogCallback onFail, msg=$errorMsg")
            val obj = JSONObject().apply {
                put("name", "red_packet_dialog")
                put("message", errorMsg)
            }
            sendJsEvent("onDialogShowFailed", obj)
        }

        override fun onDismiss() {
            Logger.info("PolarisTaskFragment", "redPacketDialogCallback onDismiss")
            val obj = JSONObject().apply {
                put("name", "red_packet_dialog")
            }
            sendJsEvent("onDialogDismiss", obj)
        }

        override fun onAdRewarded() {}

        override fun onDialogClosed() {}

        override fun onDialogStateChanged(show: Boolean) {
        }
    }

}
