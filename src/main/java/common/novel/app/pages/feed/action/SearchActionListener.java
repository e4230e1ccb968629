/*
 * A search listener that receives the mall's dislike notice under its own method name.
 */
package common.novel.app.pages.feed.action;

/**
 * A search row told of a dislike: reason is why (e.g. back on the search page), bookId the book
 * disliked or null for all disliked books. It hears the mall's dislike notices too.
 */
public interface SearchActionListener extends shared.app.core.mall.feature.holder.SearchActionListener {
    void onReasonSelected(String reason, String bookId);

    @Override
    default void onDislike(String reason, String ur) {
        onReasonSelected(reason, ur);
    }
}
