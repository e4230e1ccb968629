/*
 * Carries one final flag to bus subscribers: true when the banner shows.
 */
package shared.lib.biz.ad.event;

/** Posted on the message bus when the reader's banner ad shows or hides. */
public class AdVisibleEvent {
    public final boolean visible;

    public AdVisibleEvent(boolean visible) {
        this.visible = visible;
    }
}
