/*
 * Holds the views of one book on the detail page, plus a book variable. bind casts the root and
 * the constructor looks up every child by id once. setBookInfo stores a book and writes its name,
 * score and abstract into three text views; every other view is left for callers to fill.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import e.books.reading.apps.R;

/**
 * The views of layout fragment_book_description (one book of the detail page). Its book variable
 * fills the name, the score and the description.
 */
public final class FragmentBookDescriptionBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final View layoutBookInfo;
    public final TextView tvBookName;
    public final LinearLayout layoutAuthorTag;
    public final TextView tvScore;
    public final View layoutLikes;
    public final TextView tvLikeNum;
    public final View layoutRead;
    public final TextView tvReadNum;
    public final View maskIntroductionBottom;
    public final View maskIntroductionTop;
    public final TextView tvBookDes;
    public final View layoutShowMore;
    public final View btnShowMore;
    public final ImageView ivIntroduction;
    public final View layoutCatalog;
    public final TextView tvUpdateStatus;
    public final TextView tvChapterNum;
    public final View includeBanner;
    public final View loading;
    public final View errorLayout;
    /**
     * The book last given to setBookInfo; null until then.
     */
    private ApiBookInfo bookInfo;

    private FragmentBookDescriptionBinding(FrameLayout root) {
        rootLayout = root;
        // An id the layout lacks leaves its field null. A view whose class does not match its
        // field fails the cast here.
        layoutBookInfo = root.findViewById(R.id.layout_book_info);
        tvBookName = root.findViewById(R.id.tv_book_name);
        layoutAuthorTag = root.findViewById(R.id.layout_author_tag);
        tvScore = root.findViewById(R.id.tv_score);
        layoutLikes = root.findViewById(R.id.layout_likes);
        tvLikeNum = root.findViewById(R.id.tv_like_num);
        layoutRead = root.findViewById(R.id.layout_read);
        tvReadNum = root.findViewById(R.id.tv_read_num);
        maskIntroductionBottom = root.findViewById(R.id.mask_introduction_bottom);
        maskIntroductionTop = root.findViewById(R.id.mask_introduction_top);
        tvBookDes = root.findViewById(R.id.tv_book_des);
        layoutShowMore = root.findViewById(R.id.layout_show_more);
        btnShowMore = root.findViewById(R.id.btn_show_more);
        ivIntroduction = root.findViewById(R.id.iv_introduction);
        layoutCatalog = root.findViewById(R.id.layout_catalog);
        tvUpdateStatus = root.findViewById(R.id.tv_update_status);
        tvChapterNum = root.findViewById(R.id.tv_chapter_num);
        includeBanner = root.findViewById(R.id.include_banner);
        loading = root.findViewById(R.id.loading);
        errorLayout = root.findViewById(R.id.error_layout);
    }

    public static FragmentBookDescriptionBinding bind(View rootView) {
        // A root that is not a FrameLayout throws ClassCastException.
        return new FragmentBookDescriptionBinding((FrameLayout) rootView);
    }

    public void setBookInfo(ApiBookInfo bookInfo) {
        this.bookInfo = bookInfo;
        // A null book clears all three texts instead of throwing, and the stored book becomes null
        // too.
        tvBookName.setText(bookInfo != null ? bookInfo.name : null);
        tvScore.setText(bookInfo != null ? bookInfo.score : null);
        // The description comes from mAbstract. Only these three views change, so the status,
        // count and chapter views keep their previous text.
        tvBookDes.setText(bookInfo != null ? bookInfo.mAbstract : null);
    }

    public ApiBookInfo getBookInfo() {
        return bookInfo;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
