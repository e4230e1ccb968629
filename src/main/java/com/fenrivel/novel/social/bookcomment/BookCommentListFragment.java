/*
 * Shows the comments on one book. It reads the book and chapter ids from its arguments, builds the
 * list with a score header, a loading/done footer and a status layout, and asks the view model for
 * the first page. Results come back through view-model LiveData observed in initData. Full pages
 * go to CommentListObserver and later pages to LoadMoreObserver. The user's own comment and the
 * total count are relayed into the shared CommentLiveDataHub and read back from it to update the
 * header and title. Scrolling near the end pulls more pages, the sort popup switches the order and
 * reloads, and visible time is summed across resume/pause and reported on destroy.
 */
package com.fenrivel.novel.social.bookcomment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.social.view.dialog.BookCommentDialog;
import com.fenrivel.novel.widget.CommonStarView;

import e.books.reading.apps.R;
import e.books.reading.apps.databinding.FragmentBookCommentListBinding;

import shared.app.base.event.EventBuilder;
import shared.app.base.event.result.LiveResult;
import lib.novel.base.log.Logger;
import core.app.base.report.EventRecorder;
import lib.app.base.report.ReportManager;
import shared.app.base.ui.dialog.LoadingDialog;
import shared.app.base.ui.dialog.LoadingDialogBase;
import shared.app.biz.comment.dispatch.CommentDataManager;
import shared.app.biz.comment.dispatch.CommentLiveDataHub;
import shared.app.biz.comment.holder.CommentAdapterDelegate;
import shared.app.biz.comment.list.CommentLoadSuccessListener;
import shared.app.biz.comment.list.CommentRepository;
import shared.app.biz.comment.list.CommentRequestErrors;
import shared.app.biz.comment.list.CommonLayoutRetryListener;
import shared.app.biz.comment.list.LoginRefreshListener;
import shared.app.biz.comment.list.ScoreLayoutClickListener;
import shared.app.biz.comment.list.StarScoreClickListener;
import shared.app.biz.comment.model.BookComment;
import shared.app.biz.comment.view.popup.SortPopupWindow;
import shared.app.biz.service.manager.AccountManager;
import shared.app.biz.service.manager.BookDetail;
import core.sdk.ui.util.DensityUtils;
import core.common.kit.text.ContextUtils;
import shared.reader.engine.state.BookInfoHolder;
import shared.util.common.helper.misc.CollectionUtils;

import java.io.Serializable;
import java.util.HashMap;

public final class BookCommentListFragment extends MBaseFragment<FragmentBookCommentListBinding> {
    /**
     * Log tag for this screen, also used by CommentListObserver and LoadMoreObserver.
     */
    public static final String TAG = BookCommentListFragment.class.getSimpleName();
    public static final BookCommentListFragment NO_FRAGMENT = null;
    public BookCommentViewModel viewModel;
    public long bookId;
    public long chapterId;
    /**
     * Sort key sent with every list request. The sort popup switches it between "smart_hot" and
     * "smart_time", and its value decides whether onDestroy sends the stay_comment_list event.
     */
    public String sortOrder = "smart_hot";
    public View headerView;
    public View footerView;
    public CommonStarView starView;
    public TextView scoreText;
    public LinearLayout scoreLayout;
    public SortPopupWindow sortPopup;
    /**
     * Created in initView. Its dataList is the same object assigned to viewModel.dataList, so the
     * view model and the adapter work on one list.
     */
    public RecyclerHeaderFooterClient adapter;
    public LoadingDialog loadingDialog;
    /**
     * These two footer children are toggled against each other. The loading view shows while a
     * further page is requested, and the done view shows after an empty page or when no more pages
     * exist. A failed page hides both.
     */
    public View loadMoreView;
    public View loadDoneView;
    /**
     * Status layout wrapping the content. It is set to 1 before a request, 2 on a successful
     * result and 3 on a failed full-list result.
     */
    public CommonLayout commonLayout;
    public EventRecorder trackingParams;
    public CommentLiveDataHub commentLiveDataHub;

    //页面可见的累计时长，在onPause时累加
    public long stayTime;
    /**
     * Value of SystemClock.elapsedRealtime() in milliseconds at the last onResume. onPause
     * subtracts it to extend stayTime.
     */
    public long resumeElapsed;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_comment_list;
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The login receiver is unregistered first. Both events are then built and reported before
        // super.onDestroy() runs.
        loginReceiver.unregister();
        long tempBookId = bookId;
        long tempChapterId = chapterId;
        long tempStayTime = stayTime;
        EventBuilder builderStay = new EventBuilder();
        HashMap<String, Serializable> params = null;
        if (trackingParams != null) {
            // Extras recorded for the hosting context are added to the builder first, followed by
            // this page's own keys.
            params = trackingParams.extraParams;
        }
        if (params != null) {
            builderStay.putAll(params);
        }

        // Ids and stay time are sent only when positive, so an id left at 0 by missing arguments
        // is left out rather than reported as "0".
        if (tempBookId > 0) {
            builderStay.put("book_id", String.valueOf(tempBookId));
        }
        if (tempChapterId > 0) {
            builderStay.put("group_id", String.valueOf(tempChapterId));
        }
        if (tempStayTime > 0) {
            builderStay.put("stay_time", String.valueOf(tempStayTime));
        }
        builderStay.put("detail_type","item");
        builderStay.put("read_status","book_comment");
        ReportManager.report("stay_page", builderStay);

        // Only the two sort keys the popup can set send stay_comment_list; any other value skips
        // it. The event carries the same accumulated stayTime as stay_page.
        switch (sortOrder){
            case "smart_hot":
            case "smart_time":
                long tempDetailBookId = bookId;
                long tempStayTime2 = stayTime;
                EventBuilder builderLike = new EventBuilder();
                if (tempDetailBookId > 0) {
                    builderLike.put("book_id", String.valueOf(tempDetailBookId));
                }
                builderLike.put("type", "book_comment");
                builderLike.put("clicked_content", "like");
                if (tempStayTime2 > 0) {
                    builderLike.put("stay_time", String.valueOf(tempStayTime2));
                }
                builderLike.put("position", "reader_end");
                ReportManager.report("stay_comment_list", builderLike);
                break;
            default:
                break;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds the time since the matching onResume. Example: resume at 10,000 ms and pause at
        // 25,000 ms adds 15,000 ms; a second 5,000 ms visit brings stayTime to 20,000. Time spent
        // paused is never counted.
        stayTime += (SystemClock.elapsedRealtime()-resumeElapsed);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the start of the current visible interval. elapsedRealtime keeps counting through
        // deep sleep and is not affected by changes to the wall clock.
        resumeElapsed = SystemClock.elapsedRealtime();
    }

    @Override
    public void initListener() {
        // Every listener is attached through the binding, so nothing is wired while it is null.
        if (binding != null) {
            binding.btnBack.setOnClickListener(new View.OnClickListener() {
                public void onClick(View it) {
                    ClickAgent.onClick(it);
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });

            // The listener keeps the binding and this fragment so it can create the popup lazily
            // and anchor it to the root layout.
            binding.btnSort.setOnClickListener(new SortButtonClickListener(binding, this));

            binding.rvBookComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int visibleHeight = recyclerView.computeVerticalScrollExtent();
                    int scrollY = recyclerView.computeVerticalScrollOffset();
                    // Near-bottom test: visible height plus scroll offset reaches within 300dp of
                    // the total content height. Example: range 5000px, extent 2000px, and 300dp =
                    // 900px at density 3 trigger once the offset reaches 2100px.
                    boolean atBottom =
                            visibleHeight + scrollY >= recyclerView.computeVerticalScrollRange() -
                                    DensityUtils
                                            .dp2px(getSafeContext(), 300);
                    // 是否到达底部区域
                    if (atBottom || !recyclerView.canScrollVertically(1)) {
                        // A request is issued on each scroll event inside the zone, or whenever
                        // the list cannot move further down, as long as the repository reports
                        // more pages. The footer switches to the loading view first.
                        if (viewModel != null && viewModel.repository.hasMore) {
                            View tempDone = loadDoneView;
                            if (tempDone != null) {
                                tempDone.setVisibility(View.GONE);
                            }
                            View tempMore = loadMoreView;
                            if (tempMore != null) {
                                tempMore.setVisibility(View.VISIBLE);
                            }
                            Logger.info("n", TAG, "show load more");
                            BookCommentViewModel temp = viewModel;
                            if (temp != null) {
                                // Passes the current sortOrder so later pages follow the same
                                // order as the first page.
                                temp.loadMoreCommentData(bookId, sortOrder);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Ids arrive as strings. An absent or empty value leaves the field at 0, and a
            // non-numeric string makes Long.parseLong throw NumberFormatException.
            String bookIdStr = arguments.getString("bookId", "");
            String chapterIdStr = arguments.getString("chapterId", "");
            if (!ContextUtils.isEmpty(bookIdStr)) {
                bookId = Long.parseLong(bookIdStr);
            }
            if (!ContextUtils.isEmpty(chapterIdStr)) {
                chapterId = Long.parseLong(chapterIdStr);
            }
        }

        // Tracking extras are looked up from the context here and sent later with the stay_page
        // event.
        trackingParams = CollectionUtils.getEventRecorder((Object) getContext());

        CommentDataManager dataManager = CommentDataManager.getInstance();
        String.valueOf(this.bookId);
        // The hub comes from the CommentDataManager singleton, so every user of it shares the same
        // comment and count LiveData.
        this.commentLiveDataHub = dataManager.liveDataHub;
    }

    @Override
    public void initView() {
        // The mask view is shown or hidden once per view creation, based only on the account mode
        // read here.
        if (AccountManager.getInstance().getMode() == 5) {
            FragmentBookCommentListBinding temp5 = binding;
            if (temp5 != null) {
                View bookCommentFooter = temp5.maskView;
                if (bookCommentFooter != null) {
                    bookCommentFooter.setVisibility(View.VISIBLE);
                }
            }
        } else {
            FragmentBookCommentListBinding temp6 = binding;
            if (temp6 != null) {
                View bookCommentFooter = temp6.maskView;
                if (bookCommentFooter != null) {
                    bookCommentFooter.setVisibility(View.GONE);
                }
            }
        }


        adapter = new RecyclerHeaderFooterClient();
        if (viewModel != null) {
            // Links the view model to the adapter's list instance. This runs only if the view
            // model already exists; otherwise the link is skipped.
            viewModel.dataList = adapter.dataList;
        }
        if (adapter != null) {
            // Each BookComment item is bound by CommentAdapterDelegate, which receives the view
            // model.
            adapter.register(BookComment.class, new CommentAdapterDelegate(viewModel));
        }
        FragmentBookCommentListBinding temp = binding;
        if (temp != null) {
            RecyclerView rv = temp.rvBookComment;
            if (rv != null) {
                rv.setLayoutManager(new LinearLayoutManager(rv.getContext(),
                        RecyclerView.VERTICAL, false));
                rv.setAdapter(adapter);

                // The header is inflated with the RecyclerView as parent but not attached, so it
                // takes the list's layout params; the adapter adds it as a header further down.
                headerView = LayoutInflater.from(rv.getContext())
                        .inflate(R.layout.item_book_comment_title, rv, false);
                View header = headerView;
                if (header != null) {
                    starView = header.findViewById(R.id.score_star);
                    scoreText = header.findViewById(R.id.tv_comment_score);
                    scoreLayout = header.findViewById(R.id.ll_comment_score);
                    if (starView != null) {
                        // The star view and the score row both get the header and this fragment,
                        // so taps on either can act on this screen.
                        starView.setOnStarClickListener(
                                new StarScoreClickListener(header, this));
                    }
                    if (scoreLayout != null) {
                        scoreLayout.setOnClickListener(
                                new ScoreLayoutClickListener(header, this));
                    }
                }

                footerView = LayoutInflater.from(rv.getContext())
                        .inflate(R.layout.item_book_comment_footer,
                                rv, false);
                View footer = footerView;
                // With attachToRoot false, inflate returns the footer's root view, which is
                // searched here for the two indicator views.
                loadDoneView = footer.findViewById(R.id.fl_load_done);
                loadMoreView = footer.findViewById(R.id.ll_loading);
            }
        }


        RecyclerHeaderFooterClient headerAdapter = adapter;
        if (headerAdapter != null) {
            // The header is added before the footer. CommentListObserver may later move the header
            // between the adapter and headerContainer.
            headerAdapter.addHeaderView(headerView);
        }
        RecyclerHeaderFooterClient footerAdapter = adapter;
        if (footerAdapter != null) {
            footerAdapter.addFooterView(footerView);
        }

        FragmentBookCommentListBinding temp2 = binding;
        // The status layout wraps contentLayout and calls back into this fragment through
        // CommonLayoutRetryListener. It is put in commonLayoutContainer and set to 1 before the
        // first request.
        commonLayout = CommonLayout.create(temp2 != null ? temp2.contentLayout : null,
                new CommonLayoutRetryListener(this));
        FragmentBookCommentListBinding temp3 = binding;
        if (temp3 != null) {
            FrameLayout container = temp3.commonLayoutContainer;
            if (container != null) {
                container.addView(commonLayout);
            }
        }
        CommonLayout layoutRef = commonLayout;
        if (layoutRef != null) {
            layoutRef.setStatus(1);
        }

        // The first page uses whatever sortOrder holds now, "smart_hot" unless it was changed
        // earlier.
        loadComments();

        // Reads the count the shared hub already holds, so a count posted before this screen
        // opened appears at once, before any observer fires.
        if (commentLiveDataHub != null){
            LiveData<LiveResult<Long>> commentCountLiveData = commentLiveDataHub.getCommentCountLiveData();
            if (commentCountLiveData != null){
                LiveResult<Long> value =
                        commentCountLiveData.getValue();
                if (value != null){
                    Long commentCount = value.data;
                    if (commentCount != null){
                        showCommentCount(commentCount);
                    }
                }
            }
        }

        //评论列表页展现的埋点
        long tempDetailBookId = bookId;
        // Reported every time initView runs. The book id is included only when positive.
        EventBuilder builderEnterCommentList = new EventBuilder();
        if (tempDetailBookId > 0) {
            builderEnterCommentList.put("book_id", String.valueOf(tempDetailBookId));
        }
        builderEnterCommentList.put("type","book_comment");
        builderEnterCommentList.put("position","reader_end");
        ReportManager.report("enter_comment_list", builderEnterCommentList);
    }

    @Override
    public void initViewModel() {
        // getViewModel comes from the base fragment. The ids copied below are whatever bookId and
        // chapterId hold when this runs; initArguments is what parses them.
        viewModel = getViewModel(BookCommentViewModel.class);

        if (viewModel != null) {
            viewModel.bookId = bookId;
        }
        BookCommentViewModel temp = viewModel;
        if (temp != null) {
            temp.chapterId = chapterId;
        }

    }

    @Override
    public void initData() {
        // Arguments are parsed first, so bookId and the hub are set before any observer is
        // registered.
        initArguments();
        if (viewModel != null) {
            BookCommentViewModel viewModel = this.viewModel;
            // Full-page results (first page and reloads) go to CommentListObserver and further
            // pages to LoadMoreObserver. Both are bound to this fragment's lifecycle.
            viewModel.bookCommentLiveData.observe(this, new CommentListObserver(viewModel, this));
            viewModel.bookMoreCommentLiveData.observe(this, new LoadMoreObserver(viewModel, this));
            // Forwards the user's own comment from the view model into the shared hub. postValue
            // delivers later on the main thread, and the hub observer below then updates the
            // header, so the header reacts to anything posted to the hub, not just this view
            // model.
            viewModel.commentLiveData.observe(this, new Observer<LiveResult<BookComment>>() {
                @Override
                public void onChanged(LiveResult<BookComment> result) {
                    if (result.isSuccess()) {
                        BookComment bean = result.data;
                        if (bean != null) {
                            if (commentLiveDataHub != null) {
                                MutableLiveData<LiveResult<BookComment>> _mCommentLiveData =
                                        commentLiveDataHub.getCommentLiveData();
                                if (_mCommentLiveData != null) {
                                    _mCommentLiveData
                                            .postValue(LiveResult.Companion.success(bean));
                                }
                            }

                        }
                        Logger.info(TAG, "mCommentLiveData receive data from viewModel success: "
                                + result.data);
                    } else if (result.isFailed()) {
                        Logger.error(TAG,
                                "mCommentLiveData receive data from viewModel failed: " + result.error);
                    }
                }

            });
            // Relays the comment count the same way: view model to hub, and then from the hub to
            // the title through the observer further below.
            viewModel.commentCountLiveData.observe(this, new Observer<LiveResult<Long>>() {
                @Override
                public void onChanged(LiveResult<Long> result) {
                    if (result.isSuccess()) {
                        Long tempCommentCount = result.data;
                        if (tempCommentCount != null){
                            long count = tempCommentCount;
                            if (commentLiveDataHub != null){
                                MutableLiveData<LiveResult<Long>> _commentCountLiveData =
                                        commentLiveDataHub.getCommentCountLiveData();
                                if (_commentCountLiveData != null){
                                    _commentCountLiveData.postValue(LiveResult.Companion.success(count));
                                }
                            }
                        }

                        Logger.info(TAG,
                                "commentCountLiveData receive data from viewModel success: "
                                        + result.data);
                    } else if (result.isFailed()) {
                        Logger.error(TAG,
                                "commentCountLiveData receive data from viewModel failed: "
                                + result.error);
                    }
                }
            });

            // Passes the position from the view model straight to smoothScrollToPosition on the
            // comment list.
            viewModel.itemPositionLiveData.observe(this, new Observer<LiveResult<Integer>>() {
                @Override
                public void onChanged(LiveResult<Integer> result) {
                    if (result.isSuccess()) {
                        Integer position = result.data;
                        if (position != null){
                            int count = position;
                            FragmentBookCommentListBinding temp = binding;
                            if (temp != null) {
                                RecyclerView rv = temp.rvBookComment;
                                if (rv != null) {
                                    rv.smoothScrollToPosition(count);
                                }
                            }
                        }

                        Logger.info(TAG,
                                "itemPositionLiveData receive data from viewModel success: "
                                + result.data);
                    } else if (result.isFailed()) {
                        Logger.error(TAG,
                                "itemPositionLiveData receive data from viewModel failed: " +
                                        result.error);
                    }
                }
            });

            // The hub's comment drives the score header. Both successful and failed results are
            // logged, but only a successful result with a non-null comment changes views.
            if (commentLiveDataHub != null) {
                LiveData<LiveResult<BookComment>> mCommentLiveData =
                        commentLiveDataHub.getCommentLiveData();
                if (mCommentLiveData != null) {
                    mCommentLiveData
                            .observe(this, new Observer<LiveResult<BookComment>>() {
                                public void onChanged(LiveResult<BookComment> result) {
                                    if (result.isSuccess()) {
                                        BookComment bean = result.data;
                                        if (bean != null) {
                                            int score = bean.score;
                                            String mScoreDesc = bean.scoreDesc;
                                            // A score of 0 hides the whole score row. Any other
                                            // score shows the row and sets the stars to that
                                            // score.
                                            if (score == 0) {
                                                LinearLayout temp = scoreLayout;
                                                if (temp != null) {
                                                    temp.setVisibility(View.GONE);
                                                }
                                            } else {
                                                LinearLayout temp = scoreLayout;
                                                if (temp != null) {
                                                    temp.setVisibility(View.VISIBLE);
                                                }
                                                CommonStarView temp2 = starView;
                                                if (temp2 != null) {
                                                    temp2.setScore(score);
                                                }

                                                // With no scoreDesc, the text shows a fixed string
                                                // resource in color_text_12. Otherwise it shows
                                                // scoreDesc in color_text_option.
                                                if (ContextUtils.isEmpty(mScoreDesc)) {
                                                    TextView temp3 = scoreText;
                                                    if (temp3 != null) {
                                                        temp3.setTextColor(
                                                                ContextCompat.getColor(BaseApplication
                                                                        .getAppContext(),
                                                                        R.color.color_text_12));
                                                    }
                                                    TextView temp4 = scoreText;
                                                    if (temp4 != null) {
                                                        temp4.setText(getResources().getString(R
                                                                .string.taptap_recommend));
                                                    }
                                                } else {
                                                    TextView temp5 = scoreText;
                                                    if (temp5 != null) {
                                                        temp5.setTextColor(
                                                                ContextCompat.getColor(BaseApplication
                                                                        .getAppContext(),
                                                                        R.color.color_text_option));
                                                    }
                                                    TextView temp6 = scoreText;
                                                    if (temp6 != null) {
                                                        temp6.setText(mScoreDesc);
                                                    }
                                                }
                                            }

                                        }

                                        Logger.info(TAG,
                                                "mCommentLiveData receive data from dispatcher success: "
                                                + result.data);
                                    } else if (result.isFailed()) {
                                        Logger.error(TAG,
                                                "mCommentLiveData receive data from dispatcher failed: "
                                                + result.error);
                                    }
                                }
                            });
                }
            }
            // Counts from the hub reach the title through updateCommentCount, which formats them
            // with showCommentCount like the initial read in initView.
            if (commentLiveDataHub != null) {
                LiveData<LiveResult<Long>> commentCountLiveData =
                        commentLiveDataHub.getCommentCountLiveData();
                if (commentCountLiveData != null) {
                    commentCountLiveData
                            .observe(this, new Observer<LiveResult<Long>>() {
                                public void onChanged(LiveResult<Long> result) {
                                    if (result.isSuccess()) {
                                        Long count = result.data;
                                        if (count != null){
                                            updateCommentCount(BookCommentListFragment.this, count);
                                        }

                                        Logger.info(TAG,
                                                "commentCountLiveData receive data from dispatcher success: "
                                                + result.data);
                                    } else if (result.isFailed()) {
                                        Logger.error(TAG,
                                                "commentCountLiveData receive data from dispatcher failed: "
                                                + result.error);
                                    }
                                }
                            });
                }
            }
        }

    }

    /**
     * Created in the instance initializer below, so it exists from construction onward; onDestroy
     * unregisters it.
     */
    public final AbsBroadcastReceiver loginReceiver;

    {
        loginReceiver = new AbsBroadcastReceiver("action_mine_login_account") {

            @Override
            public void onReceive(Context context, Intent intent, String action) {
                // After a login broadcast, the user's own comment for this book is requested again
                // behind a loading dialog. The dialog is created on the first broadcast and reused
                // after that.
                if ("action_mine_login_account".equals(action)) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(getContext());
                    }
                    LoadingDialogBase temp = loadingDialog;
                    if (temp != null) {
                        temp.showLoading();
                    }

                    // LoginRefreshListener is chained in before subscribing. Success goes to
                    // CommentLoadSuccessListener and errors go to the shared CommentRequestErrors
                    // instance.
                    CommentRepository.requestMyComment(bookId)
                            .a(new LoginRefreshListener(BookCommentListFragment.this))
                            .subscribe(new CommentLoadSuccessListener(BookCommentListFragment.this),
                                    CommentRequestErrors.INSTANCE);
                }
            }
        };
    }

    /**
     * Static bridges that let the observers and listeners in this package reach the binding and
     * the fragment's methods through a fragment reference.
     */
    public static final FragmentBookCommentListBinding bindingOf(BookCommentListFragment fragment) {
        return fragment.binding;
    }

    public static final void loadComments(BookCommentListFragment fragment) {
        fragment.loadComments();
    }

    public static final void updateCommentCount(BookCommentListFragment fragment, long count) {

        fragment.showCommentCount(count);
    }

    /**
     * Reloads from the first page with the current sortOrder. It does nothing while the view model
     * is null.
     */
    public final void loadComments() {
        BookCommentViewModel temp = viewModel;
        if (temp != null) {
            temp.loadCommentData(bookId, sortOrder);
        }
    }

    /**
     * The plural form is chosen from count cast to int. The shown number is "0" when negative, the
     * plain value below 1000, and otherwise thousands truncated (not rounded) to one decimal plus
     * "k". Example: 1234 gives 1234/1000f*10 = 12.34, then 12, then 1.2, shown as "1.2k"; 1999
     * gives "1.9k" and 1000 gives "1.0k".
     */
    public final void showCommentCount(long count) {
        String countStr = null;
        Context context = getContext();
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                countStr = resources.getQuantityString(R.plurals.comment_count, (int) count,
                        count < 0 ? "0" : count < 1000 ? String.valueOf(count) :
                                ((long) (count/ 1000f * 10)/10f) + "k");
            }
        }

        // Without a context, countStr stays null and the title text is set to null.
        FragmentBookCommentListBinding temp2 = binding;
        if (temp2 != null) {
            TextView textView = temp2.tvCommentCount;
            if (textView != null) {
                textView.setText(countStr);
            }
        }
    }

    /**
     * Switches the footer from the loading view to the done view. Used after empty pages and when
     * the repository reports no more pages.
     */
    public static final void showLoadDone(BookCommentListFragment fragment) {
        View tempMore = fragment.loadMoreView;
        if (tempMore != null) {
            tempMore.setVisibility(View.GONE);
        }
        View tempDone = fragment.loadDoneView;
        if (tempDone != null) {
            tempDone.setVisibility(View.VISIBLE);
        }
        Logger.info("n", TAG, "show load done");
    }

    /**
     * Opens the comment dialog prefilled with the tapped score and the last scoreDesc held by the
     * view model. Nothing happens when the fragment has no context.
     */
    public static final void showCommentDialog(BookCommentListFragment fragment, Float score) {
        final Context context = fragment.getContext();
        if (context != null) {
            BookCommentDialog dialog = new BookCommentDialog(context, null,
                    0, 6);
            BookComment bean = new BookComment();
            if (score != null) {
                // The float score is truncated, so 3.7 becomes 3. A null score leaves the bean's
                // default.
                bean.score = (int) score.floatValue();
            }

            String tempScoreDesc = null;
            BookCommentViewModel tempViewModel = fragment.viewModel;
            if (tempViewModel != null) {
                LiveData<LiveResult<BookComment>> mCommentLiveData =
                        tempViewModel.commentLiveData;
                if (mCommentLiveData != null) {
                    LiveResult<BookComment> liveResult = mCommentLiveData.getValue();
                    if (liveResult != null) {
                        BookComment temp = liveResult.data;
                        if (temp != null){
                            tempScoreDesc = temp.scoreDesc;
                        }
                    }
                }

            }
            bean.scoreDesc = tempScoreDesc;


            // The book name comes from the reader state held by AccountManager. Its book is cast
            // to BookDetail, and the name is null when there is no state.
            BookDetail bookInfo = null;
            BookInfoHolder temp3 = AccountManager.getInstance()
                    .readerState;
            if (temp3 != null) {
                bookInfo = (BookDetail) temp3.book;
            }
            BookDetail book = bookInfo;
            // The dialog gets the book and chapter ids, the view model, the current sortOrder and
            // the prefilled bean before it is shown.
            dialog.setBookInfo(book != null ? book.bookName : null, fragment.bookId, fragment.chapterId);
            dialog.setPosition("comment_list_cell");
            dialog.setBookCommentInfo(bean);
            dialog.setViewModel(fragment.viewModel);
            dialog.setSort(fragment.sortOrder);
            dialog.showDialog();
        }
    }


}
