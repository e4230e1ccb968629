/*
 * Adds no members to EventParams; it only pins the serialization id.
 */
package shared.app.base.event;

import lib.novel.base.event.EventParams;

/** The parameters of one report event of the comment pages, put one by one. */
public class EventBuilder extends EventParams {
    private static final long serialVersionUID = 1L;
}
