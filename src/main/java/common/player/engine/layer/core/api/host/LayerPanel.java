/*
 * The panel that holds the current page and is told when an unlock succeeds.
 */
package common.player.engine.layer.core.api.host;

/** The page panel the layers sit on. */
public interface LayerPanel {
    LayerPage getPage();

    /** The locked item was unlocked. */
    void onUnlockSuccess();
}
