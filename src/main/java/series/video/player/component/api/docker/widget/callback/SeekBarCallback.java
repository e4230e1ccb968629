/*
 * shouldUseThinStyle is the one call that returns an answer to the bar; the others only report to
 * the player.
 */
package series.video.player.component.api.docker.widget.callback;

/** What a seek bar tells its player: drags and the position the user chose (0 - 100). */
public interface SeekBarCallback {
    /** Whether the bar shows in its thin style. */
    boolean shouldUseThinStyle();

    void onStartTrackingTouch();

    void onProgressChanged(float progress, boolean fromUser);

    void onStopTrackingTouch(float progress);
}
