/*
 * A full-screen dimmed overlay with a bottom card that holds a back/skip bar and a page area into
 * which subclasses put one or two pages. The pages exist only after show, which builds them, hides
 * the second, sets the bar buttons from the subclass's initial visibilities, attaches the overlay
 * to the parent and then runs setupPages and the fade-in. Moving between pages goes through slide,
 * which hides the outgoing page and animates the incoming one in from a screen width away. Back
 * always returns to the first page, restores the initial buttons and calls onGenderPageShown; skip
 * only calls onClose and leaves removal to dismiss.
 */
package com.fenrivel.novel.widget.newagerangeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.baselib.R;

/**
 * The age gate popup: a card over the dimmed screen with back and skip on top and up to two pages
 * that slide. Subclasses make the pages and say what back and skip show at first; skip closes the
 * page shown (onClose), back returns to the first page.
 */
public abstract class AbsNewAgeRangeView extends FrameLayout {
    private final TextView backView;
    private final TextView skipView;
    private final FrameLayout pageContainer;
    private View firstPage;
    private View secondPage;

    public AbsNewAgeRangeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(getResources().getColor(R.color.age_range_scrim));
        // The popup takes every touch, so the screen below cannot be used until a choice is made.
        setClickable(true);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(getResources().getColor(R.color.age_range_card));
        card.setPadding(padding, padding, padding, padding);
        LinearLayout bar = new LinearLayout(context);
        backView = barButton(context, R.string.age_range_back);
        skipView = barButton(context, R.string.age_range_skip);
        bar.addView(backView);
        // A zero-width spacer with weight 1 takes all the spare width, pushing back to the left
        // edge and skip to the right.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(skipView);
        card.addView(bar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pageContainer = new FrameLayout(context);
        card.addView(pageContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The card hugs the bottom of the overlay; the rest of the overlay shows only the dim
        // background.
        addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The first page slides in, the buttons go back to their initial state, then the subclass
        // is told; if the first page is already visible nothing animates, but the other two steps
        // still run.
        backView.setOnClickListener(v -> {
            animateToFirstPage();
            updateFirstPageButtons();
            onGenderPageShown();
        });
        skipView.setOnClickListener(v -> onClose());
    }

    private static TextView barButton(Context context, int text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(context.getResources().getColor(R.color.age_range_text));
        // The one-argument setTextSize uses scaled pixels, so this is 16 sp.
        button.setTextSize(16);
        return button;
    }

    /** Moves to the page the popup starts on and sets its buttons. */
    public abstract void setupPages();

    public abstract int getBackInitVisibility();

    public abstract int getSkipInitVisibility();

    public abstract View createFirstPage();

    /** The page after the first one, or null when there is only one. */
    public abstract View createSecondPage();

    /** Skip was clicked. */
    public abstract void onClose();

    /** Builds the pages, puts the popup over parent and shows its first page. */
    public void show(ViewGroup parent) {
        // The pages are made here rather than in the constructor, so a subclass's own fields are
        // already set when these creators run.
        firstPage = createFirstPage();
        secondPage = createSecondPage();
        pageContainer.addView(firstPage);
        if (secondPage != null) {
            // The second page starts GONE so that slide sees it as hidden and animates it in the
            // first time it is shown.
            secondPage.setVisibility(GONE);
            pageContainer.addView(secondPage);
        }
        backView.setVisibility(getBackInitVisibility());
        skipView.setVisibility(getSkipInitVisibility());
        // Match-parent on both axes, so the clickable overlay covers the whole parent and takes
        // its touches.
        parent.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Runs after attaching, so the subclass switches pages or buttons on a view that is
        // already in the hierarchy.
        setupPages();
        onShow();
    }

    /** The popup came on screen: it fades in. */
    public void onShow() {
        // Starts fully transparent and reaches full opacity over 200 ms.
        setAlpha(0f);
        animate().alpha(1f).setDuration(200L);
    }

    /** The first page came on screen. */
    public void onGenderPageShown() {
    }

    /** The age page came on screen. */
    public void onAgePageShown() {
    }

    public void animateToFirstPage() {
        slide(secondPage, firstPage, -1);
    }

    /**
     * Leaves the bar buttons alone; updateSecondPageButtons sets them separately.
     */
    public void animateToSecondPage() {
        slide(firstPage, secondPage, 1);
    }

    /** Hides out and slides in from the side; direction 1 comes from the right, -1 from the left. */
    private void slide(View out, View in, int direction) {
        // With no incoming page, such as a missing second page, nothing changes and the current
        // page stays shown.
        if (in == null) {
            return;
        }
        if (out != null) {
            out.setVisibility(GONE);
        }
        // Only a hidden page animates. For example, direction 1 on a 1080 px wide screen starts
        // the page at x = +1080 and moves it to 0 over 300 ms.
        if (in.getVisibility() != VISIBLE) {
            in.setVisibility(VISIBLE);
            in.setTranslationX(direction * getResources().getDisplayMetrics().widthPixels);
            in.animate().translationX(0f).setDuration(300L);
        }
    }

    public void updateFirstPageButtons() {
        backView.setVisibility(getBackInitVisibility());
        skipView.setVisibility(getSkipInitVisibility());
    }

    public void updateSecondPageButtons() {
        // On the second page back is always shown and skip always hidden, whatever the initial
        // visibilities are.
        backView.setVisibility(VISIBLE);
        skipView.setVisibility(GONE);
    }

    /** Takes the popup off the screen. */
    public void dismiss() {
        // Removes the view only while a ViewGroup holds it, so calling this twice, or before show,
        // does nothing.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
