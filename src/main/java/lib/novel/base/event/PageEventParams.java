/*
 * Starts with page_name, module_name and position set, even when their values are null.
 */
package lib.novel.base.event;

/** Event params that name the page, module and position an action came from. */
public class PageEventParams extends EventParams {
    public PageEventParams(String page, String module, String position) {
        put("page_name", page);
        put("module_name", module);
        put("position", position);
    }
}
