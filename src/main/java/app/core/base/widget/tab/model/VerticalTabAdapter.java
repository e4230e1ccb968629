/*
 * Supplies a vertical tab strip with its tab count, which tab is selected and each tab's
 * TabConfig.
 */
package app.core.base.widget.tab.model;

/** The pager adapter of a vertical tab strip: one tab per category, its look, and whether it is marked hot. */
public interface VerticalTabAdapter {
    int getCategoryCount();

    boolean isCategorySelected(int position);

    TabConfig createTabConfig(int position);
}
