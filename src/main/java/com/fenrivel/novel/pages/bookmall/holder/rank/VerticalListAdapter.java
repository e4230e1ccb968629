/*
 * Shows ranked books as vertical rows in a RecyclerView, one BookViewHolder per entry in books.
 * Each row's rank is page * pageSize plus its adapter position, so setting page and pageSize
 * numbers rows across pages. Cover setup and item wiring go to the ItemActionListener. Rows are
 * SearchActionListeners, and a dislike event redraws a row through the same bindBook path only
 * when its book has a pending refresh.
 */
package com.fenrivel.novel.pages.bookmall.holder.rank;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.R;
import com.fenrivel.novel.pages.base.widget.BookCoverView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import shared.app.core.layout.LayoutInflaterUtils;
import shared.app.core.mall.feature.dislike.DislikeRepository;
import shared.app.core.mall.feature.holder.SearchActionListener;
import shared.core.biz.mall.model.book.BookInfo;
import shared.app.core.span.DrawableSpan;

import java.util.ArrayList;
import java.util.List;

public final class VerticalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final Context context;
  public final int pageSize;
  /**
   * Empty at construction. getItemCount and binding read it directly, so changes need a
   * RecyclerView notify call before they show.
   */
  public final List<BookInfo> books;
  public final ItemActionListener listener;

  /**
   * Zero-based page used only to offset rank numbers. For example, page 2 with pageSize 10 makes
   * position 3 rank index 23, labelled "24".
   */
  public int page;

  @Override
  public int getItemCount() {
    return books.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");

    View inflate = LayoutInflaterUtils.inflate(parent.getContext(), R.layout.item_mall_rank_book_vertical, parent, false);
    return new BookViewHolder(inflate);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    BookViewHolder holder = (BookViewHolder)viewHolder;
    Intrinsics.checkNotNullParameter(holder, "holder");

    // Positions past the end of the list are skipped, and such rows keep whatever they last
    // showed.
    if (position < books.size()) {
      BookInfo bookInfo = books.get(position);
      Intrinsics.checkNotNullParameter(bookInfo, "data");
      holder.bookData = bookInfo;
      holder.position = position;
      holder.bindBook(bookInfo, position, false);
    }
  }

  public VerticalListAdapter(Context context, int pageSize, ItemActionListener listener) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(listener, "listener");

    this.context = context;
    this.pageSize = pageSize;
    this.listener = listener;
    books = new ArrayList<BookInfo>();
  }

  public final class BookViewHolder extends RecyclerView.ViewHolder implements SearchActionListener {

    public final TextView nameText;
    public final BookCoverView coverView;
    public final TextView infoText;
    public final TextView updateText;
    public final ViewGroup rankContainer;

    public BookInfo bookData;
    /**
     * Stays -1 until a bind stores it. onDislike skips values below 0, and unlike the rank card, 0
     * is a valid position here.
     */
    public int position;

    public BookViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");

      View nameView = itemView.findViewById(R.id.tv_book_name);
      Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.tv_book_name)");
      nameText = (TextView) nameView;

      View coverHolderView = itemView.findViewById(R.id.book_cover);
      Intrinsics.checkNotNullExpressionValue(coverHolderView, "itemView.findViewById(R.id.book_cover)");
      coverView = (BookCoverView) coverHolderView;

      View infoView = itemView.findViewById(R.id.tv_book_info);
      Intrinsics.checkNotNullExpressionValue(infoView, "itemView.findViewById(R.id.tv_book_info)");
      infoText = (TextView) infoView;

      View updateView = itemView.findViewById(R.id.tv_book_update);
      Intrinsics.checkNotNullExpressionValue(updateView, "itemView.findViewById(R.id.tv_book_update)");
      updateText = (TextView) updateView;

      View rankView = itemView.findViewById(R.id.rank_bg_container);
      Intrinsics.checkNotNullExpressionValue(rankView, "itemView.findViewById(R.id.rank_bg_container)");
      rankContainer = (ViewGroup)rankView;

      position = -1;
    }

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

      if (bookInfo.disliked) {
        if (position >= 0) {
          bindBook(bookInfo, position, true);
        }
      }
    }

    public final void bindBook(BookInfo bookInfo, int indexPosition, boolean isFromEventCallback) {
      if (indexPosition < 0) {
        return;
      }

      // Event rebinds clear pendingRefresh and continue only if it was set.
      if (isFromEventCallback) {
        boolean isPending = bookInfo.pendingRefresh;
        bookInfo.pendingRefresh = false;

        if (!isPending) {
          return;
        }
      }

      if (bookInfo.disliked) {
        itemView.setAlpha(0.6F);
      } else {
        itemView.setAlpha(1.0F);
      }

      nameText.setText(bookInfo.bookName);

      BookCoverView cover = coverView;
      // On a full bind, the listener prepares the cover before its URL is set. Event rebinds skip
      // both steps.
      if (!isFromEventCallback) {
        listener.onCoverBind(cover, bookInfo, true);
        cover.setCover(bookInfo.getCoverUrl(), true, bookInfo.coverExtra);
      }

      String tags = bookInfo.tags;
      String updateInfo = bookInfo.updateStatus;

      String firstTag = null;
      if (tags != null) {
        // Takes the trimmed text before the first comma. For example, "Fantasy, Romance" gives
        // "Fantasy".
        firstTag = StringsKt.trim((String)StringsKt.split(tags, new String[]{","}, false, 0).get(0)).toString();
      }

      if (bookInfo.disliked) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sign_available_duration_line_icon_14);
        if (drawable != null) {
          drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else {
          drawable = null;
        }

        String displayText = context.getString(R.string.disliked_status_subtitle);
        Intrinsics.checkNotNullExpressionValue(displayText, "context.getString(R.stri\u2026disliked_status_subtitle)");
        // Without the icon, the plain subtitle is shown. With it, a DrawableSpan over the leading
        // U+FFFC placeholder draws the icon before the text.
        if (drawable == null) {
          infoText.setText(context.getString(R.string.disliked_status_subtitle));
        } else {
          StringBuilder sb = new StringBuilder(displayText);
          sb.insert(0, "\ufffc ");
          DrawableSpan drawableSpan = new DrawableSpan(drawable);
          SpannableString spannableString = new SpannableString(sb.toString());
          spannableString.setSpan(drawableSpan, 0, 1, 17);
          infoText.setText(spannableString);
        }
      } else {
        infoText.setText(tags);
      }

      VerticalListAdapter outer = VerticalListAdapter.this;
      ViewGroup viewGroup = rankContainer;
      // The absolute rank is zero-based, so only the first three rows of page 0 get the medal
      // drawables. Page 1 with pageSize 10 starts at index 10, labelled "11".
      int position = outer.page * outer.pageSize + indexPosition;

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

      // A status shows only for books that are not disliked. For a disliked book the status goes
      // INVISIBLE and keeps its space, and an empty status is GONE.
      boolean isShowStatus1 = !TextUtils.isEmpty(updateInfo) && bookInfo.disliked == false;
      if (isShowStatus1) {
        updateText.setText(updateInfo);
        updateText.setVisibility(View.VISIBLE);
      } else {
        updateText.setVisibility(TextUtils.isEmpty(updateInfo) ? View.GONE : View.INVISIBLE);
      }

      // The pre-draw pass measures the text at two lines, then switches to one line. If the text
      // wrapped and tags exist, it shows only the first tag.
      infoText.setMaxLines(2);

      if (!isFromEventCallback) {
        ViewTreeObserver observer = infoText.getViewTreeObserver();
        String str = tags;
        String firstTag3 = firstTag;

        ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
          @Override
          public boolean onPreDraw() {
            ViewTreeObserver currentObserver = infoText.getViewTreeObserver();
            currentObserver.removeOnPreDrawListener(this);
            int lineCount = infoText.getLineCount();
            infoText.setMaxLines(1);

            if (lineCount > 1 && str != null) {
              infoText.setText(firstTag3);
            }

            return true;
          }
        };
        observer.addOnPreDrawListener(preDrawListener);
      }

      // The listener gets the same absolute rank index. This holder is passed both as the view
      // holder and as the event listener.
      listener.onItemBind(this, bookInfo, outer.page * outer.pageSize + indexPosition, this);
    }
  }

  public interface ItemActionListener {
    void onCoverBind(BookCoverView view, BookInfo bookInfo, boolean z);

    void onItemBind(RecyclerView.ViewHolder holder, BookInfo bookInfo, int i, SearchActionListener searchActionListener);

    void onRefresh();
  }
}
