/*
 * Callback interface with six abstract methods and no defaults, so implementations must handle
 * every event.
 */
package lib.novel.app.feature.task.dialog;

/** What the red packet dialog tells about its life. */
public interface RedPacketDialogListener {
    void onShow();

    void onFail(int errorCode, String errorMsg);

    void onDismiss();

    void onAdRewarded();

    void onDialogClosed();

    void onDialogStateChanged(boolean show);
}
