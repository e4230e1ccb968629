/*
 * Session callback that takes media button events routed through the MediaSessionCompat built by
 * initMediaSession. It refreshes the shared flags with updateState and maps each key onto
 * HeadsetReceiver.MediaActions. Returning true marks an event consumed; other events go on to the
 * superclass's default handling. Hook and play/pause presses are counted in HeadsetReceiver's
 * click counter and settled later by ClickRunnable and ResetRunnable, so one, two or three quick
 * presses toggle playback, skip forward or skip back.
 */
package com.fenrivel.novel.feature.audio;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import app.novel.base.utils.ThreadUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MediaCallback extends MediaSessionCompat.Callback {
    @Override
    public void onPause() {
        HeadsetReceiver.getLogger().info("on pause");
        super.onPause();
    }

    @Override
    public void onPlay() {
        HeadsetReceiver.getLogger().info("on play");
        super.onPlay();
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        HeadsetReceiver.getLogger().info("on media button event");
        String action = mediaButtonEvent.getAction();
        // Intents that are not media buttons go to the default handling unchanged.
        if (!Intrinsics.areEqual((Object) "android.intent.action.MEDIA_BUTTON", (Object) action)) {
            return super.onMediaButtonEvent(mediaButtonEvent);
        }
        KeyEvent keyEvent = (KeyEvent) mediaButtonEvent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        // Missing key events and key-up events (action 1) also go to the default handling, so each
        // press is counted once.
        if (keyEvent == null || keyEvent.getAction() == 1) {
            return super.onMediaButtonEvent(mediaButtonEvent);
        }
        HeadsetReceiver.MediaActions.access$updateState(HeadsetReceiver.ACTIONS);
        int keyCode = keyEvent.getKeyCode();
        HeadsetReceiver.getLogger().info("key code: %d", Integer.valueOf(keyCode));
        switch (keyCode) {
            case 79:
            case 85:
                HeadsetReceiver.getLogger().info("play or pause || headset hook");
                // Presses beyond the third are consumed without counting. Example: the first press
                // sets the count to 1 and schedules ClickRunnable in 500 ms; the second and third
                // presses raise it to 2 and 3; ClickRunnable then sees 3 and plays the previous
                // item.
                if (HeadsetReceiver.getClickCount() > 3) {
                    HeadsetReceiver.getLogger().info("dismiss");
                    return true;
                }
                HeadsetReceiver.setClickCount(HeadsetReceiver.getClickCount() + 1);
                // Only the first press in a window schedules the check; later presses just raise
                // the count.
                if (HeadsetReceiver.getClickCount() != 1) {
                    return true;
                }
                // Wait for further presses before deciding between single, double and triple click.
                ThreadUtils.postDelayed(ClickRunnable.INSTANCE, 500L);
                return true;
            case 87:
                HeadsetReceiver.getLogger().info("next");
                // When skipBlocked is true, the event is not consumed and passes to the
                // superclass.
                if (!HeadsetReceiver.isSkipBlocked()) {
                    HeadsetReceiver.MediaActions.access$playNext(HeadsetReceiver.ACTIONS);
                    return true;
                }
                break;
            case 88:
                HeadsetReceiver.getLogger().info("previous");
                if (!HeadsetReceiver.isSkipBlocked()) {
                    HeadsetReceiver.MediaActions.access$playPrevious(HeadsetReceiver.ACTIONS);
                    return true;
                }
                break;
            case 89:
                HeadsetReceiver.getLogger().info("rewind");
                // Moves 15000 ms back, or forward in the next case; the event is consumed even if
                // there is no item to seek.
                HeadsetReceiver.MediaActions.access$seek(HeadsetReceiver.ACTIONS, false, 15000);
                return true;
            case 90:
                HeadsetReceiver.getLogger().info("fast forward");
                HeadsetReceiver.MediaActions.access$seek(HeadsetReceiver.ACTIONS, true, 15000);
                return true;
            case 126:
                HeadsetReceiver.getLogger().info("play");
                // Play only resumes a paused item; otherwise the default handling receives the
                // key.
                if (HeadsetReceiver.isPaused()) {
                    HeadsetReceiver.MediaActions.access$resume(HeadsetReceiver.ACTIONS);
                    return true;
                }
                break;
            case 86:
            case 127:
            case 128:
            case 129:
                HeadsetReceiver.getLogger().info("pause %d", Integer.valueOf(keyEvent.getKeyCode()));
                // Even after pausing, the event falls through to the superclass instead of
                // returning true.
                if (HeadsetReceiver.isPlaying()) {
                    HeadsetReceiver.MediaActions.access$pause(HeadsetReceiver.ACTIONS);
                    break;
                }
                break;
            default:
                HeadsetReceiver.getLogger().info("untreated keycode: %d", Integer.valueOf(keyEvent.getKeyCode()));
                break;
        }
        return super.onMediaButtonEvent(mediaButtonEvent);
    }
}
