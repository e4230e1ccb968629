/*
 * Handles media button broadcasts for audio playback and holds the static playback flags, click
 * counter and MediaSessionCompat that MediaCallback, ClickRunnable and ResetRunnable also use.
 * Each key path first calls updateState to refresh playing, paused, canPlay and skipBlocked from
 * the speech SDK's current item, then picks an action from those flags. MediaActions carries out
 * play, pause, resume, skip and seek through the SDK player and reports headset actions to
 * AudioReporter. initMediaSession builds the session that sends key events to MediaCallback and
 * names this receiver as its media button target. Most handled keys abort the broadcast so
 * lower-priority receivers do not also react.
 */
package com.fenrivel.novel.feature.audio;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import com.fenrivel.baselib.base.BaseApplication;

import app.novel.base.utils.LogHelper;
import app.novel.business.feature.audio.report.AudioReporter;
import app.novel.business.feature.audio.report.PlayTypeRecorder;
import shared.speech.sdk.core.SpeechSdk;
import shared.speech.sdk.core.player.model.AudioPlayInfo;
import shared.speech.sdk.core.player.AudioPlayManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeadsetReceiver extends BroadcastReceiver {

    /**
     * A single session shared across the process; initMediaSession releases it and stores a new
     * one, so any reference kept from before then points to a released session.
     */
    public static MediaSessionCompat mediaSession;

    /**
     * This flag and paused copy the current item's state as of the last updateState call and do
     * not change on their own, so ClickRunnable reads values up to 500 ms old.
     */
    public static boolean playing;

    public static boolean paused;

    // True when an item is loaded but neither playing nor paused.
    public static boolean canPlay;

    // True when nothing is playing or paused; next/previous keys are then left to other receivers.
    public static boolean skipBlocked;

    // Number of headset hook presses counted within the current click window.
    public static int clickCount;

    /**
     * The access$ wrappers below forward to this object's instance methods, and every caller in
     * these files passes this instance.
     */
    public static final MediaActions ACTIONS = new MediaActions(null);

    public static final LogHelper logger = new LogHelper("HeadsetReceiver");

    public static final int getClickCount() {
        return clickCount;
    }

    public static final MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    public static final boolean isSkipBlocked() {
        return skipBlocked;
    }

    public static final LogHelper getLogger() {
        return logger;
    }

    public static final boolean isPaused() {
        return paused;
    }

    public static final boolean isPlaying() {
        return playing;
    }

    public static final boolean canPlay() {
        return canPlay;
    }

    public static final void setClickCount(int count) {
        clickCount = count;
    }

    public static final void setPaused(boolean z) {
        paused = z;
    }

    public static final void setPlaying(boolean z) {
        playing = z;
    }

    public static final void setCanPlay(boolean z) {
        canPlay = z;
    }

    public static final void setMediaSession(MediaSessionCompat mediaSessionCompat) {
        mediaSession = mediaSessionCompat;
    }

    public static final void setSkipBlocked(boolean z) {
        skipBlocked = z;
    }

    public static final class MediaActions {
        public MediaActions() {
        }

        /**
         * ACTIONS is built through this constructor with null; the marker argument is ignored.
         */
        public MediaActions(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final void access$pause(MediaActions mediaActions) {
            mediaActions.pause();
        }

        public static final void access$startPlay(MediaActions mediaActions) {
            mediaActions.startPlay();
        }

        public static final void access$playNext(MediaActions mediaActions) {
            mediaActions.playNext();
        }

        public static final void access$playPrevious(MediaActions mediaActions) {
            mediaActions.playPrevious();
        }

        public static final void access$resume(MediaActions mediaActions) {
            mediaActions.resume();
        }

        public static final void access$updateState(MediaActions mediaActions) {
            mediaActions.updateState();
        }

        public static final void access$seek(MediaActions mediaActions, boolean forward, int offsetMs) {
            mediaActions.seek(forward, offsetMs);
        }

        /**
         * Recomputes all four flags from the SDK's current item. With no item, the three state
         * flags are false and skipBlocked becomes true; with a playing item, playing is true,
         * paused and canPlay are false, and skipBlocked is false.
         */
        public final void updateState() {
            AudioPlayInfo item = SpeechSdk.getAudioPlayManager().getCurrentItem();
            if (item == null) {
                HeadsetReceiver.setPlaying(false);
                HeadsetReceiver.setPaused(false);
                HeadsetReceiver.setCanPlay(false);
            } else {
                HeadsetReceiver.setPlaying(item.isPlaying());
                HeadsetReceiver.setPaused(item.isPaused());
                // This must follow the two setters above because it reads the values they just
                // stored.
                HeadsetReceiver.setCanPlay(!HeadsetReceiver.isPlaying() && !HeadsetReceiver.isPaused());
            }
            HeadsetReceiver.setSkipBlocked(!(HeadsetReceiver.isPlaying() || HeadsetReceiver.isPaused()));
        }

        /**
         * The play type is recorded before the item check, so it is set even when nothing is
         * loaded; play and report happen only with a current item.
         */
        public final void startPlay() {
            PlayTypeRecorder.Companion.getInstance().setPlayType("manual_play");
            AudioPlayInfo item = SpeechSdk.getAudioPlayManager().getCurrentItem();
            if (item != null) {
                SpeechSdk.getAudioPlayManager().play();
                AudioReporter.INSTANCE.reportHeadsetAction(item.bookId, item.getChapterId(), "earphone_play");
            }
        }

        /**
         * With no item, or with no next item, nothing happens, not even recording the play type.
         * The report uses the item reference obtained before the skip.
         */
        public final void playNext() {
            AudioPlayInfo item = SpeechSdk.getAudioPlayManager().getCurrentItem();
            if (item != null && item.hasNext()) {
                PlayTypeRecorder.Companion.getInstance().setPlayType("manual_play");
                SpeechSdk.getAudioPlayManager().playNext();
                AudioReporter.INSTANCE.reportHeadsetAction(item.bookId, item.getChapterId(), "earphone_next");
            }
        }

        /**
         * Works like playNext but uses hasPrevious, playPrevious and the "earphone_pre" report.
         */
        public final void playPrevious() {
            AudioPlayInfo item = SpeechSdk.getAudioPlayManager().getCurrentItem();
            if (item != null && item.hasPrevious()) {
                PlayTypeRecorder.Companion.getInstance().setPlayType("manual_play");
                SpeechSdk.getAudioPlayManager().playPrevious();
                AudioReporter.INSTANCE.reportHeadsetAction(item.bookId, item.getChapterId(), "earphone_pre");
            }
        }

        /**
         * Resumes through AudioPlayManager.getInstance() rather than
         * SpeechSdk.getAudioPlayManager(). The resume call is made even without a current item;
         * only the report depends on one.
         */
        public final void resume() {
            PlayTypeRecorder.Companion.getInstance().setPlayType("manual_play");
            AudioPlayManager.getInstance().resume();
            AudioPlayInfo playInfo = SpeechSdk.getAudioPlayManager().getCurrentItem();
            if (playInfo != null) {
                AudioReporter.INSTANCE.reportHeadsetAction(playInfo.bookId, playInfo.getChapterId(), "earphone_play");
            }
        }

        /**
         * Pauses first and reports afterwards; unlike the play paths, no play type is recorded.
         */
        public final void pause() {
            AudioPlayManager.getInstance().pause();
            AudioPlayInfo playInfo = SpeechSdk.getAudioPlayManager().getCurrentItem();
            if (playInfo != null) {
                AudioReporter.INSTANCE.reportHeadsetAction(playInfo.bookId, playInfo.getChapterId(), "earphone_pause");
            }
        }

        /**
         * Does nothing without a current item. The target is the current position plus the offset,
         * with the sign flipped for rewinds: at 40000 ms, seek(false, 15000) goes to 25000. No
         * bounds are applied here, so at 10000 ms the target passed to seekTo is -5000.
         */
        public final void seek(boolean forward, int offsetMs) {
            if (SpeechSdk.getAudioPlayManager().getCurrentItem() != null) {
                int offset = !forward ? -offsetMs : offsetMs;
                SpeechSdk.getAudioPlayManager().seekTo((long) (SpeechSdk.getAudioPlayManager().getCurrentPosition() + offset));
            }
        }

        /**
         * Replaces any existing session with a new one wired to this receiver and to
         * MediaCallback, then activates it.
         */
        public final void initMediaSession(Context context) {
            if (HeadsetReceiver.getMediaSession() != null) {
                MediaSessionCompat oldSession = HeadsetReceiver.getMediaSession();
                // Releasing ends the old session so it stops taking media buttons before the new
                // one replaces it.
                oldSession.release();
            }
            Package pkg = HeadsetReceiver.class.getPackage();
            String pkgName = pkg.getName();
            String name = HeadsetReceiver.class.getName();
            // The component is built from HeadsetReceiver's Java package name and class name and
            // is passed to the session as its media button receiver.
            ComponentName component = new ComponentName(pkgName, name);
            Context appContext = BaseApplication.Companion.getContext();
            Intent intent = new Intent(appContext, HeadsetReceiver.class);
            // The request code is uptimeMillis cast to int; 134217728 is
            // PendingIntent.FLAG_UPDATE_CURRENT, which makes an existing matching PendingIntent
            // take this intent's extras.
            PendingIntent mbr = PendingIntent.getBroadcast(context, (int) SystemClock.uptimeMillis(), intent, 134217728);
            HeadsetReceiver.setMediaSession(new MediaSessionCompat(context, "Audio", component, mbr));
            MediaSessionCompat session = HeadsetReceiver.getMediaSession();
            // 3 combines MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS (1) and
            // FLAG_HANDLES_TRANSPORT_CONTROLS (2).
            session.setFlags(3);
            MediaSessionCompat callbackSession = HeadsetReceiver.getMediaSession();
            MediaCallback mediaCallback = new MediaCallback();
            Looper mainLooper = Looper.getMainLooper();
            // A Handler on the main Looper makes MediaCallback run on the main thread.
            callbackSession.setCallback(mediaCallback, new Handler(mainLooper));
            MediaSessionCompat activeSession = HeadsetReceiver.getMediaSession();
            // A newly built session starts inactive, so after each rebuild this branch runs and
            // activates it.
            if (!activeSession.isActive()) {
                HeadsetReceiver.getLogger().info("active media session");
                MediaSessionCompat sessionToActivate = HeadsetReceiver.getMediaSession();
                sessionToActivate.setActive(true);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.info("receive");
        String action = intent.getAction();
        // Broadcasts with any other action are only logged and left for other receivers.
        if (!Intrinsics.areEqual((Object) "android.intent.action.MEDIA_BUTTON", (Object) action)) {
            logger.info("not ACTION_MEDIA_BUTTON");
            return;
        }
        KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        // 1 is KeyEvent.ACTION_UP; only key-down events act, so a press and its release trigger
        // one action.
        if (keyEvent == null || keyEvent.getAction() == 1) {
            logger.info("null event || ACTION_UP event");
            return;
        }
        // The flags must be refreshed before the switch reads them.
        MediaActions.access$updateState(ACTIONS);
        switch (keyEvent.getKeyCode()) {
            // 79 is KEYCODE_HEADSETHOOK and 85 is KEYCODE_MEDIA_PLAY_PAUSE. On this path a press
            // toggles at once: pause if playing, else resume if paused, else start if an item is
            // loaded, with no multi-press counting as in MediaCallback. The broadcast is aborted
            // even when no branch acted.
            case 79:
            case 85:
                logger.info("br play or pause || headset hook");
                if (playing) {
                    MediaActions.access$pause(ACTIONS);
                } else if (paused) {
                    MediaActions.access$resume(ACTIONS);
                } else if (canPlay) {
                    MediaActions.access$startPlay(ACTIONS);
                }
                abortBroadcast();
                return;
            // 87 is KEYCODE_MEDIA_NEXT and 88 is KEYCODE_MEDIA_PREVIOUS. When skipBlocked is true,
            // the key is neither acted on nor aborted, so other receivers can still take it.
            case 87:
                logger.info("br next");
                if (!skipBlocked) {
                    MediaActions.access$playNext(ACTIONS);
                    abortBroadcast();
                    return;
                }
                return;
            case 88:
                logger.info("br previous");
                if (!skipBlocked) {
                    MediaActions.access$playPrevious(ACTIONS);
                    abortBroadcast();
                    return;
                }
                return;
            // 89 is KEYCODE_MEDIA_REWIND and 90 is KEYCODE_MEDIA_FAST_FORWARD; each moves 15000
            // ms. The broadcast is aborted even when seek finds no item.
            case 89:
                logger.info("br rewind");
                MediaActions.access$seek(ACTIONS, false, 15000);
                abortBroadcast();
                return;
            case 90:
                logger.info("br fast forward");
                MediaActions.access$seek(ACTIONS, true, 15000);
                abortBroadcast();
                return;
            // 126 is KEYCODE_MEDIA_PLAY. It only resumes a paused item, never starts a loaded one,
            // and aborts only when it acted.
            case 126:
                logger.info("br play");
                if (paused) {
                    MediaActions.access$resume(ACTIONS);
                    abortBroadcast();
                    return;
                }
                return;
            // 86 is MEDIA_STOP, 127 MEDIA_PAUSE, 128 MEDIA_CLOSE and 129 MEDIA_EJECT. Each pauses
            // when playing, and none aborts the broadcast.
            case 86:
            case 127:
            case 128:
            case 129:
                logger.info("br pause %d", Integer.valueOf(keyEvent.getKeyCode()));
                if (playing) {
                    MediaActions.access$pause(ACTIONS);
                    return;
                }
                return;
            // Unhandled codes are logged and the broadcast continues.
            default:
                logger.info("br untreated keycode: %d", Integer.valueOf(keyEvent.getKeyCode()));
                return;
        }
    }
}
