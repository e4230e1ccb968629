package shared.novel.core.params;

import java.util.HashMap;

/** The parameters a page was opened with, and hands to the page it opens. */
public final class EventParams extends HashMap<String, Object> {
}
