/*
 * Every call returns nothing, so the panel only informs the player.
 */
package series.video.player.component.api.docker.widget.callback;

/** What the info panel tells its player. */
public interface InfoPanelCallback {
    void onTitleClick();

    void onTextExpand();

    void onTextCollapse();
}
