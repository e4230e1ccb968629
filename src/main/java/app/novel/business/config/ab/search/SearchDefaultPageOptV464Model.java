/*
 * Immutable pair of experiment values, read through two getters.
 */
package app.novel.business.config.ab.search;

/**
 * Experiment search_default_page_opt_v464 of the search default page: optType 1 draws its rows
 * with the wider divider, styleType 1 uses the small hot list style.
 */
public final class SearchDefaultPageOptV464Model {
    private final int optType;
    private final int styleType;

    /**
     * Zero for both, so neither the wider divider nor the small hot list style applies.
     */
    public SearchDefaultPageOptV464Model() {
        this(0, 0);
    }

    public SearchDefaultPageOptV464Model(int optType, int styleType) {
        this.optType = optType;
        this.styleType = styleType;
    }

    public int getOptType() {
        return optType;
    }

    public int getStyleType() {
        return styleType;
    }
}
