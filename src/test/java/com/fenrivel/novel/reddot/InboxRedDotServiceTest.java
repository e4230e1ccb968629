/*
 * Checks that the inbox red dot follows the identity the coordinator makes active, using
 * generations to tell activations apart. Counts applied under the current identity's generation
 * are shown, and activating another identity clears the dot and ignores late counts for the old
 * one. Both services are fetched from ServiceLocator, and each test works on identities that no
 * other test uses.
 */
package com.fenrivel.novel.reddot;

import static org.junit.Assert.assertEquals;

import com.fenrivel.novel.reddot.api.IInboxRedDotService;
import com.fenrivel.novel.reddot.api.IRedDotQueryCoordinator;

import io.reactivex.observers.TestObserver;

import org.junit.Test;

import reddotstate.RedDotState;
import services.ServiceLocator;

/** The inbox red dot follows the identity (account) the coordinator makes active. */
public class InboxRedDotServiceTest {
    private final IRedDotQueryCoordinator coordinator = ServiceLocator.getService(IRedDotQueryCoordinator.class);
    private final IInboxRedDotService inbox = ServiceLocator.getService(IInboxRedDotService.class);

    private long activate(String identity) {
        // The coordinator issues the generation and the inbox is reset with it; later updates
        // carry that generation to show which activation they belong to.
        long generation = coordinator.ensureIdentity(identity);
        inbox.resetForIdentity(identity, generation);
        return generation;
    }

    @Test
    public void dotShowsTheActiveAccountsCountAndClearsWhenAnotherTakesOver() {
        long first = activate("reader-a");
        TestObserver<RedDotState> shown = inbox.observeState("reader-a").test();

        inbox.applyQueryState("reader-a", first, new RedDotState(3));
        assertEquals(3, inbox.currentState("reader-a").getCount());

        long second = activate("reader-b");
        // A late count for reader-a under its old generation arrives after reader-b is active and
        // must change neither dot.
        inbox.applyLynxCount("reader-a", first, 5);

        assertEquals(0, inbox.currentState("reader-b").getCount());
        assertEquals(0, inbox.currentState("reader-a").getCount());
        // The observer sees the initial 0, then the query's 3, then 0 when reader-b takes over;
        // the stale 5 never appears.
        shown.assertValues(new RedDotState(0), new RedDotState(3), new RedDotState(0));
        inbox.applyLynxCount("reader-b", second, 2);
        assertEquals(2, inbox.currentState("reader-b").getCount());
    }

    @Test
    public void theSameAccountKeepsItsGenerationAndANegativeCountClearsTheDot() {
        long generation = activate("reader-c");
        // Ensuring the already active identity again returns the same generation, so its updates
        // still apply.
        assertEquals(generation, coordinator.ensureIdentity("reader-c"));

        inbox.applyQueryState("reader-c", generation, new RedDotState(4));
        // A count of -3 replaces the query's 4 and leaves the dot at 0 rather than a negative
        // value.
        inbox.applyLynxCount("reader-c", generation, -3);

        assertEquals(0, inbox.currentState("reader-c").getCount());
    }
}
