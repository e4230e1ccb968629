/*
 * Cycles through a list of strings in a single TextView, driven by one self-reposting Runnable on
 * the view's message queue rather than by ViewFlipper's own child flipping. startScroll, or
 * setData, loads the list and shows the start word. Each tick advances the index with wrap-around,
 * updates the text and tells the listener. stopScroll and onDetachedFromWindow cancel the tick,
 * and startFlipping schedules it again.
 */
package com.fenrivel.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows words one after another, one at a time, changing every interval; the listener hears of
 * each word as it comes in.
 */
public class TextScrollView extends ViewFlipper {
    /** Told of each word shown, with its index. */
    public interface OnItemChangeListener {
        void onItemChange(int index, String data);
    }

    private final List<String> words = new ArrayList<>();
    private OnItemChangeListener listener;
    private int index;
    private final Runnable next = this::showNextWord;
    private int intervalMs;

    public TextScrollView(Context context) {
        this(context, null);
    }

    public TextScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts at the given word and moves on every intervalMs (no moving under 1 ms or with one word). */
    public void startScroll(List<String> list, int startIndex, int intervalMs, OnItemChangeListener listener) {
        // Cancelling first keeps a second call from leaving two ticks running.
        removeCallbacks(next);
        words.clear();
        // The words are copied, so later changes to the caller's list don't show here.
        words.addAll(list);
        this.listener = listener;
        this.intervalMs = intervalMs;
        removeAllViews();
        if (words.isEmpty()) {
            return;
        }
        // Clamps the start into range: with three words, 7 gives 2 and -1 gives 0. The listener is
        // not told of this first word.
        index = Math.max(0, Math.min(startIndex, words.size() - 1));
        TextView text = new TextView(getContext());
        text.setSingleLine(true);
        text.setText(words.get(index));
        addView(text);
        if (intervalMs > 0 && words.size() > 1) {
            postDelayed(next, intervalMs);
        }
    }

    public void setData(List<String> list, int startIndex, int intervalMs, OnItemChangeListener listener) {
        startScroll(list, startIndex, intervalMs, listener);
    }

    private void showNextWord() {
        if (words.isEmpty() || getChildCount() == 0) {
            return;
        }
        // Wraps to the start: with three words, index 2 moves on to 0.
        index = (index + 1) % words.size();
        ((TextView) getChildAt(0)).setText(words.get(index));
        if (listener != null) {
            listener.onItemChange(index, words.get(index));
        }
        // Reposting itself keeps the cycle going until removeCallbacks stops it.
        postDelayed(next, intervalMs);
    }

    /** Whether the words move on; the search page sets it when it resumes them. */
    public boolean isScrolling = true;
    /** This view as the flipper the search page resumes. */
    public final ViewFlipper viewFlipper = this;

    public int getCurrentIndex() {
        return index;
    }

    /** Stops moving on to the next word (the search input has the focus). */
    public void stopScroll() {
        isScrolling = false;
        removeCallbacks(next);
    }

    /** Moves on through the words again after stopScroll. */
    @Override
    public void startFlipping() {
        // This doesn't call ViewFlipper's startFlipping, so only this class's tick moves the
        // words, under the same guard as startScroll.
        removeCallbacks(next);
        if (intervalMs > 0 && words.size() > 1) {
            postDelayed(next, intervalMs);
        }
    }

    /** The word shown now, or null with none. */
    public String getCurrentData() {
        return words.isEmpty() ? null : words.get(index);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the queued tick from holding on to the view once it has left the
        // window; this class doesn't restart the tick on reattach.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
