/*
 * End-of-book page view. It shows a title image that depends on whether the book is completed,
 * then either an add-to-library button (completed) or an update-alerts toggle with update text
 * (ongoing), plus a recommend row, score view and show-more link. bindUpdateAlert binds all of
 * these and then calls refreshLayout, which queries shelf or alert state and restyles for the
 * theme. State fields are shared with the nested listener classes through static accessors. While
 * the view is attached, a local broadcast and a bus event keep the buttons current.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.feature.bookreader.R;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.bookmall.util.SlowScrollLinearLayoutManager;
import com.fenrivel.novel.pages.library.bookshelf.decoration.FixedPaddingGridItemDecoration;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.MGetBookDetailData;
import com.fenrivel.novel.rpc.model.NovelScene;
import com.fenrivel.novel.rpc.model.NovelShowType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import libs.common.helper.data.collection.ListCheckUtils;
import libs.novel.base.app.broadcast.BroadcastHelper;
import lib.novel.base.event.EventParams;
import libs.novel.base.recorder.EventParamsFactory;
import libs.novel.base.util.CollectionUtils;
import lib.novel.base.log.Logger;
import app.core.base.util.ScreenUtils;
import lib.novel.base.util.ToastUtils;
import libs.novel.base.util.ViewTouchUtils;
import libs.novel.base.util.ViewUtils;
import libs.novel.biz.book.detail.BookDetailManager;
import libs.novel.biz.event.reader.UpdateAlertStatusEvent;
import libs.novel.biz.library.data.shelf.BookshelfReporter;
import libs.novel.biz.library.data.shelf.manager.BookshelfManager;
import libs.novel.biz.library.model.book.BookType;
import libs.novel.biz.library.model.book.ExposableItem;
import libs.novel.biz.library.model.book.RecommendBook;
import libs.novel.biz.library.model.recommend.BookListRecommendModel;
import libs.novel.biz.library.model.recommend.RecommendModel;
import libs.novel.biz.model.book.BookModel;
import libs.novel.biz.reader.comment.CommentDispatcher;
import libs.novel.biz.reader.comment.ScoreView;
import libs.novel.biz.reader.core.config.ReaderConfig;
import libs.novel.biz.reader.core.theme.ReaderThemeHelper;
import libs.novel.biz.remind.RemindReporter;
import libs.novel.biz.router.NovelRouter;
import libs.novel.biz.settings.ReaderSettings;
import libs.novel.biz.track.reader.ReaderReporter;
import libs.novel.biz.user.AccountManager;
import libs.novel.biz.user.ShelfTipManager;
import libs.novel.biz.user.push.SpecialPushManager;
import libs.novel.biz.utils.BookStatusUtils;
import libs.novel.biz.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BookEndRecommendLayout
  extends FrameLayout
{
  /**
   * Value of NovelShowType.WD_AUTHOR_BOOK, read in the static block. An adapter whose showType
   * equals it reports "same_author"; every other adapter reports "common".
   */
  public static final int authorBookType;
  /**
   * Value of NovelShowType.WD_THREE_TWO. It is the key bindUpdateAlert uses to pick the recommend
   * block, and also the show type given to the recommend adapter.
   */
  public static final int threeTwoType;
  /**
   * Detail of the current book. refreshLayout reads its creationStatus to choose between the shelf
   * query and the alert query; when it is null, null is passed to isCompleted.
   */
  public ApiBookInfo bookInfo;
  /**
   * Starts as an empty string, and refreshLayout does nothing while it is empty. bindUpdateAlert
   * sets it from the detail and from the model, in an order that depends on whether the detail was
   * passed in.
   */
  public String bookId = "";
  /**
   * Root view returned by the themed inflate in the constructor. The end-margin view is looked up
   * on it directly, while findViewCached searches from this layout.
   */
  public View itemView;
  /**
   * May be null. Every theme check then takes the non-5 branch, and refreshLayout treats it as
   * theme 0.
   */
  public final ReaderConfig readerConfig;
  /**
   * Set by setActive. bindRecommendList reports the common module at bind time only while this is
   * true.
   */
  public boolean active;
  /**
   * Set once bindRecommendList has run, so that reportExposure includes the "common" module.
   */
  public boolean commonExposed;
  /**
   * reportExposure reports the "same_author" module only while this is true.
   */
  public boolean sameAuthorExposed;
  /**
   * Optional. Without it, attachScoreView adds no score view and refreshLayout skips the theme
   * update for comments.
   */
  public CommentDispatcher commentDispatcher;
  /**
   * Replaced by a new adapter on every bindRecommendList call. refreshLayout refreshes it only
   * while the recommend row is visible.
   */
  public CommonBookEndAdapter recommendAdapter;
  /**
   * refreshLayout refreshes it only when it is non-null and the writer row is visible.
   */
  public CommonBookEndAdapter writerAdapter;
  /**
   * Theme last applied by refreshLayout. It starts at 0, and the restyling there runs only when
   * the current theme differs from it.
   */
  public int readerStyle;
  /**
   * Local copy of the alert state for bookId. The query in refreshLayout sets it,
   * SpecialPushResponseConsumer toggles it after a successful change, and the click handler
   * requests its opposite.
   */
  public boolean specialPushEnabled;
  /**
   * Created on the first findViewCached call. It maps a view id to the view found for it.
   */
  public HashMap<Integer, View> viewCache;
  // Hides the add-to-library button once this book is added to the shelf elsewhere in the reader.
  public final BroadcastReceiver receiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      // Broadcasts without an intent or with an empty action are dropped before the id check.
      if (intent == null) {
        return;
      }
      if (TextUtils.isEmpty(intent.getAction())) {
        return;
      }
      String action = intent.getAction();
      if ("reader_add_bookshelf".equals(action))
      {
        String stringExtra = intent.getStringExtra("bookId");
        // Only a broadcast for the id this page currently shows hides the button; any other id is
        // ignored.
        if (TextUtils.equals(bookId, stringExtra))
        {
          ViewGroup localViewGroup = (ConstraintLayout)findViewCached(R.id.layoutAddLibrary);
          // 8 is View.GONE. Nothing in this receiver shows the button again; refreshLayout and
          // bindActionButtons control that.
          localViewGroup.setVisibility(8);
        }
      }
    }
  };
  
  public BookEndRecommendLayout(Context paramContext)
  {
    // Each shorter constructor passes a null reader config, so the pages it builds use the non-5
    // theme branches and skip the margin logic below.
    this(paramContext, null, 0, null);
  }
  
  public BookEndRecommendLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0, null);
  }
  
  public BookEndRecommendLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    this(paramContext, paramAttributeSet, paramInt, null);
  }
  
  public BookEndRecommendLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt, ReaderConfig readerConfig)
  {
    super(paramContext, paramAttributeSet, paramInt);
    this.readerConfig = readerConfig;
    // The layout is inflated during construction, so its views exist before any bind method runs.
    this.itemView = ReaderThemeHelper.inflate$default(ReaderThemeHelper.INSTANCE, paramContext, e.books.reading.apps.bookreader.R.layout.layout_reader_bookend_recommend, (ViewGroup)this, false, 8, null);
    // Page-turn modes 4 and 5 both make the end margin visible (0 is View.VISIBLE). Other modes,
    // or no config, leave it as the layout defines it, and hideEndMargin can hide it again.
    if ((readerConfig != null) && ((readerConfig.getPageTurnMode() == 4)))
    {
      View view = this.itemView.findViewById(e.books.reading.apps.bookreader.R.id.book_end_margin);
      view.setVisibility(0);
    }
    else if ((readerConfig != null) && ((readerConfig.getPageTurnMode() == 5)))
    {
      View view = this.itemView.findViewById(e.books.reading.apps.bookreader.R.id.book_end_margin);
      view.setVisibility(0);
    }
    // Registration follows window attachment. The receiver and the bus subscriber
    // (onUpdateAlertStatusChanged) are registered on attach and removed on detach, so a detached
    // page reacts to neither.
    addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
    {
      @Override
      public void onViewAttachedToWindow(View paramAnonymousView)
      {
        BroadcastHelper.registerLocalReceiver(BookEndRecommendLayout.access$getReceiver$p(BookEndRecommendLayout.this), "reader_add_bookshelf");
        BusProvider.register(BookEndRecommendLayout.this);
      }
      
      @Override
      public void onViewDetachedFromWindow(View paramAnonymousView)
      {
        BroadcastHelper.unregisterLocalReceiver(new BroadcastReceiver[] { BookEndRecommendLayout.access$getReceiver$p(BookEndRecommendLayout.this) });
        BusProvider.unregister(BookEndRecommendLayout.this);
      }
    });
  }
  
  /**
   * Static accessors through which the separate listener classes read and write this layout's
   * fields and call updateAlertIcon and bindActionButtons. They add no logic of their own.
   */
  public static final String access$getBookId$p(BookEndRecommendLayout layout)
  {
    return layout.bookId;
  }
  
  public static final BroadcastReceiver access$getReceiver$p(BookEndRecommendLayout layout)
  {
    return layout.receiver;
  }
  
  public static final boolean access$isSpecialPushEnabled$p(BookEndRecommendLayout layout)
  {
    return layout.specialPushEnabled;
  }
  
  public static final void access$setBookId$p(BookEndRecommendLayout layout, String bookId)
  {
    layout.bookId = bookId;
  }
  
  public static final void access$applyUpdateAlertIcon(BookEndRecommendLayout layout, boolean enabled)
  {
    layout.updateAlertIcon(enabled);
  }
  
  public static final void access$setBookInfo$p(BookEndRecommendLayout layout, ApiBookInfo bookInfo)
  {
    layout.bookInfo = bookInfo;
  }
  
  public static final void access$setSpecialPushEnabled$p(BookEndRecommendLayout layout, boolean enabled)
  {
    layout.specialPushEnabled = enabled;
  }
  
  public static final void access$bindActionButtons(BookEndRecommendLayout layout, boolean completed, BookModel bookModel, ApiBookInfo info)
  {
    layout.bindActionButtons(completed, bookModel, info);
  }
  
  /**
   * Installs the show-more click first, then shows or hides the row according to
   * ReaderSettings.isBookEndMoreEnabled. The listener is set even when the row ends up hidden.
   */
  public final void bindShowMoreButton()
  {
    ((LinearLayout)findViewCached(R.id.layout_show_more)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        ClickAgent.onClick(paramAnonymousView);
        ReaderConfig localReaderConfig = BookEndRecommendLayout.this.getReaderConfig();
        // bookId and the theme are read at click time, not at bind time. With no config, null is
        // passed instead of a theme.
        NovelRouter.INSTANCE.openBookEndMore(BookEndRecommendLayout.this.getContext(), BookEndRecommendLayout.this.bookId, localReaderConfig != null ? Integer.valueOf(localReaderConfig.getTheme()) : null, EventParamsFactory.getEventParams(BookEndRecommendLayout.this.getContext()));
      }
    });
    if (ReaderSettings.INSTANCE.isBookEndMoreEnabled())
    {
      LinearLayout localLinearLayout = (LinearLayout)findViewCached(R.id.layout_show_more);
      localLinearLayout.setVisibility(0);
      return;
    }
    LinearLayout localLinearLayout = (LinearLayout)findViewCached(R.id.layout_show_more);
    localLinearLayout.setVisibility(8);
  }
  
  /**
   * Re-runs attachScoreView. bindUpdateAlert calls it after the recommend block is bound.
   */
  public final void updateScoreView()
  {
    attachScoreView();
  }
  
  /**
   * Horizontal divider decoration that draws one drawable between items and another at both ends.
   * bindRecommendList uses it for the horizontal list.
   */
  private final DividerItemDecorationFixed getGridHorizonItemDecoration()
  {
    DividerItemDecorationFixed localDividerItemDecorationFixed = new DividerItemDecorationFixed(getContext(), 0);
    localDividerItemDecorationFixed.setDrawable(ContextCompat.getDrawable(getContext(), 2131165554));
    localDividerItemDecorationFixed.setStartDrawable(ContextCompat.getDrawable(getContext(), 2131165552));
    localDividerItemDecorationFixed.setEndDrawable(ContextCompat.getDrawable(getContext(), 2131165552));
    localDividerItemDecorationFixed.setShowStart(true);
    localDividerItemDecorationFixed.setShowEnd(true);
    return localDividerItemDecorationFixed;
  }
  
  /**
   * Like the decoration above, but one drawable serves the gaps and both ends.
   */
  private final DividerItemDecorationFixed getHorizonItemDecoration()
  {
    DividerItemDecorationFixed localDividerItemDecorationFixed = new DividerItemDecorationFixed(getContext(), 0);
    localDividerItemDecorationFixed.setDrawable(ContextCompat.getDrawable(getContext(), 2131165552));
    localDividerItemDecorationFixed.setShowStart(true);
    localDividerItemDecorationFixed.setShowEnd(true);
    return localDividerItemDecorationFixed;
  }
  
  /**
   * Three-column decoration built from dp values 16, 90, 24 and 12, each converted to pixels, plus
   * the screen width in pixels.
   */
  private final RecyclerView.ItemDecoration getGridItemDecoration()
  {
    return (RecyclerView.ItemDecoration)new FixedPaddingGridItemDecoration(3, ViewUtils.dp2px(getContext(), 16.0F), ScreenUtils.getScreenWidth(getContext()), ViewUtils.dp2px(getContext(), 90.0F), ViewUtils.dp2px(getContext(), 24.0F), ViewUtils.dp2px(getContext(), 12.0F), 0, 64, null);
  }
  
  /**
   * Builds a new adapter on each call, fills it and attaches it. When paramBoolean is true the
   * list is a 3-column grid with the grid decoration; when false it is a horizontal slow-scroll
   * list with end dividers.
   */
  public final void bindRecommendList(boolean paramBoolean, List<? extends RecommendBook> paramList)
  {
    this.recommendAdapter = new CommonBookEndAdapter(e.books.reading.apps.bookreader.R.layout.item_reader_bookend_recommend, threeTwoType);
    // Asks for entries 0 up to 3, exclusive, so at most three books are shown.
    List localList = CollectionUtils.subListSafe(paramList, 0, 3);
    CommonBookEndAdapter localCommonBookEndAdapter = this.recommendAdapter;
    if (localCommonBookEndAdapter != null) {
      localCommonBookEndAdapter.setBookList(localList);
    }
    RecyclerView localRecyclerView = (RecyclerView)findViewCached(R.id.recyclerRecommend);
    localRecyclerView.setAdapter((RecyclerView.Adapter)this.recommendAdapter);
    if (paramBoolean)
    {
      localRecyclerView = (RecyclerView)findViewCached(R.id.recyclerRecommend);
      localRecyclerView.setLayoutManager((RecyclerView.LayoutManager)new GridLayoutManager(getContext(), 3));
      ((RecyclerView)findViewCached(R.id.recyclerRecommend)).addItemDecoration(getGridItemDecoration());
    }
    else
    {
      localRecyclerView = (RecyclerView)findViewCached(R.id.recyclerRecommend);
      localRecyclerView.setLayoutManager((RecyclerView.LayoutManager)new SlowScrollLinearLayoutManager(getContext(), 0, false));
      ((RecyclerView)findViewCached(R.id.recyclerRecommend)).addItemDecoration((RecyclerView.ItemDecoration)getGridHorizonItemDecoration());
    }
    // Marks the common module as bound for reportExposure. It is reported right away only if the
    // page is already active.
    this.commonExposed = true;
    if (this.active) {
      ReaderReporter.INSTANCE.reportModuleShow(this.bookId, "common");
    }
  }
  
  /**
   * Chooses between two drawables by the flag and sets the one chosen through ReaderThemeHelper.
   * refreshLayout's alert-query consumer sets the same pair inline.
   */
  public final void updateAlertIcon(boolean paramBoolean)
  {
    int i;
    if (paramBoolean) {
      i = 2131165793;
    } else {
      i = 2131165792;
    }
    ReaderThemeHelper localReaderThemeHelper = ReaderThemeHelper.INSTANCE;
    ImageView localImageView = (ImageView)findViewCached(R.id.iconUpdateAlerts);
    localReaderThemeHelper.setImageRes(localImageView, i);
  }
  
  public final ReaderConfig getReaderConfig()
  {
    return this.readerConfig;
  }
  
  /**
   * Binds a book's end page. With detail given, the title, id, info and buttons are bound at once.
   * With null detail they are bound when a detail request returns, and stay unbound if it fails.
   * In both cases it then sets bookId from the model, binds the threeTwoType recommend block,
   * attaches the score view and calls refreshLayout.
   */
  public final void bindUpdateAlert(final BookModel paramBookModel, List<? extends RecommendModel> paramList, ApiBookInfo paramApiBookInfo)
  {
    if (paramApiBookInfo == null)
    {
      BookDetailManager.Companion.getInstance().requestBookDetail(paramBookModel.bookId, NovelScene.READER).a(AndroidSchedulers.mainThread()).a(new Consumer<MGetBookDetailData>()
      {
        @Override
        public final void accept(MGetBookDetailData paramAnonymousMGetBookDetailData)
        {
          ApiBookInfo localApiBookInfo = paramAnonymousMGetBookDetailData.bookInfo;
          FrameLayout localFrameLayout = (FrameLayout)BookEndRecommendLayout.this.findViewCached(R.id.bookend_title);
          localFrameLayout.setVisibility(0);
          // Completed books get the add-library button and ongoing ones the alert block; this
          // boolean is what bindActionButtons branches on.
          boolean bool = BookStatusUtils.isCompleted(localApiBookInfo.creationStatus);
          ReaderConfig localReaderConfig = BookEndRecommendLayout.this.getReaderConfig();
          // Four title images are in play: theme 5 and the others, each with a completed and an
          // ongoing variant.
          if ((localReaderConfig != null) && (localReaderConfig.getTheme() == 5)) {
            ((ImageView)BookEndRecommendLayout.this.findViewCached(R.id.iv_bookend_title)).setImageResource(bool ? 2131165659 : 2131165657);
          } else {
            ((ImageView)BookEndRecommendLayout.this.findViewCached(R.id.iv_bookend_title)).setImageResource(bool ? 2131165656 : 2131165658);
          }
          // These writes happen when the detail arrives, after the code below has already set
          // bookId from the model. From then on the detail's id is the one in use.
          BookEndRecommendLayout.access$setBookId$p(BookEndRecommendLayout.this, localApiBookInfo.id);
          BookEndRecommendLayout.access$setBookInfo$p(BookEndRecommendLayout.this, localApiBookInfo);
          BookEndRecommendLayout.access$bindActionButtons(BookEndRecommendLayout.this, bool, paramBookModel, localApiBookInfo);
        }
      }, BookEndRecommendLayout$NoOpErrorConsumer.INSTANCE);
    }
    else
    {
      FrameLayout localFrameLayout = (FrameLayout)findViewCached(R.id.bookend_title);
      localFrameLayout.setVisibility(0);
      boolean bool = BookStatusUtils.isCompleted(paramApiBookInfo.creationStatus);
      ReaderConfig localReaderConfig = this.readerConfig;
      if ((localReaderConfig != null) && (localReaderConfig.getTheme() == 5)) {
        ((ImageView)findViewCached(R.id.iv_bookend_title)).setImageResource(bool ? 2131165659 : 2131165657);
      } else {
        ((ImageView)findViewCached(R.id.iv_bookend_title)).setImageResource(bool ? 2131165656 : 2131165658);
      }
      // Overwritten by the model's id a few steps later, so in this branch bookId ends as the
      // model's id.
      this.bookId = paramApiBookInfo.id;
      this.bookInfo = paramApiBookInfo;
      bindActionButtons(bool, paramBookModel, paramApiBookInfo);
    }
    // In the requested-detail branch this runs before the detail arrives, so refreshLayout below
    // sees the model's id.
    this.bookId = paramBookModel.bookId;
    // Keyed by show type, so a later model with the same show type replaces an earlier one. Only
    // the threeTwoType entry is read.
    Map localMap = new LinkedHashMap();
    for (RecommendModel localRecommendModel : paramList) {
      localMap.put(localRecommendModel.getShowType(), localRecommendModel);
    }
    // false is negated by bindRecommendBlock, so the recommend list is built as a grid. A missing
    // entry gives null, which hides the block.
    bindRecommendBlock(false, (RecommendModel)localMap.get(Integer.valueOf(threeTwoType)));
    updateScoreView();
    // Returns early if bookId is empty, for example when the model's id is empty.
    refreshLayout();
  }
  
  /**
   * Reports a dialog button choice as "go_open" (true) or "close" (false) with book parameters.
   * Null info or null fields become null parameters. A non-numeric time or frequency throws, and
   * that exception is logged instead of reported.
   */
  public final void reportRemindAction(boolean paramBoolean, ApiBookInfo paramApiBookInfo)
  {
    try
    {
      String str;
      if (paramBoolean) {
        str = "go_open";
      } else {
        str = "close";
      }
      ReaderReporter localReaderReporter = ReaderReporter.INSTANCE;
      RemindReporter localRemindReporter = RemindReporter.INSTANCE;
      Integer localInteger = null;
      String creationStatus = paramApiBookInfo != null ? paramApiBookInfo.creationStatus : null;
      String lastPublishTime;
      Long localLong;
      // Example: "120" parses to 120L, while a null field stays null instead of throwing.
      if ((paramApiBookInfo != null) && ((lastPublishTime = paramApiBookInfo.lastPublishTime) != null)) {
        localLong = Long.parseLong(lastPublishTime);
      } else {
        localLong = null;
      }
      if (paramApiBookInfo != null)
      {
        String publishFrequency = paramApiBookInfo.publishFrequency;
        if (publishFrequency != null) {
          localInteger = Integer.parseInt(publishFrequency);
        }
      }
      localReaderReporter.reportRemindPopupClick(str, "reader_end", localRemindReporter.buildBookParams(creationStatus, localLong, localInteger));
      return;
    }
    catch (Exception localException)
    {
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("reportRemindClick ");
      localStringBuilder.append(localException);
      Logger.error("BookEndRecommendLayout", localStringBuilder.toString(), new Object[0]);
    }
  }
  
  /**
   * Reads all three fields without null checks. Null info, a null field or a non-numeric field
   * lands in the catch, so only a log line is written. The boolean tells whether system
   * notifications were enabled at the tap.
   */
  public final void reportRemindClick(ApiBookInfo paramApiBookInfo, boolean paramBoolean)
  {
    try
    {
      RemindReporter localRemindReporter = RemindReporter.INSTANCE;
      String creationStatus = paramApiBookInfo.creationStatus;
      Long l1 = Long.parseLong(paramApiBookInfo.lastPublishTime);
      Integer localInteger = Integer.valueOf(Integer.parseInt(paramApiBookInfo.publishFrequency));
      localRemindReporter.reportRemindClick(paramBoolean, "reader_end", RemindReporter.INSTANCE.buildBookParams(creationStatus, l1, localInteger));
      return;
    }
    catch (Exception localException)
    {
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("reportRemindClick ");
      localStringBuilder.append(localException);
      Logger.error("BookEndRecommendLayout", localStringBuilder.toString(), new Object[0]);
    }
  }
  
  /**
   * Maps the flag to "on" or "off" and reports it with the same book parameters. As in
   * reportRemindClick, missing or non-numeric fields are caught and logged, and no switch event is
   * sent.
   */
  public final void reportRemindSwitch(ApiBookInfo paramApiBookInfo, boolean paramBoolean)
  {
    String str;
    if (paramBoolean) {
      str = "on";
    } else {
      str = "off";
    }
    try
    {
      RemindReporter localRemindReporter = RemindReporter.INSTANCE;
      String creationStatus = paramApiBookInfo.creationStatus;
      Long l1 = Long.parseLong(paramApiBookInfo.lastPublishTime);
      Integer localInteger = Integer.valueOf(Integer.parseInt(paramApiBookInfo.publishFrequency));
      localRemindReporter.reportRemindSwitch(str, "reader_end", RemindReporter.INSTANCE.buildBookParams(creationStatus, l1, localInteger));
      return;
    }
    catch (Exception localException)
    {
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("reportRemindClick ");
      localStringBuilder.append(localException);
      Logger.error("BookEndRecommendLayout", localStringBuilder.toString(), new Object[0]);
    }
  }
  
  /**
   * Reports that the enable-notifications dialog appeared. Its parameters are built with the same
   * null tolerance as reportRemindAction.
   */
  public final void reportRemindShow(ApiBookInfo paramApiBookInfo)
  {
    try
    {
      ReaderReporter localReaderReporter = ReaderReporter.INSTANCE;
      RemindReporter localRemindReporter = RemindReporter.INSTANCE;
      Integer localInteger = null;
      String creationStatus = paramApiBookInfo != null ? paramApiBookInfo.creationStatus : null;
      String lastPublishTime;
      Long localLong;
      if ((paramApiBookInfo != null) && ((lastPublishTime = paramApiBookInfo.lastPublishTime) != null)) {
        localLong = Long.parseLong(lastPublishTime);
      } else {
        localLong = null;
      }
      if (paramApiBookInfo != null)
      {
        String publishFrequency = paramApiBookInfo.publishFrequency;
        if (publishFrequency != null) {
          localInteger = Integer.parseInt(publishFrequency);
        }
      }
      localReaderReporter.reportRemindPopupShow("reader_end", localRemindReporter.buildBookParams(creationStatus, localLong, localInteger));
      return;
    }
    catch (Exception localException)
    {
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("reportRemindClick ");
      localStringBuilder.append(localException);
      Logger.error("BookEndRecommendLayout", localStringBuilder.toString(), new Object[0]);
    }
  }
  
  /**
   * Returns the result of getFilterParams for six fixed keys. The adapter applies it to every book
   * show and click report.
   */
  public final EventParams withFilterParams(EventParams paramEventParams)
  {
    EventParams localEventParams = paramEventParams.getFilterParams("category_book_status", "category_dimension", "detail_category_name", "detail_category_rank", "source", "label_hot");
    return localEventParams;
  }
  
  /**
   * For a completed book, shows the add-library button, hides the alert block and makes a click
   * add the model to the shelf. Otherwise it hands off to the two-argument overload for the alert
   * block.
   */
  public final void bindActionButtons(boolean paramBoolean, final BookModel paramBookModel, ApiBookInfo paramApiBookInfo)
  {
    if (paramBoolean)
    {
      ViewGroup localViewGroup = (ConstraintLayout)findViewCached(R.id.layoutAddLibrary);
      localViewGroup.setVisibility(0);
      localViewGroup = (ConstraintLayout)findViewCached(R.id.layoutUpdateAlerts);
      localViewGroup.setVisibility(8);
      ReaderThemeHelper localReaderThemeHelper = ReaderThemeHelper.INSTANCE;
      ImageView localImageView = (ImageView)findViewCached(R.id.iconAddLibrary);
      // The icon variant follows ReaderSettings.isAddLibraryIconNew.
      localReaderThemeHelper.setImageRes(localImageView, ReaderSettings.INSTANCE.isAddLibraryIconNew() ? 2131165618 : 2131165616);
      ((ConstraintLayout)findViewCached(R.id.layoutAddLibrary)).setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View paramAnonymousView)
        {
          ClickAgent.onClick(paramAnonymousView);
          // Adds a one-item list for the current user. AddLibraryErrorConsumer, which shows a
          // toast, is passed as the failure handler.
          BookshelfManager.Companion.getInstance().addBookshelf(AccountManager.Companion.getInstance().getUserId(), Collections.singletonList(paramBookModel)).a(AndroidSchedulers.mainThread()).a(new Action()
          {
            @Override
            public final void run()
            {
              // The first successful add, judged by the shelf-tip flag, shows one toast and marks
              // the tip as shown. Later adds show the other toast.
              if (ShelfTipManager.Companion.getInstance().hasShownTip())
              {
                ToastUtils.show(2131624094);
              }
              else
              {
                ToastUtils.show(2131624497);
                ShelfTipManager.Companion.getInstance().markTipShown();
              }
              ViewGroup localViewGroup = (ConstraintLayout)BookEndRecommendLayout.this.findViewCached(R.id.layoutAddLibrary);
              // The button is hidden after success. refreshLayout and the broadcast receiver also
              // hide it when the book is already on the shelf.
              localViewGroup.setVisibility(8);
              EventParams localEventParams = EventParamsFactory.getEventParams(BookEndRecommendLayout.this.getContext());
              Serializable localSerializable2 = null;
              Map<String, Serializable> localMap1;
              Serializable localSerializable1;
              // tab_name and module_name are read only when both the params object and its map
              // exist; otherwise null is reported for them.
              if ((localEventParams != null) && ((localMap1 = localEventParams.getParams()) != null)) {
                localSerializable1 = localMap1.get("tab_name");
              } else {
                localSerializable1 = null;
              }
              if (localEventParams != null)
              {
                Map<String, Serializable> localMap2 = localEventParams.getParams();
                if (localMap2 != null) {
                  localSerializable2 = localMap2.get("module_name");
                }
              }
              // Reported with source "reader_tool" and the bookId current at success time.
              BookshelfReporter.reportAddBookshelf$default(BookshelfReporter.INSTANCE, BookEndRecommendLayout.this.bookId, "reader_tool", localSerializable1, localSerializable2, localEventParams, null, 32, null);
            }
          }, BookEndRecommendLayout$AddLibraryErrorConsumer.INSTANCE);
        }
      });
      return;
    }
    bindActionButtons(paramBookModel, paramApiBookInfo);
  }
  
  /**
   * Shows the alert block, hides the add-library button, makes the block clickable, fills the
   * update text and installs a new UpdateAlertClickListener that holds this info and model.
   */
  public final void bindActionButtons(BookModel paramBookModel, ApiBookInfo paramApiBookInfo)
  {
    ViewGroup localViewGroup = (ConstraintLayout)findViewCached(R.id.layoutAddLibrary);
    localViewGroup.setVisibility(8);
    localViewGroup = (ConstraintLayout)findViewCached(R.id.layoutUpdateAlerts);
    localViewGroup.setVisibility(0);
    localViewGroup = (ConstraintLayout)findViewCached(R.id.layoutUpdateAlerts);
    // Clears any unclickable state that a pending toggle from an earlier bind may have left.
    localViewGroup.setClickable(true);
    setUpdateNewStyle(paramApiBookInfo);
    ((ConstraintLayout)findViewCached(R.id.layoutUpdateAlerts)).setOnClickListener((View.OnClickListener)new BookEndRecommendLayout$UpdateAlertClickListener(this, paramApiBookInfo, paramBookModel));
  }
  
  /**
   * Shows the block only for a BookListRecommendModel with a non-empty book list, setting its
   * title, show-more row and list. Any other case, null included, hides it. The boolean is
   * inverted before bindRecommendList, so false here gives a grid.
   */
  public final void bindRecommendBlock(boolean paramBoolean, RecommendModel paramRecommendModel)
  {
    if ((paramRecommendModel != null) && ((paramRecommendModel instanceof BookListRecommendModel)) && (!ListCheckUtils.isEmpty(((BookListRecommendModel)paramRecommendModel).getBookList())))
    {
      LinearLayout localLinearLayout = (LinearLayout)findViewCached(R.id.layoutRecommend);
      localLinearLayout.setVisibility(0);
      TextView localTextView = (TextView)findViewCached(R.id.textViewRecommend);
      localTextView.setText(((BookListRecommendModel)paramRecommendModel).getTitle());
      bindShowMoreButton();
      bindRecommendList(paramBoolean ^ true, ((BookListRecommendModel)paramRecommendModel).getBookList());
      return;
    }
    LinearLayout localLinearLayout = (LinearLayout)findViewCached(R.id.layoutRecommend);
    localLinearLayout.setVisibility(8);
  }
  
  /**
   * Hides the end margin that the constructor shows for page-turn modes 4 and 5.
   */
  public final void hideEndMargin()
  {
    View localView = this.itemView;
    localView = localView.findViewById(e.books.reading.apps.bookreader.R.id.book_end_margin);
    localView.setVisibility(8);
  }
  
  /**
   * Re-syncs the page. With a known bookId it queries the shelf (completed books) or the alert
   * service (others) and updates the button or icon when the answer arrives. It then restyles for
   * the reader theme, but only when the theme differs from readerStyle.
   */
  public final void refreshLayout()
  {
    if (TextUtils.isEmpty((CharSequence)this.bookId)) {
      return;
    }
    ApiBookInfo localApiBookInfo = this.bookInfo;
    // Recomputed from bookInfo here. In the requested-detail path bookInfo may still be null at
    // this point.
    boolean bool = BookStatusUtils.isCompleted(localApiBookInfo != null ? localApiBookInfo.creationStatus : null);
    if (bool) {
      BookshelfManager.Companion.getInstance().isInBookshelf(this.bookId, BookType.READ).a(AndroidSchedulers.mainThread()).a(new Consumer<Boolean>()
      {
        @Override
        public final void accept(Boolean paramAnonymousBoolean)
        {
          ViewGroup localViewGroup = (ConstraintLayout)BookEndRecommendLayout.this.findViewCached(R.id.layoutAddLibrary);
          localViewGroup.setClickable(true);
          localViewGroup = (ConstraintLayout)BookEndRecommendLayout.this.findViewCached(R.id.layoutAddLibrary);
          // The button is visible only when the book is not on the shelf: false gives 0
          // (View.VISIBLE) and true gives 8 (View.GONE).
          localViewGroup.setVisibility(paramAnonymousBoolean.booleanValue() ^ true ? 0 : 8);
        }
      }, BookEndRecommendLayout$NoOpErrorConsumer.INSTANCE);
    } else {
      // The chained action makes the alert block clickable. The consumer stores the answer as the
      // flag and sets the matching icon, using the same two drawables as updateAlertIcon.
      SpecialPushManager.Companion.getInstance().querySpecialPush(this.bookId).a(AndroidSchedulers.mainThread()).a(new Action()
      {
        @Override
        public final void run()
        {
          ViewGroup localViewGroup = (ConstraintLayout)BookEndRecommendLayout.this.findViewCached(R.id.layoutUpdateAlerts);
          localViewGroup.setClickable(true);
        }
      }).a(new Consumer<Boolean>()
      {
        @Override
        public final void accept(Boolean paramAnonymousBoolean)
        {
          BookEndRecommendLayout.access$setSpecialPushEnabled$p(BookEndRecommendLayout.this, paramAnonymousBoolean.booleanValue());
          if (BookEndRecommendLayout.access$isSpecialPushEnabled$p(BookEndRecommendLayout.this))
          {
            ReaderThemeHelper localReaderThemeHelper = ReaderThemeHelper.INSTANCE;
            ImageView localImageView = (ImageView)BookEndRecommendLayout.this.findViewCached(R.id.iconUpdateAlerts);
            localReaderThemeHelper.setImageRes(localImageView, 2131165793);
          }
          else
          {
            ReaderThemeHelper localReaderThemeHelper = ReaderThemeHelper.INSTANCE;
            ImageView localImageView = (ImageView)BookEndRecommendLayout.this.findViewCached(R.id.iconUpdateAlerts);
            localReaderThemeHelper.setImageRes(localImageView, 2131165792);
          }
        }
      }, BookEndRecommendLayout$NoOpErrorConsumer2.INSTANCE);
    }
    // A null config counts as theme 0. Because readerStyle also starts at 0, a page without a
    // config never reaches the restyling below.
    ReaderConfig localReaderConfig = this.readerConfig;
    int i;
    if (localReaderConfig != null) {
      i = localReaderConfig.getTheme();
    } else {
      i = 0;
    }
    if (this.readerStyle == i) {
      return;
    }
    this.readerStyle = i;
    // Title image for theme 5 uses the same pairing as bindUpdateAlert; both places have to be
    // kept in step when the images change.
    if (i != 5) {
      ((ImageView)findViewCached(R.id.iv_bookend_title)).setImageResource(bool ? 2131165656 : 2131165658);
    } else {
      ((ImageView)findViewCached(R.id.iv_bookend_title)).setImageResource(bool ? 2131165659 : 2131165657);
    }
    // Both buttons get 255 and the theme's background colour through applyBackground.
    int j = ReaderThemeHelper.INSTANCE.getBackgroundColor(this.readerStyle);
    ReaderThemeHelper localReaderThemeHelper = ReaderThemeHelper.INSTANCE;
    ConstraintLayout localConstraintLayout = (ConstraintLayout)findViewCached(R.id.layoutAddLibrary);
    localReaderThemeHelper.applyBackground(localConstraintLayout, 255, j);
    j = ReaderThemeHelper.INSTANCE.getBackgroundColor(this.readerStyle);
    localReaderThemeHelper = ReaderThemeHelper.INSTANCE;
    localConstraintLayout = (ConstraintLayout)findViewCached(R.id.layoutUpdateAlerts);
    localReaderThemeHelper.applyBackground(localConstraintLayout, 255, j);
    LinearLayout localLinearLayout = (LinearLayout)findViewCached(R.id.layoutWriter);
    // Only visible rows have their adapters refreshed; hidden rows are not redrawn here.
    if (localLinearLayout.getVisibility() == 0)
    {
      CommonBookEndAdapter localCommonBookEndAdapter = this.writerAdapter;
      if (localCommonBookEndAdapter != null) {
        localCommonBookEndAdapter.refresh();
      }
    }
    localLinearLayout = (LinearLayout)findViewCached(R.id.layoutRecommend);
    if (localLinearLayout.getVisibility() == 0)
    {
      CommonBookEndAdapter localCommonBookEndAdapter = this.recommendAdapter;
      if (localCommonBookEndAdapter != null) {
        localCommonBookEndAdapter.refresh();
      }
      // The title and "more" text use one colour under theme 5 and another colour under every
      // other theme.
      if (this.readerStyle != 5)
      {
        TextView localTextView = (TextView)findViewCached(R.id.textViewRecommend);
        if (localTextView != null) {
          localTextView.setTextColor(ContextCompat.getColor(getContext(), 2131034294));
        }
        localTextView = (TextView)findViewCached(R.id.tv_more);
        if (localTextView != null) {
          localTextView.setTextColor(ContextCompat.getColor(getContext(), 2131034294));
        }
      }
      else
      {
        TextView localTextView = (TextView)findViewCached(R.id.textViewRecommend);
        if (localTextView != null) {
          localTextView.setTextColor(ContextCompat.getColor(getContext(), 2131034278));
        }
        localTextView = (TextView)findViewCached(R.id.tv_more);
        if (localTextView != null) {
          localTextView.setTextColor(ContextCompat.getColor(getContext(), 2131034278));
        }
      }
    }
    // The dispatcher, if set, is also given the new theme.
    CommentDispatcher localCommentDispatcher = this.commentDispatcher;
    if (localCommentDispatcher != null) {
      localCommentDispatcher.updateTheme(this.readerStyle);
    }
  }
  
  /**
   * Only stores the flag; nothing is reported here.
   */
  public final void setActive(boolean paramBoolean)
  {
    this.active = paramBoolean;
  }
  
  public final void setCommentDispatcher(CommentDispatcher paramCommentDispatcher)
  {
    this.commentDispatcher = paramCommentDispatcher;
  }
  
  /**
   * Asks the dispatcher for a score view in the current theme. A returned view is first removed
   * from any previous parent, since an Android view can have only one parent, then added at full
   * width and wrap-content height. onScoreViewAttached runs whenever a dispatcher exists, even
   * with a null view.
   */
  public final void attachScoreView()
  {
    FrameLayout localFrameLayout = (FrameLayout)findViewCached(R.id.layout_score_container);
    CommentDispatcher localCommentDispatcher = this.commentDispatcher;
    ScoreView localScoreView;
    if (localCommentDispatcher != null)
    {
      Context localContext = getContext();
      ReaderThemeHelper localReaderThemeHelper = ReaderThemeHelper.INSTANCE;
      Context localContext1 = getContext();
      localScoreView = localCommentDispatcher.createScoreView(localContext, localReaderThemeHelper.getTheme(localContext1));
    }
    else
    {
      localScoreView = null;
    }
    if (localScoreView != null)
    {
      localFrameLayout.setVisibility(0);
      ViewParent localViewParent = localScoreView.getView().getParent();
      ViewGroup localViewGroup = (ViewGroup)(localViewParent instanceof ViewGroup ? localViewParent : null);
      if (localViewGroup != null) {
        localViewGroup.removeView(localScoreView.getView());
      }
      localFrameLayout.addView(localScoreView.getView(), (ViewGroup.LayoutParams)new FrameLayout.LayoutParams(-1, -2));
    }
    localCommentDispatcher = this.commentDispatcher;
    if (localCommentDispatcher != null) {
      localCommentDispatcher.onScoreViewAttached(getContext(), localScoreView);
    }
  }
  
  /**
   * Fills the update text. It first tries the next update time from lastPublishTime and
   * publishFrequency, when both are non-empty. Otherwise it uses the latest update time from
   * lastChapterFirstPassTime, or 0 when that is null. If the text contains a fixed prefix string,
   * everything from the prefix's length to the end is made bold.
   */
  private final void setUpdateNewStyle(ApiBookInfo paramApiBookInfo)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("setUpdateText->nextPublishTime=");
    localStringBuilder.append(paramApiBookInfo != null ? paramApiBookInfo.lastPublishTime : null);
    localStringBuilder.append(" publishFrequency=");
    localStringBuilder.append(paramApiBookInfo != null ? paramApiBookInfo.publishFrequency : null);
    Logger.info("BookEndRecommendLayout", localStringBuilder.toString(), new Object[0]);
    String str = "";
    if (paramApiBookInfo != null)
    {
      String lastPublishTime = paramApiBookInfo.lastPublishTime;
      if ((lastPublishTime != null) && (lastPublishTime.length() != 0))
      {
        String publishFrequency = paramApiBookInfo.publishFrequency;
        if ((publishFrequency != null) && (publishFrequency.length() != 0)) {
          // Both strings must be numeric; parseLong and parseInt throw otherwise, and nothing here
          // catches that.
          str = TimeUtils.getNextUpdateTime(Long.parseLong(lastPublishTime), Integer.parseInt(publishFrequency));
        }
      }
    }
    // Without a next publish time, fall back to the latest update time.
    if ((str == null) || (str.length() == 0))
    {
      String lastChapterFirstPassTime = paramApiBookInfo.lastChapterFirstPassTime;
      str = TimeUtils.getLatestUpdateTime(lastChapterFirstPassTime != null ? Long.parseLong(lastChapterFirstPassTime) : 0L);
    }
    String prefix = BaseApplication.Companion.getContext().getString(2131624844);
    if (str.contains(prefix))
    {
      SpannableString localSpannableString = new SpannableString(str);
      // StyleSpan(1) is bold. Example: a 4-character prefix and a 10-character text make
      // characters 4 to 9 bold.
      localSpannableString.setSpan(new StyleSpan(1), prefix.length(), str.length(), 33);
      TextView localTextView = (TextView)findViewCached(R.id.textViewLatestUpdate);
      localTextView.setText(localSpannableString);
    }
    else
    {
      TextView localTextView = (TextView)findViewCached(R.id.textViewLatestUpdate);
      localTextView.setText(str);
    }
  }
  
  /**
   * Reports each module that has been bound, for the current bookId. Every call reports again;
   * nothing here records that a report was sent.
   */
  public final void reportExposure()
  {
    ReaderReporter localReaderReporter;
    if (this.sameAuthorExposed)
    {
      localReaderReporter = ReaderReporter.INSTANCE;
      localReaderReporter.reportModuleShow(this.bookId, "same_author");
    }
    if (this.commonExposed)
    {
      localReaderReporter = ReaderReporter.INSTANCE;
      localReaderReporter.reportModuleShow(this.bookId, "common");
    }
  }
  
  /**
   * A bus event redraws the icon only. specialPushEnabled is not updated here, so the next tap
   * still requests the opposite of the stored flag.
   */
  @Subscriber
  public final void onUpdateAlertStatusChanged(UpdateAlertStatusEvent paramEvent)
  {
    updateAlertIcon(paramEvent.isOpen());
  }
  
  /**
   * Creates the map lazily, then returns the cached view for an id or finds it with findViewById
   * and stores it. A null result is stored as well, but because get then returns null, the next
   * call looks it up again.
   */
  public View findViewCached(int paramInt)
  {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }
    View localView = this.viewCache.get(Integer.valueOf(paramInt));
    if (localView == null)
    {
      localView = findViewById(paramInt);
      this.viewCache.put(Integer.valueOf(paramInt), localView);
    }
    return localView;
  }
  
  /**
   * Reads the two show-type values once, when the class loads.
   */
  static
  {
    new Companion();
    authorBookType = NovelShowType.WD_AUTHOR_BOOK.getValue();
    threeTwoType = NovelShowType.WD_THREE_TWO.getValue();
  }
  
  public static final class Companion
  {
    public Companion() {}
  }
  
  /**
   * Adapter for one recommend row. It copies the books into its own list and binds name, cover,
   * tag and info text for each item. Each item gets a click that opens the book and reports it,
   * plus a one-time exposure listener. showType decides whether reports say "same_author" or
   * "common".
   */
  public final class CommonBookEndAdapter
    extends RecyclerView.Adapter<BookEndRecommendLayout.CommonBookEndAdapter.ViewHolder>
  {
    /**
     * Replaced as a whole by setBookList. Positions given to the adapter index into this list.
     */
    public final List<RecommendBook> bookList;
    public final int layoutRes;
    public final int showType;
    
    public CommonBookEndAdapter(int paramInt1, int paramInt2)
    {
      this.layoutRes = paramInt1;
      this.showType = paramInt2;
      this.bookList = new ArrayList<>();
    }
    
    // Reports the item once, the first time it is actually drawn on screen.
    public final void addExposureListener(final RecyclerView.ViewHolder viewHolder, final ExposableItem exposure, final int position, final String fromId, final String tabName, final EventParams recorder)
    {
      // Items already reported get no listener.
      if (exposure.isShown()) {
        return;
      }
      
      // A listener left on this recycled view by an earlier bind is kept under this tag and
      // removed first, so one view never carries two listeners.
      Object localObject = viewHolder.itemView.getTag(2131231160);
      if ((localObject instanceof ViewTreeObserver.OnPreDrawListener))
      {
        View localView = viewHolder.itemView;
        localView.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)localObject);
      }
      
      ViewTreeObserver.OnPreDrawListener localOnPreDrawListener = new ViewTreeObserver.OnPreDrawListener()
      {
        @Override
        public boolean onPreDraw()
        {
          if (!exposure.isShown())
          {
            Rect localRect = new Rect();
            boolean bool1 = viewHolder.itemView.getGlobalVisibleRect(localRect);
            int[] arrayOfInt = new int[2];
            viewHolder.itemView.getLocationOnScreen(arrayOfInt);
            boolean bool3;
            // A screen location of (0,0) is treated as not laid out yet, even when
            // getGlobalVisibleRect reports the view as visible.
            if ((arrayOfInt[0] == 0) && (arrayOfInt[1] == 0)) {
              bool3 = true;
            } else {
              bool3 = false;
            }
            if ((bool1) && (!bool3))
            {
              sendBookExposure(fromId, position, tabName, recorder);
              exposure.setShown(true);
              View localView = viewHolder.itemView;
              // Removed right after reporting, so each item is reported at most once while it
              // stays bound.
              localView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
          }
          else
          {
            View localView = viewHolder.itemView;
            localView.getViewTreeObserver().removeOnPreDrawListener(this);
          }
          // Returning true lets the draw go ahead; the listener only observes.
          return true;
        }
      };
      viewHolder.itemView.setTag(2131231160, localOnPreDrawListener);
      View localView = viewHolder.itemView;
      localView.getViewTreeObserver().addOnPreDrawListener(localOnPreDrawListener);
    }
    
    /**
     * Reports the item at its 0-based position. The event params from onBindViewHolder carry a
     * 1-based rank, so position 0 is reported with rank "1".
     */
    public final void sendBookExposure(String paramString1, int paramInt, String paramString2, EventParams paramEventParams)
    {
      String str;
      if (this.showType == BookEndRecommendLayout.authorBookType) {
        str = "same_author";
      } else {
        str = "common";
      }
      ReaderReporter localReaderReporter = ReaderReporter.INSTANCE;
      String id = this.bookList.get(paramInt).getBookId();
      localReaderReporter.reportBookShow(id, paramInt, "reader_end", paramString1, paramString2, str, BookEndRecommendLayout.this.withFilterParams(paramEventParams));
    }
    
    @Override
    public int getItemCount()
    {
      return this.bookList.size();
    }
    
    public final void refresh()
    {
      notifyDataSetChanged();
    }
    
    @Override
    public void onBindViewHolder(CommonBookEndAdapter.ViewHolder paramViewHolder, final int paramInt)
    {
      // Any of the holder's views may be missing from the item layout, so each one is
      // null-checked.
      TextView localTextView = paramViewHolder.getNameView();
      if (localTextView != null) {
        localTextView.setText(this.bookList.get(paramInt).getBookName());
      }
      BookCoverView localBookCoverView = paramViewHolder.getCoverView();
      if (localBookCoverView != null) {
        BookCoverView.loadCover$default(localBookCoverView, this.bookList.get(paramInt).getCoverUrl(), null, false, 6, null);
      }
      localBookCoverView = paramViewHolder.getCoverView();
      if (localBookCoverView != null)
      {
        String tagName = this.bookList.get(paramInt).getTagName();
        boolean hasTag = this.bookList.get(paramInt).hasTag();
        ReaderConfig localReaderConfig = BookEndRecommendLayout.this.getReaderConfig();
        // The last argument is true only under theme 5.
        localBookCoverView.setCoverTag(tagName, hasTag, true, (localReaderConfig != null) && (localReaderConfig.getTheme() == 5));
      }
      localTextView = paramViewHolder.getInfoView();
      if (localTextView != null) {
        localTextView.setText(this.bookList.get(paramInt).getInfoText());
      }
      ViewTouchUtils.applyPressEffect(paramViewHolder.itemView);
      // The params start from the context's extras and then get from_id, recommend_reason, rank
      // (1-based, so position 2 gives "3") and module_name "reader_end".
      Map<String, Serializable> localMap = EventParamsFactory.getExtra(BookEndRecommendLayout.this.getContext());
      Object localObject = localMap.get("tab_name");
      final String tabName = (localObject instanceof String) ? (String)localObject : "";
      final String reason;
      if (this.showType == BookEndRecommendLayout.authorBookType) {
        reason = "same_author";
      } else {
        reason = "common";
      }
      final EventParams localEventParams = new EventParams();
      localEventParams.addParams(localMap);
      localEventParams.addParam("from_id", BookEndRecommendLayout.this.bookId);
      localEventParams.addParam("recommend_reason", reason);
      localEventParams.addParam("rank", String.valueOf(paramInt + 1));
      localEventParams.addParam("module_name", "reader_end");
      paramViewHolder.itemView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View paramAnonymousView)
        {
          ClickAgent.onClick(paramAnonymousView);
          Context localContext = BookEndRecommendLayout.this.getContext();
          // bookList and bookId are read at click time, while paramInt is the position captured at
          // bind time.
          String str1 = bookList.get(paramInt).getBookId();
          // Besides the chosen id, the router gets the ids and types of the whole list.
          NovelRouter.openBook$default(NovelRouter.INSTANCE, localContext, str1, localEventParams, BookDetailManager.Companion.getInstance().collectBookIds(bookList), BookDetailManager.Companion.getInstance().collectBookTypes(bookList), null, 0, 0, false, 480, null);
          ReaderReporter localReaderReporter = ReaderReporter.INSTANCE;
          String str2 = bookList.get(paramInt).getBookId();
          int i = paramInt;
          String fromId = BookEndRecommendLayout.this.bookId;
          localReaderReporter.reportBookClick(str2, i, "reader_end", fromId, tabName, reason, BookEndRecommendLayout.this.withFilterParams(localEventParams));
        }
      });
      // Applied on every bind so recycled rows follow the current theme.
      paramViewHolder.updateCoverAlpha();
      ExposableItem localExposableItem = this.bookList.get(paramInt);
      String fromId = BookEndRecommendLayout.this.bookId;
      addExposureListener(paramViewHolder, localExposableItem, paramInt, fromId, tabName, localEventParams);
    }
    
    /**
     * Inflates layoutRes through ReaderThemeHelper. The view type is ignored, so every row uses
     * the same layout.
     */
    @Override
    public CommonBookEndAdapter.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
    {
      ReaderThemeHelper localReaderThemeHelper = ReaderThemeHelper.INSTANCE;
      Context localContext = paramViewGroup.getContext();
      View localView = localReaderThemeHelper.inflate(localContext, this.layoutRes, paramViewGroup, false);
      return new CommonBookEndAdapter.ViewHolder(localView);
    }
    
    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show until the next call.
     */
    public final void setBookList(List<? extends RecommendBook> paramList)
    {
      this.bookList.clear();
      this.bookList.addAll(paramList);
      notifyDataSetChanged();
    }
    
    public final class ViewHolder
      extends RecyclerView.ViewHolder
    {
      public TextView nameView;
      public BookCoverView coverView;
      public TextView infoView;
      
      /**
       * Looks up the three child views once per holder; each one is null if the item layout lacks
       * it.
       */
      public ViewHolder(View paramView)
      {
        super(paramView);
        this.nameView = ((TextView)paramView.findViewById(e.books.reading.apps.bookreader.R.id.tv_book_name));
        this.coverView = ((BookCoverView)paramView.findViewById(e.books.reading.apps.bookreader.R.id.book_cover));
        this.infoView = ((TextView)paramView.findViewById(e.books.reading.apps.bookreader.R.id.tv_book_info));
      }
      
      public final BookCoverView getCoverView()
      {
        return this.coverView;
      }
      
      public final TextView getInfoView()
      {
        return this.infoView;
      }
      
      public final TextView getNameView()
      {
        return this.nameView;
      }
      
      /**
       * Covers are drawn at half opacity under theme 5 and at full opacity otherwise, including
       * when there is no reader config.
       */
      public final void updateCoverAlpha()
      {
        ReaderConfig localReaderConfig = BookEndRecommendLayout.this.getReaderConfig();
        if ((localReaderConfig != null) && (localReaderConfig.getTheme() == 5))
        {
          FrameLayout localFrameLayout = this.coverView;
          if (localFrameLayout != null) {
            localFrameLayout.setAlpha(0.5F);
          }
        }
        else
        {
          FrameLayout localFrameLayout = this.coverView;
          if (localFrameLayout != null) {
            localFrameLayout.setAlpha(1.0F);
          }
        }
      }
    }
  }
}
