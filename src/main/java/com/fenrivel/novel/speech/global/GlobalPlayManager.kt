/*
 * Keeps one app-wide audio controller that ties the speech SDK's player to a floating control bar,
 * the system media session and analytics. The constructor wires in phone-call, headset and app
 * foreground/background listeners, sets the SDK progress saver and subscribes playerListener to
 * the SDK player. Player callbacks then flow one way: they update the bar's state and progress,
 * save per-item progress, refresh tone bookkeeping, report play, fail and session events, and
 * rebuild the media session. The bar is created lazily on first use, and show/dismiss/release
 * attach, hide or tear it down. The listeners read book and item ids from currentPlayInfo.
 */
package com.fenrivel.novel.speech.global

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import android.view.ViewGroup

import com.app.core.ui.account.AccountManager
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.audio.HeadsetReceiver

import shared.novel.app.audio.AudioSessionTracker
import shared.novel.app.audio.FullAudioTracker
import com.fenrivel.novel.feature.audio.MediaCallback as MediaSessionCallback
import shared.novel.app.audio.data.AudioProgressDao
import shared.novel.app.audio.data.AudioSpeedManager
import shared.novel.app.audio.data.AudioToneManager
import shared.novel.app.audio.data.PlayProgressSaver
import shared.novel.app.audio.widget.GlobalPlayClickHandler
import lib.novel.base.event.EventParams as EventBuilder
import platform.common.base.app.AppLifecycleMonitor
import app.novel.base.utils.LogHelper
import com.fenrivel.baselib.report.PageRecorder as EventRecorder
import lib.novel.base.report.EventReporter as EventTracker
import shared.speech.sdk.core.SpeechSdk
import shared.speech.sdk.core.player.AudioItem
import shared.speech.sdk.core.player.AudioPlayListener
import shared.speech.sdk.core.player.model.AudioPlayInfo

/**
 * The constructor is private, so the lazy instance in the companion is the only way to get an
 * object.
 */
class GlobalPlayManager private constructor() {
    /**
     * Created lazily by getControlLayout, detached from its parent by release, and hidden by
     * dismiss.
     */
    @JvmField
    var controlLayout: GlobalPlayerControlLayout? = null
    /**
     * Guards the one-time phone and headset registration in the first init block; it is set before
     * registering, so a second pass would skip both.
     */
    var phoneListenerRegistered = false
    /**
     * True only while playback is paused because a call started; the call-ended branch reads it
     * and then clears it.
     */
    var pausedByCall = false
    /**
     * Source of the book and item ids used in events and saved progress; nothing in this class
     * assigns it, so every reader copes with null.
     */
    var currentPlayInfo: AudioItem? = null

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls to instance share one object, so listeners and
         * receivers are registered once.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GlobalPlayManager()
        }

        @JvmField
        val logger = LogHelper("Audio-GlobalPlayManager", 3)

        @JvmStatic
        val instance: GlobalPlayManager
            get() = lazyInstance.value
    }

    private val phoneStateListener = object : PhoneStateListener() {
        // Ringing or off-hook pauses a playing item and sets pausedByCall; idle only logs and
        // clears the flag, so playback is not resumed when a call ends.
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            when (state) {
                TelephonyManager.CALL_STATE_IDLE -> {
                    logger.log(Log.INFO, "onCallStateChanged:$state")
                    if (pausedByCall) {
                        val playInfo = SpeechSdk.getAudioPlayManager().playInfo
                        if (playInfo?.isResumeOrPaused() == true) {
                            logger.log(
                                Log.INFO,
                                "phone call end, trigger resume but do nothing"
                            )
                        }
                    }
                    // Cleared on every idle state, so a later call that finds nothing playing does
                    // not inherit a stale flag.
                    pausedByCall = false
                }
                TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> {
                    logger.log(Log.INFO, "onCallStateChanged:$state")
                    val audioPlayManager = SpeechSdk.getAudioPlayManager()
                    val playInfo = audioPlayManager.playInfo
                    // Pauses only when something is actually playing, so pausedByCall stays false
                    // for calls that arrive while audio is already paused.
                    if (playInfo?.isPlaying() == true) {
                        logger.log(
                            Log.INFO,
                            "current playing, trigger pause"
                        )
                        audioPlayManager.pause()
                        pausedByCall = true
                    }
                }
                else -> {
                    logger.log(Log.INFO, "onCallStateChanged:$state")
                }
            }
        }
    }

    private val mHeadsetStateChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Plugging or unplugging a headset is only logged; only ACTION_AUDIO_BECOMING_NOISY pauses
        // playback.
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_HEADSET_PLUG == intent.action) {
                // For ACTION_HEADSET_PLUG the platform puts 1 in "state" when a headset is plugged
                // in and 0 when it is removed; a missing extra defaults to 0.
                val state = intent.getIntExtra("state", 0)
                if (1 == state) {
                    logger.log(
                        Log.INFO,
                        "receive action ACTION_HEADSET_PLUG, headset in, do nothing"
                    )
                } else {
                    logger.log(
                        Log.INFO,
                        "receive action ACTION_HEADSET_PLUG, noisy or headset out"
                    )
                }
            }
            // Checked separately from the plug action rather than as an else branch, so each
            // intent is matched on its own action.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                logger.log(
                    Log.INFO,
                    "receive action ACTION_AUDIO_BECOMING_NOISY, headset out"
                )
                val audioPlayManager = SpeechSdk.getAudioPlayManager()
                val playInfo = audioPlayManager.playInfo
                if (playInfo?.isPlaying() == true) {
                    logger.log(
                        Log.INFO,
                        "current playing, trigger stop"
                    )
                    audioPlayManager.pause()
                }
            }
        }
    }

    private val focusListener = object : AppLifecycleMonitor.Listener {
        // Marks the tracker as backgrounded and, if the player holds an item, reports a session
        // event with the extra "background" argument.
        override fun onEnterBackground() {
            val fullAudioTracker = FullAudioTracker.getInstance()
            fullAudioTracker.setInBackground(true)
            // The check is on the SDK's playInfo, but the ids come from currentPlayInfo, so they
            // are null when that field is unset.
            if (SpeechSdk.getAudioPlayManager().playInfo != null) {
                AudioSessionTracker.report(
                    currentPlayInfo?.bookId,
                    currentPlayInfo?.itemId,
                    "reader",
                    null,
                    FullAudioTracker.getInstance().getPageRecorder(),
                    true,
                    "background"
                )
            }

        }

        // Mirrors onEnterBackground with the flag cleared and the trailing "background" argument
        // left out.
        override fun onEnterForeground() {
            val fullAudioTracker = FullAudioTracker.getInstance()
            fullAudioTracker.setInBackground(false)
            if (SpeechSdk.getAudioPlayManager().playInfo != null) {
                AudioSessionTracker.report(
                    currentPlayInfo?.bookId,
                    currentPlayInfo?.itemId,
                    "reader",
                    null,
                    FullAudioTracker.getInstance().getPageRecorder(),
                    true
                )
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the three
     * listeners above already exist here.
     */
    init {
        SpeechSdk.progressSaver = PlayProgressSaver()
        //phone listener
        if (phoneListenerRegistered.not()) {
            phoneListenerRegistered = true
            // The telephony listener is registered only on API 23 and above; on older devices
            // calls never pause playback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val tm = BaseApplication.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                logger.log(Log.INFO, "do initPhoneCallListener phoneCallListener:$phoneStateListener")
                tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            }

            //headset listener
            try {
                val iFilter = IntentFilter()
                iFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    iFilter.addAction(Intent.ACTION_HEADSET_PLUG)
                }
                // Registered on the application context, so the receiver lives as long as the
                // process; any failure here is swallowed and playback continues without headset
                // handling.
                BaseApplication.getContext().registerReceiver(mHeadsetStateChangeReceiver, iFilter)
            } catch (e: Throwable) {
            }
        }

        // Adds focusListener to the app lifecycle monitor so background and foreground changes
        // reach FullAudioTracker and session reports.
        AppLifecycleMonitor.holder.instance.addListener(focusListener)
    }

    /**
     * Builds the layout with the application context on first call. The field must be assigned
     * before getPlayerView runs, because getPlayerView calls back into this method; with the field
     * still null it would recurse without end.
     */
    fun getControlLayout(): GlobalPlayerControlLayout? {
        var finalControlLayout = controlLayout
        if (finalControlLayout == null) {
            finalControlLayout = GlobalPlayerControlLayout(BaseApplication.getContext())

            controlLayout = finalControlLayout
            // The click handler is attached once, when the layout is created, and gets this
            // manager.
            getPlayerView()?.setClickHandler(GlobalPlayClickHandler(this))
        }
        return finalControlLayout
    }

    /**
     * Each call goes through getControlLayout, so asking for the view also creates the bar if it
     * does not exist yet.
     */
    fun getPlayerView(): GlobalPlayerView? {
        val playControlLayout = getControlLayout()
        return playControlLayout?.getGlobalPlayerView()
    }

    /**
     * Stops the SDK player if it holds an item, removes the bar from its parent, hides it and
     * resets the progress to zero. The view is reused, not discarded.
     */
    fun release() {
        if (SpeechSdk.getAudioPlayManager().playInfo != null) {
            SpeechSdk.getAudioPlayManager().exit()
        }
        val viewParent = controlLayout?.parent
        if (viewParent != null) {
            (viewParent as ViewGroup).removeView(controlLayout)
        }
        // getControlLayout returns the existing layout here, or makes a new one if none was ever
        // created.
        val playControlLayout = getControlLayout()
        if (playControlLayout?.isShowing() == true) {
            playControlLayout.hide()
        }
        getPlayerView()?.setProgress(0f)
    }

    private val playerListener = object : AudioPlayListener() {
        // Builds an "audio_fail" event from the page's tab and module names, the play parameters
        // and the SDK error code.
        override fun onError(errCode: Int) {
            logger.log(Log.INFO, "onError:$errCode")
            val bookId: String? = currentPlayInfo?.bookId
            val itemId: String? = currentPlayInfo?.itemId
            // The tone comes from the current item and defaults to 0 when there is none;
            // onUiStateChanged reads AudioToneManager instead.
            val tone = currentPlayInfo?.toneId?.toInt() ?: 0
            val playType = FullAudioTracker.getInstance().playType
            val basicRecorder: EventRecorder? = FullAudioTracker.getInstance().getPageRecorder()
            val builder = EventBuilder()
            // 当前页面的参数
            if (basicRecorder != null) {
                if (basicRecorder.extraInfo.containsKey("tab_name")) {
                    builder.put("tab_name", basicRecorder.extraInfo["tab_name"])
                }
                if (basicRecorder.extraInfo.containsKey("module_name")) {
                    builder.put("module_name", basicRecorder.extraInfo["module_name"])
                }
            }

            //播放参数
            builder.put("book_id", bookId)
            builder.put("group_id", itemId)
            builder.put("play_entrance", "reader")
            builder.put("tone", tone)
            // speeds not in the list fall back to the third speed name
            val speedIndex = AudioSpeedManager.speedValues.indexOf(
                AudioSpeedManager.getInstance().getBookSpeed(bookId).speed
            )
            builder.put(
                "speed",
                if (speedIndex >= 0) AudioSpeedManager.speedNames[speedIndex] else AudioSpeedManager.speedNames[2]
            )
            builder.put("earphone_status", FullAudioTracker.getInstance().getEarphoneStatus())
            builder.put("play_type", playType)
            builder.put("fail_reason", errCode)
            EventTracker.report("audio_fail", builder)
        }

        // Every state is forwarded to the bar. Only state 103 stamps playStartTime with
        // elapsedRealtime and reports "audio_play".
        override fun onUiStateChanged(playType: Int) {
            logger.log(Log.INFO, "onUiStateChanged:$playType")
            getPlayerView()?.setCurrentState(playType)
            if (playType == 103) {
                val bookId: String? = currentPlayInfo?.bookId
                val itemId: String? = currentPlayInfo?.itemId
                val basicRecorder: EventRecorder? = FullAudioTracker.getInstance().getPageRecorder()

                val fullAudioTracker = FullAudioTracker.getInstance()
                fullAudioTracker.playStartTime = SystemClock.elapsedRealtime()

                //埋点
                val builder = EventBuilder()
                // 当前页面的参数
                if (basicRecorder != null) {
                    if (basicRecorder.extraInfo.containsKey("tab_name")) {
                        builder.put("tab_name", basicRecorder.extraInfo["tab_name"])
                    }
                    if (basicRecorder.extraInfo.containsKey("module_name")) {
                        builder.put("module_name", basicRecorder.extraInfo["module_name"])
                    }
                }

                //播放参数
                builder.put("book_id", bookId)
                builder.put("group_id", itemId)
                builder.put("play_entrance", "reader")
                builder.put("tone", AudioToneManager.getInstance().currentTone)
                // speeds not in the list fall back to the third speed name
                val speedIndex = AudioSpeedManager.speedValues.indexOf(
                    AudioSpeedManager.getInstance().getBookSpeed(bookId).speed
                )
                builder.put(
                    "speed",
                    if (speedIndex >= 0) AudioSpeedManager.speedNames[speedIndex] else AudioSpeedManager.speedNames[2]
                )
                builder.put("earphone_status", FullAudioTracker.getInstance().getEarphoneStatus())
                builder.put("play_type", FullAudioTracker.getInstance().playType)
                EventTracker.report("audio_play", builder)
            }
        }

        // Example: progress 30000 with duration 120000 sets the bar to 0.25. A zero duration is
        // skipped, so the bar never gets NaN or Infinity.
        override fun onProgressUpdate(playInfo: AudioPlayInfo, progress: Int, duration: Int) {
            if (duration != 0) {
                getPlayerView()?.setProgress(
                    progress.toFloat() / duration.toFloat()
                )
            }
        }

        // Only fresh, uncached audio info moves the tone history. The old current tone becomes
        // lastTone, the new tone id becomes current, and toneSwitched is reset.
        override fun onFetchAudioInfo(isOne: Boolean, playInfo: AudioPlayInfo) {
            logger.log(
                Log.INFO,
                "onFetchAudioInfo playInfo:${playInfo.toneId}"
            )

            if (!playInfo.isCached) {
                val toneManager = AudioToneManager.getInstance()
                val tone = playInfo.toneId.toInt()
                toneManager.lastTone = toneManager.currentTone
                toneManager.currentTone = tone
                toneManager.toneSwitched = false
            }
        }

        // Saves progress 0 for the new item under the current book, so it starts from the
        // beginning. Nothing is saved without a current item, a book id and a new item id.
        override fun onPlayItemChange(newItemId: String?, oldItemId: String?) {
            val audioData = currentPlayInfo
            if (audioData != null) {
                val bookId = audioData.bookId
                if (bookId != null && newItemId != null) {
                    AudioProgressDao.getInstance().saveProgress(
                        bookId,
                        newItemId,
                        0f
                    )
                }
            }
        }

        // Fills the bar to 1 so a finished item shows as complete even if the last progress tick
        // came before the end.
        override fun onCompletion() {
            logger.log(Log.INFO, "onCompletion")
            getPlayerView()?.setProgress(1f)
        }

        // Reads the saved progress for the current book and item and sends it with the final
        // session report.
        override fun onPlayerOver() {
            val dbProgress: Float =
                AudioProgressDao.getInstance().getProgress(currentPlayInfo?.bookId, currentPlayInfo?.itemId)
            logger.log(Log.INFO, "onPlayerOver:" + dbProgress)
            AudioSessionTracker.report(
                currentPlayInfo?.bookId,
                currentPlayInfo?.itemId,
                "reader",
                dbProgress,
                FullAudioTracker.getInstance().getPageRecorder(),
                false
            )
        }

        // Every start replaces the media session. The old one is released first, so only one
        // session ever holds the media buttons.
        override fun onPlayerStart() {
            logger.log(
                Log.INFO,
                "onPlayerStart"
            )
            val context = BaseApplication.getContext()
            HeadsetReceiver.mediaSession?.let {
                it.release()
            }

            // The component and the broadcast PendingIntent both target HeadsetReceiver, so media
            // button events are delivered there.
            val logComponentName =
                ComponentName(
                    HeadsetReceiver::class.java.getPackage().getName(),
                    HeadsetReceiver::class.java.name
                )
            val mediaButtonIntent = Intent(BaseApplication.getContext(), HeadsetReceiver::class.java)
            // The request code comes from uptimeMillis, so each start usually uses a new code.
            // FLAG_UPDATE_CURRENT keeps any matching intent's extras current.
            val mediaPendingIntent = PendingIntent.getBroadcast(
                context, SystemClock.uptimeMillis().toInt(),
                mediaButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )

            val mediaSessionCompat = MediaSessionCompat(
                context,
                "Audio",
                logComponentName, mediaPendingIntent
            )
            // Published on HeadsetReceiver before configuring, so its static field always points
            // at the newest session.
            HeadsetReceiver.mediaSession = mediaSessionCompat
            mediaSessionCompat.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            // Callbacks run on the main looper, whatever thread reports the player start.
            mediaSessionCompat.setCallback(
                MediaSessionCallback(), Handler(Looper.getMainLooper())
            )
            if (!mediaSessionCompat.isActive) {
                HeadsetReceiver.logger.log(
                    Log.INFO,
                    "active media session"
                )
                mediaSessionCompat.isActive = true
            }
        }

    }

    /**
     * This block must stay below playerListener's declaration. Placed earlier, it would run before
     * that property is set and register null.
     */
    init {
        // The bar and the media session follow the player from the start.
        SpeechSdk.getAudioPlayManager().addListener(playerListener)
    }

    /** Shows the bar over the page (IAudio's play helper) while the player has an item. */
    fun show(activity: Activity?) {
        // Nothing is shown without an activity or an item in the player. The bar then picks up the
        // reader theme, the current playback state and the current progress.
        if (activity == null || SpeechSdk.getAudioPlayManager().playInfo == null) return
        val playControlLayout = getControlLayout() ?: return
        playControlLayout.show(activity)
        getPlayerView()?.setTheme(AccountManager.getReaderConfig().theme)
        getPlayerView()?.setCurrentState(SpeechSdk.getAudioPlayManager().playback.state)
        val player = SpeechSdk.getAudioPlayManager()
        // This uses the same zero-duration guard as onProgressUpdate, so the progress fraction is
        // never a division by zero.
        if (player.duration != 0) {
            getPlayerView()?.setProgress(player.position.toFloat() / player.duration.toFloat())
        }
    }

    /**
     * Only hides the bar. It stays attached and playback is not touched, unlike release.
     */
    fun dismiss() {
        controlLayout?.hide()
    }
}
