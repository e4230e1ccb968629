/*
 * Both methods do nothing by default: onDislike forwards to onEvent, whose body is empty, so an
 * implementer that overrides only onEvent still receives dislikes.
 */
package shared.app.core.mall.feature.holder;

/**
 * A row or item told of user actions elsewhere that change what it shows, such as a book the user
 * said they dislike (ur is its id, or null for all disliked books).
 */
public interface SearchActionListener {
    default void onDislike(String reason, String ur) {
        onEvent(reason, ur);
    }

    default void onEvent(String reason, String extra) {
    }
}
