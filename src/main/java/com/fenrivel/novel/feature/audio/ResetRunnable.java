package com.fenrivel.novel.feature.audio;

/**
 * Runs 300 ms after ClickRunnable saw two presses: if the count is still 2 it is a double click
 * (next), otherwise a third press came and the count is 3 or 4, giving previous.
 */
public final class ResetRunnable implements Runnable {

    public static final ResetRunnable INSTANCE = new ResetRunnable();

    @Override
    public final void run() {
        if (HeadsetReceiver.getClickCount() == 2) {
            HeadsetReceiver.MediaActions.access$playNext(HeadsetReceiver.ACTIONS);
        } else {
            HeadsetReceiver.MediaActions.access$playPrevious(HeadsetReceiver.ACTIONS);
        }
        // Reset last so the next press starts a fresh window.
        HeadsetReceiver.setClickCount(0);
    }
}
