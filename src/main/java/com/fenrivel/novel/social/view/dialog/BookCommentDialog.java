/*
 * Builds a full-screen book rating and comment panel that adds itself to the activity's decor view
 * instead of opening a window of its own. The constructor inflates the layout, looks up the child
 * views and wires the click, text and star listeners. show() attaches the view and, after one
 * posted frame, fades the overlay in and slides the panel up. animateIn() swaps the left panel for
 * the right one and opens the keyboard. getUpdateAction() compares the input and stars with the
 * comment held in CommentDataManager's live data, and updateCommentList() merges the user's
 * comment into the BookCommentViewModel lists before hideDialog() slides the panel out and
 * detaches the view.
 */
package com.fenrivel.novel.social.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.NovelCommentUpdateType;
import com.fenrivel.novel.social.bookcomment.BookCommentViewModel;
import com.fenrivel.novel.widget.CommonStarView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.text.StringsKt;

import lib.core.novel.comment.view.listener.PanelClickBlocker;
import lib.core.novel.comment.view.listener.CommentTextWatcher;
import lib.core.novel.comment.view.listener.StarClickHandler;
import lib.core.novel.comment.view.listener.SubmitClickHandler;
import shared.app.biz.comment.dispatch.CommentDataManager;
import shared.app.biz.comment.dispatch.CommentLiveDataHub;
import shared.app.biz.comment.model.BookComment;
import core.app.novel.comment.model.CommentUser;
import lib.core.novel.settings.config.AppSettings;
import core.app.novel.account.AccountManager;
import shared.app.base.event.EventBuilder;
import shared.app.base.event.result.LiveResult;
import core.app.base.report.EventTracker;
import lib.novel.base.log.Logger;
import core.common.kit.text.ContextUtils;
import core.sdk.ui.util.DensityUtils;
import shared.util.common.helper.misc.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.DialogClickListener;

/**
 * As a FrameLayout, it covers the whole decor view once attachToActivity adds it with match-parent
 * size, so the overlay child can catch taps outside the panel.
 */
public final class BookCommentDialog extends FrameLayout {
    /**
     * Length in milliseconds of every show and hide animation; the left-to-right panel swap in
     * animateIn uses half of it, 150 ms per step.
     */
    public final long animDuration;
    public boolean isAnimatingIn;
    public boolean isInitialized;
    /**
     * Set true inside the posted runnable of show() and set false only when the hide animation
     * ends, so it stays true for the whole slide-out.
     */
    public boolean isPanelShowing;
    /**
     * When false, hideDialog republishes the stored comment before closing.
     */
    public boolean isSubmitted;

    public BookCommentViewModel viewModel;
    public long bookId;
    public EditText commentInput;

    public TextView counterText;
    public Dialog dialog;


    public FrameLayout scoreContainer;

    /**
     * Starts as the screen height and is replaced by the panel's measured height in show();
     * hideDialog slides the panel down by this distance, so the panel ends fully below its resting
     * place.
     */
    public int panelHeight;

    public ConstraintLayout panel;


    public ConstraintLayout leftPanel;

    public ConstraintLayout rightPanel;


   public View overlay;

    public StarClickListener starClickListener;

    public ImageView closeButton;
    /**
     * Screen width, used as the horizontal distance the left panel leaves by and the right panel
     * arrives from.
     */
    public int sidePanelWidth;

    public LinearLayout navBar;
    public TextView submitButton;



    public TextView tipText;



    public View vipBanner;


    public static final String TAG = BookCommentDialog.class.getSimpleName();
    /**
     * Sort key read by updateCommentList; only "smart_time" and "smart_hot" produce a merged list
     * there.
     */
    public String sort;
    /**
     * Reported as the "position" field of the panel-entry event; the empty default is sent as it
     * is when setPosition is never called.
     */
    public String position;

    public TextView titleText;
    public CommonStarView starView;


    public SimpleDraweeView coverImage;


    public interface StarClickListener {
        void onStarClick(int position, float score);
    }


    public interface DismissListener {
    }

    public BookCommentDialog(Context context) {
        // Passes mask 6, which clears both the attribute set and the style argument in the mask
        // constructor.
        this(context, null, 0, 6);
    }

    public BookCommentDialog(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
    }

    public BookCommentDialog(Context context, AttributeSet attributeSet, int i, int mask) {
        // Each mask bit selects a default: bit 2 replaces attributeSet with null and bit 4
        // replaces the style with 0, so mask 4 keeps the given attributes and mask 6 drops both.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public BookCommentDialog(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        animDuration = 300;
        sort = "smart_hot";
        position = "";
        LayoutInflater.from(getContext()).inflate(2131427480, this);
        this.overlay = findViewById(2131231059);
        this.panel = (ConstraintLayout) findViewById(2131231266);
        this.scoreContainer = (FrameLayout) findViewById(2131231244);
        this.coverImage = (SimpleDraweeView) findViewById(2131231555);
        this.titleText = (TextView) findViewById(2131231828);
        this.starView = (CommonStarView) findViewById(2131231617);
        this.closeButton = (ImageView) findViewById(2131231180);
        this.leftPanel = (ConstraintLayout) findViewById(2131231248);
        this.rightPanel = (ConstraintLayout) findViewById(2131231260);
        this.navBar = (LinearLayout) findViewById(2131231281);
        this.commentInput = (EditText) findViewById(2131231062);
        this.counterText = (TextView) findViewById(2131231796);
        this.submitButton = (TextView) findViewById(2131231847);
        this.tipText = (TextView) findViewById(2131231812);
        this.vipBanner = findViewById(2131231922);
        TextView counter = this.counterText;
        if (counter != null) {
            // Starts the character counter at zero out of the 800 limit shown to the user; later
            // updates come from the text watcher added below.
            counter.setText("0/800");
        }
        EditText input = this.commentInput;
        if (input != null) {
            EditText hintSource = this.commentInput;
            // Prefixes the layout's own hint with a single space, which offsets the hint text from
            // the cursor.
            input.setHint(" " + String.valueOf(hintSource != null ? hintSource.getHint() : null));
        }
        Context context1 = getContext();
        // Only an initial value: show() recomputes it and prefers the panel's real height once
        // layout has run.
        panelHeight = DensityUtils.getScreenHeight(ContextUtils.getScreenSize(context1));
        Context context2 = getContext();
        sidePanelWidth = DensityUtils.getScreenWidth(ContextUtils.getScreenSize(context2));

        // The tip keeps its own text in bold and gets a colored suffix appended
        TextView tip = this.tipText;
        String tipPrefix = String.valueOf(tip != null ? tip.getText() : null);
        String tipSuffix = " " + getContext().getString(2131624109);
        String tipFull = tipPrefix + tipSuffix;
        SpannableString spannable = new SpannableString(tipFull);
        // The colored span covers only the suffix. For a 10-character prefix and a 6-character
        // suffix it spans indices 10 to 16, and the bold span below covers 0 to 10; flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not take the style.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), 2131034230)),
                tipFull.length() - tipSuffix.length(), tipFull.length(), 33);
        spannable.setSpan(new StyleSpan(1), 0, tipFull.length() - tipSuffix.length(), 33);
        TextView tip2 = this.tipText;
        if (tip2 != null) {
            tip2.setText(spannable);
        }
        // The banner is shown only when the settings mode equals 5 and is hidden in every other
        // mode.
        if (AppSettings.getInstance().getMode() == 5) {
            View banner = this.vipBanner;
            if (banner != null) {
                banner.setVisibility(View.VISIBLE);
            }
        } else {
            View banner = this.vipBanner;
            if (banner != null) {
                banner.setVisibility(View.GONE);
            }
        }
        ViewGroup panelView = this.panel;
        if (panelView != null) {
            // Giving the panel any click listener makes it clickable, so taps on it are consumed
            // there and never reach the overlay beneath, which would otherwise handle them as a
            // tap outside.
            panelView.setOnClickListener(PanelClickBlocker.INSTANCE);
        }
        View overlayView = this.overlay;
        if (overlayView != null) {
            // The overlay, close button and left panel share one listener class, told apart by the
            // integer code 0, 1 or 2.
            overlayView.setOnClickListener(new DialogClickListener(0, this));
        }
        ImageView close = this.closeButton;
        if (close != null) {
            close.setOnClickListener(new DialogClickListener(1, this));
        }
        TextView inputView = this.commentInput;
        if (inputView != null) {
            // The watcher gets this dialog so it can reach the counter and the submit-button
            // helpers below.
            inputView.addTextChangedListener(new CommentTextWatcher(this));
        }
        CommonStarView stars = this.starView;
        if (stars != null) {
            stars.setOnStarClickListener(new StarClickHandler(this));
        }
        ViewGroup left = this.leftPanel;
        if (left != null) {
            left.setOnClickListener(new DialogClickListener(2, this));
        }
        TextView submit = this.submitButton;
        if (submit != null) {
            submit.setOnClickListener(new SubmitClickHandler(this));
        }
    }

    /**
     * Static bridge that lets code outside the class reach the private getUpdateAction.
     */
    public static final NovelCommentUpdateType updateActionOf(BookCommentDialog dialog) {
        return dialog.getUpdateAction();
    }

    public final void hideDialog() {
        // Runs only when no submit has been recorded, so a submitted comment is not overwritten by
        // the old stored value.
        if (!isSubmitted) {
            // Put the saved comment back so observers drop any unsent edits
            CommentDataManager manager = CommentDataManager.getInstance();
            String.valueOf(this.bookId);
            CommentLiveDataHub commentLiveDataHub = manager.liveDataHub;
            LiveData commentData = commentLiveDataHub == null ? null : commentLiveDataHub.getCommentLiveData();
            LiveResult value = commentData == null ? null : (LiveResult) commentData.getValue();
            BookComment savedComment = value != null ? (BookComment) value.data : null;
            CommentDataManager manager2 = CommentDataManager.getInstance();
            String.valueOf(this.bookId);
            CommentLiveDataHub commentLiveDataHub2 = manager2.liveDataHub;
            if (commentLiveDataHub2 != null) {
                MutableLiveData commentData2 = commentLiveDataHub2.getCommentLiveData();
                if (commentData2 != null) {
                    // The same stored comment, even null, is wrapped in a new LiveResult and
                    // posted, so observers are notified again with the saved state.
                    commentData2.postValue(LiveResult.Companion.of(savedComment));
                }
            }
        }
        // The keyboard is closed before the slide so the panel does not move while the window is
        // still resizing.
        DensityUtils.hideSoftInput(getContext());
        ViewGroup view = this.panel;
        // Starting from the current offset keeps the motion smooth if the panel is still part-way
        // through its entry slide.
        float startY = view != null ? view.getTranslationY() : 0.0f;
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(this.panel, "translationY", startY, panelHeight);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this.panel, "alpha", 1.0f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideOut).with(fadeOut);
        animatorSet.setDuration(this.animDuration);
        animatorSet.start();
        // The overlay fades from 0.4, the dim level that show() leaves it at.
        ObjectAnimator overlayFade = ObjectAnimator.ofFloat(this.overlay, "alpha", 0.4f, 0.0f);
        overlayFade.setDuration(this.animDuration);
        overlayFade.start();
        // The listener is attached after start() but still gets the end callback, since the
        // animator only finishes on a later frame.
        overlayFade.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationEnd(Animator animator) {
                ViewParent parent = BookCommentDialog.this.getParent();
                ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (group != null) {
                    // Detaching on the overlay's end ties removal to the 300 ms fade, which lasts
                    // as long as the panel animation, so the view is not removed before the panel
                    // is off screen.
                    group.removeView(BookCommentDialog.this);
                }
                isPanelShowing = false;
            }

            public void onAnimationRepeat(Animator animator) {
            }

            public void onAnimationStart(Animator animator) {
            }
        });
    }

    /**
     * Returns null when nothing changed. Otherwise it picks the update kind: trimmed text is
     * compared with the stored comment's trimmed content, and the star score, cast to int, with
     * the stored score.
     */
    private final NovelCommentUpdateType getUpdateAction() {
        BookComment bookComment;
        BookComment bookComment2;
        EditText input = this.commentInput;
        String curText = StringsKt.trim((CharSequence) String.valueOf(input != null ? input.getText() : null)).toString();
        CommonStarView scoreView = this.starView;
        Integer num = null;
        // The float score is truncated, so 4.5 counts as 4; without a star view the score is null.
        Integer curScore = scoreView != null ? Integer.valueOf((int) scoreView.getScore()) : null;
        CommentDataManager manager = CommentDataManager.getInstance();
        String.valueOf(this.bookId);
        CommentLiveDataHub commentLiveDataHub = manager.liveDataHub;

        String preText = null;
        LiveData commentData = commentLiveDataHub == null ? null : commentLiveDataHub.getCommentLiveData();
        LiveResult value = commentData == null ? null : (LiveResult) commentData.getValue();
        // A missing hub, live value or comment gives a null previous text, which equals the
        // current text only if the input view is also missing.
        String preText2 = (value != null && (bookComment2 = (BookComment) value.data) != null) ? bookComment2.content : null;
        if (preText2 != null) {
            preText = StringsKt.trim((CharSequence) preText2).toString();
        }
        CommentDataManager manager2 = CommentDataManager.getInstance();
        String.valueOf(this.bookId);
        CommentLiveDataHub commentLiveDataHub2 = manager2.liveDataHub;

        LiveData commentData2 = commentLiveDataHub2 == null ? null : commentLiveDataHub2.getCommentLiveData();
        LiveResult value2 = commentData2 != null ? (LiveResult) commentData2.getValue() : null;
        if (value2 != null && (bookComment = (BookComment) value2.data) != null) {
            num = bookComment.score;
        }
        Logger.info(TAG, "getUpdateActionType curText: " + curText + ", preText: " + preText + ", curScore: " + curScore + ", preScore: " + num);
        // Equality here is null-aware, so null against null counts as unchanged. A saved "Good"
        // with 4 stars against an input of " Good " with 4 stars returns null.
        if (Intrinsics.areEqual(curScore, num) && Intrinsics.areEqual(curText, preText)) {
            return null;
        }
        if (!Intrinsics.areEqual(curScore, num) && Intrinsics.areEqual(curText, preText)) {
            // Text unchanged but score changed: for example, a saved score of 4 against a current
            // 5, with the same trimmed text, gives OnlyScore.
            return NovelCommentUpdateType.OnlyScore;
        }
        if (!Intrinsics.areEqual(curScore, num) || Intrinsics.areEqual(curText, preText)) {
            // At this point, same-text cases have already returned, so this condition holds only
            // when both the score and the text differ.
            return NovelCommentUpdateType.CommentAndScore;
        }
        // Reached when the score is unchanged and only the text differs.
        return NovelCommentUpdateType.OnlyComment;
    }

    /**
     * Rebuilds the visible comment list after a submit. It appends the loaded "more" page to the
     * first page, drops the user's earlier comment and places the new one by sort order. It posts
     * the user's comment, the list and a scroll target to the view model.
     */
    public static final void updateCommentList(BookCommentDialog dialog, BookComment comment) {
        BookCommentViewModel model = dialog.viewModel;
        if (model != null) {
            List combineList = new ArrayList();
            LiveResult value = (LiveResult) model.commentListData.getValue();
            List currentList = value != null ? (List) value.data : null;
            // Only a mutable list can be extended and edited below
            if (currentList instanceof KMappedMarker) {
                currentList = null;
            }
            int insertPosition = 0;
            LiveResult value2 = (LiveResult) model.moreCommentListData.getValue();
            List list2 = value2 != null ? (List) value2.data : null;
            if (list2 != null && currentList != null) {
                // This extends the list object held in commentListData itself, not a copy, so the
                // first page's stored value grows as well.
                currentList.addAll(list2);
            }
            // Find the current user's own comment so it is not listed twice
            int selfCommentIndex = -1;
            if (currentList != null) {
                Iterator iterator = currentList.iterator();
                int index = 0;
                // The loop keeps overwriting the index, so if several entries match the current
                // user, only the last one is found and removed.
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    CommentUser user = ((BookComment) item).user;
                    String userId = user != null ? String.valueOf(user.userId) : null;
                    if (Intrinsics.areEqual(userId, AccountManager.getInstance().getUserId())) {
                        selfCommentIndex = index;
                    }
                    index = nextIndex;
                }
            }
            if (selfCommentIndex > -1 && currentList != null) {
                // Removal happens before the merge so the user's new comment, added below, is the
                // only one of theirs in the list.
                currentList.remove(selfCommentIndex);
            }

            // An empty or null comment is treated as a deletion: the list is posted without the
            // user's entry and no scroll target is posted.
            if (ContextUtils.isEmpty(comment != null ? comment.content : null)) {
                model.myCommentData.postValue(LiveResult.Companion.of(comment));
                model.commentListData.postValue(LiveResult.Companion.of(currentList));
                return;
            }
            if (comment != null) {
                // Marks the entry so it can be shown as the user's own.
                comment.isMine = true;
            }
            String str = dialog.sort;
            // The hash code only narrows the match and equals() confirms it. Any other sort value
            // leaves combineList empty, so an empty list and scroll position 0 are posted.
            switch (str.hashCode()) {
                case -1805866109:
                    if (str.equals("smart_time")) {
                        if (comment != null) {
                            // Newest-first sort puts the user's comment at the top, and
                            // insertPosition stays 0.
                            combineList.add(comment);
                        }
                        if (currentList != null) {
                            combineList.addAll(currentList);
                        }
                        break;
                    } else {
                        break;
                    }
                case -1443738409:
                    if (str.equals("smart_hot")) {
                        if (currentList != null) {
                            combineList.addAll(currentList);
                        }
                        if (comment != null) {
                            combineList.add(comment);
                        }
                        // Hot sort appends the comment at the end. With 9 other comments the list
                        // has 10 entries and the scroll target is 10, one past the comment's
                        // index.
                        insertPosition = combineList.size();
                        break;
                    } else {
                        break;
                    }
            }

            model.myCommentData.postValue(LiveResult.Companion.of(comment));
            model.commentListData.postValue(LiveResult.Companion.of(combineList));
            model.scrollPositionData.postValue(LiveResult.Companion.of(Integer.valueOf(insertPosition)));
        }
    }

    /**
     * Submit styling and enabled state always change together, so the color shows whether a tap
     * will register.
     */
    public final void enableSubmitButton() {
        TextView textView = this.submitButton;
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(getContext(), 2131034151));
        }
        TextView textView2 = this.submitButton;
        if (textView2 != null) {
            textView2.setEnabled(true);
        }
    }

    public final void disableSubmitButton() {
        TextView textView = this.submitButton;
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(getContext(), 2131034207));
        }
        TextView textView2 = this.submitButton;
        if (textView2 != null) {
            textView2.setEnabled(false);
        }
    }

    public final void animateIn() {
        // The flag is set here and in show(), and nothing in this class clears it.
        this.isAnimatingIn = true;

        ViewGroup view = this.panel;
        float startY = view != null ? view.getTranslationY() : 0.0f;
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(this.panel, "translationY", startY, 0.0f);
        animator1.setDuration(this.animDuration);
        animator1.start();

        // The title rises from 52 dp lower and the stars from 65 dp lower, both ending at their
        // laid-out positions in 300 ms.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(this.titleText, "translationY", DensityUtils.dpToPx(getContext(), 52.0f), 0.0f);
        animator2.setDuration(this.animDuration);
        animator2.start();

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(this.starView, "translationY", DensityUtils.dpToPx(getContext(), 65.0f), 0.0f);
        animator3.setDuration(this.animDuration);
        animator3.start();

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(this.scoreContainer, "translationY", -DensityUtils.dpToPx(getContext(), 5.0f), 0.0f);
        // The score container starts about 2.8 times larger and 5 dp higher, then shrinks into
        // place; X and Y scales differ slightly, so its aspect shifts during the motion.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.scoreContainer, "scaleY", 2.79f, 1.0f);
        FrameLayout frameLayout = this.scoreContainer;
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet.Builder animator5 = animatorSet.play(animator4);
        animator5.with(objectAnimator);
        animator5.with(ObjectAnimator.ofFloat(frameLayout, "scaleX", 2.75f, 1.0f));
        animatorSet.setDuration(this.animDuration);
        animatorSet.start();


        // The left panel leaves over a screen width to the left and fades out in the first half of
        // the duration; the right panel enters only after it ends.
        ObjectAnimator animator9 = ObjectAnimator.ofFloat(this.leftPanel, "translationX", 0.0f, -(float) this.sidePanelWidth);
        ObjectAnimator animator10 = ObjectAnimator.ofFloat(this.leftPanel, "alpha", 1.0f, 0.0f);
        AnimatorSet switchSet = new AnimatorSet();
        switchSet.play(animator9).with(animator10);
        switchSet.setDuration(this.animDuration / 2);
        switchSet.start();
        switchSet.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationEnd(Animator animator) {
                // Enters from one screen width to the right, mirroring the left panel's exit, and
                // fades in over the second 150 ms.
                ObjectAnimator slideIn = ObjectAnimator.ofFloat(rightPanel, "translationX", (float) sidePanelWidth, 0.0f);
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(rightPanel, "alpha", 0.0f, 1.0f);
                AnimatorSet set = new AnimatorSet();
                set.play(slideIn).with(fadeIn);
                set.setDuration(animDuration / 2);
                set.start();
                ImageView close = closeButton;
                if (close != null) {
                    // Close and submit are enabled only after the swap ends, so they cannot be
                    // tapped while the panels are still moving.
                    close.setEnabled(true);
                }
                TextView submit = submitButton;
                if (submit != null) {
                    submit.setEnabled(true);
                }
                EditText input = commentInput;
                if (input != null) {
                    // Focus must be on the input before the keyboard is toggled so that the
                    // keyboard targets it.
                    input.requestFocus();
                }
                ((InputMethodManager) getContext().getSystemService("input_method")).toggleSoftInput(0, 2);
            }

            public void onAnimationRepeat(Animator animator) {
            }

            public void onAnimationStart(Animator animator) {
            }
        });


        // Close and submit fade in over the full 300 ms, in parallel with the panel swap.
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(this.closeButton, "alpha", 0.0f, 1.0f);
        animator6.setDuration(this.animDuration);
        animator6.start();
        ObjectAnimator animator7 = ObjectAnimator.ofFloat(this.submitButton, "alpha", 0.0f, 1.0f);
        animator7.setDuration(this.animDuration);
        animator7.start();

        long bookId = this.bookId;
        // Fixed at 0, so the group_id key is never added to this event.
        long groupId = 0;
        String position = this.position;
        String position2 = "book_comment";

        EventBuilder presetBuilder = new EventBuilder();
        // book_id is sent only for a positive id, so a dialog whose book info was never set
        // reports without it.
        if (bookId > 0) {
            presetBuilder.put("book_id", String.valueOf(bookId));
        }
        if (groupId > 0) {
            presetBuilder.put("group_id", String.valueOf(groupId));
        }
        presetBuilder.put("position", position);
        presetBuilder.put("type", position2);
        // Reports the same panel-entry event, with the same fields, as show().
        EventTracker.report("enter_comment_panel", presetBuilder);
    }

    public final void show() {
        // Attaching first gives the posted runnable a view in the hierarchy, so it runs after the
        // next layout and the panel's height can be read.
        attachToActivity();

        post(new Runnable() {
            @Override
            public final void run() {

                isPanelShowing = true;
                isAnimatingIn = true;

                // Start from the screen height until the panel has been laid out
                Context context2 = getContext();
                panelHeight = DensityUtils.getScreenHeight(ContextUtils.getScreenSize(context2));
                ViewGroup panelView = panel;
                // A zero height means the panel has not been measured yet, and the screen height
                // from the constructor is kept as the distance.
                if (panelView != null && panelView.getHeight() != 0) {
                    panelHeight = panelView.getHeight();
                }

                View view = overlay;
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 0.4f);
                objectAnimator.setDuration(animDuration);

                objectAnimator.start();
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    public void onAnimationCancel(Animator animator) {
                    }

                    public void onAnimationEnd(Animator animator) {
                        View view = overlay;
                        if (view != null) {
                            // The overlay becomes clickable only after its fade completes; before
                            // that, its tap-outside handling does not apply.
                            view.setClickable(true);
                        }
                    }

                    public void onAnimationRepeat(Animator animator) {
                    }

                    public void onAnimationStart(Animator animator) {
                    }
                });


                ViewGroup panel2 = panel;
                // This 1 ms animation pushes the panel below its place before the visible slide;
                // its end listener then starts the real entry from that offset.
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(panel2, "translationY", 0.0f, panelHeight);
                objectAnimator2.setDuration(1);
                objectAnimator2.start();
                objectAnimator2.addListener(new Animator.AnimatorListener() {
                    public void onAnimationCancel(Animator animator) {
                    }

                    public void onAnimationEnd(Animator animator) {
                        ViewGroup panelView = panel;
                        // Slides up from panelHeight to 0 while fading from transparent, over 300
                        // ms.
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(panelView, "translationY", (float) panelHeight, 0.0f);
                        ObjectAnimator animator3 = ObjectAnimator.ofFloat(panel, "alpha", 0.0f, 1.0f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        AnimatorSet.Builder animator4 = animatorSet.play(animator2);
                        animator4.with(animator3);
                        animatorSet.setDuration(animDuration);
                        animatorSet.start();
                    }

                    public void onAnimationRepeat(Animator animator) {
                    }

                    public void onAnimationStart(Animator animator) {
                    }
                });
            }
        });

        long bookId = this.bookId;
        long groupId = 0L ;
        String position = this.position;
        String position2 = "book_comment";

        EventBuilder builder = new EventBuilder();
        if (bookId > 0) {
            builder.put("book_id", String.valueOf(bookId));
        }

        if (groupId > 0) {
            builder.put("group_id", String.valueOf(groupId));
        }
        builder.put("position", position);
        builder.put("type", position2);
        EventTracker.report("enter_comment_panel", builder);
    }

    /**
     * A null comment leaves the inputs untouched; an empty content leaves the current text in
     * place while still applying the score.
     */
    public final void setBookCommentInfo(BookComment mine) {
        if (mine != null) {
            CommonStarView commonStarView = this.starView;
            if (commonStarView != null) {
                commonStarView.setScore(mine.score);
            }
            String str = mine.content;
            if (!ContextUtils.isEmpty(str)) {
                EditText editText = this.commentInput;
                if (editText != null) {
                    editText.setText(str);
                }
            }
        }
    }

    public final void setOnStarClickListener(StarClickListener listener) {
        this.starClickListener = listener;
    }

    public final void setPosition(String position) {
        this.position = position;
    }

    public final void setSort(String sort) {
        this.sort = sort;
    }

    public final void setViewModel(BookCommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void setOnDismissListener(DismissListener listener) {
    }

    public final void attachToActivity() {
        View decorView = null;
        Window window;
        // If the context does not resolve to an activity with a window, nothing is attached, and
        // show() still animates a detached view.
        Activity activity = DensityUtils.getActivity(getContext());
        if (activity != null && (window = activity.getWindow()) != null) {
            decorView = window.getDecorView();
        }
        ViewGroup group = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
        if (group != null) {
            // Both dimensions are MATCH_PARENT, so the view and its overlay cover the entire decor
            // view.
            group.addView(this, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    /** The book's name over the stars, and the book and chapter the comment goes to. */
    public final void setBookInfo(String bookName, long bookId, long groupId) {
        if (!ContextUtils.isEmpty(bookName) && titleText != null) {
            titleText.setText(bookName);
        }
        this.bookId = bookId;
    }

    public final void showDialog() {
        show();
    }

    /**
     * The cover loads only when info is non-null, but the book id is stored in every case.
     */
    public final void bindBookInfo(ApiBookInfo info, long bookId, long groupId) {
        if (info != null) {
            CollectionUtils.loadImage(coverImage, info.thumbUrl);
        }
        this.bookId = bookId;
    }
}
