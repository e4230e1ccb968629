package series.video.player.component.api.docker.widget.callback;

import shortplay.sdk.video.series.layer.api.docker.custom.ToolBarCallback;

/** The player as the tool bar drives it. */
public interface SeriesController extends ToolBarCallback {
    /** Plays when paused, pauses when playing. */
    void togglePlay();
}
