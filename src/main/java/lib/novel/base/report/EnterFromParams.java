/*
 * Serializable, so it can be put in an Intent or Bundle; enterFrom can be changed later, and the
 * extra map is fixed but its contents can change.
 */
package lib.novel.base.report;

import java.io.Serializable;
import java.util.HashMap;

/** Where a page was entered from, with extra values the entrance hands on to the page. */
public class EnterFromParams implements Serializable {
    private static final long serialVersionUID = 0L;

    public String enterFrom;
    public final HashMap<String, Object> extraParams = new HashMap<>();

    public EnterFromParams(String enterFrom) {
        this.enterFrom = enterFrom;
    }
}
