/*
 * An immutable carrier holding only the new region's text.
 */
package lib.novel.base.region;

/** Sent on the bus when the user's content region changes. */
public class RegionChangedEvent {
    public final String region;

    public RegionChangedEvent(String region) {
        this.region = region;
    }
}
