/*
 * Full-screen overlay that leads a new reader through up to three guide steps: a reading guide, an
 * add-to-bookshelf guide and a chapter comment guide. Subclasses supply only the layout, which
 * must contain every view id looked up in the constructor. Tapping a step fades it out over 400
 * ms. When the fade ends, the first two steps record in AccountManager and its preferences that
 * they were shown, then open the next step or call GuideListener.onDismissed. bottomGuideEnabled
 * decides whether the bookshelf step follows the reading guide. The chapter review config decides
 * whether the comment step comes next.
 */
package com.fenrivel.novel.reader.guide;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.ssconfig.settings.ICommunityConstConfigSettings;

import lib.novel.base.anim.CubicBezierInterpolator;
import common.core.base.anim.SimpleAnimatorListener;
import lib.novel.base.log.Logger;
import com.fenrivel.novel.reader.providers.AccountManager;
import common.core.novel.reader.guide.AddBookshelfGuideTask;
import common.core.novel.reader.guide.ChapterCommentGuideTask;
import lib.app.novel.settings.SettingsManager;
import common.core.novel.settings.model.CommunityConstConfigModel;
import common.helper.shared.util.PrefsHelper;

public abstract class ReaderGuideViewBase extends FrameLayout {

    public View readerGuide;
    public View addBookshelfGuide;
    public View commentLayout;
    public View maskView;
    public View addBookshelfIcon;
    public View addBookshelfText;
    public View handView;
    public View openChapterCommentGuide;

    /**
     * Must be set before the first tap. It decides whether the reading guide leads to the
     * bookshelf step and whether the mask fades with it.
     */
    public boolean bottomGuideEnabled;
    /**
     * Screen Y set by setGuideBottomLocation; a null array leaves the last value in place.
     */
    public int menuBottomY;
    public GuideListener listener;

    /**
     * Called from the base constructor before subclass fields are initialised, so implementations
     * must return a constant and not read instance state.
     */
    public abstract int getGuideViewLayoutRes();

    public ReaderGuideViewBase(Context context) {
        this(context, null);
    }

    public ReaderGuideViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderGuideViewBase(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates straight into this FrameLayout. Every id looked up below must exist in the
        // layout, because three of those views get click listeners at once.
        LayoutInflater.from(context).inflate(getGuideViewLayoutRes(), this, true);

        readerGuide = findViewById(R.id.guide_reader);
        addBookshelfGuide = findViewById(R.id.guide_addbookshelf);
        addBookshelfIcon = findViewById(R.id.ivAddBookShelf);
        addBookshelfText = findViewById(R.id.tv_guide_addbookshelf);
        commentLayout = findViewById(R.id.layout_guide_comment);
        openChapterCommentGuide = findViewById(R.id.guide_open_chapter_comment);
        maskView = findViewById(R.id.view_mask);
        handView = findViewById(R.id.hand);

        readerGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View it) {
                // Reports the click to ClickAgent before handling it.
                ClickAgent.onClick(it);
                // Fades the tapped view to transparent over 400 ms with a cubic Bezier ease. The
                // next step is chosen only in onAnimationEnd.
                it.animate()
                        .alpha(0f)
                        .setDuration(400L)
                        .setInterpolator(new CubicBezierInterpolator(0.66, 0.0, 0.34, 1.0))
                        .setListener(new SimpleAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                AccountManager config = AccountManager.getInstance();
                                // Both the in-memory flag and the stored preference are set before
                                // switching steps, even when no further step follows.
                                config.scrollGuideShown = true;
                                PrefsHelper.putBoolean(config.preferences, "key_guide_scroll_show", true);
                                it.setVisibility(View.GONE);
                                // With the bottom guide on, the bookshelf step becomes visible.
                                // Its setup runs in a task posted to the text view's queue, so it
                                // runs after this callback and after the visibility change.
                                if (ReaderGuideViewBase.this.bottomGuideEnabled) {
                                    addBookshelfGuide.setVisibility(View.VISIBLE);
                                    addBookshelfText.post(new AddBookshelfGuideTask(ReaderGuideViewBase.this));
                                } else {
                                    CommunityConstConfigModel model = (CommunityConstConfigModel) SettingsManager.obtain(ICommunityConstConfigSettings.class);
                                    // A missing setting falls back to the default model, so
                                    // chapterReviewConst is always read from one of the two. Only
                                    // enabled == 1 turns the comment step on.
                                    if (model == null) model = CommunityConstConfigModel.DEFAULT_VALUE;
                                    boolean openChapterComment = (model.chapterReviewConst).enabled == 1;
                                    if (openChapterComment) {
                                        // INVISIBLE rather than GONE keeps the comment layout's
                                        // space in the layout while the posted task sets up the
                                        // comment guide.
                                        commentLayout.setVisibility(View.INVISIBLE);
                                        openChapterCommentGuide.post(new ChapterCommentGuideTask(ReaderGuideViewBase.this));
                                    } else {
                                        GuideListener guideListener = ReaderGuideViewBase.this.listener;
                                        if (guideListener != null) {
                                            guideListener.onDismissed();
                                        }
                                    }
                                }
                            }
                        });

                // The mask fades with the reading guide only when no bookshelf step follows;
                // otherwise it stays behind the bookshelf step.
                if (!bottomGuideEnabled) {
                    maskView.animate()
                            .alpha(0f)
                            .setDuration(400L)
                            .setInterpolator(new CubicBezierInterpolator(0.66, 0.0, 0.34, 1.0));
                }
            }
        });

        addBookshelfGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View it) {
                ClickAgent.onClick(it);
                it.animate()
                        .alpha(0f)
                        .setDuration(400L)
                        .setInterpolator(new CubicBezierInterpolator(0.66, 0.0, 0.34, 1.0))
                        .setListener(new SimpleAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                it.setVisibility(View.GONE);
                                AccountManager config = AccountManager.getInstance();
                                config.bookshelfGuideShown = true;
                                // Marks the bookshelf guide as shown in memory and in the
                                // preferences; apply() writes to disk in the background.
                                config.preferences.edit().putBoolean("key_guide_bookshelf_show", true).apply();
                                CommunityConstConfigModel model = (CommunityConstConfigModel) SettingsManager.obtain(ICommunityConstConfigSettings.class);
                                if (model == null) model = CommunityConstConfigModel.DEFAULT_VALUE;
                                boolean openChapterComment = (model.chapterReviewConst).enabled == 1;
                                if (openChapterComment) {
                                    commentLayout.setVisibility(View.INVISIBLE);
                                    openChapterCommentGuide.post(new ChapterCommentGuideTask(ReaderGuideViewBase.this));
                                } else {
                                    GuideListener guideListener = ReaderGuideViewBase.this.listener;
                                    if (guideListener != null) {
                                        guideListener.onDismissed();
                                    }
                                }
                            }
                        });

                // The mask always fades after the bookshelf step. The no-op listener replaces any
                // listener left on the mask's animator.
                maskView.animate()
                        .alpha(0f)
                        .setDuration(400L)
                        .setInterpolator(new CubicBezierInterpolator(0.66, 0.0, 0.34, 1.0))
                        .setListener(new NoOpAnimatorListener());
            }
        });
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View it) {
                ClickAgent.onClick(it);
                // Fades the whole overlay rather than just the tapped view. When the fade ends,
                // only the comment layout is set GONE, and the overlay stays at zero alpha.
                ReaderGuideViewBase.this.animate()
                        .alpha(0f)
                        .setDuration(400L)
                        .setInterpolator(new CubicBezierInterpolator(0.66, 0.0, 0.34, 1.0))
                        .setListener(new SimpleAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                it.setVisibility(View.GONE);
                                GuideListener guideListener = ReaderGuideViewBase.this.listener;
                                if (guideListener != null) {
                                    guideListener.onDismissed();
                                }

                            }
                        });
            }
        });
    }


    /**
     * Takes the Y from index 1 of an x, y pair, such as one filled by View.getLocationOnScreen. A
     * null array is still logged, and an array shorter than two elements throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void setGuideBottomLocation(int[] location) {
        if (location != null) {
            menuBottomY = location[1];
        }
        Logger.info("ReaderGuideViewBase", "setGuideBottomLocation menuBottomY: " + menuBottomY);
    }

    public final void setListener(GuideListener listener) {
        this.listener = listener;
    }


    /**
     * Called when the last step that was shown finishes fading.
     */
    public interface GuideListener {
        void onDismissed();
    }
}
