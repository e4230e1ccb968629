/*
 * Runs when the reward dialog closes. It stamps the dismiss time, clears the shown flag in the
 * shared exit status preferences and, for the exit_reader scene, posts a reader event unless
 * ReaderExitAdImpl.dismissDialog(false) asked to keep the reader open.
 */
package com.fenrivel.novel.advert.readerexitadimpl;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import lib.common.util.helper.FieldUtils;
import lib.novel.business.ad.exit.cache.ReaderExitStatusCache;
import lib.novel.business.reader.ReaderContext;
import lib.novel.business.reader.event.ReaderEvent;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final String scene;
    public final ReaderExitAdImpl impl;
    public final ReaderContext readerContext;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Both preference writes are skipped when ReaderExitAdImpl.init never opened the status
        // preferences.
        SharedPreferences prefs = ReaderExitStatusCache.preferences;
        if (prefs != null) {
            FieldUtils.putTimeAndApply(prefs.edit(), "dialogDismissTime");
        }
        SharedPreferences prefs2 = ReaderExitStatusCache.preferences;
        if (prefs2 != null) {
            FieldUtils.putBooleanAndApply(prefs2, "isRewardDialogShown", false);
        }
        // The impl flag starts true and keeps the last value passed to dismissDialog, so that
        // value also applies to every later dismissal.
        if (Intrinsics.areEqual(this.scene, "exit_reader") && impl.isCloseReaderOnDialogDismiss) {
            ReaderEvent event = this.readerContext.createEvent(1, 103);
            event.setParam(1);
            event.post();
        }
    }

    public DialogDismissListener(String scene, ReaderExitAdImpl impl, ReaderContext readerContext) {
        this.scene = scene;
        this.impl = impl;
        this.readerContext = readerContext;
    }
}
