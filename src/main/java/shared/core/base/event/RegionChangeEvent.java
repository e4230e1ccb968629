/*
 * Adds the previous region and a fake flag to the parent event, which takes only the new region.
 */
package shared.core.base.event;

import lib.novel.base.region.RegionChangedEvent;

/** The region changed from oldRegion to the new one; fake when a debug switch set it. */
public final class RegionChangeEvent extends RegionChangedEvent {
    public final String oldRegion;
    public final boolean fake;

    public RegionChangeEvent(String oldRegion, String newRegion, boolean fake) {
        super(newRegion);
        this.oldRegion = oldRegion;
        this.fake = fake;
    }
}
