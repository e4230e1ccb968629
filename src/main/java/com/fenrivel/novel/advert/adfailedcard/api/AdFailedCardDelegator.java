/*
 * Reloads the user's task list so that offer wall tasks finished on the server show as done. The
 * fetched list itself is discarded; a failure is only logged with its message.
 */
package com.fenrivel.novel.advert.adfailedcard.api;

import com.fenrivel.novel.feature.ug.PolarisTaskMgr;

import lib.novel.base.log.Logger;

/**
 * The ad-failed cards of the reward pages. Offer wall tasks are rewarded by the server while the
 * user is on the wall; restoring their done state reloads the user's tasks, so a finished one
 * shows as done.
 */
public final class AdFailedCardDelegator {
    public static final AdFailedCardDelegator INSTANCE = new AdFailedCardDelegator();

    private AdFailedCardDelegator() {
    }

    /**
     * It is static, so it is called without the INSTANCE field.
     */
    public static void tryRestoreOfferWallTaskDone() {
        PolarisTaskMgr.INSTANCE.fetchTasks(polaris.TaskType.TYPE_READ, true)
                .subscribe(tasks -> {
                }, error -> Logger.warn("AdFailedCardDelegator", "task list failed: %s", error.getMessage()));
    }
}
