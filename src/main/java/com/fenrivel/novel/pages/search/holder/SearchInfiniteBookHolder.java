/*
 * Binds one book result in the infinite search list, using only the first book in the cell's book
 * list; nothing is bound when that list is null or empty or its first entry is null. Each text
 * uses the server's highlight text when present and otherwise falls back to the plain book field.
 * The subtitle shows either a tagged role name, the alias or the author. The status line shows the
 * category, either alone or followed by an 18+ mark or the finish state, and in some cases below
 * that added part is highlighted. The three data classes add nothing to SearchBookData and act as
 * separate cell types.
 */
package com.fenrivel.novel.pages.search.holder;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.NovelShowType;

import app.novel.base.text.StringUtils;
import app.novel.business.comic.config.ComicNameConfig;
import lib.novel.biz.config.ABTestManager;
import app.novel.business.config.ab.BadPhoneAbConfig;
import app.core.novel.bookmall.model.book.BookBase;
import shared.core.biz.mall.model.book.BookInfo;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.novel.business.pages.search.infinite.model.SearchBookData;
import app.novel.biz.util.BookMallAnimUtils;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 搜索页无限加载书籍的holder
 */
public final class SearchInfiniteBookHolder<T extends SearchInfiniteBookHolder.BookListData> extends BaseSearchHolder<T> {
    /**
     * All views are looked up once at construction, and several are null-checked before use below.
     */
    public final BookCoverView cover = (BookCoverView) itemView.findViewById(2131362439);
    public final TextView descView = (TextView) itemView.findViewById(2131364471);
    public final View divider = itemView.findViewById(2131362706);
    public final TextView statusView = (TextView) itemView.findViewById(2131364474);
    public final TextView subtitleView = (TextView) itemView.findViewById(2131364461);
    public final TextView tagView = (TextView) itemView.findViewById(2131364503);
    public final TextView titleView = (TextView) itemView.findViewById(2131364476);
    public final TextView typeView = (TextView) itemView.findViewById(2131363121);

    public SearchInfiniteBookHolder(ViewGroup group, boolean useSmallStyle) {
        // The small style and the regular style inflate different row layouts.
        super(useSmallStyle ? 2131558891 : 2131558890, group);
    }

    @Override
    public void bind(T data, int position) {
        super.bind(data, position);
        Collection bookList = data.getBookList();
        // This guard lets every later get(0) in bind assume the first book exists.
        if (bookList != null && !bookList.isEmpty() && data.getBookList().get(0) != null) {
            BaseSearchHolder.bindCover$default(this, cover, (BookInfo) data.getBookList().get(0), true, false, null, 24, null);
            if (((BookInfo) data.getBookList().get(0)).isComic()) {
                TextView typeText = this.typeView;
                if (typeText != null) {
                    String comicsName = ComicNameConfig.comicsName;
                    // If the configured comics name is empty, the label falls back to a string
                    // resource.
                    if (comicsName.length() == 0) {
                        comicsName = BaseApplication.getContext().getString(2131887252);
                    }

                    typeText.setText(comicsName);
                }

                TextView typeColorView = this.typeView;
                if (typeColorView != null) {
                    // The type label gets a distinct color only when the query was a comic query;
                    // otherwise it is grey.
                    typeColorView.setTextColor(data.isComicQueryType() ? ContextCompat.getColor(getContext(), 2131100052)
                            : ContextCompat.getColor(getContext(), com.bytedance.baselib.R.color.color_888888));
                }

                View dividerView = this.divider;
                if (dividerView != null) {
                    dividerView.setVisibility(0);
                }
            } else {
                View dividerView = this.divider;
                if (dividerView != null) {
                    // For a book that is not a comic, the divider is hidden (8 is View.GONE) and
                    // the type text is cleared, so a recycled row does not keep a comic label.
                    dividerView.setVisibility(8);
                }
                if (this.typeView != null) {
                    this.typeView.setText("");
                }
            }

            TextView title = this.titleView;
            SearchBookData.HighlightText titleHighlight = data.titleHighlight;
            CharSequence titleText;
            // The highlighted title is used first; a missing highlight, or a highlight with null
            // text, falls back to bookName.
            if (titleHighlight == null || (titleText = titleHighlight.text) == null) {
                titleText = ((BookInfo) data.getBookList().get(0)).bookName;
            }

            title.setText(titleText);
            SearchBookData.HighlightText aliasHighlight = data.aliasHighlight;
            CharSequence aliasText;
            if (aliasHighlight != null) {
                aliasText = aliasHighlight.text;
            } else {
                aliasText = null;
            }

            // hasAlias is false when the alias text is null or empty.
            boolean hasAlias = !(aliasText == null || aliasText.length() == 0);
            boolean isSearchBook = data.getCellType() == NovelShowType.WD_SEARCH_BOOK.getValue();
            CharSequence roleName = ((BookInfo) data.getBookList().get(0)).roleName;
            boolean showRoleName;
            // The role name is shown only when all of these hold: the cell is the search-book
            // type, the query was a role-name query, the role name is non-empty, the role
            // highlight text is non-null, and there is no alias. An alias therefore wins over the
            // role name.
            if (isSearchBook && data.isRoleNameQueryType() && !TextUtils.isEmpty(roleName)) {
                SearchBookData.HighlightText roleHighlight = data.roleHighlight;
                showRoleName = (roleHighlight != null ? roleHighlight.text : null) != null && !hasAlias;
            } else {
                showRoleName = false;
            }

            if (!showRoleName) {
                TextView subtitle = this.subtitleView;
                CharSequence subtitleText;
                // The alias is used first; otherwise the author highlight, falling back to the
                // plain author when the highlight or its text is null.
                if (hasAlias) {
                    SearchBookData.HighlightText alias = data.aliasHighlight;
                    if (alias != null) {
                        subtitleText = alias.text;
                    } else {
                        subtitleText = null;
                    }
                } else {
                    SearchBookData.HighlightText authorHighlight = data.authorHighlight;
                    if (authorHighlight != null) {
                        subtitleText = authorHighlight.text;
                        if (subtitleText == null) {
                            subtitleText = ((BookInfo) data.getBookList().get(0)).author;
                        }
                    } else {
                        subtitleText = ((BookInfo) data.getBookList().get(0)).author;
                    }
                }

                subtitle.setText(subtitleText);
                TextView tag = this.tagView;
                if (tag != null) {
                    // The tag only belongs to the role-name case, so it is hidden here.
                    tag.setVisibility(8);
                }
            } else {
                TextView subtitle = this.subtitleView;
                SearchBookData.HighlightText roleHighlight = data.roleHighlight;
                // When present, the highlighted role name replaces the plain one.
                if (roleHighlight != null) {
                    SpannableString roleText = roleHighlight.text;
                    if (roleText != null) {
                        roleName = roleText;
                    }
                }

                subtitle.setText(roleName);
                TextView tag = this.tagView;
                if (tag != null) {
                    // The trailing space separates the tag from the name that follows it.
                    tag.setText(getContext().getString(2131887250) + " ");
                }

                TextView tagVisible = this.tagView;
                if (tagVisible != null) {
                    tagVisible.setVisibility(0);
                }
            }

            boolean showCreationStatus = isSearchBook && data.isCreationStatuesQueryType();
            // The adult mark needs an age range of 18 or more, the search-book cell type and an
            // age-range query; it is checked before the creation status, so it wins when both
            // apply.
            boolean showAdult = ((BookInfo) data.getBookList().get(0)).ageRange >= 18 && isSearchBook
                    && data.isAgeRangeQueryType();

            String category = ((BookInfo) data.getBookList().get(0)).category;
            if (!showAdult && !showCreationStatus) {
                this.statusView.setText(category);
            } else if (showAdult) {
                String statusText = category + " | 18+";
                SearchBookData.HighlightText ageHighlight = data.ageHighlight;
                CharSequence ageText = null;
                if (ageHighlight != null) {
                    ageText = ageHighlight.text;
                }

                if (ageText != null && ageText.length() != 0) {
                    // The two numbers are the offset of "18+" and its length: for the category
                    // "Fantasy" (7 chars) the text is "Fantasy | 18+", so 7+3 = 10 and the length
                    // is 3.
                    List ranges = BookMallAnimUtils.toRangeList(CollectionsKt.listOf(new Long[]{category.length() + 3L, 3L}));
                    this.statusView.setText(buildHighlightedText(statusText, ranges));
                } else {
                    this.statusView.setText(statusText);
                }
            } else {
                // The finish text is chosen from the book's isFinished flag.
                String finishText = getContext().getString(((BookInfo) data.getBookList().get(0)).isFinished
                        ? 2131887233 : 2131887235);
                String statusText = category + " | " + finishText;
                // The finish text is highlighted only when the queried finish state equals the
                // book's own. For example, category "Drama" plus a 4-char finish text gives offset
                // 8 and length 4.
                if (data.isFinishedQueryType() == ((BookInfo) data.getBookList().get(0)).isFinished) {
                    List ranges = BookMallAnimUtils.toRangeList(
                            CollectionsKt.listOf(new Long[]{category.length() + 3L, finishText.length() * 1L}));
                    this.statusView.setText(buildHighlightedText(statusText, ranges));
                } else {
                    this.statusView.setText(statusText);
                }
            }

            SearchBookData.HighlightText abstractHighlight = data.abstractHighlight;
            CharSequence abstractText;
            // The highlighted abstract is used first, with the plain abstractText as the fallback.
            if (abstractHighlight == null || (abstractText = abstractHighlight.text) == null) {
                abstractText = ((BookInfo) data.getBookList().get(0)).abstractText;
            }

            Object config = ABTestManager.getValue("bad_phone_opt_v320", new BadPhoneAbConfig(false, false, false, false, 15));
            // When trimming is on, only plain abstracts are cut to 120 chars; a SpannableString
            // highlight is always shown whole.
            if (((BadPhoneAbConfig) config).isTrimAbstractEnabled() && !(abstractText instanceof SpannableString)) {
                this.descView.setText(StringUtils.safeSubSequence(abstractText, 0, 120));
            } else {
                this.descView.setText(abstractText);
            }

            View itemView = this.itemView;
            BookInfo book = (BookInfo) data.getBookList().get(0);
            Object boundData = this.boundData;
            // The click handler gets the first book, the bound data, the cell's rank and the whole
            // book list.
            BaseSearchHolder.bindBookClick$default(this, itemView, book, (BookMallData) boundData, data.rank,
                    data.getBookList(), null, 32, null);
            // The pre-draw listener is attached with the first book, the cell's rank and this
            // holder's book-show callback.
            BaseSearchHolder.bindPreDrawListenerWithDefaults$default(this, this, (BookBase) data.getBookList().get(0), data,
                    data.rank, getBookShowCallback(), null, 32, null);
        }
    }

    /**
     * Adds no state of its own over BookListData; it exists only as its own type.
     */
    public static final class BookCellData extends SearchInfiniteBookHolder.BookListData {
        public BookCellData(CellViewData cellViewData) {
            super(cellViewData);
        }
    }

    /**
     * Open base type that the holder's type parameter is bounded by.
     */
    public static class BookListData extends SearchBookData {

        public BookListData(CellViewData cellViewData) {
            super(cellViewData);
        }
    }

    public static final class BookCellAltData extends SearchInfiniteBookHolder.BookListData {
        public BookCellAltData(CellViewData cellViewData) {
            super(cellViewData);
        }
    }
}
