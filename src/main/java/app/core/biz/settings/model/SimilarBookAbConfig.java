/*
 * Holds the single mode value. It is 0 when the experiment sets none, which falls to the default
 * list.
 */
package app.core.biz.settings.model;

/**
 * Experiment unlimited_similar_book_opt_v454: the look of the similar books under a feed card,
 * 1 or 2 for the two variants, otherwise the default list.
 */
public final class SimilarBookAbConfig {
    private int mode;

    public int mode() {
        return mode;
    }
}
