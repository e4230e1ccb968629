/*
 * The tool bar asks isVideoPlaying whether the player is playing right now.
 */
package shortplay.sdk.video.series.layer.api.docker.custom;

/** What the tool bar asks its player. */
public interface ToolBarCallback {
    boolean isVideoPlaying();
}
