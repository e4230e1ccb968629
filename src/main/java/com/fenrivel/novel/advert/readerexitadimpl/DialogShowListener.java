/*
 * Runs when the reward dialog appears. It finds the chapter group the reader is on and that
 * group's position in the catalog, reports a popup_show event with the book and group, then resets
 * the interstitial counters in the exit status preferences.
 */
package com.fenrivel.novel.advert.readerexitadimpl;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import lib.common.util.helper.FieldUtils;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import lib.novel.business.ad.exit.cache.ReaderExitStatusCache;
import lib.novel.business.reader.ReaderContext;
import lib.reader.sdk.core.DialogFrame;
import lib.reader.sdk.core.catalog.ChapterList;
import lib.reader.sdk.core.model.chapter.Group;
import lib.reader.sdk.core.pager.PageInfo;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final ReaderContext readerContext;

    @Override
    public final void onShow(DialogInterface dialog) {
        DialogFrame frame = this.readerContext.dialogFrame;
        PageInfo pageInfo;
        Group group;
        String groupId;
        // If dialogFrame, pager or group is missing, groupId is left null instead of throwing.
        if (frame != null && (pageInfo = frame.pager) != null && (group = pageInfo.getGroup()) != null) {
            groupId = group.groupId;
        } else {
            groupId = null;
        }

        DialogFrame frame2 = this.readerContext.dialogFrame;
        ChapterList chapterList;
        int groupOrder;
        // The order is -1 when there is no frame or catalog; otherwise indexOf gets the groupId,
        // which may still be null.
        if (frame2 != null && (chapterList = frame2.catalog) != null) {
            groupOrder = chapterList.indexOf(groupId);
        } else {
            groupOrder = -1;
        }

        // The params carry the watch_ad popup type and the book id; the group id and its order are
        // added on the next line.
        EventParams params = FieldUtils.createEventParams("watch_ad", "popupType", "popup_type", "watch_ad", "book_id", this.readerContext.bookId);
        FieldUtils.putStringAndInt(params, "group_id", groupId, groupOrder, "group_order");
        EventReporter.report("popup_show", params);
        // a shown dialog starts the interstitial counters over
        SharedPreferences prefs = ReaderExitStatusCache.preferences;
        // These are the same five values that ReaderExitAdImpl.init writes, so every shown dialog
        // leaves the counters as a fresh start would.
        if (prefs != null) {
            prefs.edit().putBoolean("isInterstitialAdShown", false).putInt("numbersOfPageAfterFirstInterstitialAd", 0)
                    .putBoolean("recordSingleShowFail", false).putInt("numbersOfPageAfterSingleShowFail", 0)
                    .putBoolean("keyIsFirstClick", true).apply();
        }
    }

    public DialogShowListener(ReaderContext readerContext) {
        this.readerContext = readerContext;
    }
}
