/*
 * Builds a score header view that inflates its own layout, looks up its star, score and comment
 * child views, and fills them through the BookScoreView setters. Each setter writes only to a
 * child that was found and logs what it got. Clicks on the stars and on the two comment
 * containers, along with the pre-draw pass, are handed to helper listener objects built with this
 * layout. Three callback slots, for pre-draw, score selection and opening the comment list, sit in
 * public fields filled by the final setters.
 */
package com.fenrivel.novel.social.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.social.R;
import com.fenrivel.novel.widget.CommonStarView;

import core.common.kit.text.ContextUtils;
import lib.novel.base.log.Logger;
import app.novel.feature.social.score.BookScorePreDrawListener;
import app.novel.feature.social.score.BookScoreStarClickListener;
import app.novel.feature.social.score.BookScoreView;
import app.novel.feature.ui.inflate.LayoutInflateHelper;

import unnamed.BookScoreClickListener;

/**
 * 说明：带评分的book头布局
 */
public class BookScoreLayout extends FrameLayout implements BookScoreView {
    public static String TAG = BookScoreLayout.class.getSimpleName();

    public LinearLayout scoreContainer;
    public TextView scoreLabel;
    public LinearLayout commentContainer;
    public TextView commentCountText;
    public ImageView iconView;

    public TextView commentText1;

    public ConstraintLayout commentListContainer;
    public CommonStarView starView;

    /**
     * Levels 2 to 5 each pick their own drawable resource; every other value, including 1, 0 or a
     * negative level, takes the default branch. The drawable is fetched again on every call, and
     * the view is invalidated so the new image is drawn.
     */
    @Override
    public void setStarLevel(int starLevel) {
        int resId;
        switch (starLevel) {
            case 2:
                resId = 2131165590;
                break;
            case 3:
                resId = 2131165588;
                break;
            case 4:
                resId = 2131165587;
                break;
            case 5:
                resId = 2131165586;
                break;
            default:
                resId = 2131165589;
                break;
        }

        //设置星星空的icon
        if (starView != null) {
            starView.setEmptyStar(ContextCompat.getDrawable(getContext(), resId));
        }
        if (starView != null) {
            starView.invalidate();
        }
    }


    public BookScoreLayout(@NonNull Context context) {
        this(context, null);
    }

    public BookScoreLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come first: each findViewById below searches the children just added to this
     * layout. Any child the layout lacks stays null, which is why every listener hookup and setter
     * checks for null.
     */
    public BookScoreLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // the mask 8 leaves the fourth argument at the helper's default
        LayoutInflateHelper.inflateWithDefaults(LayoutInflateHelper.INSTANCE, getContext(), 2131427484, this, false, 8);
        scoreContainer = findViewById(R.id.layout_score_container);
        starView = findViewById(R.id.book_star_view);
        scoreLabel = findViewById(R.id.tv_score_label);
        this.commentText1 = findViewById(R.id.tv_comment);
        this.commentCountText = findViewById(R.id.tv_comment_count);
        iconView = findViewById(R.id.star_icon);
        commentContainer = findViewById(R.id.layout_comment_container);
        commentListContainer = findViewById(R.id.layout_comment_list_container);
        //评分事件
        if (starView != null) {
            starView.setOnStarClickListener(new BookScoreStarClickListener(this));
        }
        //评论事件
        if (commentContainer != null) {
            // One click listener class serves both containers; its first argument, 0 here and 1
            // for the list container, is what tells the two registrations apart.
            commentContainer.setOnClickListener(new BookScoreClickListener(0, this));
        }
        if (commentListContainer != null) {
            commentListContainer.setOnClickListener(new BookScoreClickListener(1, this));
        }
        // This runs in every construction, so each instance adds its own pre-draw listener to the
        // view tree observer.
        getViewTreeObserver().addOnPreDrawListener(new BookScorePreDrawListener(this));
    }

    @Override
    public View getView() {
        return this;
    }


    @Override
    public void setBookComment(String bookComment) {
        if (this.commentText1 != null) {
            this.commentText1.setText(bookComment);
        }
        if (ContextUtils.isEmpty(bookComment)) {
            if (commentContainer != null) {
                commentContainer.setVisibility(GONE);
            }
        } else {
            if (commentContainer != null) {
                commentContainer.setVisibility(VISIBLE);
            }
        }
        Logger.log(TAG, "setBookComment comment: " + bookComment);
    }

    @Override
    public void setBookStar(Float score) {
        if (score != null) {
            float rate = score;
            if (starView != null) {
                starView.setScore(score);
            }
            Logger.log(TAG, "setBookStar score: " + score);
        }
    }

    @Override
    public void setCommentCount(Long commentCount) {
        String commentCountShowStr;
        if (commentCount != null && commentCount > 0) {
            long count = commentCount;
            String countStr;
            // from 1000 on the count is shown in thousands with one decimal
            if (count < 0L) {
                countStr = "0";
            } else if (count < 1000) {
                countStr = String.valueOf(count);
            } else {
                float scale = 10;
                // The thousands value is truncated to one decimal, not rounded. For 1999,
                // 1999/1000*10 = 19.99 is cut to 19, then 19/10 gives 1.9, so the text is 1.9k.
                // For 1000 the text is 1.0k, because a long divided by a float yields a float.
                countStr = (long) ((float) count / 1000 * scale) / scale + "k";
            }
            // The plural form is chosen from the raw count while the shown number is the formatted
            // string, so 1500 picks its plural category by 1500 but displays 1.5k.
            commentCountShowStr = BaseApplication.getContext().getResources().getQuantityString(R.plurals.book_score_layout_0001,
                    commentCount.intValue(), countStr);
            if (this.commentCountText != null) {
                this.commentCountText.setText(commentCountShowStr);
            }
        } else {
            commentCountShowStr = getResources().getString(2131624036);
            if (this.commentCountText != null) {
                this.commentCountText.setText(commentCountShowStr);
            }
        }
        Logger.log(TAG, "setCommentCount commentCount: " + commentCount);
    }


    /**
     * Each of the three setters overwrites its field, so only the latest listener is kept, and
     * each field stays null until its setter runs.
     */
    public final void setOnPreDrawListener(@NonNull PreDrawListener listener) {
        this.mPreDrawListener = listener;
    }

    public interface PreDrawListener {
        void onPreDraw();
    }

    public PreDrawListener mPreDrawListener;

    public final void setOnTryOpenCommentDialogListener(@NonNull TryOpenCommentDialogListener listener) {
        this.mCommentDialogListener = listener;
    }

    public interface TryOpenCommentDialogListener {
        void onScoreSelected(float score);
    }

    public TryOpenCommentDialogListener mCommentDialogListener;

    public final void setOnTryOpenCommentListListener(@NonNull TryOpenCommentListListener listener) {
        this.mCommentListListener = listener;
    }

    public interface TryOpenCommentListListener {
        void onTryOpenCommentList();
    }

    public TryOpenCommentListListener mCommentListListener;
}
