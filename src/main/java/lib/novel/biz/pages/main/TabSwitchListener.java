/*
 * A single-method callback invoked when a main page's sub-tab changes.
 */
package lib.novel.biz.pages.main;

/** Told when the user enters another sub-tab of a main page. */
public interface TabSwitchListener {
    void onTabSwitched();
}
