/*
 * Carries a single flag, showing, that is true when the layer appears and false when it goes away.
 */
package video.base.engine.core.common.support.event;

/** Posted on the message bus when the player's load-failure layer is shown or hidden. */
public final class LoadFailStateEvent {
    public final boolean showing;

    public LoadFailStateEvent(boolean showing) {
        this.showing = showing;
    }
}
