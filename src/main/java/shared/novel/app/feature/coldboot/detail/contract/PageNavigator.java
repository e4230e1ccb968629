/*
 * Gives the page as a PageView and closes it with its exit animation.
 */
package shared.novel.app.feature.coldboot.detail.contract;

/** Leaves the cold start detail page. */
public interface PageNavigator {
    PageView asPageNavigator();

    void closeWithAnimation();
}
