/*
 * Builds the page shown after a book's last chapter: a title image, one action button, up to three
 * recommended books in a 3-column grid, and a comment score view. The action button either adds a
 * finished book to the bookshelf or toggles update alerts for an unfinished one. bindData is the
 * entry point: it resolves the book info (fetching it when none is passed), calls
 * setupActionButton, fills the grid, and ends with refreshState. refreshState queries the current
 * button state and re-skins the views when the theme has changed. The fields bookId, bookInfo and
 * specialPushEnabled are shared between these steps and their asynchronous callbacks.
 */
package com.fenrivel.novel.reader.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.library.bookshelf.decoration.FixedPaddingGridItemDecoration;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.GetSpecialPushRequest;
import com.fenrivel.novel.rpc.model.NovelScene;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.SetSpecialPushRequest;
import com.fenrivel.novel.rpc.model.SetSpecialPushResponse;
import com.fenrivel.novel.rpc.model.SpecialPushData;

import e.books.reading.apps.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import sdk.helper.app.common.utils.CollectionUtils;
import sdk.novel.common.dialog.ConfirmDialogBuilder;
import sdk.novel.common.event.EventBuilder;
import lib.novel.base.log.Logger;
import sdk.novel.common.report.EventRecorder;
import sdk.novel.common.report.EventTracker;
import sdk.novel.feature.bookshelf.data.repo.shelf.BookshelfRepository;
import sdk.novel.feature.bookshelf.model.book.BaseItemModel;
import lib.novel.app.pages.common.model.BookType;
import sdk.novel.feature.bookshelf.model.book.ItemBookModel;
import sdk.novel.feature.bookshelf.model.module.BookListRecommendModel;
import sdk.novel.feature.bookshelf.model.module.RecommendModel;
import sdk.novel.feature.comment.dispatch.CommentLiveDataHub;
import sdk.novel.feature.comment.view.CommentScoreView;
import sdk.novel.feature.detail.data.BookInfoManager;
import sdk.novel.feature.library.model.item.BookshelfItem;
import com.fenrivel.novel.reader.providers.AccountManager;
import sdk.novel.feature.reader.recommend.BookClickListener;
import sdk.novel.feature.reader.recommend.BookShowReporter;
import sdk.novel.feature.reader.skin.SkinHelper;
import sdk.novel.feature.user.BookshelfTipManager;
import sdk.novel.feature.user.UserSession;
import sdk.novel.feature.user.push.SpecialPushManager;
import sdk.novel.feature.user.push.SpecialPushMapper;
import lib.novel.base.util.ToastUtils;
import sdk.toolkit.ui.display.DensityUtils;
import sdk.util.base.collection.ContextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BookEndRecommendLayout extends FrameLayout {
    public static final int authorBookShowType = NovelShowType.WD_AUTHOR_BOOK.getValue();
    /**
     * Show-type code that bindData uses to pick the recommend model that feeds the grid.
     */
    public static final int threeTwoShowType = NovelShowType.WD_THREE_TWO.getValue();

    /**
     * Theme seen by the last refreshState. It starts at 0, so the first refresh re-skins the page
     * unless the current theme is also 0.
     */
    public int themeMode;
    public CommonBookEndAdapter recommendAdapter;
    public ApiBookInfo bookInfo;
    /**
     * Pixel heights of tempText1 and tempText2 measured in getTextHeight; 0 means the view has not
     * been measured yet.
     */
    public int firstTextHeight;
    public int secondTextHeight;
    /**
     * Set to true once bindData has filled the grid with at least one book.
     */
    public boolean recommendShown;
    /**
     * Current update-alert state for bookId. StateConsumer kind 1 sets it from the query in
     * refreshState, and it is flipped in place after a successful set request.
     */
    public boolean specialPushEnabled;
    public CommentLiveDataHub commentDispatcher;
    public CommentScoreView scoreView;
    /**
     * When true, bindData reports show_recommend_module after filling the grid.
     */
    public boolean active;
    /**
     * Lazy map from view id to view, used by findCachedViewById.
     */
    public HashMap viewCache;
    /**
     * Id of the book this end page belongs to. It is empty until bindData runs, and refreshState
     * does nothing while it stays empty.
     */
    public String bookId = "";

    /**
     * Hides the add-to-library button with INVISIBLE, which keeps its space, when
     * reader_add_bookshelf is broadcast for this same book id. It is registered only while the
     * view is attached.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            String action = intent.getAction();
            // Only the reader_add_bookshelf action is handled; every other action falls through
            // untouched.
            if (action != null && action.hashCode() == -958364601 && action.equals("reader_add_bookshelf")) {
                String stringExtra = intent.getStringExtra("bookId");
                // areEqual is null-safe, so an intent with no bookId extra just fails to match the
                // non-null bookId.
                if (Intrinsics.areEqual((Object) BookEndRecommendLayout.this.bookId, (Object) stringExtra)) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) BookEndRecommendLayout.this.findCachedViewById(R.id.layoutAddLibrary);
                    Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "layoutAddLibrary");
                    constraintLayout.setVisibility(4);
                }
            }
        }
    };

    /**
     * Root returned by SkinHelper.inflateView in the constructor; it is read there only to reach
     * book_end_margin.
     */
    public View itemView;

    /**
     * Grid adapter for the recommended books. It holds its own list of items, binds the title,
     * cover and subtitle, sets a click listener, and registers a one-time show reporter for each
     * item not yet shown. layoutResId is the item layout inflated for every row.
     */
    public final class CommonBookEndAdapter extends RecyclerView.Adapter {

        /**
         * Replaced wholesale in bindData with clear and addAll, followed by notifyDataSetChanged.
         */
        public final List<ItemBookModel> bookList = new ArrayList();
        public final int viewType;
        public final int layoutResId;

        /**
         * findViewById returns null when the item layout lacks an id, which is why
         * onBindViewHolder null-checks each of these views.
         */
        public final class ViewHolder extends RecyclerView.ViewHolder {
            public BookCoverView cover;
            public TextView subtitle;
            public TextView title;

            public ViewHolder(View view) {
                super(view);
                Intrinsics.checkParameterIsNotNull(view, "itemView");
                this.title = (TextView) view.findViewById(R.id.title);
                this.cover = (BookCoverView) view.findViewById(R.id.cover);
                this.subtitle = (TextView) view.findViewById(R.id.subtitle);
            }
        }

        public CommonBookEndAdapter(int layoutResId, int viewType) {
            this.layoutResId = layoutResId;
            this.viewType = viewType;
        }

        @Override
        public int getItemCount() {
            return this.bookList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
            TextView textView = viewHolder.title;
            if (textView != null) {
                textView.setText(this.bookList.get(position).bookName);
            }
            BookCoverView bookCoverView = viewHolder.cover;
            if (bookCoverView != null) {
                BookCoverView.loadCover(bookCoverView, this.bookList.get(position).coverUrl, null, 2);
            }
            TextView textView2 = viewHolder.subtitle;
            if (textView2 != null) {
                textView2.setText(this.bookList.get(position).subInfo);
            }
            CollectionUtils.setupTouchFeedback(viewHolder.itemView);
            // The hosting page's recorder extras supply tab_name once per bind, and it is passed
            // to both the click listener and the show reporter. A missing or non-String value
            // leaves it as the empty string.
            Map<String, Serializable> extra = CollectionUtils.getExtra((Object) BookEndRecommendLayout.this.getContext());
            Intrinsics.checkExpressionValueIsNotNull(extra, "PageRecorderUtils.getExtra(context)");
            // The tab name is held in a Ref.ObjectRef, which is the form BookClickListener takes.
            Ref.ObjectRef tabNameRef = new Ref.ObjectRef<>();
            tabNameRef.element = "";
            Serializable serializable = extra.get("tab_name");
            if (serializable instanceof String) {
                tabNameRef.element = (String) serializable;
            }
            viewHolder.itemView.setOnClickListener(new BookClickListener(this, extra, position, tabNameRef));
            // Theme 5 dims covers to half opacity, and every other theme resets alpha to 1. The
            // reset is needed because a recycled holder keeps the alpha from its previous bind.
            if (AccountManager.getConfig().getTheme() == 5) {
                FrameLayout frameLayout = viewHolder.cover;
                if (frameLayout != null) {
                    frameLayout.setAlpha(0.5f);
                }
            } else {
                FrameLayout frameLayout2 = viewHolder.cover;
                if (frameLayout2 != null) {
                    frameLayout2.setAlpha(1.0f);
                }
            }
            BaseItemModel item = this.bookList.get(position);
            String currentBookId = BookEndRecommendLayout.this.bookId;
            String tabName = (String) tabNameRef.element;
            // Reports the item's first appearance once it is about to be drawn.
            if (!item.hasShown) {
                // A recycled holder may still carry a reporter for an earlier item under the
                // etv_id tag. That reporter is removed first so each view has at most one live
                // pre-draw reporter, and the new one is saved under the same tag so the next
                // rebind can remove it.
                Object tag = viewHolder.itemView.getTag(R.id.etv_id);
                if (tag instanceof ViewTreeObserver.OnPreDrawListener) {
                    View view = viewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "viewHolder.itemView");
                    view.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) tag);
                }
                BookShowReporter reporter = new BookShowReporter(this, item, viewHolder, currentBookId, position, tabName);
                viewHolder.itemView.setTag(R.id.etv_id, reporter);
                View view2 = viewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view2, "viewHolder.itemView");
                ViewTreeObserver viewTreeObserver = view2.getViewTreeObserver();
                viewTreeObserver.addOnPreDrawListener(reporter);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
            SkinHelper skinHelper = SkinHelper.INSTANCE;
            Context context = viewGroup.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
            return new ViewHolder(skinHelper.inflate(context, this.layoutResId, viewGroup, false));
        }
    }

    public BookEndRecommendLayout(Context context) {
        // Mask 6 sets bits 2 and 4, so the delegating constructor passes a null attributeSet and a
        // defStyleAttr of 0.
        this(context, null, 0, 6, null);
    }

    public BookEndRecommendLayout(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and defaults only defStyleAttr to 0.
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Reserves the grid's expected height on placeHolderForRv, using the two measured text
     * heights. The header is two dimension resources plus firstTextHeight. The content is two rows
     * of (128dp cover + 14dp + both text heights), plus 12dp, 24dp and 12dp of spacing. Example at
     * density 1 with text heights 20 and 16: rows = (14+128+20+16)*2 = 356, and content =
     * 356+12+24+12 = 404, to which the header is added. Afterwards the two measuring TextViews are
     * removed from linear_layout.
     */
    public static final void updatePlaceHolderHeight(BookEndRecommendLayout bookEndRecommendLayout) {
        float titleHeight = bookEndRecommendLayout.getResources().getDimension(2131100076) + bookEndRecommendLayout.firstTextHeight;
        float headerHeight = bookEndRecommendLayout.getResources().getDimension(2131100075) + titleHeight;
        int coverHeight = DensityUtils.dp2px(bookEndRecommendLayout.getContext(), 128.0f);
        int rowsHeight = (DensityUtils.dp2px(bookEndRecommendLayout.getContext(), 14.0f) + coverHeight + bookEndRecommendLayout.firstTextHeight + bookEndRecommendLayout.secondTextHeight) * 2;
        int withTopSpace = DensityUtils.dp2px(bookEndRecommendLayout.getContext(), 12.0f) + rowsHeight;
        int withTitleSpace = DensityUtils.dp2px(bookEndRecommendLayout.getContext(), 24.0f) + withTopSpace;
        int contentHeight = DensityUtils.dp2px(bookEndRecommendLayout.getContext(), 12.0f) + withTitleSpace;
        LinearLayout linearLayout = (LinearLayout) bookEndRecommendLayout.findCachedViewById(R.id.placeHolderForRv);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "placeHolderForRv");
        // The float sum is truncated to int, and that same value becomes both the minimum height
        // and the fixed height of a MATCH_PARENT-wide layout params.
        int height = (int) (headerHeight + contentHeight);
        linearLayout.setMinimumHeight(height);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, height);
        LinearLayout linearLayout2 = (LinearLayout) bookEndRecommendLayout.findCachedViewById(R.id.placeHolderForRv);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "placeHolderForRv");
        linearLayout2.setLayoutParams(layoutParams);
        ((LinearLayout) bookEndRecommendLayout.findCachedViewById(R.id.linear_layout)).removeView((TextView) bookEndRecommendLayout.findCachedViewById(R.id.tempText2));
        ((LinearLayout) bookEndRecommendLayout.findCachedViewById(R.id.linear_layout)).removeView((TextView) bookEndRecommendLayout.findCachedViewById(R.id.tempText1));
    }

    private final DividerItemDecorationFixed getGridHorizonItemDecoration() {
        // Orientation 0 makes this a horizontal divider decoration, with separate drawables for
        // the inner dividers and for the start and end dividers.
        DividerItemDecorationFixed dividerItemDecorationFixed = new DividerItemDecorationFixed(getContext(), 0);
        dividerItemDecorationFixed.divider = ContextCompat.getDrawable(getContext(), 2131165537);
        dividerItemDecorationFixed.setEndDivider(ContextCompat.getDrawable(getContext(), 2131165536));
        dividerItemDecorationFixed.setStartDivider(ContextCompat.getDrawable(getContext(), 2131165536));
        dividerItemDecorationFixed.drawEnd = true;
        dividerItemDecorationFixed.drawStart = true;
        return dividerItemDecorationFixed;
    }

    private final RecyclerView.ItemDecoration getGridItemDecoration() {
        // Spacing for the 3-column grid, derived from the screen width plus sizes of 16, 90, 24
        // and 12 dp converted to pixels.
        return new FixedPaddingGridItemDecoration(3, DensityUtils.dp2px(getContext(), 16.0f), CollectionUtils.getScreenWidth(getContext()), DensityUtils.dp2px(getContext(), 90.0f), DensityUtils.dp2px(getContext(), 24.0f), DensityUtils.dp2px(getContext(), 12.0f), 0, 64);
    }

    private final DividerItemDecorationFixed getHorizonItemDecoration() {
        DividerItemDecorationFixed dividerItemDecorationFixed = new DividerItemDecorationFixed(getContext(), 0);
        dividerItemDecorationFixed.divider = ContextCompat.getDrawable(getContext(), 2131165536);
        dividerItemDecorationFixed.drawEnd = true;
        dividerItemDecorationFixed.drawStart = true;
        return dividerItemDecorationFixed;
    }

    /**
     * Measures the two sample TextViews on their first pre-draw pass. Each listener stores its
     * height, unregisters itself, and calls updatePlaceHolderHeight only when the other height is
     * already non-zero. The placeholder is therefore sized once, by whichever listener runs
     * second, whatever order they run in. If either view measures 0, the placeholder is never
     * resized.
     */
    private final void getTextHeight() {
        TextView textView = (TextView) findCachedViewById(R.id.tempText1);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tempText1");
        ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                BookEndRecommendLayout bookEndRecommendLayout = BookEndRecommendLayout.this;
                TextView textView2 = (TextView) bookEndRecommendLayout.findCachedViewById(R.id.tempText1);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "tempText1");
                bookEndRecommendLayout.firstTextHeight = textView2.getHeight();
                TextView textView3 = (TextView) BookEndRecommendLayout.this.findCachedViewById(R.id.tempText1);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "tempText1");
                textView3.getViewTreeObserver().removeOnPreDrawListener(this);
                BookEndRecommendLayout bookEndRecommendLayout2 = BookEndRecommendLayout.this;
                if (bookEndRecommendLayout2.secondTextHeight == 0) {
                    // Returning true lets the current frame draw whether or not the placeholder
                    // was resized.
                    return true;
                }
                BookEndRecommendLayout.updatePlaceHolderHeight(bookEndRecommendLayout2);
                return true;
            }
        });
        TextView textView2 = (TextView) findCachedViewById(R.id.tempText2);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tempText2");
        ViewTreeObserver viewTreeObserver2 = textView2.getViewTreeObserver();
        viewTreeObserver2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                BookEndRecommendLayout bookEndRecommendLayout = BookEndRecommendLayout.this;
                TextView textView3 = (TextView) bookEndRecommendLayout.findCachedViewById(R.id.tempText2);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "tempText2");
                bookEndRecommendLayout.secondTextHeight = textView3.getHeight();
                TextView textView4 = (TextView) BookEndRecommendLayout.this.findCachedViewById(R.id.tempText2);
                Intrinsics.checkExpressionValueIsNotNull(textView4, "tempText2");
                textView4.getViewTreeObserver().removeOnPreDrawListener(this);
                BookEndRecommendLayout bookEndRecommendLayout2 = BookEndRecommendLayout.this;
                if (bookEndRecommendLayout2.firstTextHeight == 0) {
                    return true;
                }
                BookEndRecommendLayout.updatePlaceHolderHeight(bookEndRecommendLayout2);
                return true;
            }
        });
    }

    /**
     * finished decides which button is shown. Finished books get the add-to-library button as
     * VISIBLE and the update-alerts button as GONE; unfinished books get the reverse. Each call
     * replaces the click listener on the shown button, and bookshelfItem is captured for the add
     * requests those listeners make.
     */
    public final void setupActionButton(boolean finished, final BookshelfItem bookshelfItem) {
        if (finished) {
            ConstraintLayout constraintLayout = (ConstraintLayout) findCachedViewById(R.id.layoutAddLibrary);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "layoutAddLibrary");
            constraintLayout.setVisibility(0);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) findCachedViewById(R.id.layoutUpdateAlerts);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "layoutUpdateAlerts");
            constraintLayout2.setVisibility(8);
            ((ConstraintLayout) findCachedViewById(R.id.layoutAddLibrary)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClickAgent.onClick(view);
                    BookshelfRepository repositoryCompanion = BookshelfRepository.companion;
                    BookshelfRepository repository = BookshelfRepository.getInstance();
                    UserSession sessionCompanion = UserSession.companion;
                    // The add result comes back on the main thread, because its callback touches
                    // views; errors go to AddLibraryErrorConsumer.
                    repository.addToBookshelf(UserSession.getInstance().getUserId(), DensityUtils.toShelfBook(bookshelfItem)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                        @Override
                        public final void run() {
                            BookshelfTipManager tipCompanion = BookshelfTipManager.companion;
                            // The first successful add shows one toast and marks the tip as shown;
                            // every later add shows the other toast.
                            if (BookshelfTipManager.getInstance().isTipShown()) {
                                ToastUtils.showToast(2131624055);
                            } else {
                                ToastUtils.showToast(2131624397);
                                BookshelfTipManager tipCompanion2 = BookshelfTipManager.companion;
                                BookshelfTipManager.getInstance().markTipShown();
                            }
                            ConstraintLayout addLibrary = (ConstraintLayout) BookEndRecommendLayout.this.findCachedViewById(R.id.layoutAddLibrary);
                            Intrinsics.checkExpressionValueIsNotNull(addLibrary, "layoutAddLibrary");
                            // The button is hidden with INVISIBLE and made unclickable, so more
                            // taps do nothing until StateConsumer kind 0 or a new
                            // setupActionButton restores it.
                            addLibrary.setVisibility(4);
                            ConstraintLayout addLibrary2 = (ConstraintLayout) BookEndRecommendLayout.this.findCachedViewById(R.id.layoutAddLibrary);
                            Intrinsics.checkExpressionValueIsNotNull(addLibrary2, "layoutAddLibrary");
                            addLibrary2.setClickable(false);
                            // The recorder or its extras may be null; tab_name and module_name are
                            // then put into the event as null.
                            EventRecorder recorder = CollectionUtils.getPageRecorder((Object) BookEndRecommendLayout.this.getContext());
                            Serializable moduleName = null;
                            Map extras;
                            Serializable tabName;
                            if (recorder != null && (extras = recorder.extras) != null) {
                                tabName = (Serializable) extras.get("tab_name");
                            } else {
                                tabName = null;
                            }
                            if (recorder != null) {
                                Map extras2 = recorder.extras;
                                if (extras2 != null) {
                                    moduleName = (Serializable) extras2.get("module_name");
                                }
                            }
                            String currentBookId = BookEndRecommendLayout.this.bookId;
                            Intrinsics.checkParameterIsNotNull("reader_tool", "addPos");
                            EventBuilder eventBuilder = new EventBuilder();
                            eventBuilder.put("tab_name", tabName);
                            eventBuilder.put("module_name", moduleName);
                            eventBuilder.put("book_id", currentBookId);
                            // The position is reader_tool here, while the add made when alerts are
                            // turned on reports reader_end.
                            eventBuilder.put("position", "reader_tool");
                            EventTracker.report("add_bookshelf", eventBuilder);
                        }
                    }, AddLibraryErrorConsumer.INSTANCE);
                }
            });
            return;
        }
        ConstraintLayout constraintLayout3 = (ConstraintLayout) findCachedViewById(R.id.layoutAddLibrary);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout3, "layoutAddLibrary");
        constraintLayout3.setVisibility(8);
        ConstraintLayout constraintLayout4 = (ConstraintLayout) findCachedViewById(R.id.layoutUpdateAlerts);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout4, "layoutUpdateAlerts");
        constraintLayout4.setVisibility(0);
        ConstraintLayout constraintLayout5 = (ConstraintLayout) findCachedViewById(R.id.layoutUpdateAlerts);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout5, "layoutUpdateAlerts");
        constraintLayout5.setClickable(true);
        ((ConstraintLayout) findCachedViewById(R.id.layoutUpdateAlerts)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                // The click event records the alert state from before the toggle.
                boolean pushEnabled = BookEndRecommendLayout.this.specialPushEnabled;
                EventBuilder clickEvent = new EventBuilder();
                if (pushEnabled) {
                    clickEvent.put("has_open_push_permission", "true");
                } else {
                    clickEvent.put("has_open_push_permission", "false");
                }
                EventTracker.report("update_remind_click", clickEvent);
                BookEndRecommendLayout layout = BookEndRecommendLayout.this;
                boolean enabled = layout.specialPushEnabled;
                boolean defaultNightMode = false;
                // Without the system notification permission, ask the user to enable it first.
                if (!enabled && !CollectionUtils.isNotificationEnabled(layout.getContext())) {
                    // The permission check applies only when alerts are off. When
                    // specialPushEnabled is already true, the request to turn them off goes ahead
                    // even without notification permission.
                    ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(BookEndRecommendLayout.this.getContext());
                    dialogBuilder.setTitle(2131624423);
                    dialogBuilder.setMessage(2131624422);
                    dialogBuilder.nightMode = AccountManager.getConfig().getTheme() == 5 ? true : defaultNightMode;
                    dialogBuilder.cancelable = true;
                    dialogBuilder.cancelOnTouchOutside = true;
                    dialogBuilder.setNegativeButton(2131624063, ClosePopupClickListener.INSTANCE);
                    dialogBuilder.setPositiveButton(2131624421, new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ClickAgent.onClick(view);
                            CollectionUtils.openNotificationSettings(BookEndRecommendLayout.this.getContext());
                            Intrinsics.checkParameterIsNotNull("go_open", "clickedContent");
                            EventBuilder eventBuilder = new EventBuilder();
                            eventBuilder.put("popup_type", "open_push_from_update_remind");
                            eventBuilder.put("clicked_content", "go_open");
                            EventTracker.report("popup_click", eventBuilder);
                        }
                    });
                    dialogBuilder.show();
                    EventBuilder showEvent = new EventBuilder();
                    showEvent.put("popup_type", "open_push_from_update_remind");
                    EventTracker.report("popup_show", showEvent);
                    // Returns without sending any request, so the user has to tap again after
                    // enabling notifications.
                    return;
                }
                ConstraintLayout updateAlerts = (ConstraintLayout) BookEndRecommendLayout.this.findCachedViewById(R.id.layoutUpdateAlerts);
                Intrinsics.checkExpressionValueIsNotNull(updateAlerts, "layoutUpdateAlerts");
                // The button is disabled while the request is in flight. ActionRunnable kind 0 in
                // doFinally re-enables it on success, error or disposal.
                updateAlerts.setClickable(false);
                SpecialPushManager pushCompanion = SpecialPushManager.companion;
                SpecialPushManager pushManager = SpecialPushManager.getInstance();
                BookEndRecommendLayout layout1 = BookEndRecommendLayout.this;
                String currentBookId = layout1.bookId;
                // enable is the opposite of the current state: false before the tap sends a
                // request with isSpecialPush set to true.
                boolean enable = !layout1.specialPushEnabled;
                if (pushManager == null) {
                    throw null;
                }
                Intrinsics.checkParameterIsNotNull(currentBookId, "bookId");
                SetSpecialPushRequest request = new SetSpecialPushRequest();
                SpecialPushData data = new SpecialPushData();
                request.data = data;
                data.bookId = currentBookId;
                data.isSpecialPush = enable;
                // The request runs on the io scheduler, and its result is delivered on the main
                // thread.
                Observable<SetSpecialPushResponse> observable = CollectionUtils.getUserApiService().setSpecialPush(request).subscribeOn(Schedulers.io());
                Intrinsics.checkExpressionValueIsNotNull(observable, "UserApiService.setSpecia\u2026scribeOn(Schedulers.io())");
                observable.observeOn(AndroidSchedulers.mainThread()).doFinally(new ActionRunnable(0, BookEndRecommendLayout.this)).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        SetSpecialPushResponse response = (SetSpecialPushResponse) o;
                        // Only ApiErrorCode.SUCCESS changes the local flag. Any other code leaves
                        // the state and icon unchanged and is only logged.
                        if (response.code == ApiErrorCode.SUCCESS) {
                            BookEndRecommendLayout layout = BookEndRecommendLayout.this;
                            // The compound ^= flips specialPushEnabled, and the branch tests the
                            // new value. True means alerts were just turned on, so it sets the
                            // icon StateConsumer also uses for the enabled state, shows a toast,
                            // reports the events and syncs user info.
                            if (layout.specialPushEnabled ^= true) {
                                ToastUtils.showToast(2131624424);
                                SkinHelper skinHelper = SkinHelper.INSTANCE;
                                ImageView imageView = (ImageView) BookEndRecommendLayout.this.findCachedViewById(R.id.iconUpdateAlerts);
                                Intrinsics.checkExpressionValueIsNotNull(imageView, "iconUpdateAlerts");
                                skinHelper.setIcon(imageView, 2131165719);
                                EventBuilder permissionEvent = new EventBuilder();
                                permissionEvent.put("permission_item", "push");
                                permissionEvent.put("position", "open_push_from_update_remind");
                                EventTracker.report("permission_request_succeed", permissionEvent);
                                Intrinsics.checkParameterIsNotNull("on", "clickContent");
                                EventBuilder changedEvent = new EventBuilder();
                                changedEvent.put("clicked_content", "on");
                                EventTracker.report("update_remind_changed", changedEvent);
                                Logger.info("n", "openSpecialPushSuccess: " + BookEndRecommendLayout.this.specialPushEnabled);
                                UserSession sessionCompanion = UserSession.companion;
                                UserSession.syncUserInfo(UserSession.getInstance(), false, 1);
                            } else {
                                SkinHelper skinHelper = SkinHelper.INSTANCE;
                                ImageView imageView = (ImageView) layout.findCachedViewById(R.id.iconUpdateAlerts);
                                Intrinsics.checkExpressionValueIsNotNull(imageView, "iconUpdateAlerts");
                                skinHelper.setIcon(imageView, 2131165718);
                                Intrinsics.checkParameterIsNotNull("off", "clickContent");
                                EventBuilder changedEvent = new EventBuilder();
                                changedEvent.put("clicked_content", "off");
                                EventTracker.report("update_remind_changed", changedEvent);
                                Logger.info("n", "closeSpecialPushSuccess: " + BookEndRecommendLayout.this.specialPushEnabled);
                            }
                        } else {
                            Logger.info("n", new StringBuilder().append("setSpecialPushFailedErrorCode: ").append(response.code).toString());
                        }
                    }
                }, SetPushErrorConsumer.INSTANCE);
                // Turning the alerts on also adds the book to the bookshelf.
                if (!BookEndRecommendLayout.this.specialPushEnabled) {
                    // This test runs right after subscribe returns. The response is delivered to
                    // the main thread, which this click handler is still using, so the flag still
                    // holds its value from before the tap, and false means the tap is turning
                    // alerts on. The shelf add is sent alongside the push request, whatever that
                    // request's result turns out to be.
                    BookshelfRepository repositoryCompanion = BookshelfRepository.companion;
                    BookshelfRepository repository = BookshelfRepository.getInstance();
                    UserSession sessionCompanion = UserSession.companion;
                    repository.addToBookshelf(UserSession.getInstance().getUserId(), DensityUtils.toShelfBook(bookshelfItem)).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ActionRunnable(1, BookEndRecommendLayout.this), new Consumer() {
                        @Override
                        public void accept(Object o) {
                            Throwable throwable = (Throwable) o;
                            Logger.info("n", new StringBuilder().append("BookendAddBookShelfWithSetSpecialPushFailed:")
                                    .append(BookEndRecommendLayout.this.bookId).toString());
                        }
                    });
                    Map<String, Serializable> map = CollectionUtils.getExtra((Object) BookEndRecommendLayout.this.getContext());
                    Intrinsics.checkExpressionValueIsNotNull(map, "PageRecorderUtils.getExtra(context)");
                    Serializable tabValue = map.get("tab_name");
                    Serializable moduleValue = map.get("module_name");
                    // Missing or non-String extras become empty strings here, unlike the
                    // reader_tool event, which passes nulls through.
                    boolean tabIsString = tabValue instanceof String;
                    String empty = "";
                    String tabName;
                    if (tabIsString) {
                        tabName = (String) tabValue;
                    } else {
                        tabName = "";
                    }
                    String moduleName = moduleValue instanceof String ? (String) moduleValue : empty;
                    String shelfBookId = BookEndRecommendLayout.this.bookId;
                    Intrinsics.checkParameterIsNotNull(shelfBookId, "bookId");
                    Intrinsics.checkParameterIsNotNull(tabName, "tabName");
                    Intrinsics.checkParameterIsNotNull(moduleName, "moduleName");
                    EventBuilder addEvent = new EventBuilder();
                    addEvent.put("book_id", shelfBookId);
                    addEvent.put("position", "reader_end");
                    addEvent.put("tab_name", tabName);
                    addEvent.put("module_name", moduleName);
                    EventTracker.report("add_bookshelf", addEvent);
                }
            }
        });
    }

    /**
     * Binds one book's end page. When apiBookInfo is null, the info is fetched for the READER
     * scene, and the title image, bookId, bookInfo, action button and update time are set in the
     * subscriber when it arrives. Otherwise the same steps run right away. The recommendation grid
     * and score view are set up immediately in both cases, and refreshState runs last.
     */
    public final void bindData(final BookshelfItem bookshelfItem, List<? extends RecommendModel> list, ApiBookInfo apiBookInfo) {
        Intrinsics.checkParameterIsNotNull(bookshelfItem, "bookModel");
        Intrinsics.checkParameterIsNotNull(list, "recommendList");
        if (apiBookInfo == null) {
            BookInfoManager infoManager = BookInfoManager.getInstance();
            String shelfBookId = bookshelfItem.bookId;
            Intrinsics.checkExpressionValueIsNotNull(shelfBookId, "bookModel.bookId");
            infoManager.getBookInfo(shelfBookId, NovelScene.READER).subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    ApiBookInfo info = (ApiBookInfo) o;
                    FrameLayout titleLayout = (FrameLayout) BookEndRecommendLayout.this.findCachedViewById(R.id.bookend_title);
                    Intrinsics.checkExpressionValueIsNotNull(titleLayout, "bookend_title");
                    titleLayout.setVisibility(0);
                    // The finished flag from creationStatus picks both the title image and the
                    // action button mode. The title image comes from one pair for theme 5 and
                    // another pair for all other themes.
                    boolean isFinished = CollectionUtils.isBookFinished((Object) info.creationStatus);
                    if (AccountManager.getConfig().getTheme() != 5) {
                        ((ImageView) BookEndRecommendLayout.this.findCachedViewById(R.id.iv_bookend_title))
                                .setImageResource(isFinished ? 2131165598 : 2131165600);
                    } else {
                        ((ImageView) BookEndRecommendLayout.this.findCachedViewById(R.id.iv_bookend_title))
                                .setImageResource(isFinished ? 2131165601 : 2131165599);
                    }
                    BookEndRecommendLayout layout = BookEndRecommendLayout.this;
                    String infoId = info.id;
                    Intrinsics.checkExpressionValueIsNotNull(infoId, "it.id");
                    layout.bookId = infoId;
                    BookEndRecommendLayout layout2 = BookEndRecommendLayout.this;
                    layout2.bookInfo = info;
                    layout2.setupActionButton(isFinished, bookshelfItem);
                    TextView latestUpdate = (TextView) BookEndRecommendLayout.this.findCachedViewById(R.id.textViewLatestUpdate);
                    Intrinsics.checkExpressionValueIsNotNull(latestUpdate, "textViewLatestUpdate");
                    String updateTime = info.lastChapterUpdateTime;
                    Intrinsics.checkExpressionValueIsNotNull(updateTime, "it.lastChapterUpdateTime");
                    // lastChapterUpdateTime must be a decimal number string; Long.parseLong throws
                    // NumberFormatException on anything else.
                    latestUpdate.setText(CollectionUtils.formatUpdateTime(Long.parseLong(updateTime)));
                }
            });
        } else {
            FrameLayout frameLayout = (FrameLayout) findCachedViewById(R.id.bookend_title);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "bookend_title");
            frameLayout.setVisibility(0);
            boolean isFinished = CollectionUtils.isBookFinished((Object) apiBookInfo.creationStatus);
            if (AccountManager.getConfig().getTheme() != 5) {
                ((ImageView) findCachedViewById(R.id.iv_bookend_title)).setImageResource(isFinished ? 2131165598 : 2131165600);
            } else {
                ((ImageView) findCachedViewById(R.id.iv_bookend_title)).setImageResource(isFinished ? 2131165601 : 2131165599);
            }
            String infoId = apiBookInfo.id;
            Intrinsics.checkExpressionValueIsNotNull(infoId, "bookInfo.id");
            this.bookId = infoId;
            this.bookInfo = apiBookInfo;
            setupActionButton(isFinished, bookshelfItem);
            TextView textView = (TextView) findCachedViewById(R.id.textViewLatestUpdate);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textViewLatestUpdate");
            String updateTime = apiBookInfo.lastChapterUpdateTime;
            Intrinsics.checkExpressionValueIsNotNull(updateTime, "bookInfo.lastChapterUpdateTime");
            textView.setText(CollectionUtils.formatUpdateTime(Long.parseLong(updateTime)));
        }
        // Here bookId takes the shelf item's id, after the synchronous branch has set it from the
        // info id.
        String shelfBookId = bookshelfItem.bookId;
        Intrinsics.checkExpressionValueIsNotNull(shelfBookId, "bookModel.bookId");
        this.bookId = shelfBookId;
        // The models are indexed by showType; if two models share a show type, the later one in
        // the list wins.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (RecommendModel recommendModel : list) {
            linkedHashMap.put(Integer.valueOf(recommendModel.showType), recommendModel);
        }
        RecommendModel threeTwoModel = (RecommendModel) linkedHashMap.get(Integer.valueOf(threeTwoShowType));
        // The grid section is hidden with GONE when there is no three-two model, when it is not a
        // BookListRecommendModel, or when its book list is empty.
        if (threeTwoModel == null || !(threeTwoModel instanceof BookListRecommendModel) || ContextUtils.isEmpty((Collection) ((BookListRecommendModel) threeTwoModel).bookList)) {
            LinearLayout linearLayout = (LinearLayout) findCachedViewById(R.id.layoutRecommend);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layoutRecommend");
            linearLayout.setVisibility(8);
        } else {
            BookListRecommendModel recommendModel = (BookListRecommendModel) threeTwoModel;
            LinearLayout linearLayout2 = (LinearLayout) findCachedViewById(R.id.layoutRecommend);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "layoutRecommend");
            linearLayout2.setVisibility(0);
            LinearLayout linearLayout3 = (LinearLayout) findCachedViewById(R.id.placeHolderForRv);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "placeHolderForRv");
            // The placeholder that reserved the grid's height is hidden once real books are
            // available.
            linearLayout3.setVisibility(8);
            TextView textView2 = (TextView) findCachedViewById(R.id.textViewRecommend);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "textViewRecommend");
            textView2.setText(recommendModel.recommendText);
            List<ItemBookModel> list2 = recommendModel.bookList;
            Intrinsics.checkExpressionValueIsNotNull(list2, "recommendModel.bookList");
            this.recommendAdapter = new CommonBookEndAdapter(2131427462, threeTwoShowType);
            List<ItemBookModel> shownBooks;
            // Keeps at most the first three books: a list of 5 gives subList(0, 3), and a list of
            // 2 gives subList(0, 2). The subList is a view of the model's list, and the adapter
            // copies it with addAll.
            if (CollectionUtils.isEmpty((Collection) list2)) {
                shownBooks = new ArrayList<>();
            } else if (list2.size() - 1 >= 0) {
                shownBooks = list2.subList(Math.max(0, 0), Math.min(3, list2.size()));
            } else {
                shownBooks = new ArrayList<>();
            }
            Intrinsics.checkExpressionValueIsNotNull(shownBooks, "ListUtils.subListSafe(bookList, 0, 3)");
            CommonBookEndAdapter commonBookEndAdapter = this.recommendAdapter;
            if (commonBookEndAdapter != null) {
                Intrinsics.checkParameterIsNotNull(shownBooks, "list");
                commonBookEndAdapter.bookList.clear();
                commonBookEndAdapter.bookList.addAll(shownBooks);
                commonBookEndAdapter.notifyDataSetChanged();
            }
            RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerRecommend);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerRecommend");
            recyclerView.setAdapter(this.recommendAdapter);
            RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.recyclerRecommend);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyclerRecommend");
            // Three spans fit the at most three books taken above into a single row.
            recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 3));
            ((RecyclerView) findCachedViewById(R.id.recyclerRecommend)).addItemDecoration(getGridItemDecoration());
            this.recommendShown = true;
            // The show event is reported only if setActive(true) was called before bindData;
            // calling setActive later does not report it.
            if (this.active) {
                String currentBookId = this.bookId;
                Intrinsics.checkParameterIsNotNull(currentBookId, "bookId");
                Intrinsics.checkParameterIsNotNull("common", "recommendReason");
                EventBuilder showEvent = new EventBuilder();
                showEvent.put("book_id", currentBookId);
                showEvent.put("recommend_reason", "common");
                EventTracker.report("show_recommend_module", showEvent);
            }
        }
        FrameLayout frameLayout2 = (FrameLayout) findCachedViewById(R.id.layout_score_container);
        CommentLiveDataHub commentLiveDataHub = this.commentDispatcher;
        // scoreView comes from the dispatcher set through setCommentDispatcher. It is added with
        // MATCH_PARENT width and WRAP_CONTENT height, then bound to that dispatcher.
        this.scoreView = commentLiveDataHub != null ? commentLiveDataHub.createScoreView(getContext()) : null;
        Intrinsics.checkExpressionValueIsNotNull(frameLayout2, "scoreParent");
        frameLayout2.setVisibility(0);
        CommentScoreView commentScoreView = this.scoreView;
        frameLayout2.addView(commentScoreView != null ? commentScoreView.getView() : null, new FrameLayout.LayoutParams(-1, -2));
        CommentLiveDataHub commentLiveDataHub2 = this.commentDispatcher;
        if (commentLiveDataHub2 != null) {
            commentLiveDataHub2.bindScoreView(getContext(), this.scoreView);
        }
        // Loads the live button state and applies the current theme.
        refreshState();
    }

    /**
     * Looks up each id with findViewById and stores the result, null included. A stored null is
     * looked up again on the next call, because get returns null for it too. Views removed from
     * the hierarchy, such as the two sample texts, stay in the cache.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Re-reads the action button state for the current bookId, and re-skins the page when the
     * theme has changed since the last call. For finished books it asks whether the book is
     * already on the bookshelf (StateConsumer kind 0). For other books it asks for the
     * special-push flag (StateConsumer kind 1) and re-enables the update-alerts button when that
     * request ends. Errors from either query are dropped by ThrowableConsumer.
     */
    public final void refreshState() {
        if (TextUtils.isEmpty(this.bookId)) {
            return;
        }
        ApiBookInfo apiBookInfo = this.bookInfo;
        // While bookInfo is still null, isBookFinished is passed null.
        boolean isFinished = CollectionUtils.isBookFinished(apiBookInfo != null ? (Object) apiBookInfo.creationStatus : (Object) null);
        if (isFinished) {
            BookshelfRepository repositoryCompanion = BookshelfRepository.companion;
            BookshelfRepository.getInstance().isInBookshelf(this.bookId, BookType.READ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StateConsumer(0, this), ThrowableConsumer.ignoreTarget);
        } else {
            SpecialPushManager pushCompanion = SpecialPushManager.companion;
            SpecialPushManager pushManager = SpecialPushManager.getInstance();
            String currentBookId = this.bookId;
            if (pushManager == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(currentBookId, "bookId");
            GetSpecialPushRequest getSpecialPushRequest = new GetSpecialPushRequest();
            getSpecialPushRequest.bookId = currentBookId;
            Observable observable = CollectionUtils.getUserApiService().getSpecialPush(getSpecialPushRequest).subscribeOn(Schedulers.io()).map(SpecialPushMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(observable, "UserApiService.getSpecia\u2026SpecialPush\n            }");
            observable.observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
                @Override
                public final void run() {
                    ConstraintLayout constraintLayout = (ConstraintLayout) BookEndRecommendLayout.this.findCachedViewById(R.id.layoutUpdateAlerts);
                    Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "layoutUpdateAlerts");
                    constraintLayout.setClickable(true);
                }
            }).subscribe(new StateConsumer(1, this), ThrowableConsumer.ignoreTargetAlt);
        }
        // The theme work runs only when the current theme differs from themeMode. For example,
        // themeMode 0 with theme 5 re-skins the page and stores 5, and a second call under theme 5
        // stops here.
        int previousTheme = this.themeMode;
        if (previousTheme == AccountManager.getConfig().getTheme()) {
            return;
        }
        // In theme 5 this pairs the title images the same way as bindData.
        if ((this.themeMode = AccountManager.getConfig().getTheme()) != 5) {
            ((ImageView) findCachedViewById(R.id.iv_bookend_title)).setImageResource(isFinished ? 2131165598 : 2131165600);
        } else {
            ((ImageView) findCachedViewById(R.id.iv_bookend_title)).setImageResource(isFinished ? 2131165601 : 2131165599);
        }
        // Both buttons get the same theme background color at full alpha 255.
        int addLibraryColor = SkinHelper.INSTANCE.getButtonBackgroundColor(this.themeMode);
        SkinHelper skinHelper = SkinHelper.INSTANCE;
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedViewById(R.id.layoutAddLibrary);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "layoutAddLibrary");
        skinHelper.tintBackground(constraintLayout, 255, addLibraryColor);
        int updateAlertsColor = SkinHelper.INSTANCE.getButtonBackgroundColor(this.themeMode);
        SkinHelper skinHelper2 = SkinHelper.INSTANCE;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) findCachedViewById(R.id.layoutUpdateAlerts);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "layoutUpdateAlerts");
        skinHelper2.tintBackground(constraintLayout2, 255, updateAlertsColor);
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(R.id.layoutWriter);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layoutWriter");
        linearLayout.getVisibility();
        LinearLayout linearLayout2 = (LinearLayout) findCachedViewById(R.id.layoutRecommend);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "layoutRecommend");
        // Rebinding the visible grid re-applies the per-theme cover alpha.
        if (linearLayout2.getVisibility() == 0) {
            RecyclerView.Adapter adapter = this.recommendAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // The score view also receives the new theme.
        CommentLiveDataHub commentLiveDataHub = this.commentDispatcher;
        if (commentLiveDataHub != null) {
            commentLiveDataHub.updateTheme(this.scoreView, this.themeMode);
        }
    }

    public final void setActive(boolean active) {
        // Read only by bindData, to decide whether to report the grid's show event.
        this.active = active;
    }

    public final void setCommentDispatcher(CommentLiveDataHub commentLiveDataHub) {
        // Must be set before bindData for a score view to be created and bound.
        this.commentDispatcher = commentLiveDataHub;
    }

    /**
     * Inflates the layout through SkinHelper, and shows book_end_margin for page-turn modes 4 and
     * 5. It then starts measuring the two sample texts and ties the broadcast receiver's
     * registration to window attachment.
     */
    public BookEndRecommendLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.itemView = SkinHelper.inflateView(SkinHelper.INSTANCE, context, 2131427505, this, false, 8);
        if (AccountManager.getConfig().getPageTurnMode() == 4 || AccountManager.getConfig().getPageTurnMode() == 5) {
            View view = this.itemView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemView");
                throw null;
            }
            View findViewById = view.findViewById(R.id.book_end_margin);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.book_end_margin)");
            findViewById.setVisibility(0);
        }
        getTextHeight();
        addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view2) {
                BroadcastReceiver broadcastReceiver = BookEndRecommendLayout.this.receiver;
                // Registers the receiver with LocalBroadcastManager on the application context for
                // this one action. Empty action strings would be skipped, and an empty array
                // registers nothing.
                String[] strArr = {"reader_add_bookshelf"};
                Intrinsics.checkParameterIsNotNull(strArr, "actions");
                if (broadcastReceiver != null) {
                    if (strArr.length != 0) {
                        IntentFilter intentFilter = new IntentFilter();
                        for (String str : strArr) {
                            if (!TextUtils.isEmpty(str)) {
                                intentFilter.addAction(str);
                            }
                        }
                        LocalBroadcastManager.getInstance(BaseApplication.getApp()).registerReceiver(broadcastReceiver, intentFilter);
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view2) {
                // Unregisters on detach, so the receiver is live only while the view is attached;
                // attaching again registers it again.
                BroadcastReceiver[] broadcastReceiverArr = {BookEndRecommendLayout.this.receiver};
                Intrinsics.checkParameterIsNotNull(broadcastReceiverArr, "receivers");
                for (BroadcastReceiver broadcastReceiver : broadcastReceiverArr) {
                    if (broadcastReceiver != null) {
                        LocalBroadcastManager.getInstance(BaseApplication.getApp()).unregisterReceiver(broadcastReceiver);
                    }
                }
            }
        });
    }

    public BookEndRecommendLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 defaults attributeSet to null, and bit 4 defaults defStyleAttr to 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
