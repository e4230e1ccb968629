/*
 * Runs once the first headset hook press's wait has passed and acts on the number of presses
 * counted: one toggles playback, two hands off to ResetRunnable, and three plays the previous
 * item.
 */
package com.fenrivel.novel.feature.audio;

import app.novel.base.utils.ThreadUtils;

public final class ClickRunnable implements Runnable {

    public static final ClickRunnable INSTANCE = new ClickRunnable();

    @Override
    public final void run() {
        int count = HeadsetReceiver.getClickCount();
        if (count == 1) {
            if (HeadsetReceiver.isPlaying()) {
                HeadsetReceiver.MediaActions.access$pause(HeadsetReceiver.ACTIONS);
            } else if (HeadsetReceiver.isPaused()) {
                HeadsetReceiver.MediaActions.access$resume(HeadsetReceiver.ACTIONS);
            } else if (HeadsetReceiver.canPlay()) {
                HeadsetReceiver.MediaActions.access$startPlay(HeadsetReceiver.ACTIONS);
            }
            HeadsetReceiver.setClickCount(0);
            return;
        }
        if (count == 2) {
            // Two presses are not final yet, because a third press within the next 300 ms raises
            // the count and ResetRunnable then goes back instead of forward.
            ThreadUtils.postDelayed(ResetRunnable.INSTANCE, 300L);
        } else if (count == 3) {
            HeadsetReceiver.MediaActions.access$playPrevious(HeadsetReceiver.ACTIONS);
            HeadsetReceiver.setClickCount(0);
        }
    }
}
