/*
 * Shows an actor's page. The actor id comes from the arguments, and a blank id finishes the
 * activity. Otherwise ActorPageViewModel loads the actor, but only if it has no state yet. Each
 * observed state goes through renderState, which switches between a loading animation, a retry
 * view and the content. Content means the header, a video list in ActorPageVideoAdapter, and tab
 * items passed to SecondaryPagePreloader. App bar offsets and a measurement taken after layout set
 * the placeholder height and decide when the collapsed header fades in. Page show, module show and
 * close are each reported at most once, and their flags survive instance-state saves.
 */
package com.fenrivel.novel.feature.bookmall.actorpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cell.CellModel
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.fenrivel.baselib.base.AbsFragment
import com.fenrivel.baselib.report.PageRecorder
import com.fenrivel.novel.feature.series.SeriesPreload
import e.books.reading.apps.R
import core.app.base.util.ImageLoader
import model.ItemDataModel
import navigator.SeriesNavigator
import pagereport.PageRecorderProvider
import preload.LaunchDataProvider
import preload.SecondaryPagePreloader

class ActorPageFragment : AbsFragment() {
    /**
     * True only between onStart and onStop. The adapter reads it live through its isPageActive
     * lambda, and it also gates the module-show report.
     */
    private var isStarted = false
    /**
     * Set only on Success, from whether the info has any items. Loading and Error clear it.
     */
    private var hasContent = false
    /**
     * This flag and the two report flags below are restored in onCreate, so a recreated fragment
     * does not report again.
     */
    private var moduleShowReported: Boolean = false
    private var recorder: PageRecorder? = null
    private var tabName: String = ""
    private var showReported: Boolean = false
    private var closeReported: Boolean = false
    /**
     * The tab list is kept so onResume can preload it again after a pause. hasTabData and
     * pendingResume stop that replay when there are no tabs.
     */
    private var tabItems: List<CellModel> = emptyList()
    private var hasTabData: Boolean = false
    private var pendingResume: Boolean = false
    /**
     * The header state last applied. setHeaderVisible uses it to animate only when the state
     * changes.
     */
    private var headerVisible: Boolean = false
    /**
     * The app bar's latest offset as the listener delivers it. checkHeaderOffset negates it, so a
     * collapse that moves the bar upward counts as positive scroll.
     */
    private var verticalOffset: Int = 0
    /**
     * Held in a field so that onDestroyView can remove this same listener instance.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { _, offset ->
        verticalOffset = offset
        checkHeaderOffset()
    }

    /**
     * Scoped to the fragment, not the view, so its state outlives view recreation and
     * onViewCreated can skip reloading.
     */
    private val viewModel: ActorPageViewModel by lazy {
        ViewModelProvider(this)[ActorPageViewModel::class.java]
    }
    private var videoAdapter: ActorPageVideoAdapter? = null
    private var coverView: SimpleDraweeView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var badgeView: ImageView? = null
    private var countView: TextView? = null
    private var tipView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var appBarLayout: AppBarLayout? = null
    private var placeholderView: View? = null
    private var bottomMask: View? = null
    private var loadingView: View? = null
    private var lottieView: LottieAnimationView? = null
    private var retryView: TextView? = null
    /**
     * Created in onViewCreated and released and nulled in onDestroyView, so it exists only while a
     * view does.
     */
    private var presenter: SecondaryPagePreloader? = null

    companion object Factory {
        private const val STATE_SHOW_REPORTED = "actor_page_show_reported"
        private const val STATE_MODULE_SHOW_REPORTED = "actor_page_module_show_reported"
        private const val STATE_CLOSE_REPORTED = "actor_page_close_reported"

        fun newInstance(
            encryptedActorId: String,
            tabName: String,
            enterFrom: PageRecorder?
        ): ActorPageFragment {
            val fragment = ActorPageFragment()
            fragment.arguments = bundleOf(
                "encrypted_actor_id" to encryptedActorId,
                "tab_name" to tabName,
                "enter_from" to enterFrom
            )
            return fragment
        }
    }

    /**
     * requireViewById throws if the app bar or the list is missing. The other lookups may return
     * null, and every use of them is null-safe.
     */
    private fun bindViews(view: View) {
        val appBar = view.requireViewById<AppBarLayout>(R.id.dl)
        appBar.addOnOffsetChangedListener(offsetListener)
        appBarLayout = appBar
        placeholderView = view.findViewById(R.id.dn)
        bottomMask = view.findViewById(R.id.dq)
        coverView = view.findViewById(R.id.cx)
        titleView = view.findViewById(R.id.dk)
        subtitleView = view.findViewById(R.id.dp)
        badgeView = view.findViewById(R.id.cz)
        countView = view.findViewById(R.id.ds)
        tipView = view.findViewById(R.id.cy)

        // isStarted is passed as a lambda, so the adapter sees the current lifecycle state rather
        // than the value at bind time.
        val adapter = ActorPageVideoAdapter(
            tabName = tabName,
            pageRecorder = recorder,
            isPageActive = { isStarted },
            openDrama = { series, coverView, recorder -> openSeries(series, coverView, recorder) }
        )
        videoAdapter = adapter
        val list = view.requireViewById<RecyclerView>(R.id.a81)
        list.adapter = adapter
        recyclerView = list

        loadingView = view.findViewById<View>(R.id.a80)
        lottieView = view.findViewById<LottieAnimationView>(R.id.b97)
        retryView = view.findViewById<TextView>(R.id.a_e)
    }

    /**
     * Fills the header from the loaded info. An empty cover URL hides the cover view and skips the
     * image load.
     */
    private fun bindSuccessState(state: ActorPageUiState.Success) {
        val pageInfo = state.info()
        titleView?.text = pageInfo.title()
        subtitleView?.text = pageInfo.title()
        countView?.text = getString(R.string.a4c, state.count())
        titleView?.visibility = View.VISIBLE
        countView?.visibility = View.VISIBLE

        val hasCover = pageInfo.coverUrl().isNotEmpty()
        coverView?.visibility = if (hasCover) View.VISIBLE else View.GONE
        if (hasCover) {
            coverView?.let { ImageLoader.loadImage(it, pageInfo.coverUrl()) }
        }

        // The badge code picks one of two drawables. Any other value hides the badge.
        when (pageInfo.badge()) {
            1 -> {
                badgeView?.setImageResource(R.drawable.avu)
                badgeView?.visibility = View.VISIBLE
            }

            2 -> {
                badgeView?.setImageResource(R.drawable.avt)
                badgeView?.visibility = View.VISIBLE
            }

            else -> {
                badgeView?.visibility = View.GONE
            }
        }
    }

    private fun bindActions(view: View) {
        // The close is reported before finish, so the report goes out while the fragment is still
        // attached.
        view.requireViewById<View>(R.id.dm).setOnClickListener {
            reportClose()
            activity?.finish()
        }
        retryView?.setOnClickListener { viewModel.reload() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recorder = PageRecorderProvider.fromBundle(arguments)
        // When the argument is missing or blank, the tab name falls back to the recorder's
        // tab_name parameter.
        tabName = arguments?.getString("tab_name").orEmpty().ifBlank {
            recorder?.getParam("tab_name", "").orEmpty()
        }
        // The comparison with true turns a null bundle, as on first creation, into false.
        showReported = savedInstanceState?.getBoolean(STATE_SHOW_REPORTED) == true
        moduleShowReported = savedInstanceState?.getBoolean(STATE_MODULE_SHOW_REPORTED) == true
        closeReported = savedInstanceState?.getBoolean(STATE_CLOSE_REPORTED) == true
    }

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.m9, container, false)
    }

    /**
     * Releases everything tied to the destroyed view. It also resets the header and tab state, so
     * a recreated view starts hidden and with no pending preload.
     */
    override fun onDestroyView() {
        appBarLayout?.removeOnOffsetChangedListener(offsetListener)
        recyclerView?.adapter = null
        lottieView?.cancelAnimation()
        presenter?.release()
        presenter = null
        videoAdapter = null
        coverView = null
        titleView = null
        subtitleView?.animate()?.cancel()
        subtitleView = null
        badgeView = null
        countView = null
        tipView = null
        recyclerView = null
        appBarLayout = null
        placeholderView = null
        bottomMask?.animate()?.cancel()
        bottomMask = null
        headerVisible = false
        verticalOffset = 0
        loadingView = null
        lottieView = null
        retryView = null
        tabItems = emptyList()
        hasTabData = false
        pendingResume = false
        super.onDestroyView()
    }

    override fun onPause() {
        // A resume preload is queued only when the last Success carried tabs.
        if (hasTabData) {
            pendingResume = true
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This replays the stored tabs with the load-more scene and a false flag. The first
        // preload in renderState uses DRAMA_TAB and true instead.
        if (pendingResume && view != null) {
            pendingResume = false
            presenter?.preload(
                tabItems, SeriesPreload.Scene.DRAMA_TAB_LOAD_MORE, false
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_SHOW_REPORTED, showReported)
        outState.putBoolean(STATE_MODULE_SHOW_REPORTED, moduleShowReported)
        outState.putBoolean(STATE_CLOSE_REPORTED, closeReported)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        reportModuleShowIfReady()
    }

    override fun onStop() {
        isStarted = false
        super.onStop()
    }

    /**
     * The order matters: presenter and views exist before observing, and the observer is attached
     * before loading. If the view model already has a state, as after recreation, LiveData
     * delivers it to the new observer and loadActor is not called again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actorId = arguments?.getString("encrypted_actor_id").orEmpty()
        if (actorId.isBlank()) {
            activity?.finish()
            return
        }

        presenter = SecondaryPagePreloader()
        bindViews(view)
        bindActions(view)
        reportShow()
        viewModel.state.observe(viewLifecycleOwner) { renderState(it) }
        if (viewModel.state.value == null) {
            viewModel.loadActor(actorId)
        }
    }

    /**
     * Clears the tab data so a later onResume cannot preload tabs from an earlier result.
     */
    private fun resetState() {
        tabItems = emptyList()
        hasTabData = false
        pendingResume = false
        presenter?.reset()
    }

    /**
     * Returns without navigating when the fragment has no context. A launch-data provider is
     * passed only while a presenter exists.
     */
    private fun openSeries(series: ItemDataModel, view: View?, recorder: PageRecorder) {
        val ctx = context ?: return
        SeriesNavigator.open(
            viewLifecycleOwner,
            ctx,
            series,
            view,
            recorder,
            presenter?.let { LaunchDataProvider(it::getLaunchData) }
        )
    }

    private fun renderState(state: ActorPageUiState) {
        when (state) {
            ActorPageUiState.Loading -> {
                resetState()
                hasContent = false
                appBarLayout?.visibility = View.GONE
                recyclerView?.visibility = View.GONE
                setHeaderVisible(false)
                retryView?.visibility = View.GONE
                loadingView?.visibility = View.VISIBLE
                lottieView?.visibility = View.VISIBLE
                // Playing only when not already animating keeps a repeated Loading state from
                // restarting the animation.
                if (lottieView?.isAnimating != true) {
                    lottieView?.playAnimation()
                }
            }

            ActorPageUiState.Error -> {
                resetState()
                hasContent = false
                appBarLayout?.visibility = View.GONE
                recyclerView?.visibility = View.GONE
                setHeaderVisible(false)
                lottieView?.cancelAnimation()
                lottieView?.visibility = View.GONE
                loadingView?.visibility = View.GONE
                retryView?.visibility = View.VISIBLE
            }

            is ActorPageUiState.Success -> {
                appBarLayout?.visibility = View.VISIBLE
                bindSuccessState(state)
                lottieView?.cancelAnimation()
                lottieView?.visibility = View.GONE
                loadingView?.visibility = View.GONE
                retryView?.visibility = View.GONE
                tipView?.visibility = View.VISIBLE
                recyclerView?.visibility = View.VISIBLE
                videoAdapter?.submitList(state.info().items())
                recyclerView?.let {
                    // If the list is already laid out with no layout pending, it is measured now.
                    // Otherwise a one-shot listener removes itself on the first layout change, so
                    // repeated Success states do not stack listeners.
                    if (it.isLaidOut && !it.isLayoutRequested) {
                        updatePlaceholderHeight()
                        checkHeaderOffset()
                    } else {
                        it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View?,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                it.removeOnLayoutChangeListener(this)
                                updatePlaceholderHeight()
                                checkHeaderOffset()
                            }
                        })
                    }
                }
                // The tabs are stored before preloading so onPause and onResume can replay the
                // same list.
                tabItems = state.tabs()
                hasTabData = tabItems.isNotEmpty()
                presenter?.preload(
                    state.tabs(), SeriesPreload.Scene.DRAMA_TAB, true
                )
                // Set after binding. If the fragment is not yet started, the call in onStart sends
                // the module report later.
                hasContent = state.info().items().isNotEmpty()
                reportModuleShowIfReady()
            }
        }
    }

    /**
     * Public, and guarded by closeReported, so repeated calls report once.
     */
    fun reportClose() {
        if (closeReported) {
            return
        }
        closeReported = true
        ActorPageReporter.reportClick("close", recorder)
    }

    private fun reportShow() {
        if (showReported) {
            return
        }
        showReported = true
        ActorPageReporter.reportPageShow(recorder)
    }

    private fun setHeaderVisible(visible: Boolean) {
        // Offset events arrive repeatedly while scrolling, and this guard keeps the 300 ms fade
        // from restarting on each one.
        if (headerVisible == visible) {
            return
        }
        headerVisible = visible
        val alpha = if (visible) 1f else 0f
        bottomMask?.animate()?.alpha(alpha)?.setDuration(300)?.start()
        subtitleView?.animate()?.alpha(alpha)?.setDuration(300)?.start()
    }

    private fun reportModuleShowIfReady() {
        // Needs started, content and not yet reported. Both onStart and Success call this, so
        // whichever happens last sends the report.
        if (!isStarted || !hasContent || moduleShowReported) {
            return
        }
        moduleShowReported = true
        ActorPageReporter.reportModuleShow(tabName)
    }

    // Grows the placeholder under the header so a short list can still scroll the header away.
    private fun updatePlaceholderHeight() {
        val bar = appBarLayout ?: return
        val placeholder = placeholderView ?: return
        val list = recyclerView ?: return
        // A parent height of zero, or a bar height of zero, means layout has not measured them
        // yet.
        val parent = bar.parent as? View ?: return
        val parentHeight = parent.height
        if (bar.height == 0 || parentHeight == 0) {
            return
        }
        // Example with parent 2000, bar 600 and content 1500: gap 500, target 500. With content
        // 2500 the gap is negative and is clamped to 0. With content 1000 the gap of 1000 is
        // capped at the bar height of 600.
        val contentHeight = list.computeVerticalScrollRange() + list.paddingTop + list.paddingBottom
        val gap = parentHeight - contentHeight
        val targetHeight = gap.coerceIn(0, bar.height)
        // Returning when nothing changed avoids asking for another layout pass.
        if (placeholder.minimumHeight == targetHeight) {
            return
        }
        placeholder.minimumHeight = targetHeight
        bar.requestLayout()
    }

    // Shows the collapsed header once the app bar has scrolled 100dp.
    private fun checkHeaderOffset() {
        // Adding 0.5 rounds to the nearest pixel. At density 2.75 the threshold is 275.5, which
        // becomes 275, so an offset of -275 shows the header and -274 does not.
        val thresholdPx = (100 * resources.displayMetrics.density + 0.5f).toInt()
        setHeaderVisible(-verticalOffset >= thresholdPx)
    }
}
