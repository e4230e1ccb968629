/*
 * Shows the paged comment list for one book, with a header where the user rates the book and sees
 * their own comment. Arguments fill bookId, chapterId, theme, thumbUrl and hashTag. loadComments
 * and loadMoreComments ask BookCommentViewModel for pages, and LiveData observers move the results
 * into the RecyclerHeaderFooterClient, the CommonLayout states and the header and footer views.
 * The user's own comment and the total count go from the view model into a CommentDispatcher
 * looked up by hashTag, whose observers redraw the score header and count text. Actions tried
 * before login are stored in the view model and replayed by loadMyComment after the login
 * broadcast.
 */
package com.fenrivel.novel.feature.social.bookcomment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.feature.social.dispatcher.CommentDispatcher;
import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;
import com.fenrivel.novel.widget.CommonStarView;

import shared.app.base.data.model.Resource;
import lib.novel.base.event.EventParams;
import shared.app.base.event.EventParamsFactory;
import shared.app.base.ui.dialog.BaseDialog;
import shared.app.base.ui.dialog.LoadingDialog;
import shared.app.base.util.CollectionUtils;
import lib.novel.base.log.Logger;
import lib.novel.base.util.ToastUtils;
import shared.app.base.util.ViewUtils;
import shared.app.novel.account.AccountManager;
import shared.app.novel.feature.social.binder.CommentItemBinder;
import shared.app.novel.feature.social.dispatcher.CommentDispatcherManager;
import shared.app.novel.feature.social.model.BookComment;
import shared.app.novel.feature.social.model.CommentResult;
import shared.app.novel.feature.social.report.CommentTracker;
import shared.app.novel.feature.social.repository.CommentRepository;
import shared.app.novel.feature.social.view.popup.SortPopupWindow;
import shared.app.novel.login.LoginLauncher;
import shared.common.utils.text.TextUtils2;

import e.books.reading.apps.databinding.FragmentBookCommentListBinding;

import f.a.z.e_2;

import java.util.List;

/**
 * Every use of getBinding below is null-checked before views are touched, so a call made before
 * the binding exists does nothing instead of throwing.
 */
public final class BookCommentListFragment extends MBaseFragment<FragmentBookCommentListBinding> {
   /**
    * The anonymous observers and callbacks reach the log tag through this instance's getTAG.
    */
   public static final Companion COMPANION = new Companion();
   public static final String TAG = BookCommentListFragment.class.getSimpleName();
   /**
    * endView and loadingView live in the footer; showLoadDone, showLoadMore and showLoadError each
    * leave one or neither of them visible.
    */
   public View endView;
   /**
    * The header is not fixed in one place: showContent keeps it as the adapter header, while
    * showEmptyState moves it into layoutNoContentHeader.
    */
   public View headerView;
   /**
    * Spinner view in the footer, shown by showLoadMore while the next page is requested.
    */
   public View loadingView;

   /**
    * These three header views are found in initRecyclerView and stay null if the header was never
    * inflated; updateScore and the star listener check for that.
    */
   public TextView scoreText;
   public LinearLayout scoreLayout;
   public CommonStarView starView;
   
   /**
    * Set in initViewModel; most methods check it for null and silently skip work when it is
    * missing.
    */
   public BookCommentViewModel viewModel;
   /**
    * Adapter that also holds the header and footer views; its data list is handed to the view
    * model in initRecyclerView.
    */
   public RecyclerHeaderFooterClient adapter;
   public View footerView;
   /**
    * Created on the first sort-button click and reused for later clicks.
    */
   public SortPopupWindow popupMenu;
   /**
    * Wraps layoutContent with loading, content and error states; its error click retries the first
    * page.
    */
   public CommonLayout commonLayout;
   /**
    * Both stay at these defaults when no arguments are given; hashTag also selects the dispatcher
    * and is passed to every comment dialog.
    */
   public String thumbUrl = "";
   public String hashTag = "";
   /**
    * Holds "smart_hot" or "smart_time" as set by the sort listener; it is sent with every page
    * request, passed to the comment dialog and reported in onDestroy.
    */
   public String sortType = "smart_hot";
   /**
    * Shared channel for the user's comment and the comment count; the header and count text are
    * redrawn only from its LiveData.
    */
   public CommentDispatcher commentDispatcher;

   /**
    * Both remain 0 when the matching argument is missing or empty.
    */
   public long bookId;
   public long chapterId;
   
   /**
    * Theme value from the arguments; 5 turns on the night mask, and the value is also passed to
    * the view model and comment dialogs.
    */
   public int theme;
   
   /**
    * Milliseconds spent between onResume and onPause, summed over every resume and reported in
    * onDestroy.
    */
   public long readDuration;
   
   /**
    * Clock reading taken in onResume, used by onPause to measure how long the screen was resumed.
    */
   public long resumeTime;
   /**
    * When the login broadcast arrives, the user's comment is fetched again, and that fetch also
    * replays any action stored before login.
    */
   public final AbsBroadcastReceiver loginReceiver = new AbsBroadcastReceiver("action_mine_login_account") {
      @Override
      public void onReceive(Context context, Intent intent, String action) {
         if ("action_mine_login_account".equals(action)) {
            loadMyComment();
         }
      }
   };
   /**
    * Built in parseArguments and attached to the report sent in onDestroy.
    */
   public EventParams eventParams;

   @Override
   public int getLayoutId() {
      return 2131427421;
   }

   @Override
   public void parseArguments() {
      // Missing arguments leave every field at its declared default; the dispatcher lookup and
      // eventParams creation below still run.
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         String bookIdStr = arguments.getString("bookId", "");
         String chapterIdStr = arguments.getString("chapterId", "");
         theme = arguments.getInt("theme", 0);

         // Long.parseLong throws NumberFormatException for a non-numeric id; an empty string is
         // skipped and the id stays 0.
         if (!TextUtils2.isEmpty(bookIdStr)) {
            this.bookId = Long.parseLong(bookIdStr);
         }

         if (!TextUtils2.isEmpty(chapterIdStr)) {
            this.chapterId = Long.parseLong(chapterIdStr);
         }
         
         String thumbUrl = arguments.getString("thumb_url", "");
         this.thumbUrl = thumbUrl;
         String hashTag = arguments.getString("hash_tag", "");
         this.hashTag = hashTag;
      }
      // Created whether or not arguments exist, so onDestroy always has params to report with.
      this.eventParams = EventParamsFactory.create(this.getContext());

      // The dispatcher is chosen by hashTag, so this runs after hashTag is read; observers on it
      // are attached in initObserver.
      commentDispatcher = CommentDispatcherManager.Companion.getInstance().getDispatcher(hashTag);
   }

   @Override
   public void initView() {
      // Order matters: the recycler setup creates the header and footer views the observers write
      // to, the CommonLayout shows loading before the request starts, and loadData starts the
      // first request.
      initNightMask();
      initRecyclerView();
      initCommonLayout();
      loadData();
   
      // Tracks entry for this book.
      CommentTracker.INSTANCE.onEnter(bookId);
   }

   @Override
   public void initViewModel() {
      // Copies the fields as they stand at this moment; the view model sees only what
      // parseArguments has already filled in.
      BookCommentViewModel viewModel = obtainViewModel(BookCommentViewModel.class);
      this.viewModel = viewModel;
      if (viewModel != null) {
         viewModel.setBookId(this.bookId);
      }
      BookCommentViewModel viewModel2 = this.viewModel;
      if (viewModel2 != null) {
         viewModel2.setChapterId(this.chapterId);
      }
      BookCommentViewModel viewModel3 = this.viewModel;
      if (viewModel3 != null) {
         viewModel3.setTheme(this.theme);
      }
   }

   @Override
   public void initObserver() {
      // Arguments are read again here so that hashTag and commentDispatcher are set before the
      // dispatcher observers below are attached; with no dispatcher those two observers are
      // skipped.
      parseArguments();
      final BookCommentViewModel bookCommentViewModel = this.viewModel;
      if (bookCommentViewModel != null) {
         // Every observer here is bound to the fragment as lifecycle owner, so callbacks stop once
         // it is destroyed. This one handles the first page and replaces the whole list.
         bookCommentViewModel.getBookCommentLiveData().observe(this, new Observer<Resource<? extends List<BookComment>>>() {
            @Override
            public void onChanged(Resource<? extends List<BookComment>> resource) {
               if (resource.isSuccess()) {
                  CommonLayout layout = commonLayout;
                  if (layout != null) {
                     layout.showContent();
                  }
                  // An empty first page ends paging and moves the header into the empty-state
                  // area; a non-empty page puts the header back into the list.
                  if (CollectionUtils.isEmpty(resource.getData())) {
                     showLoadDone();
                     showEmptyState();
                  } else {
                     showContent();
                     List<BookComment> list = resource.getData();
                     Logger.info(COMPANION.getTAG(), "load bookComment success\uff0cappend size = " + (list != null ? Integer.valueOf(list.size()) : null), new Object[0]);
                     // A full page can still be the last one, so the footer switches to the end
                     // view as soon as the view model reports nothing more.
                     if (!bookCommentViewModel.hasMore()) {
                        showLoadDone();
                     }
                  }
                  RecyclerClient recyclerClient = adapter;
                  if (recyclerClient != null) {
                     // Replaces the adapter data even when the page is empty, which clears
                     // comments left over from an earlier sort.
                     recyclerClient.setDataList(resource.getData());
                  }
                  Logger.info(COMPANION.getTAG(), "bookCommentLiveData receive data success " + resource.getData(), new Object[0]);
               } else if (resource.isFailed()) {
                  CommonLayout layout = commonLayout;
                  if (layout != null) {
                     layout.showError();
                  }
                  Logger.error(COMPANION.getTAG(), "bookCommentLiveData receive data failed: " + resource.getError(), new Object[0]);
               }
            }
         });
         // Handles later pages: items are appended, and the first-page state is not reset.
         bookCommentViewModel.getMoreCommentLiveData().observe(this, new Observer<Resource<? extends List<BookComment>>>() {
            @Override
            public void onChanged(Resource<? extends List<BookComment>> resource) {
               if (resource.isSuccess()) {
                  CommonLayout layout = commonLayout;
                  if (layout != null) {
                     layout.showContent();
                  }
                  // An empty extra page only ends paging; the list already shown stays as it is.
                  if (CollectionUtils.isEmpty(resource.getData())) {
                     showLoadDone();
                  } else {
                     List<BookComment> list = resource.getData();
                     Logger.info(COMPANION.getTAG(), "load more bookComment success\uff0cappend size = " + (list != null ? Integer.valueOf(list.size()) : null), new Object[0]);
                     RecyclerClient recyclerClient = adapter;
                     if (recyclerClient != null) {
                        // Appends to the existing data list. The extra flags are passed straight
                        // to RecyclerClient.
                        recyclerClient.addDataList(resource.getData(), false, true, true);
                     }
                     if (!bookCommentViewModel.hasMore()) {
                        showLoadDone();
                     }
                  }
                  Logger.info(COMPANION.getTAG(), "bookMoreCommentLiveData receive data success " + resource.getData(), new Object[0]);
               } else if (resource.isFailed()) {
                  // A failed extra page hides both footer views and keeps the loaded items;
                  // scrolling near the bottom again can retry while hasMore holds.
                  showLoadError();
                  Logger.error(COMPANION.getTAG(), "bookMoreCommentLiveData receive data failed: " + resource.getError(), new Object[0]);
               }
            }
         });
         // Forwards the user's own comment to the dispatcher; the dispatcher's observer further
         // down then redraws the score header.
         bookCommentViewModel.getMyCommentLiveData().observe(this, new Observer<Resource<BookComment>>() {
            @Override
            public void onChanged(Resource<BookComment> resource) {
               if (resource.isSuccess()) {
                  BookComment comment = resource.getData();
                  if (comment != null) {
                     CommentDispatcher dispatcher = commentDispatcher;
                     if (dispatcher != null) {
                        MutableLiveData data = dispatcher.getCommentDataLiveData();
                        if (data != null) {
                           // postValue hands the value over on the main thread later; if several
                           // posts arrive before it runs, observers see only the last.
                           data.postValue(Resource.Companion.success$default(Resource.Companion, comment, null, 2, null));
                        }
                     }
                  }
                  Logger.info(COMPANION.getTAG(), "mCommentLiveData receive data from viewModel success: " + resource.getData(), new Object[0]);
               } else if (resource.isFailed()) {
                  Logger.error(COMPANION.getTAG(), "mCommentLiveData receive data from viewModel failed: " + resource.getError(), new Object[0]);
               }
            }
         });
         // Forwards the total count to the dispatcher, whose observer updates the count text.
         bookCommentViewModel.getCommentCountLiveData().observe(this, new Observer<Resource<Long>>() {
            @Override
            public void onChanged(Resource<Long> resource) {
               if (resource.isSuccess()) {
                  Long count = resource.getData();
                  if (count != null) {
                     long countValue = count.longValue();
                     CommentDispatcher dispatcher = commentDispatcher;
                     if (dispatcher != null) {
                        MutableLiveData data = dispatcher.getCountLiveData();
                        if (data != null) {
                           data.postValue(Resource.Companion.success$default(Resource.Companion, Long.valueOf(countValue), null, 2, null));
                        }
                     }
                  }
                  Logger.info(COMPANION.getTAG(), "commentCountLiveData receive data from viewModel success: " + resource.getData(), new Object[0]);
               } else if (resource.isFailed()) {
                  Logger.error(COMPANION.getTAG(), "commentCountLiveData receive data from viewModel failed: " + resource.getError(), new Object[0]);
               }
            }
         });
         // Scrolls the list to a position the view model asks for.
         bookCommentViewModel.getItemPositionLiveData().observe(this, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> resource) {
               if (resource.isSuccess()) {
                  Integer position = resource.getData();
                  if (position != null) {
                     int positionValue = position.intValue();
                     FragmentBookCommentListBinding binding = getBinding();
                     if (binding != null) {
                        RecyclerView recyclerView = binding.rvBookComment;
                        if (recyclerView != null) {
                           // smoothScrollToPosition animates toward the position; an index beyond
                           // the adapter's item count does not move the list.
                           recyclerView.smoothScrollToPosition(positionValue);
                        }
                     }
                  }
                  Logger.info(COMPANION.getTAG(), "itemPositionLiveData receive data from viewModel success: " + resource.getData(), new Object[0]);
               } else if (resource.isFailed()) {
                  Logger.error(COMPANION.getTAG(), "itemPositionLiveData receive data from viewModel failed: " + resource.getError(), new Object[0]);
               }
            }
         });
         // The header score and comment text are drawn only from the dispatcher's value, never
         // straight from the view model.
         CommentDispatcher dispatcher = commentDispatcher;
         if (dispatcher != null) {
            LiveData<Resource<BookComment>> commentLiveData = dispatcher.getCommentDataLiveData();
            if (commentLiveData != null) {
               commentLiveData.observe(this, new Observer<Resource<BookComment>>() {
                  @Override
                  public void onChanged(Resource<BookComment> resource) {
                     if (resource.isSuccess()) {
                        BookComment comment = resource.getData();
                        if (comment != null) {
                           // Passes the comment's content as updateScore's second argument, which
                           // decides between the placeholder and the user's text.
                           updateScore(comment.getScore(), comment.getContent());
                        }
                        Logger.info(COMPANION.getTAG(), "mCommentLiveData receive data from dispatcher success: " + resource.getData(), new Object[0]);
                     } else if (resource.isFailed()) {
                        Logger.error(COMPANION.getTAG(), "mCommentLiveData receive data from dispatcher failed: " + resource.getError(), new Object[0]);
                     }
                  }
               });
            }
         }
         // The count text is likewise drawn only from the dispatcher's count.
         CommentDispatcher dispatcher2 = commentDispatcher;
         if (dispatcher2 != null) {
            LiveData<Resource<Long>> countLiveData = dispatcher2.getCountLiveData();
            if (countLiveData != null) {
               countLiveData.observe(this, new Observer<Resource<Long>>() {
                  @Override
                  public void onChanged(Resource<Long> resource) {
                     if (resource.isSuccess()) {
                        Long count = resource.getData();
                        if (count != null) {
                           updateCommentCount(count.longValue());
                        }
                        Logger.info(COMPANION.getTAG(), "commentCountLiveData receive data from dispatcher success: " + resource.getData(), new Object[0]);
                     } else if (resource.isFailed()) {
                        Logger.error(COMPANION.getTAG(), "commentCountLiveData receive data from dispatcher failed: " + resource.getError(), new Object[0]);
                     }
                  }
               });
            }
         }
      }
   }
   /**
    * Created on the first call to loadMyComment and reused after that.
    */
   public LoadingDialog loadingDialog;

   public final void initNightMask() {
      // Only theme 5 shows the mask over the content; any other value hides it.
      if (theme == 5) {
         FragmentBookCommentListBinding binding = getBinding();
         if (binding != null) {
            View view = binding.viewMask;
            if (view != null) {
               view.setVisibility(View.VISIBLE);
            }
         }
      } else {
         FragmentBookCommentListBinding binding = getBinding();
         if (binding != null) {
            View view = binding.viewMask;
            if (view != null) {
               view.setVisibility(View.GONE);
            }
         }
      }

   }

   /**
    * Fetches the user's own comment and the total count. It replays any action the view model
    * stored before login, then publishes the result to the view model and the dispatcher.
    */
   public final void loadMyComment() {
      // Shown before the request starts; the first callback attached below dismisses it.
      if (loadingDialog == null) {
         loadingDialog = new LoadingDialog(getContext());
      }
      BaseDialog baseDialog = loadingDialog;
      if (baseDialog != null) {
         baseDialog.show();
      }
      CommentRepository.INSTANCE.getMyComment(this.bookId)
          .a(new f.a.z.a() {
             @Override
             public final void run() {
                BaseDialog baseDialog = BookCommentListFragment.this.loadingDialog;
                if (baseDialog != null) {
                   baseDialog.dismiss();
                }
             }
          })
         .a(new e_2<CommentResult>() {
            @Override
            public final void accept(CommentResult commentResult) {
               String pendingAction = null;
               BookCommentViewModel viewModel = BookCommentListFragment.this.viewModel;
               if(viewModel!=null){
                  pendingAction = viewModel.getPendingAction();
               }

               if (pendingAction != null) {
                  // The switch compares hash codes first, and each case then checks equals, so a
                  // string that only shares a hash falls through and does nothing.
                  switch (pendingAction.hashCode()) {
                     case -777374596:
                        if (pendingAction.equals("click_digg")) {
                           // Replays a like tap made while logged out, on the comment at the
                           // position the view model stored.
                           BookCommentViewModel viewModel1 = BookCommentListFragment.this.viewModel;
                           if (viewModel1 != null) {
                              RecyclerClient recyclerClient = BookCommentListFragment.this.adapter;
                              List<Object> list = recyclerClient != null ? recyclerClient.getDataList() : null;
                              Object commentDigg = list != null ? list.get(viewModel1.getCommentPosition()) : null;
                              // An entry of any other type at that position is treated as no
                              // comment, and nothing changes.
                              if (!(commentDigg instanceof BookComment)) {
                                 commentDigg = null;
                              }
                              BookComment comment = (BookComment) commentDigg;
                              if (comment != null) {
                                 // The direction comes from the view model's stored flag, not from
                                 // the comment. Example: stored flag true and count 10 gives
                                 // not-liked, count 9, and a repository call with false.
                                 if (viewModel1.isDigg()) {
                                    comment.setDigg(false);
                                    comment.setDiggCount(comment.getDiggCount() - 1);
                                    CommentRepository.INSTANCE.digg(comment.getCommentId(), false);
                                 } else {
                                    comment.setDigg(true);
                                    comment.setDiggCount(comment.getDiggCount() + 1);
                                    CommentRepository.INSTANCE.digg(comment.getCommentId(), true);
                                 }

                                 RecyclerView.Adapter adapter2 = BookCommentListFragment.this.adapter;
                                 if (adapter2 != null) {
                                    // Redraws every row, because only the data object changed and
                                    // the adapter was not told which position.
                                    adapter2.notifyDataSetChanged();
                                 }
                              }
                           }
                        }
                        break;
                     case -776917335:
                        // Replays a star tap made while logged out, using the score the view model
                        // stored before login.
                        if (pendingAction.equals("click_star")) {
                           if(commentResult!=null&&commentResult.getBookComment()!=null){
                              BookComment comment = commentResult.getBookComment();
                              // If the user already has a comment with a non-zero score, a toast
                              // is shown instead of opening a second rating dialog.
                              if (comment == null||comment.getScore() != 0) {
                                 ToastUtils.show(2131624067);
                              } else {
                                 BookCommentViewModel viewModel2 = BookCommentListFragment.this.viewModel;
                                 showCommentDialog(viewModel2!=null ? Float.valueOf(viewModel2.getStarScore()) : null);
                              }
                           }else{
                              // With no comment in the result, the dialog opens with the stored
                              // score.
                              BookCommentViewModel viewModel2 = BookCommentListFragment.this.viewModel;
                              showCommentDialog(viewModel2!=null ? Float.valueOf(viewModel2.getStarScore()) : null);
                           }
               
                        }
                        break;
                     case 664716235:
                        // Replays a report tap by showing the report dialog the view model holds,
                        // if any.
                        if (pendingAction.equals("click_report")) {
                           BookCommentViewModel viewModel1 = BookCommentListFragment.this.viewModel;
                           if (viewModel1 != null) {
                              FeedbackCommentReportDialog reportDialog = viewModel1.getReportDialog();
                              if (reportDialog != null) {
                                 reportDialog.showDialog();
                              }
                           }
                        }
                        break;
                  }
               }
      
               // Publishes the fetched comment to the view model; its observer forwards the same
               // comment to the dispatcher as well.
               BookCommentViewModel viewModel2x = BookCommentListFragment.this.viewModel;
               if(viewModel2x!=null){
                  MutableLiveData myCommentLiveData = viewModel2x.getMyCommentLiveData();
                  if(myCommentLiveData!=null){
                     myCommentLiveData.postValue(Resource.Companion.success$default(Resource.Companion, commentResult.getBookComment(), null, 2, null));
                  }
               }
               CommentDispatcher dispatcher = commentDispatcher;
               if(dispatcher!=null){
                  MutableLiveData myCommentLiveData = dispatcher.getCommentDataLiveData();
                  if(myCommentLiveData!=null){
                     // Also posted here directly, so the dispatcher gets the comment even without
                     // the view model path.
                     myCommentLiveData.postValue(Resource.Companion.success$default(Resource.Companion, commentResult.getBookComment(), null, 2, null));
                  }
               }
               CommentDispatcher dispatcher2 = commentDispatcher;
               if(dispatcher2!=null){
                  MutableLiveData countLiveData = dispatcher2.getCountLiveData();
                  if(countLiveData!=null){
                     // Sends the fresh total to the dispatcher, which updates the count text.
                     countLiveData.postValue(Resource.Companion.success$default(Resource.Companion, Long.valueOf(commentResult.getCommentCount()), null, 2, null));
                  }
               }
               Logger.info(COMPANION.getTAG(), "getMyBookComment success bookCommentModel: " + commentResult.getBookComment() + ", commentCount: " + commentResult.getCommentCount(), new Object[0]);
            }
         }, new e_2<Throwable>() {
            @Override
            public final void accept(Throwable th) {
               // Errors are only logged; no pending action is replayed and no LiveData is updated.
               Logger.error(COMPANION.getTAG(), "getMyBookComment failed: " + th.getMessage(), new Object[0]);
            }
         });
   }

   /**
    * Requests the first page and draws a count the dispatcher already holds, so the number can
    * appear before any new count is posted.
    */
   public final void loadData() {
      loadComments();
      CommentDispatcher commentDispatcher = this.commentDispatcher;
      if (commentDispatcher != null) {
         LiveData<Resource<Long>> countLiveData = commentDispatcher.getCountLiveData();
         if (countLiveData != null) {
            // getValue returns the last value set; if none has been set, the count text stays as
            // it is.
            Resource<Long> resource = countLiveData.getValue();
            if (resource != null) {
               Long count = resource.getData();
               if (count != null) {
                  updateCommentCount(count.longValue());
               }
            }
         }
      }
   }

   /**
    * Builds the state wrapper around layoutContent and puts it into layoutContainer.
    */
   public final void initCommonLayout() {
      FragmentBookCommentListBinding binding = getBinding();
      commonLayout = CommonLayout.createInstance(binding != null ? binding.layoutContent : null, new CommonLayout.OnErrorClickListener() {
         @Override
         public final void onClick() {
            // The error state's retry reloads the first page with the current sort type.
            BookCommentListFragment.this.loadComments();
         }
      });
      FragmentBookCommentListBinding binding2 = getBinding();
      if (binding2 != null) {
         FrameLayout frameLayout = binding2.layoutContainer;
         if (frameLayout != null) {
            frameLayout.addView(commonLayout);
         }
      }
      CommonLayout commonLayout2 = commonLayout;
      if (commonLayout2 != null) {
         // Loading stays visible until the first-page observer calls showContent or showError.
         commonLayout2.showLoading();
      }
   }

   /**
    * Needs viewModel to be set already: otherwise the view model never gets the adapter's list,
    * and the item binder is built with a null view model.
    */
   public final void initRecyclerView() {

      adapter = new RecyclerHeaderFooterClient();
      
      BookCommentViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         RecyclerHeaderFooterClient recyclerHeaderFooterClient = this.adapter;
         // Hands the view model the adapter's data list, so it can read the rows the adapter
         // shows.
         viewModel.setCommentList(recyclerHeaderFooterClient != null ? recyclerHeaderFooterClient.getDataList() : null);
      }
      registerItemBinder();
      
      FragmentBookCommentListBinding binding = getBinding();
      if (binding != null) {
         RecyclerView recyclerView = binding.rvBookComment;
         if (recyclerView != null) {
            // Vertical list, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            recyclerView.setAdapter(this.adapter);
            // Inflated with the RecyclerView as parent only for layout params and not attached, so
            // the adapter can add it as a header.
            final View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131427520, recyclerView, false);
            headerView = inflate;
            if (inflate != null) {
               starView = (CommonStarView) inflate.findViewById(2131231608);
               scoreText = (TextView) inflate.findViewById(2131231984);
               scoreLayout = (LinearLayout) inflate.findViewById(2131231278);
               CommonStarView commonStarView = starView;
               if (commonStarView != null) {
                  commonStarView.setOnStarClickListener(new CommonStarView.OnStarClickListener() {
                     @Override
                     public boolean onStarClick(int position, float score) {
                        // Not logged in: remember the pending star click and open the login page first
                        if (!AccountManager.Companion.getInstance().isLoggedIn()) {
                           BookCommentViewModel viewModel = BookCommentListFragment.this.viewModel;
                           if (viewModel != null) {
                              viewModel.setPendingAction("click_star");
                           }
                           BookCommentViewModel viewModel2 = BookCommentListFragment.this.viewModel;
                           if (viewModel2 != null) {
                              viewModel2.setStarScore(score);
                           }

                           // Clears the stars so the header does not show a rating that was never
                           // saved; the score itself is kept in the view model.
                           CommonStarView commonStarView = starView;
                           if (commonStarView != null) {
                              commonStarView.setScore(0.0f);
                           }

                           EventParams eventParams = new EventParams();
                           eventParams.put("need_close", "1");
                           eventParams.put("enter_from", "book_comment");
                           LoginLauncher.Companion.openLogin(inflate.getContext(), eventParams);
                           return false;
                        }
                        // Logged in: opens the comment dialog straight away with the tapped score.
                        showCommentDialog(Float.valueOf(score));
                        return false;
                     }
                  });
               }

               LinearLayout linearLayout = this.scoreLayout;
               if (linearLayout != null) {
                  // Tapping the user's score row opens the comment dialog filled with their
                  // current score and text, for editing.
                  linearLayout.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public final void onClick(View v) {
                        ClickAgent.onClick(v);
                        Context context = inflate.getContext();
                        BookCommentDialog bookCommentDialog = new BookCommentDialog(context, null, 0, hashTag, 6, null);
                        // Starts from an empty comment and copies only score and content from the
                        // view model's current value, so the dialog never edits the stored object
                        // itself.
                        BookComment comment = new BookComment();
                        BookCommentViewModel viewModel = BookCommentListFragment.this.viewModel;
                        if (viewModel != null) {
                           LiveData<Resource<BookComment>> bookCommentLiveData = viewModel.getMyCommentLiveData();
                           if (bookCommentLiveData != null) {
                              Resource<BookComment> value = bookCommentLiveData.getValue();
                              if (value != null) {
                                 BookComment data = value.getData();
                                 if (data != null) {
                                    comment.setScore(data.getScore());
                                    comment.setContent(data.getContent());
                                 }
                              }
                           }
                        }
                        bookCommentDialog.setParams(thumbUrl, bookId, chapterId, Integer.valueOf(theme));
                        bookCommentDialog.setPosition("comment_list_cell");
                        bookCommentDialog.setBookCommentInfo(comment);
                        bookCommentDialog.setViewModel(BookCommentListFragment.this.viewModel);
                        bookCommentDialog.setSort(sortType);
                        bookCommentDialog.show();
                     }
                  });
               }
            }

            // The footer holds the spinner and the end marker that the load-state methods switch
            // between.
            View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(2131427446, recyclerView, false);
            loadingView = inflate2.findViewById(2131230831);
            endView = inflate2.findViewById(2131231324);

            footerView = inflate2;
         }
      }

      // Header and footer are added after both are built; if the binding or RecyclerView was
      // missing they are still null here.
      RecyclerHeaderFooterClient recyclerHeaderFooterClient2 = this.adapter;
      if (recyclerHeaderFooterClient2 != null) {
         recyclerHeaderFooterClient2.addHeader(this.headerView);
      }
      RecyclerHeaderFooterClient recyclerHeaderFooterClient3 = adapter;
      if (recyclerHeaderFooterClient3 != null) {
         recyclerHeaderFooterClient3.addFooter(this.footerView);
      }
   }

   /**
    * Maps BookComment items to their row binder, which gets the view model to report taps such as
    * likes and reports.
    */
   public final void registerItemBinder() {
      RecyclerClient recyclerClient = adapter;
      if (recyclerClient != null) {
         recyclerClient.register(BookComment.class, new CommentItemBinder(this.viewModel));
      }
   }

   @Override
   public void initListener() {
      // Wires back, sort and paging; all three are skipped when there is no binding.
      final FragmentBookCommentListBinding binding = getBinding();
      if (binding != null) {
         binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               ClickAgent.onClick(it);

               Activity activity = BookCommentListFragment.this.getActivity();
               if (activity != null) {
                  // Back closes the whole host activity.
                  activity.finish();
               }
            }
         });
         binding.ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               ClickAgent.onClick(it);

               // The popup is built once with the host activity and reused.
               if (popupMenu == null) {
                  popupMenu = new SortPopupWindow(getActivity());
               }
               SortPopupWindow sortPopupWindow = popupMenu;
               if (sortPopupWindow != null) {
                  // The listener is replaced on every click, so only one listener stays active.
                  sortPopupWindow.setOnSortSelectedListener(new SortPopupWindow.OnSortSelectedListener() {
                     @Override
                     public void onSortSelected(int i) {
                        // Choice 1 is "smart_hot" and choice 2 is "smart_time"; any other choice
                        // is ignored and the list is not reloaded.
                        switch (i) {
                           case 1:
                              sortType = "smart_hot";
                              // Reloads the first page with the new sort and shows the loading
                              // state until the first-page observer answers.
                              loadComments();
                              CommonLayout commonLayout = BookCommentListFragment.this.commonLayout;
                              if (commonLayout != null) {
                                 commonLayout.showLoading();
                              }
                              CommentTracker.INSTANCE.report(bookId, "like");
                              return;
                           case 2:
                              sortType = "smart_time";
                              loadComments();
                              CommonLayout commonLayout2 = BookCommentListFragment.this.commonLayout;
                              if (commonLayout2 != null) {
                                 commonLayout2.showLoading();
                              }
                              CommentTracker.INSTANCE.report(bookId, "time");
                              return;
                           default:
                              return;
                        }
                     }
                  });
               }
               SortPopupWindow sortPopupWindow2 = popupMenu;
               if (sortPopupWindow2 != null) {
                  sortPopupWindow2.showAtLocation(binding.layoutTitle, 8388661, dpToPx(16.0f), dpToPx(90.0f));
               }
            }
         });
         binding.rvBookComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Treats the list as at the bottom once less than 300dp of content remains below the viewport
            public final boolean isAtBottom(RecyclerView recyclerView) {
               // Example: range 5000, extent 1200, offset 3000, and 300dp as 900px at density 3
               // gives 4200 >= 4100, so this counts as the bottom.
               return recyclerView != null && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange() - ViewUtils.dpToPx(getSafeContext(), 300.0f);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
               super.onScrolled(recyclerView, dx, dy);
               // Fires on every scroll event while near the bottom or unable to scroll further
               // down, and only hasMore stops further page requests.
               if (isAtBottom(recyclerView) || !recyclerView.canScrollVertically(1)) {
                  BookCommentViewModel viewModel = BookCommentListFragment.this.viewModel;
                  if (viewModel != null && viewModel.hasMore()) {
                     BookCommentListFragment.this.loadMoreComments();
                  }
               }
            }
         });
      }
   }

   /**
    * Requests the first page; the result reaches the first-page observer.
    */
   public final void loadComments() {
      BookCommentViewModel bookCommentViewModel = this.viewModel;
      if (bookCommentViewModel != null) {
         bookCommentViewModel.loadComments(this.bookId, this.sortType);
      }
   }

   public final void loadMoreComments() {
      // The footer spinner is shown before the request so it is visible while the next page loads.
      showLoadMore();
      BookCommentViewModel bookCommentViewModel = this.viewModel;
      if (bookCommentViewModel != null) {
         bookCommentViewModel.loadMoreComments(this.bookId, this.sortType);
      }
   }

   /**
    * Puts the header back into the list and shows the list in place of the empty view.
    */
   public final void showContent() {
      FragmentBookCommentListBinding fragmentBookCommentListBinding = getBinding();
      if (fragmentBookCommentListBinding != null) {
         fragmentBookCommentListBinding.lottieNoContent.a();
         RecyclerHeaderFooterClient recyclerHeaderFooterClient = this.adapter;
         if (recyclerHeaderFooterClient != null) {
            recyclerHeaderFooterClient.removeHeader(this.headerView);
         }
         View view = this.headerView;
         if (view != null) {
            // A View can have only one parent, and adding one that is still attached throws, so
            // the header is detached first; after showEmptyState it sits in layoutNoContentHeader.
            ViewParent parent = view.getParent();
            if (!(parent instanceof ViewGroup)) {
               parent = null;
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup != null) {
               viewGroup.removeView(view);
            }
         }
         RecyclerHeaderFooterClient recyclerHeaderFooterClient2 = this.adapter;
         if (recyclerHeaderFooterClient2 != null) {
            recyclerHeaderFooterClient2.addHeader(this.headerView);
         }

         fragmentBookCommentListBinding.layoutNoContent.setVisibility(View.GONE);
         fragmentBookCommentListBinding.rvBookComment.setVisibility(View.VISIBLE);
      }
   }

   /**
    * End of data: the end marker replaces the spinner.
    */
   public final void showLoadDone() {
      View view = this.endView;
      if (view != null) {
         view.setVisibility(View.VISIBLE);
      }
      View view2 = this.loadingView;
      if (view2 != null) {
         view2.setVisibility(View.GONE);
      }

      Logger.debug(TAG, new Object[]{"show load done"});
   }

   /**
    * After a failed extra page, both footer views are hidden.
    */
   public final void showLoadError() {
      View view = this.loadingView;
      if (view != null) {
         view.setVisibility(View.GONE);
      }
      View view2 = this.endView;
      if (view2 != null) {
         view2.setVisibility(View.GONE);
      }

      Logger.debug(TAG, new Object[]{"show load error"});
   }

   /**
    * Loading the next page: the spinner replaces the end marker.
    */
   public final void showLoadMore() {
      View view = this.loadingView;
      if (view != null) {
         view.setVisibility(View.VISIBLE);
      }
      View view2 = this.endView;
      if (view2 != null) {
         view2.setVisibility(View.GONE);
      }

      Logger.debug(TAG, new Object[]{"show load more"});
   }

   /**
    * Starts the looping empty animation, moves the header out of the list into the empty layout
    * and hides the list, so the user can still rate the book.
    */
   public final void showEmptyState() {
      FragmentBookCommentListBinding binding = getBinding();
      if (binding != null) {
         binding.lottieNoContent.setImageAssetsFolder("lottie_img/book_nocontent/");
         binding.lottieNoContent.setAnimation("book_nocontent.json");
         // INFINITE makes the animation repeat until it is replaced.
         binding.lottieNoContent.setRepeatCount(ValueAnimator.INFINITE);
         binding.lottieNoContent.g();

         RecyclerHeaderFooterClient recyclerHeaderFooterClient = this.adapter;
         if (recyclerHeaderFooterClient != null) {
            recyclerHeaderFooterClient.removeHeader(this.headerView);
         }

         View view = this.headerView;
         if (view != null) {
            ViewParent parent = view.getParent();
            if (!(parent instanceof ViewGroup)) {
               parent = null;
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup != null) {
               viewGroup.removeView(view);
            }
         }
         // The header must already be detached here, which the two steps above make sure of.
         binding.layoutNoContentHeader.addView(this.headerView);

         binding.layoutNoContent.setVisibility(View.VISIBLE);
         binding.rvBookComment.setVisibility(View.GONE);
      }
   }

   public final int dpToPx(float dp) {
      // Converts with this fragment's current context.
      return ViewUtils.dpToPx(this.getContext(), dp);
   }

   public final void updateCommentCount(long commentCount) {
      String commentText;
      Resources resources;
      Context context = this.getContext();
      if (context != null && (resources = context.getResources()) != null) {
         // The plural form is picked from the count narrowed to int, while the number shown comes
         // from formatCount. With no context the text is set to null.
         commentText = resources.getQuantityString(2131558400, (int) commentCount, formatCount(commentCount));
      } else {
         commentText = null;
      }
      FragmentBookCommentListBinding binding = getBinding();
      if (binding != null) {
         TextView textView = binding.tvCommentCount;
         if (textView != null) {
            textView.setText(commentText);
         }
      }
   }

   /**
    * Examples: -5 gives "0", 999 gives "999", 1000 gives "1.0k", 1250 gives "1.2k".
    */
   public final String formatCount(long count) {
      if (count < 0) {
         return "0";
      }
      if (count < 1000) {
         return String.valueOf(count);
      }

      // Counts of a thousand or more are shown in thousands, truncated to one decimal place
      float sizeKb = (float) count / 1000;
      // Multiplying by 10, casting to long and dividing back cuts off the second decimal without
      // rounding: 1.25 becomes 12.5, then 12, then 1.2.
      float value = ((float) (long) (sizeKb * 10)) / 10;
      return value + "k";
   }

   @Override
   public void onDestroy() {
      // Unregisters the login receiver so no broadcast reaches the destroyed fragment.
      this.loginReceiver.unregister();

      // Reports the total resumed time for this book and chapter with the event params from
      // parseArguments.
      CommentTracker.INSTANCE.report(bookId, chapterId, this.readDuration, "book_comment", this.eventParams);

      // Also reports the time under the sort type in use when the screen closes; an unknown value
      // reports nothing.
      switch (sortType) {
         case "smart_hot":
            CommentTracker.INSTANCE.report(bookId, "like", readDuration);
            break;
         case "smart_time":
            CommentTracker.INSTANCE.report(bookId, "time", readDuration);
            break;
         default:
            break;
      }
      super.onDestroy();
   }

   @Override
   public void onResume() {
      super.onResume();
      // elapsedRealtime keeps counting during deep sleep and is not changed by wall-clock changes,
      // so pause minus resume gives real time on screen.
      this.resumeTime = SystemClock.elapsedRealtime();
   }

   @Override
   public void onPause() {
      super.onPause();
      // Adds this resume's length. Example: resumed at 10000 ms and paused at 25000 ms adds 15000
      // ms.
      this.readDuration += SystemClock.elapsedRealtime() - this.resumeTime;
   }

   /**
    * Opens the comment dialog with the given score and the user's current comment text. Without a
    * context it does nothing, and a null score leaves the score unset.
    */
   public final void showCommentDialog(Float f) {
      String str;
      LiveData<Resource<BookComment>> mutableLiveData;
      Resource<BookComment> resource;
      BookComment bookComment2;
      Context context = this.getContext();
      if (context != null) {
         BookCommentDialog bookCommentDialog = new BookCommentDialog(context, null, 0, this.hashTag, 6, null);
         BookComment bookComment = new BookComment();
         if (f != null) {
            // The float score is cut down to int, so 4.5 becomes 4.
            bookComment.setScore((int) f.floatValue());
         }
         BookCommentViewModel bookCommentViewModel = this.viewModel;
         // Text comes from the view model's latest value of the user's comment; if anything along
         // the chain is null, the dialog opens with no text.
         if (bookCommentViewModel != null && (mutableLiveData = bookCommentViewModel.getMyCommentLiveData()) != null && (resource = mutableLiveData.getValue()) != null && (bookComment2 = resource.getData()) != null) {
            str = bookComment2.getContent();
         } else {
            str = null;
         }
         bookComment.setContent(str);
         bookCommentDialog.setParams(this.thumbUrl, this.bookId, this.chapterId, Integer.valueOf(this.theme));
         bookCommentDialog.setPosition("comment_list_cell");
         bookCommentDialog.setBookCommentInfo(bookComment);
         bookCommentDialog.setViewModel(this.viewModel);
         bookCommentDialog.setSort(this.sortType);
         bookCommentDialog.show();
      }
   }
   
   /**
    * Redraws the header from the user's comment. The second argument is the comment's content,
    * which the dispatcher observer passes in.
    */
   public final void updateScore(int score,String displayScore){
      // A score of 0 means no rating, and the whole score row is hidden.
      if(score==0){
         LinearLayout layout = this.scoreLayout;
         if (layout != null) {
            layout.setVisibility(View.GONE);
         }
         return;
      }
      LinearLayout layout = this.scoreLayout;
      if (layout != null) {
         layout.setVisibility(View.VISIBLE);
      }
      CommonStarView star = this.starView;
      if (star != null) {
         star.setScore(score);
      }
      // Empty content shows a placeholder string in one color; otherwise the user's text is shown
      // in another color.
      if (TextUtils2.isEmpty(displayScore)) {
         TextView text = this.scoreText;
         if (text != null) {
            text.setTextColor(ContextCompat.getColor(BaseApplication.Companion.getContext(),2131034241));
         }
         TextView text2 = this.scoreText;
         if (text2 != null) {
            text2.setText(getResources().getString(2131624064));
         }
      } else {
         TextView text = this.scoreText;
         if (text != null) {
            text.setTextColor(ContextCompat.getColor(BaseApplication.Companion.getContext(),2131034294));
         }
         TextView text2 = this.scoreText;
         if (text2 != null) {
            text2.setText(displayScore);
         }
      }
   }

   /**
    * Holder through which inner classes read the class's log tag.
    */
   public static final class Companion {
      public Companion() {}

      public final String getTAG() {
         return BookCommentListFragment.TAG;
      }
   }

}
