/*
 * Launch step that restores WithdrawNotifyMgr's stored notice queue; LaunchTasks runs it among the
 * main-thread initializers.
 */
package com.fenrivel.novel.feature.ug.view;

import android.app.Application;

import lib.novel.base.init.Initializer;

/**
 * Launch step: the withdrawal notices stored before the app closed (WithdrawNotifyMgr keeps them
 * when no page could show them) wait again, and show on the next page that comes to the front.
 */
public final class WithdrawNotifyInitializer implements Initializer {
    @Override
    public void init(Application application) {
        // Replaces the pending queue outright instead of merging it with anything already there.
        WithdrawNotifyMgr.pendingNotifies = WithdrawNotifyMgr.INSTANCE.loadNotifyQueue();
    }
}
