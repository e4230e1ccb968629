/*
 * Runs the audio playback screen for one book chapter: a resized cover area above a two-page
 * pager, where page 0 holds the chapter title, seek bar and transport buttons, and page 1 holds
 * the speed slots and a voice grid. initData reads bookId and chapterId from the arguments, sizes
 * the cover, builds the pager and then registers a playback listener with the speech SDK. From
 * then on, SDK callbacks drive the icons, progress, chapter title and tone list. The pager adapter
 * creates each page lazily and stores its child views in nullable fields, so every update helper
 * null-checks them and does nothing until its page exists. An in-page tooltip about missing audio
 * is shown by showToast and removed by hideToast, with a main-looper handler scheduling the
 * automatic hide, and onDestroy unregisters the listener and sends exit analytics.
 */
package com.fenrivel.novel.speech.page

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import lib.novel.base.util.ToastUtils
import com.base.ui.util.DensityUtils
import app.helper.ui.page.common.CollectionUtils
import lib.novel.base.anim.CubicBezierInterpolator
import lib.novel.base.event.EventParams as EventBuilder
import lib.novel.base.log.Logger
import app.novel.base.utils.LogHelper as TagLogger
import com.fenrivel.baselib.report.PageRecorder as EventRecorder
import lib.novel.base.report.EventReporter as EventTracker
import shared.novel.app.audio.AudioSessionTracker as PlayPageReporter
import app.novel.feature.audio.event.ExitPlayPageEvent
import app.novel.feature.audio.manager.AudioDataManager
import app.novel.feature.audio.manager.SpeedOptions
import app.novel.feature.audio.manager.ToneHelper
import app.novel.feature.audio.page.AudioCoverLoader
import app.novel.feature.audio.page.PlayStateClickListener
import app.novel.feature.audio.page.SeekTipChangeListener
import app.novel.feature.audio.page.SeekTipPreDrawListener
import app.novel.feature.audio.page.ToastClickListener
import app.novel.feature.audio.page.ToneItem
import app.novel.feature.common.view.tint.TintUtils
import shared.speech.sdk.core.SpeechSdk
import app.speech.core.api.TimeFormatter
import shared.speech.sdk.core.player.PlaybackListener
import shared.speech.sdk.core.player.model.AudioPlayInfo as PlayInfoData
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.facebook.drawee.drawable.AutoRotateDrawable
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.messagebus.BusProvider
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.widget.recycler.RecyclerViewItemClickListener
import com.fenrivel.novel.rpc.model.ItemTtsAvailability
import e.books.reading.apps.R
import e.books.reading.apps.databinding.FragmentAudioPlayerBinding
import unnamed.ControlClickListener
import unnamed.PageTabClickListener
import kotlin.math.min

/**
 * The binding comes from the base class through getLayoutId and is only read with safe calls here,
 * so steps that run before it is set are skipped.
 */
class AudioPlayFragment : MBaseFragment<FragmentAudioPlayerBinding>() {
    private var headerView: View? = null
    private var tonePanelView: View? = null
    private var progressBar: SeekBar? = null
    /**
     * Left public; updateSeekTip positions and fills this view, and updateTextColors tints its
     * texts.
     */
    var seekTipView: View? = null
    private var playStateButton: ImageView? = null
    private var chapterTitleView: TextView? = null
    private var ttsNoticeView: View? = null
    private var toastView: View? = null
    private var currentTimeView: TextView? = null
    private var totalTimeView: TextView? = null
    private var previousButton: ImageView? = null
    private var nextButton: ImageView? = null
    private var playPauseButton: ImageView? = null
    private var playerIconsRefresh: ImageView? = null
    private var toneRecyclerView: RecyclerView? = null
    private var toneAdapter: AudioToneAdapter? = null
    /**
     * Packed ARGB colour ints used for the close-area gradient, the seek-tip texts, the tooltip
     * background and arrow, and the tone adapter's selected colour.
     */
    private var themeColor = -11714273
    private var secondaryColor = -5002609
    /**
     * While true, onProgressUpdate drops SDK ticks, so the bar keeps the value it last got; within
     * this class it is only read.
     */
    var isProgressLocked = false
    /**
     * Index shared by SpeedOptions.values, labels and modes for the highlighted speed. Binding
     * page 1 overwrites it with the book's saved speed when that speed appears in values;
     * otherwise the starting value of 2 stays.
     */
    private var speedIndex = 2
    private val logger = TagLogger("AudioUi-AudioPlayFragment", 3)
    private var bookId = ""
    private var chapterId = ""
    private var pageRecorder: EventRecorder? = null
    /**
     * Ease curve for the tooltip's fade-and-slide-in in showToast.
     */
    private val toastInterpolator = CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0)
    /**
     * Bound to the main looper so hideToast touches views on the UI thread. Only WHAT_HIDE_TOAST
     * is handled, and hideToast removes pending messages, so a manual hide cancels the scheduled
     * one.
     */
    private val hideToastHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                WHAT_HIDE_TOAST -> hideToast()
            }
        }
    }

    /**
     * Registered at the end of initData and removed in onDestroy; every callback goes through the
     * null-checked view fields, so events that arrive before the pages exist change nothing
     * visible.
     */
    private val playbackListener: PlaybackListener = object : PlaybackListener {
        override fun onPlayStateChanged(i: Int) {
            updatePlayState(i)
        }

        override fun onProgressUpdate(playInfo: PlayInfoData, progress: Int, duration: Int) {
            // Ticks are dropped while the lock is on, and the bar keeps whatever value it last
            // got.
            if (isProgressLocked) return
            updateProgress(progress, duration)
        }

        override fun onChapterChanged(lastChapterId: String, currentChapterId: String) {
            // Icons are refreshed from the SDK play info before chapterId changes; the title
            // lookup then needs the new chapterId, and any tooltip left from the previous chapter
            // is hidden.
            updatePlayerIcons()
            chapterId = currentChapterId
            updateChapterTitle()
            hideToast()
        }

        override fun onPlayInfoChanged(playAutomatically: Boolean, playInfo: PlayInfoData?) {
            // Rebuilds the tone list and TTS notice from the repository for the current chapterId.
            // Passing false lets updateTtsNotice schedule the automatic tooltip when TTS is
            // unavailable.
            bindTonePanel()
            updateTtsNotice(false)
            updatePlayPauseIcon()
        }

        override fun onCompletion() {
            logger.log(Log.INFO, "onCompletion")
            SpeechSdk.getAudioPlayManager().let {
                val duration = it.getDuration()
                // Pins the bar to its end: position and max both become the duration. For example,
                // a duration of 95000 gives progress 95000 of max 95000, so the current-time text
                // equals the total.
                updateProgress(duration, duration)
            }
        }
    }

    /**
     * Handles two click targets, chosen by type. Type 0 posts ExitPlayPageEvent with the
     * fragment's current book and chapter and then finishes the host activity. Type 1 only hides
     * the tooltip, and any other type does nothing.
     */
    class AudioPlayClickListener(
        private val type: Int,
        private val fragment: AudioPlayFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (type) {
                0 -> {
                    ClickAgent.onClick(v)
                    val event = ExitPlayPageEvent(
                        fragment.bookId,
                        fragment.chapterId
                    )
                    BusProvider.post(event)
                    // When the fragment is detached, activity is null, so only the event is
                    // posted.
                    fragment.activity?.finish()
                }

                1 -> {
                    ClickAgent.onClick(v)
                    fragment.hideToast()
                }
            }
        }
    }

    /**
     * Reports the play session only while the SDK still holds a play info. It then detaches the
     * listener from both listener collections and logs a "hidden" player click.
     */
    override fun onDestroy() {
        super.onDestroy()
        val sdk = SpeechSdk.getAudioPlayManager()
        if (sdk.playInfo != null) {
            PlayPageReporter.report(bookId, chapterId, "reader", null, pageRecorder, true, "playpage")
        }
        // Without these removals the listener would stay registered and keep receiving callbacks
        // after the fragment is gone.
        sdk.player.listeners.items.remove(playbackListener)
        sdk.listeners.items.remove(playbackListener)
        EventBuilder().run {
            put("book_id", bookId)
            put("group_id", chapterId)
            put("clicked_content", "hidden")
            EventTracker.onEvent("click_player", this)
        }
    }

    override fun getLayoutId() = R.layout.fragment_audio_player

    /**
     * Sets bookId and chapterId first, because the listener, the click handlers and all analytics
     * read them; missing arguments leave both as empty strings. The playback listener is
     * registered only as the last step.
     */
    override fun initData() {
        binding?.backButton?.setOnClickListener(AudioPlayClickListener(0, this))
        binding?.closeArea?.setOnClickListener(AudioPlayClickListener(1, this))
        // Falls back to a fresh recorder, so pageRecorder is non-null by the time onDestroy
        // reports.
        pageRecorder = CollectionUtils.getPageRecorder(arguments) ?: EventRecorder().also {
            Logger.log("AudioPlayFragment", "PageRecorder is null, create a new one")
        }

        bookId = arguments?.getString("bookId") ?: ""
        chapterId = arguments?.getString("chapterId") ?: ""
        EventBuilder().run {
            put("book_id", bookId)
            put("group_id", chapterId)
            put("play_entrance", "reader")
            EventTracker.onEvent("enter_playpage", this)
        }
        // Cover area is scaled from an 812-unit design height
        val screenHeight = (context?.resources?.displayMetrics?.heightPixels
            ?: 2016).toFloat()
        // With heightPixels of 2436: top = 97*2436/812 = 291, height = 2436*265/812 = 795 and
        // width = 795*188/265 = 564 after truncation, keeping a 188:265 aspect. When there is no
        // context, 2016 is used as the height.
        val top = (97.0f * screenHeight / 812f).toInt()
        val contentHeight = (screenHeight * 265.0f / 812f).toInt()
        val contentWidth = (contentHeight * 188.0f / 265).toInt()

        binding?.contentContainer?.run {
            with(layoutParams as ConstraintLayout.LayoutParams) {
                topMargin = top
                width = contentWidth
                height = contentHeight
                // Reassigning layoutParams makes the view request a new layout with the changed
                // margin and size.
                layoutParams = this
            }
        }
        // Fills the close area with a gradient from top-right to bottom-left between the two theme
        // colours.
        GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(themeColor, secondaryColor)
        ).let {
            binding?.closeArea?.background = it
        }
        updateTextColors()
        // The default cover is set first, so the view shows it until a remote cover loads. The
        // fetch starts only when the repository exists and has a non-null coverUrl.
        AudioDataManager.getInstance().repository?.coverUrl.let {
            binding?.coverView?.run {
                setBackgroundResource(R.drawable.default_cover)
                it?.let {
                    fetchCoverImage(this, it)
                }
            }
        }
        val tabContainer = binding?.controlPanel
        val headerTab = tabContainer?.findViewById<ImageView>(R.id.tab_header)
        val tonePanelTab = tabContainer?.findViewById<ImageView>(R.id.tab_tone_panel)
        // Page 0 is shown first, so its tab starts selected; the page callback keeps both tabs in
        // sync afterwards.
        headerTab?.isSelected = true
        binding?.controlPanel?.findViewById<ViewPager2>(R.id.pager_content)?.run {
            adapter = createControlAdapter(headerTab, tonePanelTab)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    headerTab?.isSelected = position == 0
                    tonePanelTab?.isSelected = position == 1
                    // The tooltip lives on page 0, so it is hidden when the tone page is selected.
                    if (position == 1) hideToast()
                }
            })
            setPageTransformer(FadePageTransformer())
            // With two items and one offscreen page, both pages are kept built, so headerView and
            // tonePanelView stay available once created.
            offscreenPageLimit = 1
            headerTab?.setOnClickListener(PageTabClickListener(0, this, this@AudioPlayFragment, headerTab, tonePanelTab))
            tonePanelTab?.setOnClickListener(PageTabClickListener(1, this, this@AudioPlayFragment, headerTab, tonePanelTab))
        }

        SpeechSdk.getAudioPlayManager().let {
            // Registered after the pager is configured; until the pages are created, its callbacks
            // find null views.
            it.addListener(playbackListener)
        }
    }

    /**
     * Builds two fixed pages whose view type equals their position: 0 is the control header and 1
     * is the tone panel. Each bind rewires listeners and refreshes state straight from the SDK.
     */
    private fun createControlAdapter(headerTab: ImageView?, tonePanelTab: ImageView?) =
        object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                logger.log(Log.INFO, "onBindViewHolder:$position")
                when (position) {
                    0 -> {
                        headerView?.run {
                            // The !! throws if the inflated header layout has no txt_book_name.
                            val nameView = findViewById<TextView>(R.id.txt_book_name)!!
                            nameView.text = AudioDataManager.getInstance().repository?.bookName ?: ""
                            updateChapterTitle()
                            // Passing true shows or hides the notice but never schedules the
                            // automatic tooltip; only onPlayInfoChanged passes false.
                            updateTtsNotice(true)
                            nameView.viewTreeObserver.addOnPreDrawListener(SeekTipPreDrawListener(nameView, this@AudioPlayFragment))
                            setOnClickListener(ControlClickListener(0, this@AudioPlayFragment))
                        }
                        progressBar?.setOnSeekBarChangeListener(
                            SeekTipChangeListener(
                                this@AudioPlayFragment
                            )
                        )
                        previousButton?.setOnClickListener(ControlClickListener(1, this@AudioPlayFragment))
                        nextButton?.setOnClickListener(ControlClickListener(2, this@AudioPlayFragment))
                        playPauseButton?.setOnClickListener(ControlClickListener(3, this@AudioPlayFragment))
                        playerIconsRefresh?.setOnClickListener(ControlClickListener(4, this@AudioPlayFragment))
                        // State, position and duration are read directly from the SDK, because
                        // callbacks received before this page existed had no views to update.
                        updatePlayState(SpeechSdk.getAudioPlayManager().playback.state)
                        updatePlayerIcons()
                        updatePlayPauseIcon()
                        updateProgress(
                            SpeechSdk.getAudioPlayManager().getPosition(),
                            SpeechSdk.getAudioPlayManager().getDuration()
                        )
                    }

                    1 -> {
                        // Select the speed saved for this book, if it is one of the options
                        val config = SpeedOptions.repository().getConfig(bookId)
                        // Matching uses exact equality; when nothing matches, speedIndex keeps its
                        // previous value.
                        for ((index, speed) in SpeedOptions.values.withIndex()) {
                            if (speed == config.speed) {
                                speedIndex = index
                                break
                            }
                        }
                        bindSpeedItems()
                        bindTonePanel()
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // The view type is the position, so 1 builds the tone panel and any other value
                // builds the header. Both builders also store their child views in this fragment's
                // fields.
                val view = if (viewType == 1) createTonePanel() else createHeaderView()
                // The -1, -1 values are MATCH_PARENT for width and height, because ViewPager2
                // requires its pages to fill the pager.
                view.layoutParams = LinearLayout.LayoutParams(-1, -1)
                return object : RecyclerView.ViewHolder(view) {}
            }

            override fun getItemCount() = 2

            override fun getItemViewType(position: Int) = position
        }

    /**
     * Clears the tag. Within this class the tag is non-null only while updatePlayState shows the
     * loading drawable.
     */
    private fun setPlayToggleIcon(isPlaying: Boolean) {
        if (isPlaying) {
            playStateButton?.setImageResource(R.drawable.ic_pause)
        } else {
            playStateButton?.setImageResource(R.drawable.ic_play_arrow)
        }
        playStateButton?.tag = null
    }

    /**
     * Restyles all six speed slots, enlarging the slot at speedIndex, and re-attaches their click
     * listeners. It returns early if the tone panel has not been inflated. Slot i shows
     * SpeedOptions.labels[i], so labels, values and modes each need at least six entries.
     */
    private fun bindSpeedItems() {
        val container = tonePanelView ?: return
        val speedContainers = arrayOf<View>(
            container.findViewById<View>(R.id.speed_container_022x)!!,
            container.findViewById<View>(R.id.speed_container_024x)!!,
            container.findViewById<View>(R.id.speed_container_026x)!!,
            container.findViewById<View>(R.id.speed_container_028x)!!,
            container.findViewById<View>(R.id.speed_container_03x)!!,
            container.findViewById<View>(R.id.speed_container_035x)!!
        )
        for (i in speedContainers.indices) {
            val speedContainer = speedContainers[i]
            val text = speedContainer.findViewById<TextView>(R.id.txt_speed_value)!!
            val dot = speedContainer.findViewById<ImageView>(R.id.dot)!!
            text.text = SpeedOptions.labels[i]
            // The tag carries the slot index to the shared click handler below.
            speedContainer.tag = i
            // Without a context the styling is skipped, but labels, tags and listeners are still
            // set.
            context?.let {
                val dotLayout = dot.layoutParams as RelativeLayout.LayoutParams
                val textLayout = text.layoutParams as RelativeLayout.LayoutParams
                if (i == speedIndex) {
                    text.textSize = 18.0f
                    text.setTextColor(ContextCompat.getColor(it, R.color.textColorLight))
                    dotLayout.topMargin = DensityUtils.dp2px(it, 19.0f)
                    dotLayout.width = DensityUtils.dp2px(it, 7.0f)
                    dotLayout.height = DensityUtils.dp2px(it, 7.0f)
                    dot.setImageResource(R.drawable.dot_7x7)
                    textLayout.bottomMargin = DensityUtils.dp2px(it, 16.0f)
                } else {
                    text.textSize = 14.0f
                    text.setTextColor(ContextCompat.getColor(it, R.color.textColor00))
                    dotLayout.topMargin = DensityUtils.dp2px(it, 20.0f)
                    dotLayout.width = DensityUtils.dp2px(it, 5.0f)
                    dotLayout.height = DensityUtils.dp2px(it, 5.0f)
                    dot.setImageResource(R.drawable.dot_5x5)
                    textLayout.bottomMargin = DensityUtils.dp2px(it, 18.0f)
                }
                dot.layoutParams = dotLayout
                text.layoutParams = textLayout
            }
            speedContainer.setOnClickListener { view ->
                ClickAgent.onClick(view)
                // Re-renders all slots with the new index, then saves and applies the value at
                // that index. For example, tapping the fourth slot sets speedIndex to 3 and
                // applies SpeedOptions.values[3].
                speedIndex = view.tag as Int
                bindSpeedItems()
                val repo = SpeedOptions.repository()
                repo.saveSpeed(bookId, SpeedOptions.values[speedIndex])
                SpeechSdk.getAudioPlayManager()
                    .setSpeed(SpeedOptions.values[speedIndex])
                EventBuilder().run {
                    put("book_id", bookId)
                    put("group_id", chapterId)
                    put("clicked_content", "speed")
                    EventTracker.onEvent("click_player", this)
                }
                // modes is indexed in parallel with values and labels.
                val mode = SpeedOptions.modes[speedIndex]
                EventBuilder().run {
                    put("book_id", bookId)
                    put("group_id", chapterId)
                    put("clicked_content", "speed")
                    put("selected_mode", mode)
                    EventTracker.onEvent("click_player_config", this)
                }
            }
        }
    }

    /**
     * Sets max before progress, because SeekBar clamps progress to the current max and a position
     * above the old max would otherwise be cut.
     */
    private fun updateProgress(progress: Int, max: Int) {
        progressBar?.max = max
        progressBar?.progress = progress
        currentTimeView?.text = TimeFormatter.format(progress)
        totalTimeView?.text = TimeFormatter.format(max)
    }

    /**
     * Maps SDK state codes to the play button. Code 101 shows the play arrow, 102 a spinning
     * loading drawable, and 103 the pause icon plus a one-time voice check; other codes leave the
     * button unchanged.
     */
    private fun updatePlayState(state: Int) {
        when (state) {
            101 -> {
                setPlayToggleIcon(false)
                return
            }

            102 -> {
                // Rotates the loading icon with a 1000 ms period.
                val loading = AutoRotateDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_loading,
                        null
                    ), 1000
                )
                playStateButton?.setImageDrawable(loading)
                playStateButton?.tag = Any()
                return
            }

            103 -> {
                setPlayToggleIcon(true)
                // Tell the user once when the requested voice could not be used
                val tone = ToneHelper.instance()
                // Returns when no voice was requested (-1), when the requested voice is the one
                // playing, or when the toast has already been shown.
                if (tone.requestedToneId == -1 || tone.currentToneId == tone.requestedToneId || tone.hasShownToast) {
                    return
                }
                val sdk = SpeedOptions.repository()
                val bookInfo = sdk.getConfig(bookId)
                var show = false
                // With no saved voice for the book (toneId <= 0), playing the book's recommended
                // voice is accepted and returns, while missing audio info shows the toast. With a
                // saved voice, the toast shows only when the current voice differs from it.
                if (bookInfo.toneId <= 0) {
                    val currentToneId = tone.currentToneId
                    val audioInfo = AudioDataManager.getInstance().getBookAudioInfo(bookId)
                    if (audioInfo != null && currentToneId == audioInfo.recommendToneId) {
                        return
                    }
                    show = true
                } else if (tone.currentToneId != bookInfo.toneId) {
                    show = true
                }
                if (show) {
                    // The flag is set before showing, so later 103 states return at the first
                    // check.
                    tone.hasShownToast = true
                    ToastUtils.showToast(R.string.audio_play_fail_tts_unavailable)
                    EventBuilder().run {
                        put("toast", "audio_player_error_toast_novoice")
                        EventTracker.onEvent("toast_show", this)
                    }
                }
            }
        }
    }

    /**
     * Works whether the tooltip is visible, already hidden or not yet inflated, and always clears
     * any pending auto-hide message.
     */
    fun hideToast() {
        if (toastView?.visibility == View.VISIBLE) {
            toastView?.visibility = View.GONE
        }
        hideToastHandler.removeMessages(WHAT_HIDE_TOAST)
    }

    /**
     * i is the anchor's window location as [x, y], and only x places the arrow. isAuto picks the
     * auto-hide delay: 3000 ms for the automatic tip and 8000 ms after a tap. Nothing happens
     * until the header page has been inflated.
     */
    private fun showToast(i: IntArray, isAuto: Boolean) {
        val toast = toastView ?: return
        var eventKey: String
        var errorText = R.string.audio_player_error_toast_no1audio_gonext
        // The chapter state picks both the message and the analytics key; a null or unlisted state
        // falls back to the same text as 1003.
        when (AudioDataManager.getInstance().repository?.getChapterState(chapterId)) {
            1003 -> {
                eventKey = "audio_player_error_toast_no1audio_gonext"
                errorText = R.string.audio_player_error_toast_no1audio_gonext
            }

            1002 -> {
                eventKey = "audio_player_error_toast_noNaudios_gonext"
                errorText = R.string.audio_player_error_toast_noNaudios_gonext
            }

            1001 -> {
                eventKey = "audio_player_error_toast_noNaudios_stop"
                errorText = R.string.audio_player_error_toast_noNaudios_stop
            }

            else -> {
                eventKey = "audio_player_error_toast_no1audio_gonext"
                errorText = R.string.audio_player_error_toast_no1audio_gonext
            }
        }
        toast.findViewById<TextView>(R.id.toast_text)?.setText(errorText)
        toast.findViewById<TextView?>(R.id.toast_text)?.background = GradientDrawable().apply {
            setColor(themeColor)
            cornerRadius = DensityUtils.dp2px(context, 8.0f).toFloat()
        }
        toast.findViewById<ImageView?>(R.id.toast_arrow)?.let {
            TintUtils.tint(it, themeColor)
            val params = it.layoutParams as FrameLayout.LayoutParams
            // The arrow's start margin is the anchor x minus 7dp. For example, x = 600 px at
            // density 3 gives 600 - 21 = 579.
            params.setMarginStart(i[0] - DensityUtils.dp2px(context, 7.0f))
            it.layoutParams = params
        }
        // hideToast removes this message if the tooltip closes earlier.
        hideToastHandler.sendEmptyMessageDelayed(WHAT_HIDE_TOAST, if (isAuto) 3000L else 8000L)
        // Fades in while sliding down from 10dp above, over TOAST_DURATION.
        AnimationSet(true).apply {
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            addAnimation(TranslateAnimation(0.0f, 0.0f, -DensityUtils.dp2px(context, 10.0f).toFloat(), 0.0f))
            duration = TOAST_DURATION
            interpolator = toastInterpolator
            toast.startAnimation(this)
        }
        toast.visibility = View.VISIBLE
        EventBuilder().run {
            put("toast", eventKey)
            EventTracker.onEvent("toast_show", this)
        }
        toast.setOnClickListener(ToastClickListener(this, i, isAuto))
    }

    /**
     * Moves the player and the bar together. The bar clamps the position to its max, and
     * updateProgress then reformats both time texts from the bar's own values.
     */
    fun seekTo(position: Int) {
        SpeechSdk.getAudioPlayManager().seekTo(position.toLong())
        progressBar?.progress = position
        progressBar?.let { updateProgress(it.progress, it.max) }
    }

    /**
     * Centres the tip over the thumb, measured from the thumb's left edge plus 32dp, and clamps it
     * to at least 8dp from the start and 8dp from the end of the bar's visible width. With density
     * 2, thumb left 100, thumb width 30 and tip width 120, the margin is 164 + 15 - 60 = 119. A
     * 600 px bar caps the margin at 600 - 16 - 120 = 464, so 119 stays.
     */
    fun updateSeekTip(seekBar: SeekBar) {
        val tip = seekTipView ?: return
        val thumbBounds = seekBar.thumb.bounds
        val seekBarRect = Rect().apply { seekBar.getGlobalVisibleRect(this) }
        val tipParams = tip.layoutParams as ConstraintLayout.LayoutParams
        val minMargin = DensityUtils.dp2px(context, 8.0f)
        val progressMargin = thumbBounds.left + DensityUtils.dp2px(context, 32.0f)
        val targetMargin =
            if (progressMargin + thumbBounds.width() / 2 - tipParams.width / 2 < minMargin) {
                minMargin
            } else {
                (thumbBounds.left + DensityUtils.dp2px(context, 32.0f)) + thumbBounds.width() / 2 - tipParams.width / 2
            }
        tipParams.marginStart = min(
            targetMargin,
            seekBarRect.width() - minMargin - tipParams.width
        )
        tip.layoutParams = tipParams
        tip.findViewById<TextView?>(R.id.current_time)?.text =
            TimeFormatter.format(seekBar.progress)
        tip.findViewById<TextView?>(R.id.total_time)?.text = TimeFormatter.format(seekBar.max)
        tip.visibility = View.VISIBLE
    }

    private fun createHeaderView(): View {
        val context = context
        // Inflated with no parent; onCreateViewHolder then assigns the layout params.
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_audio_control, null)
        headerView = view
        chapterTitleView = view.findViewById<TextView?>(R.id.txt_chapter_title)
        ttsNoticeView = view.findViewById<View?>(R.id.tts_unavailable_area)
        toastView = view.findViewById<View?>(R.id.auto_play_toast)
        progressBar = view.findViewById<SeekBar?>(R.id.seek)
        // Below API 23 the seek bar height is pinned to 10dp; its parent must supply FrameLayout
        // params or the cast fails.
        if (Build.VERSION.SDK_INT < 23) {
            progressBar?.run {
                val params = layoutParams as FrameLayout.LayoutParams
                params.height = DensityUtils.dp2px(context, 10.0f)
                layoutParams = params
            }
        }
        seekTipView = view.findViewById<View?>(R.id.seek_tip_area)
        // The play button gets its listener once, at creation, while the transport buttons are
        // rewired on every bind of page 0.
        playStateButton = view.findViewById<ImageView?>(R.id.btn_play)?.apply {
            setOnClickListener(PlayStateClickListener(this@AudioPlayFragment))
        }
        currentTimeView = view.findViewById<TextView?>(R.id.txt_current_time)
        totalTimeView = view.findViewById<TextView?>(R.id.txt_total_time)
        // A lookup that finds nothing stays null through these casts; a view of another type would
        // fail the cast.
        previousButton = view.findViewById<View?>(R.id.btn_previous) as ImageView?
        nextButton = view.findViewById<View?>(R.id.btn_next) as ImageView?
        playPauseButton = view.findViewById<View?>(R.id.btn_pause) as ImageView?
        playerIconsRefresh = view.findViewById<View?>(R.id.txt_player_icons) as ImageView?
        return view
    }

    /**
     * Builds the tone panel with a two-column voice grid. The adapter starts with themeColor as
     * its selected colour and gets its items from bindTonePanel.
     */
    private fun createTonePanel(): View {
        val context = context
        val panelView = LayoutInflater.from(activity)
            .inflate(R.layout.fragment_audio_tone_panel, null)
        tonePanelView = panelView
        toneRecyclerView = panelView.findViewById<RecyclerView>(R.id.tone_list)
        toneAdapter = AudioToneAdapter(themeColor)
        toneRecyclerView?.run {
            layoutManager = GridLayoutManager(context, 2)
            adapter = toneAdapter
            addItemDecoration(
                ToneItemDecoration(
                    DensityUtils.dp2px(context, 16.0f),
                    DensityUtils.dp2px(context, 17.0f),
                    DensityUtils.dp2px(context, 16.0f),
                    0,
                    DensityUtils.dp2px(context, 16.0f),
                    0,
                )
            )
            // Tapping an unselected voice makes it the only selected one, saves it for the book
            // and switches the player if the SDK's current tone differs. Tapping the selected
            // voice changes nothing, but both click events are still sent, with an empty
            // selected_mode.
            addOnItemTouchListener(object : RecyclerViewItemClickListener(this) {
                override fun onItemClick(view: View, position: Int) {
                    var selected: ToneItem? = null
                    toneAdapter?.run {
                        if (!items[position].selected) {
                            for (tone in items) {
                                tone.selected = false
                            }
                            items[position].selected = true
                            notifyDataSetChanged()
                            selected = items[position]
                        }
                    }
                    selected?.let {
                        val repository = SpeedOptions.repository()
                        repository.saveToneId(bookId, it.toneId)
                        val speechSdkLib = SpeechSdk.getAudioPlayManager()
                        val newToneId = it.toneId.toLong()
                        speechSdkLib.playInfo?.let { playInfo ->
                            if (playInfo.toneId != newToneId) {
                                // The switch receives the old id before updateToneId replaces it
                                // on the play info.
                                speechSdkLib.player.switchTone(playInfo.toneId, newToneId)
                                playInfo.updateToneId(newToneId)
                            }
                        }
                    }

                    EventBuilder().run {
                        put("book_id", bookId)
                        put("group_id", chapterId)
                        put("clicked_content", "tone")
                        EventTracker.onEvent("click_player", this)
                    }

                    val mode = selected?.toneId?.toString() ?: ""
                    EventBuilder().run {
                        put("book_id", bookId)
                        put("group_id", chapterId)
                        put("clicked_content", "tone")
                        put("selected_mode", mode)
                        EventTracker.onEvent("click_player_config", this)
                    }
                }
            })
        }
        return panelView
    }

    /**
     * Both icons depend on the SDK play info; without one, they keep their current images. The
     * refresh icon is ic_refresh when the download path is empty and the disabled variant when a
     * path exists.
     */
    private fun updatePlayerIcons() {
        val sdk = SpeechSdk.getAudioPlayManager()
        sdk.playInfo?.let { playInfo ->
            playerIconsRefresh?.setImageResource(
                if (TextUtils.isEmpty(SpeechSdk.downloadProvider.getDownloadPath(playInfo.bookId, playInfo.chapterId))) {
                    R.drawable.ic_refresh
                } else {
                    R.drawable.ic_refresh_disabled
                }
            )
            playPauseButton?.setImageResource(
                if (playInfo.isPlaying()) {
                    R.drawable.ic_pause_solid
                } else {
                    R.drawable.ic_play_arrow_solid
                }
            )
        }
    }

    /**
     * The title becomes null when there is no repository or no chapter with a matching id.
     */
    private fun updateChapterTitle() {
        var title: String? = null
        AudioDataManager.getInstance().repository?.run {
            chapters.find { it.chapterId == chapterId }?.let {
                title = it.title
            }
        }
        chapterTitleView?.text = title
    }

    private fun bindTonePanel() {
        val sdk = SpeechSdk.getAudioPlayManager()
        // Without a play info, 101 is used as the tone key; updateTtsNotice uses the same
        // fallback.
        val toneId = sdk.playInfo?.toneId?.toInt() ?: 101
        val playInfo =
            AudioDataManager.getInstance().repository?.getPlayInfo(chapterId, toneId)
        val toneList = mutableListOf<ToneItem>()
        playInfo?.let {
            for (tone in it.ttsToneInfos) {
                val item = ToneItem(tone.title, tone.id)
                // Marks the tone whose id equals the play info's audioToneId, or none if no id
                // matches. With no play info the list is empty, which clears the grid.
                if (it.audioToneId == item.toneId) {
                    item.selected = true
                }
                toneList.add(item)
            }
        }
        toneAdapter?.setItems(toneList)
        logger.log(Log.INFO, "bindTonePanel:$toneList")
    }

    /**
     * In initData this runs before the pager adapter is set, so seekTipView and toneAdapter are
     * still null there unless the pages already exist. The alpha of 122 out of 255 makes the
     * separator about 48% opaque.
     */
    private fun updateTextColors() {
        seekTipView?.run {
            findViewById<TextView?>(R.id.current_time)?.setTextColor(themeColor)
            findViewById<TextView?>(R.id.total_time)?.setTextColor(themeColor)
            findViewById<TextView?>(R.id.breaker)?.text = "/"
            findViewById<TextView?>(R.id.breaker)?.setTextColor(ColorUtils.setAlphaComponent(themeColor, 122))
        }
        toneAdapter?.run {
            selectedColor = themeColor
            notifyDataSetChanged()
        }
    }

    /**
     * When the chapter's play info reports TTS as anything but Available, shows the notice and
     * sets the title's end margin to 20dp. Otherwise it hides the notice and resets the margin to
     * 0. With no play info, nothing changes.
     */
    private fun updateTtsNotice(skipAutoTip: Boolean) {
        val sdk = SpeechSdk.getAudioPlayManager()
        val toneId = sdk.playInfo?.toneId?.toInt() ?: 101
        val playInfo =
            AudioDataManager.getInstance().repository?.getPlayInfo(chapterId, toneId)
        playInfo?.let {
            if (it.ttsAvailability != ItemTtsAvailability.Available) {
                (chapterTitleView?.layoutParams as? FrameLayout.LayoutParams)?.run {
                    setMarginEnd(DensityUtils.dp2px(context, 20.0f))
                    chapterTitleView?.layoutParams = this
                }
                ttsNoticeView?.visibility = View.VISIBLE
                ttsNoticeView?.setOnClickListener { view ->
                    ClickAgent.onClick(view)
                    val tooltip = toastView
                    // The notice toggles the tooltip: a tap while the tooltip is visible hides it,
                    // and any other tap shows it anchored at the notice.
                    if (tooltip != null && tooltip.visibility == View.VISIBLE) {
                        hideToast()
                        return@setOnClickListener
                    }
                    val location = IntArray(2)
                    view.getLocationInWindow(location)
                    showToast(location, false)
                }
                if (skipAutoTip) return
                // Show the tip automatically once the notice has been laid out
                ttsNoticeView?.postDelayed({
                    val redTipLocation = IntArray(2)
                    ttsNoticeView?.getLocationInWindow(redTipLocation)
                    // Auto mode gives the 3000 ms hide delay in showToast.
                    showToast(redTipLocation, true)
                }, 100L)
            } else {
                (chapterTitleView?.layoutParams as? FrameLayout.LayoutParams)?.run {
                    setMarginEnd(DensityUtils.dp2px(context, 0.0f))
                    chapterTitleView?.layoutParams = this
                }
                ttsNoticeView?.visibility = View.GONE
            }
        }
    }

    /**
     * Only chapter state 1001 forces the solid play arrow; any other state keeps the icon set by
     * updatePlayerIcons.
     */
    private fun updatePlayPauseIcon() {
        AudioDataManager.getInstance().repository?.let { repository ->
            repository.getChapterState(chapterId)?.let {
                if (it == 1001) {
                    playPauseButton?.setImageResource(R.drawable.ic_play_arrow_solid)
                    return
                }
            }
        }
    }

    private fun fetchCoverImage(coverView: SimpleDraweeView, coverUrl: String) {
        CollectionUtils.loadImage(coverView, coverUrl, AudioCoverLoader(coverView, this, coverUrl))
    }

    override fun onLoadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Fades pages by their distance from the centre: position 0 is opaque, 0.5 is half
     * transparent, and alpha is 0 beyond one page width in either direction.
     */
    inner class FadePageTransformer : ViewPager2.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            view.alpha = if (position < -1 || position > 1) 0.0f else 1.0f - Math.abs(position)
        }
    }

    companion object {
        /**
         * Only compared against msg.what on hideToastHandler; TOAST_DURATION is the 300 ms length
         * of the tooltip's entry animation.
         */
        private const val WHAT_HIDE_TOAST = 1001
        private const val TOAST_DURATION = 300L
    }
}
