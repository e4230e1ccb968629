/*
 * Handles results of a further-page request. Success sets the status layout to 2. An empty page
 * only shows the load-done footer, while a non-empty one goes to the adapter through the
 * four-argument dispatchDataUpdate and shows load-done if the repository reports no more pages.
 * Failure hides both footer indicators and logs the error, leaving the list unchanged.
 */
package com.fenrivel.novel.social.bookcomment;

import android.view.View;

import androidx.lifecycle.Observer;

import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.baselib.widget.CommonLayout;

import shared.app.base.event.result.LiveResult;
import lib.novel.base.log.Logger;
import shared.app.biz.comment.model.BookComment;
import shared.util.common.helper.misc.CollectionUtils;

import java.util.Collection;
import java.util.List;

public final class LoadMoreObserver<T> implements Observer {
    public final BookCommentViewModel viewModel;
    public final BookCommentListFragment listFragment;

    @Override
    public void onChanged(Object o) {
        // Unchecked cast from the raw Observer callback to the typed overload below.
        onChanged((LiveResult<? extends List<BookComment>>) o);
    }

    public void onChanged(LiveResult<? extends List<BookComment>> listResult) {
        if (listResult.isSuccess()) {
            CommonLayout temp = listFragment.commonLayout;
            if (temp != null) {
                temp.setStatus(2);
            }

            //如果加载更多评论中没有数据，则显示已经全部加载UI
            boolean isEmpty = CollectionUtils.isEmpty((Collection) listResult.data);
            // Null or empty data counts as empty and shows load-done even if the repository's
            // hasMore is still true.
            if (isEmpty) {
                BookCommentListFragment.showLoadDone(listFragment);
            } else {
                Logger.info(BookCommentListFragment.TAG,
                        "load more bookComment success，append size = " + (listResult.data != null ?
                                listResult.data.size() : null));
                RecyclerClient adapter;
                adapter = listFragment.adapter;
                if (adapter != null) {
                    // Sent with the flags false, true, true, unlike the single-argument call
                    // CommentListObserver uses for full pages.
                    adapter.dispatchDataUpdate(listResult.data, false, true, true);
                }

                //没有更多评论时，显示已经全部加载UI
                if (!viewModel.repository.hasMore) {
                    BookCommentListFragment.showLoadDone(listFragment);
                }
            }

            Logger.info(BookCommentListFragment.TAG,
                    "bookMoreCommentLiveData receive data success " + listResult.data);
        } else if (listResult.isFailed()) {
            BookCommentListFragment fragment = listFragment;
            // A failed page leaves neither footer view visible. hasMore is not touched here, so
            // scrolling into the bottom zone again sends another request while the repository
            // still reports more pages.
            View tempDone = fragment.loadDoneView;
            if (tempDone != null) {
                tempDone.setVisibility(View.GONE);
            }
            View tempMore = fragment.loadMoreView;
            if (tempMore != null) {
                tempMore.setVisibility(View.GONE);
            }
            Logger.info("n", BookCommentListFragment.TAG, "show load error");
            Logger.error(BookCommentListFragment.TAG,
                    "bookMoreCommentLiveData receive data failed: " + listResult.error);
        }
    }

    public LoadMoreObserver(BookCommentViewModel p, BookCommentListFragment listFragment) {
        viewModel = p;
        this.listFragment = listFragment;
    }
}
