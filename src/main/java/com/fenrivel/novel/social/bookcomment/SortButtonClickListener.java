/*
 * Opens the sort popup from the sort button. The popup is created once per fragment and stored on
 * it, and each click installs a new selection listener. Choosing 1 or 2 sets sortOrder to
 * "smart_hot" or "smart_time", reloads the list from the start, sets the status layout back to 1
 * and reports a change_view_pattern event. The popup is shown at the top-end corner of the root
 * layout.
 */
package com.fenrivel.novel.social.bookcomment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.widget.CommonLayout;

import e.books.reading.apps.databinding.FragmentBookCommentListBinding;

import shared.app.base.event.EventBuilder;
import lib.app.base.report.ReportManager;
import shared.app.biz.comment.view.popup.SortPopupWindow;
import core.sdk.ui.util.DensityUtils;

public final class SortButtonClickListener
        implements View.OnClickListener {
    public final FragmentBookCommentListBinding binding;
    public final BookCommentListFragment listFragment;

    @Override
    public final void onClick(View it) {
        ClickAgent.onClick(it);
        BookCommentListFragment temp = listFragment;
        // Created with the activity on the first click and kept on the fragment, so later clicks
        // reuse the same popup.
        if (temp.sortPopup == null) {
            SortPopupWindow tempPopupWindow = new SortPopupWindow(listFragment.getActivity());
            temp.sortPopup = tempPopupWindow;
        }
        SortPopupWindow sortPopup = listFragment.sortPopup;
        if (sortPopup != null) {
            // Reassigned on every click, replacing the previous listener. It reads the fragment's
            // fields when a value is picked, not when the listener was made.
            sortPopup.onSortSelectListener = new SortPopupWindow.OnSortSelectListener() {
                @Override
                public void onSortSelect(int selectValue) {
                    // Only 1 and 2 are handled; any other value changes nothing and sends no
                    // event.
                    switch (selectValue) {
                        case 1:
                            // sortOrder must be set before loadComments, which reads it to build
                            // the request. Picking the order already in use still reloads from the
                            // first page.
                            listFragment.sortOrder = "smart_hot";
                            listFragment.loadComments();
                            CommonLayout temp = listFragment.commonLayout;
                            if (temp != null) {
                                temp.setStatus(1);
                            }
                            long innerTempBookId = listFragment.bookId;
                            //选择评论排序的埋点
                            EventBuilder builderChange = new EventBuilder();
                            if (innerTempBookId > 0) {
                                builderChange.put("book_id", String.valueOf(innerTempBookId));
                            }
                            builderChange.put("type", "book_comment");
                            // clicked_content is "like" for the hot order and "time" for the time
                            // order. The book id is included only when positive.
                            builderChange.put("clicked_content", "like");
                            ReportManager.report("change_view_pattern", builderChange);
                            break;
                        case 2:
                            listFragment.sortOrder = "smart_time";
                            listFragment.loadComments();
                            CommonLayout temp2 = listFragment.commonLayout;
                            if (temp2 != null) {
                                temp2.setStatus(1);
                            }
                            long innerTempBookId2 = listFragment.bookId;
                            //选择评论排序的埋点
                            builderChange = new EventBuilder();
                            if (innerTempBookId2 > 0) {
                                builderChange.put("book_id", String.valueOf(innerTempBookId2));
                            }
                            builderChange.put("type", "book_comment");
                            builderChange.put("clicked_content", "time");
                            ReportManager.report("change_view_pattern", builderChange);
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        BookCommentListFragment temp2 = listFragment;
        SortPopupWindow tempSortPopup = temp2.sortPopup;
        if (tempSortPopup != null) {
            Context context = temp2.getContext();
            // Offsets are converted from dp to pixels for the current context. At density 3, 16dp
            // and 90dp become 48px and 270px from the top-end corner of rootLayout.
            int offsetX = DensityUtils.dp2px(context, 16.0f);
            Context context2 = listFragment.getContext();
            int offsetY = DensityUtils.dp2px(context2, 90.0f);
            tempSortPopup.showAtLocation(binding.rootLayout, Gravity.TOP | Gravity.END, offsetX, offsetY);
        }
    }

    public SortButtonClickListener(FragmentBookCommentListBinding b, BookCommentListFragment f) {
        binding = b;
        listFragment = f;
    }
}
