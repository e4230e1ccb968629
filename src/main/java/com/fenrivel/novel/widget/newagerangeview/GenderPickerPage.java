/*
 * Follows the age page's layout without a subtitle: a title, one choice per gender, then next. A
 * click on a choice sets curGender, highlights only that row and enables next; next only calls the
 * listener. The skip flag, set from outside, hides the choice from getSelectedGender without
 * clearing curGender, so the highlight and getCurGender still show it.
 */
package com.fenrivel.novel.widget.newagerangeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.baselib.R;
import com.fenrivel.novel.rpc.model.NovelGender;

/**
 * The gender page: a title, one choice per gender and a next button that works once one is chosen.
 * A skipped page keeps its highlighted gender but gives none as the selection.
 */
public final class GenderPickerPage extends LinearLayout {
    /**
     * Parallel to LABELS: index i of each must describe the same gender.
     */
    private static final NovelGender[] GENDERS = {NovelGender.FEMALE, NovelGender.MALE, NovelGender.BOTH};
    private static final int[] LABELS = {R.string.gender_picker_female, R.string.gender_picker_male, R.string.gender_picker_both};

    private final TextView titleView;
    private final TextView nextView;
    private final TextView[] choiceViews = new TextView[GENDERS.length];
    /**
     * Stays null until a choice is clicked, unlike the age page, which starts at Unknown.
     */
    private NovelGender curGender;
    private boolean skip;
    private OnPageClickedListener listener;

    public GenderPickerPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        titleView = PickerViews.text(this, 20);
        for (int i = 0; i < GENDERS.length; i++) {
            final NovelGender gender = GENDERS[i];
            choiceViews[i] = PickerViews.choice(this, LABELS[i], v -> select(gender));
        }
        nextView = PickerViews.next(this, v -> {
            if (listener != null) {
                listener.onPageClicked();
            }
        });
    }

    public GenderPickerPage(Context context, AttributeSet attrs, int defStyle, int i) {
        // Bit 2 of i replaces attrs with null and bit 4 replaces defStyle with 0.
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyle);
    }

    private void select(NovelGender gender) {
        curGender = gender;
        for (int i = 0; i < GENDERS.length; i++) {
            PickerViews.mark(choiceViews[i], GENDERS[i] == gender);
        }
        PickerViews.enable(nextView, true);
    }

    /** The highlighted gender, null before a choice; a skip leaves it as it was. */
    public NovelGender getCurGender() {
        return curGender;
    }

    /** The gender chosen: null when nothing was chosen or the page was skipped. */
    public NovelGender getSelectedGender() {
        // For example, after MALE is chosen and setSkip(true) is called this returns null while
        // getCurGender returns MALE; setSkip(false) brings MALE back.
        return skip ? null : curGender;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }

    public void setOnPageClickedListener(OnPageClickedListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public interface OnPageClickedListener {
        void onPageClicked();
    }
}
