/*
 * A null list becomes an empty one, so adIds is never null. ["a","b"] gives id "a", while null or
 * an empty list gives id null. A non-null list is kept as passed.
 */
package shared.app.novel.ad.id;

import java.util.Collections;
import java.util.List;

/** The ad unit ids configured for a placement, in the order they are tried. */
public final class AdIdResult {
    public final List<String> adIds;
    /** The first id, or null when there is none. */
    public final String id;

    public AdIdResult(List<String> adIds) {
        this.adIds = adIds == null ? Collections.<String>emptyList() : adIds;
        this.id = this.adIds.isEmpty() ? null : this.adIds.get(0);
    }
}
