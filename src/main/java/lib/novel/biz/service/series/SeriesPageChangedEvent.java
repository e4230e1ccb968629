/*
 * An immutable bus event that pairs an enter or quit action with an extras bundle. The bundle is
 * kept by reference, so later changes to it show through.
 */
package lib.novel.biz.service.series;

import android.os.Bundle;

/** Sent on the bus when a short series page opens or quits; extras carry its module name. */
public final class SeriesPageChangedEvent {
    public enum PageAction {
        ENTER, QUIT
    }

    public final PageAction action;
    public final Bundle extras;

    public SeriesPageChangedEvent(PageAction action, Bundle extras) {
        this.action = action;
        this.extras = extras;
    }
}
