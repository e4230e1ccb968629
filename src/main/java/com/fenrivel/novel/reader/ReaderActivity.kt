// The SDK jar on the class path marks findViewById @Nullable; the views looked up here are in its layout.
@file:Suppress("UNSAFE_CALL", "TYPE_MISMATCH")
package com.fenrivel.novel.reader

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout

import com.airbnb.lottie.LottieAnimationView
import com.appsflyer.R as AppsFlyerR
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.belnevio.reader.lib.pager.FramePager
import com.engine.reader.core.ReaderClient
import com.engine.reader.core.pager.PagerPriorityComparator
import com.engine.reader.core.select.SelectionController
import com.engine.reader.core.support.interceptor.DefaultReaderInterceptor
import com.engine.reader.core.util.SystemUiUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.library.app.ui.common.CollectionUtils
import lib.novel.base.report.EventReporter
import com.platform.base.cache.KvCacheMgr
import com.platform.host.bridge.api.depend.config.HostDependConfig
import network.NetworkUtils
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import app.core.base.rpc.error.ErrorCodeException
import lib.novel.base.log.Logger
import com.fenrivel.baselib.widget.LoadingFrameLayout
import com.fenrivel.novel.api.book.NovelListenHelper
import com.fenrivel.novel.bookshelf.attribution.helper.AttributionHelper
import com.fenrivel.novel.bookshelf.data.repository.local.BookShelfRepository
import lib.novel.app.pages.common.model.BookType
import com.fenrivel.novel.config.SsConfigMgr
import com.fenrivel.novel.config.model.AttributionDislikeRecommendModel
import com.fenrivel.novel.feature.feedback.IFeedback
import com.fenrivel.novel.advert.readerbottombannerimpl.ReaderBottomBanner
import com.fenrivel.novel.history.record.ReadRecordManager
import lib.novel.app.data.model.BookModel
import com.fenrivel.novel.reader.info.ReaderInfoHandler
import com.fenrivel.novel.reader.interceptor.CommentInterceptor
import com.fenrivel.novel.reader.interceptor.ReaderContentInterceptor
import com.fenrivel.novel.reader.interceptor.ReaderLayoutInterceptor
import com.fenrivel.novel.reader.logic.ReaderLogicHelper
import com.fenrivel.novel.reader.providers.AccountManager
import com.fenrivel.novel.reader.providers.BookInfoProvider
import com.fenrivel.novel.reader.providers.BookInfoUpdateConsumer
import com.fenrivel.novel.reader.providers.ChapterStyleProvider
import com.fenrivel.novel.reader.providers.ReaderDataProvider
import com.fenrivel.novel.reader.providers.ReaderDependProvider
import com.fenrivel.novel.reader.providers.ReaderDependencyImpl
import com.fenrivel.novel.reader.providers.ReaderImpressionHelper
import com.fenrivel.novel.reader.providers.ReaderIndexProvider
import com.fenrivel.novel.reader.providers.ReaderLoadingViewHolder
import com.fenrivel.novel.reader.providers.ReaderSelectInfoProvider
import com.fenrivel.novel.reader.providers.ReaderServiceImpl
import com.fenrivel.novel.reader.providers.ReaderUriLauncher
import com.fenrivel.novel.reader.questionnaire.QuestionnaireManager
import com.fenrivel.novel.reader.screen.ScreenOnController
import com.fenrivel.novel.reader.theme.ReaderThemeHelper
import com.fenrivel.novel.reader.widget.ReaderViewLayout
import com.fenrivel.novel.rpc.model.NovelScene
import lib.novel.app.service.ServiceManager
import com.fenrivel.novel.feature.ug.read.polaris.IReadPolarisService
import polarisview.IPolarisViewApi
import com.fenrivel.novel.speech.global.GlobalPlayManager
import com.fenrivel.novel.state.ReaderStateHolder
import com.fenrivel.novel.tracker.ReaderChapterTracker
import com.fenrivel.novel.tracker.ReaderImpressionTracker
import com.fenrivel.novel.tracker.ReaderPageTracker
import com.fenrivel.novel.ugc.comment.CommentLiveDataHub
import com.fenrivel.novel.ugc.comment.CommentLiveDataHubImpl
import com.fenrivel.novel.ui.panel.FeedbackView
import com.fenrivel.novel.ui.panel.ReaderOptionsDialog

import e.books.reading.apps.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action

import java.util.Collections
import java.util.concurrent.Callable

import org.json.JSONObject

import ReaderEventObserver

/**
 * 阅读器界面
 */
class ReaderActivity : AbsActivity() {
    /**
     * Built once in onCreate from the providers and interceptors listed there. Every lifecycle
     * method below uses it, so none of them may run before onCreate has assigned it.
     */
    private lateinit var readerClient: ReaderClient
    /**
     * Created in onCreate after readerClient and before loadBookInfo. onPause and onResume call
     * into it, so it also needs a completed onCreate.
     */
    private lateinit var readerLogicHelper: ReaderLogicHelper
    private var bookId: String = ""
    private var moduleName: String = ""
    private var createTime = -1L
    private var startTime: Long = 0
    /**
     * Gate for the two-stage back press. It starts true, and onBackPressed sets it to false before
     * the asynchronous bookshelf query. Once it is false, every later back press goes straight to
     * the framework behavior without querying again.
     */
    private var isBackAllowed = true
    /**
     * adjustActionBarHeight adds this to the fake action bar's height. If nothing assigns a new
     * offset first, the start value of -1 is used as is.
     */
    var fakeActionBarOffset = -1
    /**
     * Inactivity timer for the keep-screen-on flag. dispatchTouchEvent restarts it on each finger
     * lift, onResume restarts it, and onDestroy releases it.
     */
    private val touchTimer: ScreenOnController = ScreenOnController(this, object : ScreenOnController.Callback {
        override fun onTimeout() {
            // A screenOnDuration of -1 leaves FLAG_KEEP_SCREEN_ON set after the timeout. Any other
            // value clears the flag, so the system may dim and sleep the screen again.
            if (AccountManager.instance.screenOnDuration != -1) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    })

    /**
     * Adds the offset to the current height rather than setting it, so calls accumulate. A height
     * of 100 px with an offset of 24 becomes 124 px, and a second call makes it 148 px.
     */
    fun adjustActionBarHeight() {
        val fakeActionBar = findViewById<View>(2131231057)
        fakeActionBar.layoutParams.height += fakeActionBarOffset
    }
    /**
     * Only ACTION_UP restarts the timer, so one tap or swipe counts once. The event is always
     * passed on to normal dispatch, and its result is returned unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            touchTimer.restart()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Requests a light status bar for every theme value except 5, and a dark one for 5. It runs
     * during setup in onCreate and again when the window regains focus.
     */
    private fun updateWindowFlags() {
        SystemUiUtils.setLightStatusBar(
            window,
            readerClient.readerConfig.getTheme() != 5
        )
    }

    /**
     * Returns false only when the status bar is set hidden and either the setting is locked or the
     * caller forces hiding. For example, hidden=true, locked=false and forceHide=false gives true,
     * while the same with forceHide=true gives false.
     */
    fun shouldShowSystemBar(forceHide: Boolean): Boolean {
        return !(AccountManager.instance.statusBarHidden && (AccountManager.instance.statusBarLocked || forceHide))
    }

    /**
     * Calling this before onCreate has built the client throws
     * UninitializedPropertyAccessException.
     */
    fun requireReaderClient(): ReaderClient = readerClient
    /**
     * Swaps the loading view for the status view after a load failure. It also locks the drawer
     * closed, so the drawer cannot be pulled out over the error page.
     */
    private fun showErrorState(e: Throwable) {
        (findViewById<ReaderViewLayout>(R.id.reader_view).findViewById<DrawerLayout>(2131231030)).setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
        val readerStatus = findViewById<View>(R.id.reader_status)
        val image: SimpleDraweeView = readerStatus.findViewById(AppsFlyerR.id.image)
        val lottieView: LottieAnimationView= readerStatus.findViewById(R.id.error_lottie_view)
        val text: TextView = readerStatus.findViewById(androidx.work.R.id.text)

        val reader_loading = findViewById<LoadingFrameLayout>(R.id.reader_loading)
        reader_loading.visibility = View.GONE
        val statusView = findViewById<View>(R.id.reader_status)
        statusView.visibility = View.VISIBLE

        // Starts from the network-error text and assets. These defaults stay when the device is
        // offline, and also when it is online but the failure is not an ErrorCodeException.
        var source = getString(R.string.common_errors_network)
        var jsonName = "book_network.json"
        var lottieDir = "lottie_img/book_network/"
        // The offline check runs first, so an ErrorCodeException raised while offline still shows
        // the network-error variant.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            source = getString(R.string.common_errors_network)
        } else if (e is ErrorCodeException) {
            // Code 1000001 selects the off-shelf animation, and any other code selects the
            // no-content animation. Both cases show the same under-review string.
            when (e.code) {
                1000001 -> {
                    source = getString(R.string.library_settings_under_review)
                    jsonName = "book_offShelf.json"
                    lottieDir = "lottie_img/book_offShelf/"
                }
                else -> {
                    jsonName = "book_nocontent.json"
                    source = getString(R.string.library_settings_under_review)
                    lottieDir = "lottie_img/book_nocontent/"
                }
            }
        }
        // The static image is hidden and the Lottie view is used instead. The images folder is set
        // before setAnimation, so the animation's image assets come from the matching directory.
        image.visibility = View.GONE
        lottieView.setImageAssetsFolder(lottieDir)
        lottieView.setAnimation(jsonName)
        lottieView.repeatCount = ValueAnimator.INFINITE
        lottieView.playAnimation()
        lottieView.visibility = View.VISIBLE
        text.text = source
        text.setTextColor(AccountManager.instance.getTextColor())
        // Tapping the animation retries the whole load through loadBookInfo, which hides this
        // status view again and shows the loader.
        lottieView.setOnClickListener { loadBookInfo() }

        val ivBack = statusView.findViewById<ImageView>(R.id.iv_back)
        ivBack.setImageDrawable(
            ReaderThemeHelper.getBackIcon(
                AccountManager.instance.getTheme()
            )
        )

        ivBack.visibility = View.VISIBLE
        // Type 1 makes handleBackAction finish the activity directly, skipping the bookshelf check
        // that onBackPressed runs.
        ivBack.setOnClickListener {
            handleBackAction(this, 1)
        }
    }
    /**
     * Starts or retries loading. It swaps the status view for the loader, fetches book info into
     * the shared BookInfoProvider, then prepares the reader data. onCreate calls it once, and the
     * error view's retry calls it again.
     */
    private fun loadBookInfo(){
        val reader_loading = findViewById<LoadingFrameLayout>(R.id.reader_loading)
        val readerStatus = findViewById<View>(R.id.reader_status)
        readerStatus.visibility = View.GONE
        reader_loading.visibility = View.VISIBLE
        // The cast relies on the provider handed to the builder in onCreate, which is a
        // BookInfoProvider. BookInfoUpdateConsumer refreshes it independently of the data
        // preparation below.
        val provider = readerClient.bookInfoProvider as BookInfoProvider
        NovelListenHelper.instance
            .getBookInfo(provider.bookId, NovelScene.READER).
            subscribe(
                BookInfoUpdateConsumer(
                    provider
                )
            )
        // Completion is observed on the main thread because both callbacks touch views. Success
        // reports status 0, but only while the activity is still alive. Failure reports the error
        // code derived from the throwable.
        readerClient.dataProvider.prepare()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action {
                override fun run() {
                    Logger.debug("ReaderActivity", "阅读器目录加载完成")
                    // Preparation may complete after the user has left. If the activity is
                    // finishing or destroyed, no views are changed and no banner is attached.
                    if (!isFinishing && !isDestroyed) {
                        reportReadProgress(this@ReaderActivity)

                        val reader_status = findViewById<View>(R.id.reader_status)
                        reader_status.visibility = View.GONE
                        val reader_loading = findViewById<LoadingFrameLayout>(R.id.reader_loading)
                        reader_loading.visibility = View.GONE
                        reportLoadingStatus(this@ReaderActivity, 0)
                        val readerView = findViewById<ReaderViewLayout>(R.id.reader_view)
                        readerView.onReaderReady()
                        ReaderBottomBanner.attach(this@ReaderActivity, R.id.reader_bottom_banner, bookId, readerClient)

                        val readerView1 = findViewById<ReaderViewLayout>(R.id.reader_view)
                        readerView1.readerClient
                    } else {
                        Logger.error("ReaderActivity", "阅读器处于结束状态,不初始化")
                    }
                }
            }, {
                // On failure the error page is shown first. Then the stack trace is logged, and
                // the loading status is reported with the code CollectionUtils derives from the
                // error.
                showErrorState(it)
                Logger.info("n", "阅读器初始化失败，error = %s", Log.getStackTraceString(it))
                reportLoadingStatus(this@ReaderActivity, CollectionUtils.getErrorCode(it))

            })
        // These run on every call, so each retry from the error view requests the questionnaire
        // and marks the book opened again.
        QuestionnaireManager.instance.requestQuestionnaire(bookId)
        ReadRecordManager.instance.markBookOpened(bookId)
    }
    /**
     * These helpers take the activity as a parameter. As companion members they can read its
     * private bookId and call its private superOnBackPressed.
     */
    companion object {
        /**
         * Queries whether the book is on the shelf and hands the result to BookshelfStateConsumer
         * on the main thread. A failure goes to BookshelfStateErrorConsumer.
         */
        fun reportReadProgress(activity: ReaderActivity) {
            BookShelfRepository.instance.queryBookshelfStatus(activity.bookId, BookType.READ)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BookshelfStateConsumer(activity), BookshelfStateErrorConsumer)
        }

        /**
         * Type 1 finishes the activity. Type 2 runs the framework back behavior without the panel,
         * dialog and bookshelf checks of the override. Any other value does nothing.
         */
        fun handleBackAction(activity: ReaderActivity, type: Int) {
            when (type) {
                1 -> {
                    activity.finish()
                }
                2 -> {
                    activity.superOnBackPressed()
                }
            }
        }

        /**
         * Sends the event only while a network is available, so offline results are dropped. Any
         * exception from building or sending it is printed and swallowed, so reporting cannot
         * interrupt loading.
         */
        fun reportLoadingStatus(activity: ReaderActivity, status: Int) {
            try {
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    EventReporter.onEvent(
                        "reader_book_info_loading_status",
                        JSONObject()
                            .putOpt("status", status),null,null
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Forwards the login action to the comment hub. The action is checked again inside, and if the
     * hub is null the call does nothing.
     */
    private val loginReceiver: AbsBroadcastReceiver =
        object : AbsBroadcastReceiver("action_mine_login_account") {
            override fun onReceiveAction(context: Context, intent: Intent, action: String) {
                if (action == "action_mine_login_account") {
                    plugin_manager?.onLoginChanged(this@ReaderActivity)
                }
            }
        }

    /**
     * Created in onCreate for the current bookId and passed to CommentInterceptor. Only this class
     * can reassign it.
     */
    var plugin_manager: CommentLiveDataHub? = null
        private set
    private var isSuspended = false
    var isStopped = false

    private val readPolaris = ServiceManager.getService(IReadPolarisService::class.java)

    /**
     * Setup order matters. The comment hub must exist before the client is built, because
     * CommentInterceptor receives it. The client must be built before the views, helpers and
     * loadBookInfo use it. startTime is taken last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.fenrivel.novel.reader.ReaderActivity", "onCreate", true);
        Logger.info("n", "ReaderActivity onCreate:$this")
        super.onCreate(savedInstanceState)
        createTime = SystemClock.elapsedRealtime()
        setContentView(R.layout.activity_reader)

        val bodyView = findViewById<View>(R.id.measure_view)
        bodyView.viewTreeObserver.addOnPreDrawListener(MeasureViewPreDrawListener(this))

        val bookIdExtra: String? = intent.getStringExtra("bookId")
        Logger.info("n", "ReaderActivity : initBookId: ${this.bookId}")

        // finish() only schedules the close, so the rest of onCreate still runs with bookId left
        // unchanged.
        if (TextUtils.isEmpty(bookIdExtra)) {
            finish()
        } else {
            bookIdExtra?.let {
                this.bookId = it
            }
            // The module name is read from the report recorder's extra info when present.
            // Otherwise moduleName keeps its empty default.
            val appLog = CollectionUtils.getReportRecorder(this)
            appLog?.extraInfo?.get("module_name")?.let { moduleName = it.toString() }
        }
        // manager 初始化
        plugin_manager = CommentLiveDataHubImpl(bookId)
        plugin_manager?.onCreate()
        plugin_manager?.bindReportRecorder(CollectionUtils.getReportRecorder(this))
        val dependProvider = ReaderDependProvider()
        HostDependConfig.dependProvider = dependProvider

        // 阅读器逻辑初始化
        Logger.info("ReaderActivity", "createReaderClient $bookId")
        // One BookInfoProvider is shared by the index provider and the builder, so both see the
        // same book info once BookInfoUpdateConsumer fills it.
        val bookDetail = BookInfoProvider(bookId)
        val detail: String? = intent.getStringExtra("chapterId")
        val index: Int = intent.getIntExtra("pageIndex", 0)
        // Opens at the chapterId extra when one is given, and at pageIndex, which is 0 when that
        // extra is absent.
        val indexProvider = ReaderIndexProvider(bookDetail, detail, index, false)
        val dataProvider = ReaderDataProvider()
        val settingsRepository = AccountManager.instance
        val theme = ReaderClient.Builder(this)
            .setDependency(ReaderDependencyImpl())
            .setSettingsRepository(settingsRepository)
            .setIndexProvider(indexProvider)
            .setDataProvider(dataProvider)
            .setChapterStyleProvider( ChapterStyleProvider())
            .setBookInfoProvider(bookDetail)
            .setSelectInfoProvider(ReaderSelectInfoProvider())
            .setUriLauncher(ReaderUriLauncher(settingsRepository))
            .setInfoHandler(ReaderInfoHandler())
            .setIReaderService(ReaderServiceImpl())
            .setLoadingViewHolder(ReaderLoadingViewHolder())
            .setImpressionHelper(ReaderImpressionHelper(bookId))
            .addReaderEventBusIntercept(
                DefaultReaderInterceptor(),
                ReaderContentInterceptor(),
                ReaderLayoutInterceptor(),
                CommentInterceptor(this, plugin_manager),
                DefaultReaderInterceptor()
            )

        // The client is built once. Observers are registered on its selection event bus before the
        // view receives the client.
        readerClient = theme.build()
        readerClient.selectEventBus.register(ReaderEventObserver(0, this))
        readerClient.selectEventBus.register(ReaderEventObserver(1, this))
        readerClient.selectEventBus.register(ReaderEventSubscriber)
        val page = findViewById<ReaderViewLayout>(R.id.reader_view)
        page.setReaderClient(readerClient)

        val reader_view = findViewById<ReaderViewLayout>(R.id.reader_view)
        reader_view.setBackgroundColor(
            ReaderThemeHelper.getBackgroundColor(
                AccountManager.instance.getTheme(), 1.0f
            )
        )

        // The gesture handler is appended, then the whole list is re-sorted with the pager's
        // comparator. Its final position therefore comes from the comparator, not from insertion
        // order.
        val pager: FramePager = findViewById<ReaderViewLayout>(R.id.reader_view).getPager()
        pager.gestureListeners.add(Pair(0, ReaderGestureHandler(this)))
        Collections.sort(pager.gestureListeners, PagerPriorityComparator(pager))

        val config = readerClient.readerConfig
        // System UI is enabled on the config before updateWindowFlags reads the theme from the
        // same config.
        config.setSystemUiEnabled(true)
        updateWindowFlags()

        val decorView = window.decorView
        // Posting defers the runnable to a later main-thread turn, so it runs after this setup has
        // finished.
        decorView.post(DecorViewLayoutRunnable(this, decorView));

        readerLogicHelper = ReaderLogicHelper(
            this,
            bookId,
            readerClient
        )
        // A Callable is passed instead of a value, so the recorder's extra info is read each time
        // the helper asks for it rather than captured once here.
        val r = Callable { CollectionUtils.getReportRecorder(this)?.extraInfo }
        readerLogicHelper.setAppLogSupplier(r)
        readerLogicHelper.initLogProvider()
        // Loading starts only after the client, the view binding and the logic helper are ready,
        // because its success callback uses all of them.
        loadBookInfo()
        val impl: IFeedback =
            ServiceManager.getService(IFeedback::class.java)
        // 选择文本监听
        selectionListener = impl.createSelectionListener(
            this@ReaderActivity,
            readerClient,
            findViewById<ReaderViewLayout>(R.id.reader_view).getPager(),
            bookId
        )
        // The listener that was created for this pager is installed on it, so text selection
        // events reach the feedback service.
        findViewById<ReaderViewLayout>(R.id.reader_view).pager.setSelectionListener(
            selectionListener
        )
        BookShelfRepository.instance.addReadRecord(BookModel(bookId, BookType.READ))
        val sp = KvCacheMgr.getPublic(this, "first_enter_reader")
        sp.getBoolean("is_first_enter", true)
        // The reading rewards: each page shown is timed (ReaderImpressionHelper), and the gold coin
        // bar floats over the page and follows today's reading time.
        readPolaris.onReaderCreate(false)
        // lateinit lets the callback object refer to the bar before it exists. Forwarding works
        // only after the assignment below, and only if the returned view implements
        // IPolarisViewApi; otherwise the cast throws ClassCastException.
        lateinit var coinBar: View
        // The !! throws if the service returns no view, so a bar always exists after this line.
        coinBar = readPolaris.createProgressBarView(index, this, object : IPolarisViewApi {
            override fun updateProgress(totalDuration: Long, progressText: String, progress: Float) =
                (coinBar as IPolarisViewApi).updateProgress(totalDuration, progressText, progress)

            override fun onProgressFinished() = (coinBar as IPolarisViewApi).onProgressFinished()
        }, bookId, false)!!
        coinBar.setOnClickListener { readPolaris.showProgressBar(coinBar, false) }
        (bodyView.parent as android.view.ViewGroup).addView(coinBar, android.widget.FrameLayout.LayoutParams(
            (96 * resources.displayMetrics.density).toInt(), android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.Gravity.END or android.view.Gravity.CENTER_VERTICAL))
        // Taken at the end of onCreate, so the stay time measured in onDestroy excludes setup.
        this.startTime = SystemClock.elapsedRealtime();
        ActivityAgent.onTrace("com.fenrivel.novel.reader.ReaderActivity", "onCreate", false);
    }

    override fun onDestroy() {
        super.onDestroy()
        loginReceiver.unregister()
        // Stay time is measured from startTime. It only affects the dislike recommendation when
        // this book is the one stored under attribution_bid.
        val endTime: Long = SystemClock.elapsedRealtime()
        val helper = AttributionHelper.getInstance()

        if (bookId == helper.preferences.getString("attribution_bid", "")) {
            val dislikeRecommend: AttributionDislikeRecommendModel =
                SsConfigMgr.getABValue(
                    "attribution_book_dislike_recommend_v110",
                    AttributionDislikeRecommendModel.DEFAULT_VALUE
                ) as AttributionDislikeRecommendModel
            if (!dislikeRecommend.enable) {
                helper.showDislikeRecommend = false
            } else {
                // Integer division drops the milliseconds. For example, 12,900 ms gives 12
                // seconds, so with maxStaySeconds of 12 the recommendation is shown, while 13,000
                // ms gives 13 and hides it.
                helper.showDislikeRecommend = (endTime - startTime) / 1000 <= dislikeRecommend.maxStaySeconds
            }
        }
        // The shared trackers, state holder and caches are reset on every destroy, so the next
        // reader session starts without data from this book.
        touchTimer.release()
        ReaderImpressionTracker.instance.reset()
        ReaderPageTracker.instance.reset()
        ReaderChapterTracker.instance.reset()
        ReaderStateHolder.instance.reset()
        QuestionnaireManager.instance.reset()
        GlobalPlayManager.instance.release()
        ReaderThemeHelper.clearCache()
        readerClient.onDestroy()
        readPolaris.onReaderDestroy(bookId)
    }

    override fun onPause() {
        super.onPause()
        if (!readerLogicHelper.isStayReportDisabled()) {
            readerLogicHelper.stayTimeRecorder.onPause()
        }
        readPolaris.onReaderPause()
    }

    var dialog: ReaderOptionsDialog? = null
    var panel: FeedbackView? = null
    private var selectionListener: SelectionController.SelectionListener? = null
    /**
     * Restarts the screen timer, then resumes the helper and the comment hub. It then resumes the
     * reading reward timer at the last page whose impression was recorded. Until any page
     * impression exists, lastPage is null and the reward resume is skipped.
     */
    override fun onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.reader.ReaderActivity", "onResume", true);
        super.onResume()

        touchTimer.restart()
        readerLogicHelper.onResume()

        plugin_manager?.onResume()
        (readerClient.impressionHelper as ReaderImpressionHelper).lastPage?.let {
            readPolaris.onReaderResume(it.index, bookId, false, it.chapterId)
        }
        ActivityAgent.onTrace("com.fenrivel.novel.reader.ReaderActivity", "onResume", false);
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.fenrivel.novel.reader.ReaderActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus)
        // Reapplies the status bar appearance only when the window gains focus while the activity
        // is neither suspended nor stopped.
        if (hasFocus && !isSuspended && !isStopped) {
            updateWindowFlags()
        }

    }

    override fun onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.reader.ReaderActivity", "onStart", true);
        super.onStart()
        ActivityAgent.onTrace("com.fenrivel.novel.reader.ReaderActivity", "onStart", false);
    }

    override fun isSwipeEnabled(): Boolean {
        return false
    }

    override fun isCloseOnTouchOutside(): Boolean {
        return false
    }

    /**
     * Back presses close things in order: a shown feedback panel first, then a shown options
     * dialog, and only then the activity.
     */
    override fun onBackPressed() {
        val feedbackPanel = panel
        if (feedbackPanel != null && feedbackPanel.isShown) {
            CollectionUtils.hidePanel(feedbackPanel)
            return
        }
        val optionsDialog = dialog
        if (optionsDialog != null && optionsDialog.isShown) {
            optionsDialog.dismiss()
            return
        }
        // Once the first full back press has started the bookshelf query, a second press closes
        // the activity right away without waiting for the query.
        if (!isBackAllowed) {
            super.onBackPressed()
            return
        }
        // The flag is cleared before the query, so presses during the query do not start a second
        // one. The consumers receive 2, the value handleBackAction maps to the framework back
        // behavior.
        isBackAllowed = false
        BookShelfRepository.instance.queryBookshelfStatus(bookId, BookType.READ)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                BackPressedBookshelfConsumer(this, 2),
                BackPressedBookshelfErrorConsumer(this, 2)
            )
    }

    /**
     * Lets the companion's handleBackAction reach the framework back behavior, bypassing this
     * class's override.
     */
    private fun superOnBackPressed() {
        super.onBackPressed()
    }


}
