/*
 * Keeps one shared, mutable list of book ids as a static field; the singleton instance carries no
 * state of its own.
 */
package app.core.novel.bookmall.dedup.store;

import java.util.ArrayList;
import java.util.List;

/** Books the user came to the app for; the mall leaves them out of its next request. */
public final class ReferralDedupStore {
    public static final ReferralDedupStore INSTANCE = new ReferralDedupStore();

    public static final List<String> dedupBookIds = new ArrayList<>();
}
