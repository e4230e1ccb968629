/*
 * onDragEnd carries the progress at the point where the drag stopped.
 */
package series.video.player.component.api.docker.widget.callback;

/** What a drag bar tells its player. */
public interface DragBarCallback {
    void onDragStart();

    void onDragEnd(float progress);
}
