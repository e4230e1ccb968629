/*
 * Handles full-list results (first page or reload) for the comment screen. On success it sets the
 * status layout to 2. It then either switches to the empty state, moving the score header out of
 * the list into headerContainer so it stays visible, or puts the header back into the adapter and
 * shows the list. In both cases the result is handed to the adapter. On failure the status layout
 * is set to 3.
 */
package com.fenrivel.novel.social.bookcomment;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Observer;

import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;
import com.fenrivel.baselib.widget.CommonLayout;

import e.books.reading.apps.databinding.FragmentBookCommentListBinding;

import shared.app.base.event.result.LiveResult;
import lib.novel.base.log.Logger;
import shared.app.biz.comment.model.BookComment;
import shared.util.common.helper.misc.CollectionUtils;

import java.util.Collection;
import java.util.List;

/**
 * Implements the raw Observer, so values arrive as Object and the bridge method forwards them to
 * the typed overload.
 */
public final class CommentListObserver<T> implements Observer {
    public final BookCommentViewModel viewModel;
    public final BookCommentListFragment listFragment;

    @Override
    public void onChanged(Object o) {
        // Unchecked cast; the observed LiveData must carry LiveResult values holding a list of
        // BookComment.
        onChanged((LiveResult) o);
    }

    public void onChanged(LiveResult<? extends List<BookComment>> listResult) {
        if (listResult.isSuccess()) {
            CommonLayout temp = listFragment.commonLayout;
            if (temp != null) {
                temp.setStatus(2);
            }
            //如果刷新的评论中没有数据，则显示暂无数据UI
            boolean isEmpty = CollectionUtils.isEmpty((Collection) listResult.data);
            // Null and empty data both count as empty. The load-done footer is shown and the
            // empty-state animation is set to repeat without end (-1).
            if (isEmpty) {
                BookCommentListFragment.showLoadDone(listFragment);
                FragmentBookCommentListBinding fragmentBinding = listFragment.binding;
                if (fragmentBinding != null) {
                    fragmentBinding.lottieNoContent.setImageAssetsFolder("lottie_img/book_nocontent/");
                    fragmentBinding.lottieNoContent.setAnimation("book_nocontent.json");
                    fragmentBinding.lottieNoContent.setRepeatCount(-1);
                    fragmentBinding.lottieNoContent.d();

                    RecyclerHeaderFooterClient adapter = listFragment.adapter;
                    if (adapter != null) {
                        // The header is detached from the adapter and from any parent before it is
                        // added to headerContainer, because adding a view that still has a parent
                        // throws IllegalStateException.
                        adapter.removeHeaderView(listFragment.headerView);
                    }
                    View strings = listFragment.headerView;
                    if (strings != null) {
                        ViewParent p = strings.getParent();
                        ViewGroup parent = p instanceof ViewGroup ? (ViewGroup) p : null;
                        if (parent != null) {
                            parent.removeView(listFragment.headerView);
                        }
                    }

                    fragmentBinding.headerContainer.addView(listFragment.headerView);
                    fragmentBinding.layoutNoContent.setVisibility(View.VISIBLE);
                    fragmentBinding.rvBookComment.setVisibility(View.GONE);
                }
            } else {
                FragmentBookCommentListBinding fragmentBinding = listFragment.binding;
                if (fragmentBinding != null) {
                    fragmentBinding.lottieNoContent.a();
                    RecyclerHeaderFooterClient adapter = listFragment.adapter;
                    if (adapter != null) {
                        // The header may be sitting in headerContainer from an earlier empty
                        // result. It is removed from there before going back into the adapter,
                        // which also keeps it from being added twice.
                        adapter.removeHeaderView(listFragment.headerView);
                    }
                    View strings = listFragment.headerView;
                    if (strings != null) {
                        ViewParent p = strings.getParent();
                        ViewGroup parent = p instanceof ViewGroup ? (ViewGroup) p : null;
                        if (parent != null) {
                            parent.removeView(listFragment.headerView);
                        }
                    }
                    RecyclerHeaderFooterClient adapter2 = listFragment.adapter;
                    if (adapter2 != null) {
                        adapter2.addHeaderView(listFragment.headerView);
                    }
                    fragmentBinding.layoutNoContent.setVisibility(View.GONE);
                    fragmentBinding.rvBookComment.setVisibility(View.VISIBLE);
                }
                Logger.info(BookCommentListFragment.TAG,
                        "load bookComment success，append size = " + (listResult.data != null ?
                                listResult.data.size() : null));
                // Shows load-done straight away when the first page is also the last.
                if (!viewModel.repository.hasMore) {
                    BookCommentListFragment.showLoadDone(listFragment);
                }
            }
            RecyclerClient adapter3 = listFragment.adapter;
            if (adapter3 != null) {
                // The whole result, empty or not, goes to the adapter through the single-argument
                // update, unlike the flagged call LoadMoreObserver uses for later pages.
                adapter3.dispatchDataUpdate(listResult.data);
            }

            Logger.info(BookCommentListFragment.TAG,
                    "bookCommentLiveData receive data success " + listResult.data);
        } else if (listResult.isFailed()) {
            CommonLayout temp = listFragment.commonLayout;
            if (temp != null) {
                temp.setStatus(3);
            }
            Logger.error(BookCommentListFragment.TAG,
                    "bookCommentLiveData receive data failed: " + listResult.error);
        }
    }
    public CommentListObserver(BookCommentViewModel p, BookCommentListFragment listFragment) {
        viewModel = p;
        this.listFragment = listFragment;
    }
}
