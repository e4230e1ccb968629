/*
 * Adapter for a horizontally dragged row of community post cards inside a book mall cell. Each
 * card takes its colours and icon from a theme looked up by the post's themeKey and shows up to
 * four lines of text. When the post has books, the card also shows a nested non-scrolling list
 * whose adapter holds one entry: the post's whole book list. That entry is drawn by a single-book
 * or multi-book holder chosen by its size, and each book holder registers a BookImpressionListener
 * for its first book. Card clicks, cell shows, book shows and cover loading all go through the
 * shared BookMallHolder, whose boundData must be a BookMallData whenever a card or book is bound
 * or reported.
 */
package com.fenrivel.novel.pages.bookmall.holder.community.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.baselib.R;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import kotlin.jvm.internal.Intrinsics;

import common.novel.base.util.ScreenUtils2;
import app.core.biz.inflate.LayoutInflaterUtils;
import app.core.novel.bookmall.model.cell.BookMallData;
import shared.core.biz.mall.model.book.BookInfo;
import app.core.biz.bookmall.holder.community.post.click.BookContainerClickListener;
import app.core.biz.bookmall.holder.data.post.PostItem;
import app.core.biz.bookmall.holder.data.post.CellListData;
import app.core.biz.bookmall.holder.theme.CommunityTheme;
import lib.novel.biz.config.ABTestManager;
import app.core.biz.abtest.config.PostCardOptConfig;
import app.ui.widget.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class PostCommunityItemAdapterV3<ListData extends CellListData<Data>, Data extends PostItem>
        extends HorizonDragRvAdapter {
    /**
     * Owner of the cell; it supplies boundData, click binding, event reporting and cover loading
     * for every card and book.
     */
    public final BookMallHolder<ListData> bookMallHolder;
    /**
     * Chooses between the two card layouts in onCreateNormalHolder and stays fixed for the
     * adapter's life.
     */
    public final boolean isCompact;
    public final float screenWidth;
    public final int coverWidth;
    public final int cardWidth;
    public final int cardHeight;

    public PostCommunityItemAdapterV3(BookMallHolder<ListData> bookMallHolder, boolean z) {
        super(false, 1);
        Intrinsics.checkNotNullParameter(bookMallHolder, "bookMallHolder");
        this.bookMallHolder = bookMallHolder;
        this.isCompact = z;
        // Sizes are computed once per adapter from the application context, so they do not follow
        // later changes of screen width.
        float j = ScreenUtils2.getScreenWidth(BaseApplication.getAppContext()) * 1.0f;
        this.screenWidth = j;
        // This is two thirds of the screen width, truncated: a 1080 px wide screen gives 720.
        this.coverWidth = (int) ((j * 2.0f) / 3.0f);
        // Fixed 250 by 134 dp card box, converted to pixels; the width replaces coverWidth when
        // the post card test is enabled.
        this.cardWidth = ViewUtils.dp2px(BaseApplication.getAppContext(), 250.0f);
        this.cardHeight = ViewUtils.dp2px(BaseApplication.getAppContext(), 134.0f);
    }

    /**
     * Both book holders use this helper, so every cover goes through the BookMallHolder's loader
     * with the same two false flags.
     */
    public static final void bindBookCover(PostCommunityItemAdapterV3 postCommunityItemAdapterV3, BookCoverView bookCoverView, BookInfo bookInfo) {
        BookMallHolder.loadBookCover(postCommunityItemAdapterV3.bookMallHolder, bookCoverView, bookInfo, false, false, null, 24, null);
    }

    /**
     * The view type i is ignored, so every card in one adapter uses the same layout.
     */
    @Override
    // com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter
    public HorizonDragRvAdapter.AbsNormalHolder<Data> onCreateNormalHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // compact or regular post card layout
        return new ViewHolder(LayoutInflaterUtils.inflate(viewGroup.getContext(), this.isCompact ? 2131558871 : 2131558870, null, false));
    }

    /**
     * Runs the base binding, then wires the card click under the "post" tag and reports a cell
     * show, both with the adapter position i and the cell's BookMallData.
     */
    @Override
    // com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter
    public void onBindNormalHolder(HorizonDragRvAdapter.AbsNormalHolder absNormalHolder, int i, Object item) {
        PostItem data = (PostItem) item;
        Intrinsics.checkNotNullParameter(absNormalHolder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        super.onBindNormalHolder(absNormalHolder, i, (Data) data);
        BookMallHolder<ListData> bookMallHolder = this.bookMallHolder;
        Object obj = bookMallHolder.boundData;
        Intrinsics.checkNotNullExpressionValue(obj, "bookMallHolder.boundData");
        // The check throws if boundData is null, and the cast throws if it is not a BookMallData.
        BookMallData bookMallData = (BookMallData) obj;
        View view = absNormalHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        bookMallHolder.bindCardClick(data, bookMallData, view, "post", i);
        BookMallHolder<ListData> bookMallHolder2 = this.bookMallHolder;
        Object obj2 = bookMallHolder2.boundData;
        Intrinsics.checkNotNullExpressionValue(obj2, "bookMallHolder.boundData");
        BookMallHolder.reportCellShow(bookMallHolder2, absNormalHolder, data, (BookMallData) obj2, i, null, 16, null);
    }

    /**
     * Holds the views of one post card; every view is found with findViewById and checked for null
     * before use, so either layout may leave any of them out.
     */
    public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder<Data> {
        public final ImageView iconView;
        public final TextView contentView;
        public final ViewGroup bookContainer;
        public final RecyclerView bookRecycler;
        public final ImageView arrowIcon;
        public final View backgroundView;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.iconView = (ImageView) view.findViewById(2131362694);
            this.contentView = (TextView) view.findViewById(R.id.content);
            this.bookContainer = (ViewGroup) view.findViewById(2131362455);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362469);
            if (recyclerView != null) {
                // Orientation 0 is horizontal, and the layout is not reversed.
                Context context = recyclerView.getContext();
                // horizontal list of books that the user cannot scroll
                recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false) {
                    // Returning false keeps the book strip from scrolling; its entry is laid out
                    // in place.
                    @Override // androidx.recyclerview.widget.LinearLayoutManager
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                });
            } else {
                recyclerView = null;
            }
            this.bookRecycler = recyclerView;
            this.arrowIcon = (ImageView) view.findViewById(2131362470);
            this.backgroundView = view.findViewById(2131364021);
        }

        /**
         * Binds the theme, background size, icon, text and book strip for the post at card
         * position i.
         */
        @Override // com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter.AbsNormalHolder
        public void bindData(int i, Data data) {
            Intrinsics.checkNotNullParameter(data, "data");
            CommunityTheme communityTheme = CommunityTheme.INSTANCE;
            String str = data.themeKey;
            CommunityTheme.ThemeColors themeColors = CommunityTheme.themeMap.get(str);
            // Theme keys missing from the map fall back to the default theme.
            if (themeColors == null) {
                themeColors = CommunityTheme.defaultTheme;
            }
            View view = this.backgroundView;
            if (view != null) {
                PostCommunityItemAdapterV3<ListData, Data> postCommunityItemAdapterV3 = PostCommunityItemAdapterV3.this;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ConstraintLayout.LayoutParams layoutParams2 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
                // Layout params of another type are replaced; the match-parent size given here is
                // overwritten by the fixed sizes just below.
                if (layoutParams2 == null) {
                    layoutParams2 = new ConstraintLayout.LayoutParams(-1, -1);
                }
                // The config is read on every bind, with a PostCardOptConfig built here passed as
                // the default argument.
                Object b = ABTestManager.getABValue("post_card_opt_v420", new PostCardOptConfig(false, 1));
                Intrinsics.checkNotNullExpressionValue(b, "getABValue(CONFIG_KEY, getDefault())");
                // When enabled, the width is the fixed 250 dp card width; otherwise it is two
                // thirds of the screen. The height is 134 dp either way.
                layoutParams2.width = ((PostCardOptConfig) b).isEnabled() ? postCommunityItemAdapterV3.cardWidth : postCommunityItemAdapterV3.coverWidth;
                layoutParams2.height = postCommunityItemAdapterV3.cardHeight;
                view.setLayoutParams(layoutParams2);
                view.setBackgroundColor(themeColors.backgroundColor);
            }
            // The icon resource is resolved from the same theme key as the colours.
            int i2 = CommunityTheme.getIconRes(data.themeKey);
            ImageView imageView = this.iconView;
            if (imageView != null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(BaseApplication.getAppContext(), i2));
            }
            TextView textView = this.contentView;
            if (textView != null) {
                textView.setText(data.content);
                textView.setTextColor(themeColors.textColor);
                textView.setMaxLines(4);
            }
            // A post without books hides the book area (8 is GONE); otherwise the area is shown (0
            // is VISIBLE).
            if (data.books.isEmpty()) {
                ViewGroup viewGroup = this.bookContainer;
                if (viewGroup != null) {
                    viewGroup.setVisibility(8);
                }
            } else {
                ViewGroup viewGroup2 = this.bookContainer;
                if (viewGroup2 != null) {
                    viewGroup2.setVisibility(0);
                }
                RecyclerView recyclerView = this.bookRecycler;
                if (recyclerView != null) {
                    // A new adapter is built on each bind, capturing this card's theme, post and
                    // position, and is attached before its data is filled in.
                    BooksAdapter booksAdapter = new BooksAdapter(themeColors, data, i);
                    recyclerView.setAdapter(booksAdapter);
                    // Wraps the post's book list as the single entry, so the inner list has one
                    // item. For example, five books give [[b1..b5]], which yields one
                    // MultiBookViewHolder showing only the first three covers.
                    List items = kotlin.collections.CollectionsKt.listOf(new List[]{data.books});
                    Intrinsics.checkNotNullParameter(items, "items");
                    // Contents are replaced, not appended, before the list is notified.
                    booksAdapter.books.clear();
                    booksAdapter.books.addAll(items);
                    booksAdapter.notifyDataSetChanged();
                }
                List<BookInfo> list2 = data.books;
                if (!(list2.size() > 0)) {
                    list2 = null;
                }
                // Clicks on the whole book area carry the first book, the full list, the post and
                // the card position.
                if (list2 != null) {
                    BookInfo firstBook = list2.get(0);
                    final PostCommunityItemAdapterV3<ListData, Data> postCommunityItemAdapterV32 = PostCommunityItemAdapterV3.this;
                    ViewGroup viewGroup3 = this.bookContainer;
                    if (viewGroup3 != null) {
                        viewGroup3.setVisibility(0);
                    }
                    ViewGroup viewGroup4 = this.bookContainer;
                    if (viewGroup4 != null) {
                        ViewUtils.setClickListener(viewGroup4, new BookContainerClickListener(firstBook, postCommunityItemAdapterV32, i, data, this, list2));
                    }
                }
                int i3 = themeColors.textColor;
                // mutate gives this card its own drawable state, so tinting it with the theme text
                // colour does not recolour the same resource elsewhere.
                Drawable mutate = this.itemView.getResources().getDrawable(2131232137).mutate();
                Intrinsics.checkNotNullExpressionValue(mutate, "itemView.resources.getDr…_right_black_v2).mutate()");
                Intrinsics.checkNotNullParameter(mutate, "drawable");
                Intrinsics.checkNotNullExpressionValue(mutate, "if (Build.VERSION.SDK_IN…       drawable\n        }");
                DrawableCompat.setTint(mutate, i3);
                ImageView imageView2 = this.arrowIcon;
                if (imageView2 != null) {
                    imageView2.setImageDrawable(mutate);
                }
            }
        }

        /**
         * Adapter for the nested book strip: each entry of its list is one group of books, and
         * bindData always gives it exactly one group.
         */
        public final class BooksAdapter extends RecyclerView.Adapter<BaseBookViewHolder> {
            public final CommunityTheme.ThemeColors theme;
            public final Data model;
            public final int position;
            /**
             * Each entry is a list of books shown together by one holder.
             */
            public final List<List<BookInfo>> books = new ArrayList<>();

            public BooksAdapter(CommunityTheme.ThemeColors themeColors, Data data, int i) {
                Intrinsics.checkNotNullParameter(themeColors, "theme");
                Intrinsics.checkNotNullParameter(data, "model");
                this.theme = themeColors;
                this.model = data;
                this.position = i;
            }

            @Override // androidx.recyclerview.widget.RecyclerView.Adapter
            public int getItemCount() {
                return this.books.size();
            }

            /**
             * The holder type comes from the size of the first entry, not from the view type i.
             * One book gives SimpleBookViewHolder, and two or more give MultiBookViewHolder. An
             * empty or missing entry falls back to SimpleBookViewHolder.
             */
            @Override // androidx.recyclerview.widget.RecyclerView.Adapter
            public BaseBookViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                int i2 = 0;
                List u = kotlin.collections.CollectionsKt.getOrNull(this.books, 0);
                if (u != null) {
                    i2 = u.size();
                }
                if (i2 == 1) {
                    return new SimpleBookViewHolder(viewGroup, this.theme, this.model, this.position);
                }
                return i2 > 1 ? new MultiBookViewHolder(viewGroup, this.theme, this.model, this.position) : new SimpleBookViewHolder(viewGroup, this.theme, this.model, this.position);
            }

            /**
             * Passes the entry at i and its index to the holder; the index decides the leading
             * padding.
             */
            @Override // androidx.recyclerview.widget.RecyclerView.Adapter
            public void onBindViewHolder(BaseBookViewHolder baseBookViewHolder, int i) {
                Intrinsics.checkNotNullParameter(baseBookViewHolder, "holder");
                if (i >= 0 && i <= getItemCount()) {
                    baseBookViewHolder.bindBooks(this.books.get(i), i);
                }
            }
        }

        /**
         * Common base for the book holders: it keeps the post and the card position used in
         * impression reports and sets the item padding.
         */
        public abstract class BaseBookViewHolder extends RecyclerView.ViewHolder {
            public final PostItem post;
            /**
             * Card position in the outer row, passed down from BooksAdapter; it is the same for
             * every book holder of one card.
             */
            public final int position;
            public final int horizontalPadding;

            public BaseBookViewHolder(View view, Data data, int i) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "itemView");
                Intrinsics.checkNotNullParameter(data, "model");
                this.post = data;
                this.position = i;
                // A 4 dp gap, converted to pixels for the current density.
                this.horizontalPadding = ViewUtils.dp2px(view.getContext(), 4.0f);
            }

            /**
             * Subclasses call this first, so padding, and the listener when a first book exists,
             * are set before covers and text.
             */
            public void bindBooks(List<BookInfo> list, int i) {
                Intrinsics.checkNotNullParameter(list, "data");
                BookInfo u = kotlin.collections.CollectionsKt.getOrNull(list, 0);
                if (u != null) {
                    PostCommunityItemAdapterV3 postCommunityItemAdapterV3 = PostCommunityItemAdapterV3.this;
                    // A listener is added on each bind; it removes itself once the book is
                    // reported or is found already marked as shown.
                    this.itemView.getViewTreeObserver().addOnPreDrawListener(new BookImpressionListener(u, this, postCommunityItemAdapterV3));
                }
                // Only the first entry gets a left gap, and every entry gets the right gap. At 2x
                // density, entry 0 gets 8 px on both sides and the rest get 8 px on the right
                // only.
                this.itemView.setPadding(i == 0 ? this.horizontalPadding : 0, 0, this.horizontalPadding, 0);
            }
        }

        /**
         * Shows up to three stacked covers of a group, with the first book's title and author.
         */
        public final class MultiBookViewHolder extends BaseBookViewHolder {
            public final CommunityTheme.ThemeColors theme;
            public final float gap;
            public final BookCoverView firstCover;
            public final BookCoverView secondCover;
            public final BookCoverView thirdCover;
            public final AppCompatTextView titleView;
            public final AppCompatTextView authorView;

            public MultiBookViewHolder(ViewGroup viewGroup, CommunityTheme.ThemeColors themeColors, Data data, int i) {
                super(LayoutInflater.from(viewGroup.getContext()).inflate(2131558866, null, false), data, i);
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Intrinsics.checkNotNullParameter(themeColors, "theme");
                Intrinsics.checkNotNullParameter(data, "model");
                Intrinsics.checkNotNullExpressionValue(this.itemView, "from(parent.context)\n   …_multi_book, null, false)");
                this.theme = themeColors;
                // Half-dp stroke width for all three covers, kept as a float for setStroke.
                this.gap = ViewUtils.dp2px(this.itemView.getContext(), 0.5f);
                this.firstCover = (BookCoverView) this.itemView.findViewById(2131362440);
                this.secondCover = (BookCoverView) this.itemView.findViewById(2131362441);
                this.thirdCover = (BookCoverView) this.itemView.findViewById(2131362442);
                this.titleView = (AppCompatTextView) this.itemView.findViewById(2131362496);
                this.authorView = (AppCompatTextView) this.itemView.findViewById(2131362462);
            }

            @Override
            public void bindBooks(List<BookInfo> list, int i) {
                Intrinsics.checkNotNullParameter(list, "data");
                super.bindBooks(list, i);
                // An empty group binds no covers and no text.
                if (list.isEmpty()) {
                    list = null;
                }
                if (list != null) {
                    PostCommunityItemAdapterV3<ListData, Data> postCommunityItemAdapterV3 = PostCommunityItemAdapterV3.this;
                    BookInfo u2 = kotlin.collections.CollectionsKt.getOrNull(list, 0);
                    if (u2 != null) {
                        BookCoverView bookCoverView = this.firstCover;
                        Intrinsics.checkNotNullExpressionValue(bookCoverView, "bookCover1");
                        // The first cover gets a stroke but no mask.
                        PostCommunityItemAdapterV3.bindBookCover(postCommunityItemAdapterV3, bookCoverView, u2);
                        this.firstCover.setStroke(this.gap, this.theme.strokeColor);
                    }
                    BookInfo u3 = kotlin.collections.CollectionsKt.getOrNull(list, 1);
                    if (u3 != null) {
                        // A cover is made visible only when its book exists; books after the third
                        // are not shown.
                        this.secondCover.setVisibility(0);
                        BookCoverView bookCoverView2 = this.secondCover;
                        Intrinsics.checkNotNullExpressionValue(bookCoverView2, "bookCover2");
                        PostCommunityItemAdapterV3.bindBookCover(postCommunityItemAdapterV3, bookCoverView2, u3);
                        BookCoverView bookCoverView3 = this.secondCover;
                        Intrinsics.checkNotNullExpressionValue(bookCoverView3, "bookCover2");
                        // The second and third covers get a mask in the card background colour, at
                        // 0.52 and 0.76 respectively.
                        BookCoverView.setMask(bookCoverView3, 0.52f, this.theme.backgroundColor, 0, 4, null);
                        this.secondCover.setStroke(this.gap, this.theme.strokeColor);
                    }
                    BookInfo u4 = kotlin.collections.CollectionsKt.getOrNull(list, 2);
                    if (u4 != null) {
                        this.thirdCover.setVisibility(0);
                        BookCoverView bookCoverView4 = this.thirdCover;
                        Intrinsics.checkNotNullExpressionValue(bookCoverView4, "bookCover3");
                        PostCommunityItemAdapterV3.bindBookCover(postCommunityItemAdapterV3, bookCoverView4, u4);
                        BookCoverView bookCoverView5 = this.thirdCover;
                        Intrinsics.checkNotNullExpressionValue(bookCoverView5, "bookCover3");
                        BookCoverView.setMask(bookCoverView5, 0.76f, this.theme.backgroundColor, 0, 4, null);
                        this.thirdCover.setStroke(this.gap, this.theme.strokeColor);
                    }
                    // Title and author always come from the first book, tinted with the theme's
                    // text and sub-text colours.
                    this.titleView.setText(list.get(0).bookName);
                    this.titleView.setTextColor(this.theme.textColor);
                    this.authorView.setText(list.get(0).getAuthor());
                    this.authorView.setTextColor(this.theme.subTextColor);
                }
            }
        }

        /**
         * Shows one cover with its title and author, using only the first book of the group.
         */
        public final class SimpleBookViewHolder extends BaseBookViewHolder {
            public final CommunityTheme.ThemeColors theme;
            public final BookCoverView coverView;
            public final AppCompatTextView titleView;
            public final AppCompatTextView authorView;

            public SimpleBookViewHolder(ViewGroup viewGroup, CommunityTheme.ThemeColors themeColors, Data data, int i) {
                super(LayoutInflater.from(viewGroup.getContext()).inflate(2131558867, null, false), data, i);
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Intrinsics.checkNotNullParameter(themeColors, "theme");
                Intrinsics.checkNotNullParameter(data, "model");
                Intrinsics.checkNotNullExpressionValue(this.itemView, "from(parent.context)\n   …simple_book, null, false)");
                this.theme = themeColors;
                this.coverView = (BookCoverView) this.itemView.findViewById(2131362439);
                this.titleView = (AppCompatTextView) this.itemView.findViewById(2131362496);
                this.authorView = (AppCompatTextView) this.itemView.findViewById(2131362462);
            }

            @Override
            public void bindBooks(List<BookInfo> list, int i) {
                Intrinsics.checkNotNullParameter(list, "data");
                super.bindBooks(list, i);
                // With no first book, only the padding from the base class is applied.
                BookInfo u2 = kotlin.collections.CollectionsKt.getOrNull(list, 0);
                if (u2 != null) {
                    PostCommunityItemAdapterV3<ListData, Data> postCommunityItemAdapterV3 = PostCommunityItemAdapterV3.this;
                    BookCoverView bookCoverView = this.coverView;
                    Intrinsics.checkNotNullExpressionValue(bookCoverView, "bookCover");
                    PostCommunityItemAdapterV3.bindBookCover(postCommunityItemAdapterV3, bookCoverView, u2);
                    this.titleView.setText(u2.bookName);
                    this.titleView.setTextColor(this.theme.textColor);
                    this.authorView.setText(u2.getAuthor());
                    this.authorView.setTextColor(this.theme.subTextColor);
                }
            }
        }
    }
}
