/*
 * Accepts a value only if it is a Pair whose second item is a non-empty List; anything else, null
 * included, is rejected.
 */
package app.core.novel.bookmall.main;

import java.util.List;

import app.core.base.task.concurrent.ConcurrentRequest;
import kotlin.Pair;

/** A page answer is legal when it carries at least one row. */
public final class LegalCheck implements ConcurrentRequest.LegalChecker {
    public static final LegalCheck INSTANCE = new LegalCheck();

    @Override
    public boolean isLegal(Object value) {
        if (!(value instanceof Pair)) {
            return false;
        }
        Object rows = ((Pair<?, ?>) value).getSecond();
        // For example, a pair holding an empty list or a null second item is not legal.
        return rows instanceof List && !((List<?>) rows).isEmpty();
    }
}
