/*
 * Turns headset and media-button broadcasts into pause, resume or start calls on the shared
 * AudioPlayManager singleton. Each player action also reports a click_player event. onReceive
 * first reads the current PlayerInfo into the static isPlaying, isPaused and isIdle flags through
 * refreshPlaybackState, then picks an action from the key code. Because the flags and helpers are
 * static, every receiver instance shares the same snapshot. So the flags are only trustworthy
 * right after a refresh.
 */
package com.fenrivel.novel.speech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import com.app.common.event.EventBuilder;
import com.app.common.log.LogHelper;
import com.app.common.report.EventTracker;
import com.app.core.audio.AudioPlayHelper;
import com.player.core.audio.AudioPlayManager;
import com.player.core.audio.model.PlayerInfo;

public class HeadsetReceiver extends BroadcastReceiver {
    public static MediaSessionCompat mediaSession;
    public static final LogHelper logger = new LogHelper("HeadsetReceiver", 3);

    /**
     * Snapshot flags written only by refreshPlaybackState; onReceive refreshes them on each
     * key-down before reading them.
     */
    public static boolean isPlaying;
    public static boolean isPaused;
    public static boolean isIdle;

    /**
     * Issues the pause even when there is no PlayerInfo, but the event is reported only when
     * currentPlayerInfo is non-null after the pause call.
     */
    public static void pausePlayback() {
        AudioPlayManager.getInstance().pause();

        PlayerInfo playerInfo = AudioPlayManager.getInstance().currentPlayerInfo;
        if (playerInfo != null) {
            String bookId = playerInfo.bookId;
            // The groupId is what goes out under group_id; the local name does not change the
            // reported value.
            String bookName = playerInfo.groupId;
            EventBuilder param = new EventBuilder();
            param.put("book_id", bookId);
            param.put("group_id", bookName);
            param.put("clicked_content", "earphone_pause");
            EventTracker.report("click_player", param);
        }
    }

    /**
     * Sets the entrance to manual_play before startPlay so the reporter already has it when
     * playback begins.
     */
    public static void startPlayback() {
        AudioPlayHelper.getReporter().setPlayEntrance( "manual_play");
        AudioPlayManager.getInstance().startPlay(-1);

        PlayerInfo playerInfo = AudioPlayManager.getInstance().currentPlayerInfo;
        if (playerInfo != null) {
            String bookId = playerInfo.bookId;
            String bookName = playerInfo.groupId;
            EventBuilder param = new EventBuilder();
            param.put("book_id", bookId);
            param.put("group_id", bookName);
            param.put("clicked_content", "earphone_play");
            EventTracker.report("click_player", param);
        }
    }

    /**
     * Reports the same earphone_play content as startPlayback, so the event alone does not tell a
     * resume from a fresh start.
     */
    public static void resumePlayback() {
        AudioPlayHelper.getReporter().setPlayEntrance( "manual_play");
        AudioPlayManager.getInstance().resume();

        PlayerInfo playerInfo = AudioPlayManager.getInstance().currentPlayerInfo;
        if (playerInfo != null) {
            String bookId = playerInfo.bookId;
            String bookName = playerInfo.groupId;
            EventBuilder param = new EventBuilder();
            param.put("book_id", bookId);
            param.put("group_id", bookName);
            param.put("clicked_content", "earphone_play");
            EventTracker.report("click_player", param);
        }
    }

    /**
     * Example: a PlayerInfo that is neither playing nor paused gives isIdle true. With no
     * PlayerInfo all three flags are false, so the play/pause key then changes nothing.
     */
    public static void refreshPlaybackState() {
        PlayerInfo playerInfo = AudioPlayManager.getInstance().currentPlayerInfo;
        if (playerInfo != null) {
            isPlaying = playerInfo.isPlaying();
            isPaused = playerInfo.isPaused();
            isIdle = !isPlaying && !isPaused;
        } else {
            isPlaying = false;
            isPaused = false;
            isIdle = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.log(4, "receive");
        // Any other action returns at once, so the rest can assume a media-button intent.
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            logger.log(4, "not ACTION_MEDIA_BUTTON");
            return;
        }

        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null) {
            logger.log(4, "null event || ACTION_UP event");
            return;
        }

        int action = event.getAction();
        // Only key-down events act and key-up is just logged, so one press toggles once rather
        // than twice.
        if (action == KeyEvent.ACTION_UP) {
            logger.log(4, "null event || ACTION_UP event");
        } else {
            refreshPlaybackState();

            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    logger.log(4, "play or pause || headset hook");
                    // Playing is tested first, so one press never both pauses and resumes.
                    if (isPlaying) {
                        pausePlayback();
                    } else if (isPaused) {
                        resumePlayback();
                    } else if (isIdle) {
                        startPlayback();
                    }
                    // Runs whether or not a branch fired, so lower-priority receivers of an
                    // ordered broadcast never see play/pause or headset-hook presses.
                    abortBroadcast();
                    return;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_CLOSE:
                case KeyEvent.KEYCODE_MEDIA_EJECT:
                    logger.log(4, "pause %d", event.getKeyCode());
                    // These keys can only pause, never resume. The broadcast is not aborted, so
                    // other receivers still get it.
                    if (isPlaying) {
                        pausePlayback();
                    }
                    return;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    logger.log(4, "play");
                    // PLAY resumes only from paused and does nothing when idle. It aborts only
                    // when a resume actually happened.
                    if (isPaused) {
                        resumePlayback();
                        abortBroadcast();
                    }
                    return;
                default:
                    // Unhandled keys are left unaborted for other receivers.
                    logger.log(4, "untreated keycode: %d", event.getKeyCode());
                    return;
            }
        }
    }
}
