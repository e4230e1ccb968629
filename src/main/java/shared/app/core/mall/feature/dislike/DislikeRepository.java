package shared.app.core.mall.feature.dislike;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The books the user said they dislike, in the order they did. */
public final class DislikeRepository {
    public static final DislikeRepository INSTANCE = new DislikeRepository();

    private final Set<String> dislikedIds = new LinkedHashSet<>();

    public static List<String> getDislikedBookIds() {
        return INSTANCE.getDislikedIds();
    }

    public synchronized List<String> getDislikedIds() {
        return new ArrayList<>(dislikedIds);
    }

    public synchronized void addDisliked(String bookId) {
        dislikedIds.add(bookId);
    }
}
