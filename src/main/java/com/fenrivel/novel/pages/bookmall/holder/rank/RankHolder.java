/*
 * Renders a ranking-list card in the book mall. RankCellData takes the first sub cell's books and
 * lazily chunks them into groups of three. bindData hands those groups to the inner Adapter, where
 * each group is one horizontally paged column. Each column's ViewHolder lazily wraps its inflated
 * rows into ItemHolders and binds one book per row, numbered by rank. Bound rows register through
 * RecycleHelper for book events such as dislikes, while rows left without a book are hidden and
 * unregistered. A dislike event redraws a row only when its book has a pending refresh.
 */
package com.fenrivel.novel.pages.bookmall.holder.rank;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.recycler.layoutmanager.HorizontalPagerLayoutManager;
import com.fenrivel.novel.R;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.bookmall.holder.AbsMallBookCardHolder;
import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;
import com.fenrivel.novel.widget.recycler.pull.RippleEmptyHolder;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import shared.app.core.layout.LayoutInflaterUtils;
import shared.app.core.mall.feature.dislike.DislikeRepository;
import shared.app.core.mall.feature.holder.SearchActionListener;
import shared.app.core.mall.feature.holder.pull.PullToEndListener;
import shared.core.biz.mall.model.book.BookInfo;
import core.shared.main.mall.model.cell.BookCell;
import app.core.novel.bookmall.model.cell.BookMallData;
import shared.app.core.span.DrawableSpan;
import shared.app.core.util.BookMallAnimUtils;
import shared.base.kit.collection.impl.CollectionUtils;
import shared.format.builder.helper.FieldUtils;
import shared.ui.display.metrics.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class RankHolder extends AbsMallBookCardHolder<RankHolder.RankCellData> {
  /** Keeps the bound rank rows listening for book events, and lets the recycled ones go. */
  public final RecycleHelper recycleHelper = new RecycleHelper();

  public static final class RecycleHelper {
    /**
     * true registers the row for book events, with false as the second argument, and false removes
     * it. recycle is the same as unbinding.
     */
    public void setBound(SearchActionListener row, boolean bound) {
      if (bound) {
        AbsMallBookCardHolder.Companion.addListener(row, false);
      } else {
        AbsMallBookCardHolder.Companion.removeListener(row);
      }
    }

    public void recycle(SearchActionListener row) {
      setBound(row, false);
    }
  }

  /**
   * Drag-to-end list, created on the first getValue. Creating it also attaches a PullToEndListener
   * built from the parent, the more button and this holder.
   */
  public final Lazy dragList;
  public final RecyclerView contentRecycler;
  public final Adapter adapter;

  public final TextView titleView3;
  public final View moreButton2;


  public RankHolder(ViewGroup parent) {
    super(R.layout.item_mall_rank, parent);

    titleView3 = itemView.findViewById(R.id.title_view3);
    moreButton2 = itemView.findViewById(R.id.more_button2);

    dragList = BookMallAnimUtils.lazy(new Function0<DragToEndRecyclerView>() {
      @Override
      public DragToEndRecyclerView invoke() {
        View dragListView = itemView.findViewById(R.id.drag_list);
        DragToEndRecyclerView currentList = (DragToEndRecyclerView)dragListView;
        PullToEndListener pullToEndListener = new PullToEndListener(currentList.getContext(), parent, moreButton2, RankHolder.this);
        currentList.setPullToEndListener(pullToEndListener);
        return currentList;
      }
    });

    adapter = new Adapter();

    View contentView = itemView.findViewById(R.id.recycle_content);
    contentRecycler = (RecyclerView)contentView;
    // With nested scrolling off, this inner horizontal list sends no nested scroll events to its
    // scrolling parent.
    contentRecycler.setNestedScrollingEnabled(false);

    HorizontalPagerLayoutManager layoutManager = new HorizontalPagerLayoutManager(
      getContext(), 0.3880597f, RecyclerView.HORIZONTAL, 1, false, 16
    );
    contentRecycler.setLayoutManager(layoutManager);
    contentRecycler.setAdapter(adapter);
  }

  @Override
  public boolean isDislikeDisabled() {
    return true;
  }

  @Override
  public boolean canDislike() {
    return true;
  }

  @Override
  public void bindData(RankCellData data, int parentPosition) {
    Intrinsics.checkNotNullParameter(data, "data");

    super.bindData(data, parentPosition);
    // The title comes from the cell name. The drag list is refreshed next; if this is the first
    // access, getValue builds it first.
    titleView3.setText(data.getCellName());
    ((DragToEndRecyclerView)dragList.getValue()).refresh();

    // cellData is assigned before the groups go in, because each row's click wiring reads
    // cellData's full book list when the row binds.
    adapter.cellData = data;
    // Groups of three: for example, 7 books become pages of 3, 3 and 1.
    adapter.setData((List)data.groupedBooks.getValue());

    // click more action
    bindMoreAction(data.getUrl(), data, moreButton2, "more");

    attachScrollListener(contentRecycler, data);
  }

  @Override
  public String getModuleType() {
    return "ranking_list";
  }

  /**
   * Pages of the horizontal list. Each data item is one group of up to three books, shown by a
   * ViewHolder with columnCount rows, and the empty state uses a ripple card holder.
   */
  public final class Adapter extends HorizonDragRvAdapter<List<? extends BookInfo>> {

    /**
     * Rows inflated per page. GroupedBooksProvider also chunks by 3, so a full group fills every
     * row.
     */
    public final int columnCount = 3;

    public RankCellData cellData;

    public Adapter() {
      super(false, 1);
    }

    @Override
    public AbsEmptyHolder onCreateEmptyHolder(ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      return new RippleEmptyHolder(parent, null, R.layout.item_mall_module_list_item_empty_card, 2);
    }

    public final class ViewHolder extends AbsNormalHolder<List<? extends BookInfo>> {

      /**
       * Row holders, built once from the container's children on first access and kept in child
       * order.
       */
      public final Lazy itemHolders;

      public final List<ItemHolder> getItemHolders() {
        return (List)this.itemHolders.getValue();
      }

      public ViewHolder(LinearLayout viewContainer) {
        super(viewContainer);
        Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
        this.itemHolders = BookMallAnimUtils.lazy(new ItemHoldersFactory(viewContainer, Adapter.this));
      }

      @Override
      public void bind(int position, List<? extends BookInfo> data) {
        Intrinsics.checkNotNullParameter(data, "data");

        int dataSize = data.size();
        int holderCount = getItemHolders().size();
        // i runs from 0 to dataSize inclusive, and getOrNull returns null past the end of either
        // list. Only indices that have both a row and a book get bound. For example, 2 books and 3
        // rows bind rows 0 and 1 and leave row 2 to the hiding loop.
        if (dataSize >= 0) {
          int i = 0;
          while (true) {
            ItemHolder holder = CollectionsKt.getOrNull(getItemHolders(), i);
            if (holder != null) {
              // calcIndex combines the row count, the page position and the row index. bindBook
              // draws nothing for results below 1.
              int indexPosition = FieldUtils.calcIndex(columnCount, position, i, 1);
              BookInfo bookInfo = CollectionsKt.getOrNull(data, i);
              if (bookInfo != null) {
                // The book and index are stored before binding so a later onDislike can rebind
                // this same row.
                holder.bookData = bookInfo;
                holder.position = indexPosition;
                holder.rootView.setVisibility(View.VISIBLE);
                holder.bindBook(bookInfo, indexPosition, false);
              }
            }
            if (i == dataSize) {
              break;
            }
            ++i;
          }
        }

        // hide the rows left over when the group holds fewer books than rows
        if (dataSize <= holderCount) {
          while (true) {
            // Reuses dataSize as the cursor and walks up to holderCount inclusive. For example, 2
            // books and 3 rows hide and unregister row 2, and index 3 gives null. When there are
            // more books than rows, nothing is hidden.
            ItemHolder itemHolder = CollectionsKt.getOrNull(getItemHolders(), dataSize);
            if (itemHolder != null) {
              itemHolder.rootView.setVisibility(View.GONE);
              recycleHelper.recycle(itemHolder);
            }
            if (dataSize == holderCount) {
              return;
            }
            dataSize++;
          }
        }
      }
    }

    /**
     * One rank row. ItemHoldersFactory creates it over an existing child view, rather than the
     * RecyclerView creating it. As a SearchActionListener it receives book events once registered.
     */
    public final class ItemHolder extends RecyclerView.ViewHolder implements SearchActionListener {

      public final View rootView;
      public final TextView nameText;
      public final BookCoverView coverView;
      public final TextView infoText;
      public final TextView updateText;
      public final ViewGroup rankContainer;
      public BookInfo bookData;
      /**
       * Stays -1 until a bind stores it, and onDislike acts only when it is above 0.
       */
      public int position;

      @Override
      public void onDislike(String source, String bookId) {
        Intrinsics.checkNotNullParameter(source, "source");

        BookInfo bookInfo = bookData;
        if (bookInfo == null) {
          return;
        }

        // A matching bookId marks the book directly. Otherwise, including when bookId is null, the
        // book is marked if the repository's disliked ids contain it.
        if (bookId != null && Intrinsics.areEqual(bookInfo.bookId, bookId)) {
          bookInfo.setDisliked(true);
        } else {
          ArrayList<String> list = (ArrayList<String>)(ArrayList)DislikeRepository.INSTANCE.getDislikedIds();
          for (String dislikedId : list) {
            if (Intrinsics.areEqual(dislikedId, bookInfo.bookId)) {
              bookInfo.setDisliked(true);
            }
          }
        }

        // Only disliked books on bound rows are redrawn. The redraw goes through the event path,
        // which needs pendingRefresh to be set.
        if (bookInfo.disliked) {
          if (position > 0) {
            bindBook(bookInfo, position, true);
          }
        }
      }

      public final void bindBook(BookInfo bookInfo, int indexPosition, boolean isFromEventCallback) {
        // pos1最小
        if (indexPosition <= 0) {
          return;
        }

        // Event rebinds consume pendingRefresh: the flag is cleared, and the redraw continues only
        // if it was set, so one pending refresh allows at most one redraw.
        if (isFromEventCallback) {
          boolean isPending = bookInfo.pendingRefresh;
          bookInfo.pendingRefresh = false;
          if (!isPending) {
            return;
          }
        }

        // Disliked books are dimmed to 0.6, and other books are reset to full alpha because rows
        // are reused for other books.
        if (bookInfo.disliked) {
          this.rootView.setAlpha(0.6f);
        } else {
          this.rootView.setAlpha(1f);
        }

        this.nameText.setText(bookInfo.bookName);

        BookCoverView cover = this.coverView;
        // The cover is bound only on a full bind, so event rebinds keep the current cover.
        if (!isFromEventCallback) {
          BookMallHolder.bindCover(RankHolder.this, cover, bookInfo, true, false, null, 24, null);
          cover.setCover(bookInfo.getCoverUrl(), true, bookInfo.coverExtra);
        }

        String tags = bookInfo.tags;
        String updateInfo = bookInfo.updateStatus;

        String firstTag = null;
        // Takes the trimmed text before the first comma. For example, "Fantasy, Romance" gives
        // "Fantasy", and tags without a comma give the whole trimmed string.
        if (tags != null) {
          firstTag = StringsKt.trim((String)StringsKt.split(tags, new String[]{","}, false, 0).get(0)).toString();
        }

        if (bookInfo.disliked) {
          Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.sign_available_duration_line_icon_14);
          if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
          } else {
            drawable = null;
          }
          String displayText = getContext().getString(R.string.disliked_status_subtitle);
          Intrinsics.checkNotNullExpressionValue(displayText, "context.getString(R.stri\u2026disliked_status_subtitle)");
          // Without the icon, the plain subtitle is shown. With it, a leading U+FFFC placeholder
          // and a space are prepended, and a DrawableSpan over the first character draws the icon
          // there; flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
          if (drawable == null) {
            this.infoText.setText(getContext().getString(R.string.disliked_status_subtitle));
          } else {
            StringBuilder sb = new StringBuilder(displayText);
            sb.insert(0, "\ufffc ");
            DrawableSpan drawableSpan = new DrawableSpan(drawable);
            SpannableString spannableString = new SpannableString(sb.toString());
            spannableString.setSpan(drawableSpan, 0, 1, 17);
            this.infoText.setText(spannableString);
          }
        } else {
          this.infoText.setText(tags);
        }

        ViewGroup viewGroup = this.rankContainer;
        // The rank becomes zero-based here. indexPosition 1 gives 0, which draws ic_rank_one with
        // label "1", while indexPosition 5 gives 4, which draws ic_rank_other with label "5".
        int position = indexPosition - 1;

        View rankBgView = viewGroup.findViewById(R.id.iv_rank_bg);
        Intrinsics.checkNotNullExpressionValue(rankBgView, "mRankIcon.findViewById(R.id.iv_rank_bg)");
        ImageView imageView = (ImageView)rankBgView;

        View rankNoView = viewGroup.findViewById(R.id.tv_rank_no);
        Intrinsics.checkNotNullExpressionValue(rankNoView, "mRankIcon.findViewById(R.id.tv_rank_no)");
        TextView textView = (TextView)rankNoView;

        int drawableRes = 0;
        switch (position) {
          case 0:
            drawableRes = R.drawable.ic_rank_one;
            break;
          case 1:
            drawableRes = R.drawable.ic_rank_two;
            break;
          case 2:
            drawableRes = R.drawable.ic_rank_three;
            break;
          default:
            drawableRes = R.drawable.ic_rank_other;
            break;
        }
        imageView.setImageResource(drawableRes);

        textView.setText(String.valueOf(position + 1));
        // Labels 1 to 3 are white (-1 is 0xFFFFFFFF), and labels 4 and up are opaque black.
        if (position + 1 > 3) {
          textView.setTextColor(0xFF000000);
        } else {
          textView.setTextColor(-1);
        }

        // A non-empty status shows only for books that are not disliked. For a disliked book the
        // status goes INVISIBLE and keeps its space, and an empty status collapses with GONE.
        boolean isShowStatus = !TextUtils.isEmpty(updateInfo) && bookInfo.disliked == false;
        if (isShowStatus) {
          this.updateText.setText(updateInfo);
          this.updateText.setVisibility(View.VISIBLE);
        } else {
          this.updateText.setVisibility(TextUtils.isEmpty(updateInfo) ? View.GONE : View.INVISIBLE);
        }

        // Two lines are allowed for the first layout. The one-shot pre-draw listener then reads
        // the line count, switches to one line, and, if the text wrapped and tags exist, shows
        // only the first tag. Event rebinds skip this step.
        this.infoText.setMaxLines(2);
        if (!isFromEventCallback) {
          ViewTreeObserver observer = this.infoText.getViewTreeObserver();
          String str = tags;
          String firstTag2 = firstTag;
          observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
              ViewTreeObserver currentObserver = infoText.getViewTreeObserver();
              currentObserver.removeOnPreDrawListener(this);
              int lineCount = infoText.getLineCount();
              infoText.setMaxLines(1);
              if (lineCount > 1 && str != null) {
                infoText.setText(firstTag2);
              }
              return true;
            }
          });
        }

        // Click and item actions receive the zero-based rank and the cell's full book list, not
        // just this page's group.
        BookMallHolder.setCellClickListener$default(RankHolder.this, this.rootView, bookInfo, (BookMallData)boundData, position, cellData != null ? cellData.getBookList() : null, null, null, null, null, 480, null);
        BookMallHolder.bindItemAction(RankHolder.this, this, bookInfo, (BookMallData)boundData, position, null, 16, null);

        // Every bind that gets this far registers the row for book events. ViewHolder.bind
        // unregisters rows it hides.
        recycleHelper.setBound(this, true);
      }

      public ItemHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");

        rootView = view;

        View nameView = view.findViewById(R.id.tv_book_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "view.findViewById(R.id.tv_book_name)");
        nameText = (TextView)nameView;

        View view2 = view.findViewById(R.id.book_cover);
        Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById(R.id.book_cover)");
        coverView = (BookCoverView)view2;

        View infoView = view.findViewById(R.id.tv_book_info);
        Intrinsics.checkNotNullExpressionValue(infoView, "view.findViewById(R.id.tv_book_info)");
        infoText = (TextView)infoView;

        View updateView = view.findViewById(R.id.tv_book_update);
        Intrinsics.checkNotNullExpressionValue(updateView, "view.findViewById(R.id.tv_book_update)");
        updateText = (TextView)updateView;

        View rankView = view.findViewById(R.id.rank_bg_container);
        Intrinsics.checkNotNullExpressionValue(rankView, "view.findViewById(R.id.rank_bg_container)");
        rankContainer = (ViewGroup)rankView;

        // -1 marks a row that has never been bound, so onDislike ignores it.
        position = -1;
      }
    }

    @Override
    public AbsNormalHolder<List<? extends BookInfo>> onCreateNormalHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");

      // Each page is a vertical LinearLayout holding columnCount rows inflated from
      // item_mall_rank_book. Row ids are 0, 1 and 2, and each row after the first gets a 14dp top
      // margin.
      LinearLayout viewContainer = new LinearLayout(getContext());
      viewContainer.setOrientation(LinearLayout.VERTICAL);
      int childCount = this.columnCount;

      for (int i = 0; i < childCount; i++) {
        View holderView = LayoutInflaterUtils.inflate(viewContainer.getContext(), R.layout.item_mall_rank_book, viewContainer, false);
        holderView.setId(i);
        if (i == 0) {
          viewContainer.addView(holderView);
        } else {
          viewContainer.addView(holderView);
          ViewGroup.LayoutParams params = holderView.getLayoutParams();
          LinearLayout.LayoutParams layoutParams = (params instanceof LinearLayout.LayoutParams) ? (LinearLayout.LayoutParams)params : null;
          if (layoutParams != null) {
            layoutParams.topMargin = ViewUtils.dpToPx(viewContainer.getContext(), 14f);
            holderView.setLayoutParams(layoutParams);
          }
        }
      }

      return new ViewHolder(viewContainer);
    }
  }




  /**
   * Cell model for the rank card. Its books come from the first sub cell, and groupedBooks splits
   * them into pages of three for the adapter.
   */
  public static final class RankCellData extends BookCell {

    /**
     * Computed on the first getValue from the book list at that moment. Later changes to the book
     * list do not regroup it.
     */
    public final Lazy groupedBooks;

    final class GroupedBooksProvider extends Lambda implements Function0 {

      GroupedBooksProvider() {
        super(0);
      }

      @Override
      public List<List<BookInfo>> invoke() {
        ArrayList groups = new ArrayList();
        RankCellData instance = RankCellData.this;

        List group = new ArrayList();
        int bookCount = instance.getBookList().size();

        // Books go into groups of 3 in list order, and a full group is closed at once.
        for (int i = 0; i < bookCount; i++) {
          group.add(instance.getBookList().get(i));

          if (group.size() == 3) {
            groups.add(group);
            group = new ArrayList();
          }
        }

        // A remainder of 1 or 2 books forms a short last group. For example, 8 books give groups
        // of 3, 3 and 2, and an empty list gives no groups.
        boolean hasCell = group.size() >= 1 && group.size() < 3;
        if (hasCell) {
          groups.add(group);
        }

        return groups;
      }
    }


    public RankCellData(CellViewData cell) {
      super(cell);
      Intrinsics.checkNotNullParameter(cell, "cell");

      groupedBooks = BookMallAnimUtils.lazy(new GroupedBooksProvider());
      // Only the first sub cell's books are parsed. With no sub cells, the book list is not set
      // here.
      if (!CollectionUtils.isEmpty(cell.subCells)) {
        List<CellViewData> list = cell.subCells;
        CellViewData data = list.get(0);

        setBookList(parseBookData(data.books));
      }
    }

    @Override
    public boolean onBookDislikeRealHandle$app_fizzoOfficialRelease(String bookId) {
      Intrinsics.checkNotNullParameter(bookId, "bookId");

      // Every book with a matching id is marked, so duplicates are all marked. The result is true
      // if at least one book matched.
      boolean handle = false;
      for (BookInfo bookInfo : getBookList()) {
        if (Intrinsics.areEqual(bookInfo.bookId, bookId)) {
          bookInfo.setDisliked(true);
          handle = true;
        }
      }

      return handle;
    }

    @Override
    public CellViewData getBookListCell() {
      // A null cell or a null sub cell list gives null, and an empty list also gives null through
      // getOrNull.
      CellViewData cell = getCell();
      if (cell == null) {
        return null;
      }

      List<CellViewData> list = cell.subCells;
      return list != null ? CollectionsKt.getOrNull(list, 0) : null;
    }
  }
}
