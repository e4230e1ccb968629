/*
 * Checks that the per-tab "first entry today" store says yes once per tab per day and forgets its
 * marks when cleared. The store is a shared singleton, so state from one test can carry into the
 * next.
 */
package com.fenrivel.novel.push.auth.frequency;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pagestate.ActorPageState;

/** The first entry of a day is remembered for each tab. */
@RunWith(RobolectricTestRunner.class)
public class TabFirstEnterStoreTest {
    private final ITabFirstEnterStore store = ITabFirstEnterStore.Companion.getInstance();

    @Test
    public void onlyTheFirstEntryOfTheDayCountsForEachTab() {
        // Cleared first because the singleton may already hold marks made by the other test.
        store.clearAllData();

        assertTrue(store.checkAndMarkFirstEligibleEnterToday(ActorPageState.Tab.REWARD));
        assertFalse(store.checkAndMarkFirstEligibleEnterToday(ActorPageState.Tab.REWARD));
        // A mark on one tab does not block another, so MINE still counts as its first entry.
        assertTrue(store.checkAndMarkFirstEligibleEnterToday(ActorPageState.Tab.MINE));
    }

    @Test
    public void clearingForgetsTheEntriesOfToday() {
        store.checkAndMarkFirstEligibleEnterToday(ActorPageState.Tab.LIBRARY);

        store.clearAllData();

        assertTrue(store.checkAndMarkFirstEligibleEnterToday(ActorPageState.Tab.LIBRARY));
    }
}
