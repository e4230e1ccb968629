/*
 * Reader view that shows today's reading progress as a percentage bar and a line of text.
 * showTodayProgress reads today's time from TimingCacheMgr in seconds and hands it to
 * ReadingProgressHelper. The helper answers through either its finished callback or its progress
 * callback, and these lead to onProgressFinished or updateProgress, the same public methods that
 * outside updates use.
 */
package com.fenrivel.novel.feature.ug.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrivel.novel.feature.ug.timing.TimingCacheMgr;

import e.books.reading.apps.R;
import kotlin.Unit;
import polarisview.IPolarisTimerView;
import polarisview.IPolarisViewApi;
import readerpolaris.ReaderPolarisProvider;
import readingprogress.ReadingProgressHelper;

/**
 * The reader's floating gold coin bar: how far today's reading is toward the next reading reward
 * ("3/10 min"), or that every goal of the day is reached. It shows today's progress when made and
 * when clicked, and follows each update the reading service sends it.
 */
public final class GoldCoinProgressBarView extends LinearLayout implements IPolarisTimerView, ReaderPolarisProvider.ViewApi {
    private final ProgressBar progressBar;
    private final TextView textView;

    public GoldCoinProgressBarView(int index, Context context, IPolarisViewApi readerApi, String bookId, boolean isCompletedAvailable) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.parseColor("#FFFFF3E0"));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Max 100, so the bar holds a whole percentage.
        progressBar.setMax(100);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#FF5D4037"));
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Filled at once, so the bar is never blank before the first update.
        showTodayProgress();
    }

    @Override
    public void onTimerClick() {
        showTodayProgress();
    }

    private void showTodayProgress() {
        // false asks for whole seconds, the unit computeProgress receives here.
        ReadingProgressHelper.computeProgress(TimingCacheMgr.getTodayReadingTime(false), () -> {
            onProgressFinished();
            return Unit.INSTANCE;
        }, (progress, text, total) -> {
            updateProgress(total, text, progress);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void updateProgress(long totalDuration, String progressText, float progress) {
        // Clamps to 0..1, then scales and rounds: 0.3 gives 30, 1.4 gives 100 and -0.2 gives 0.
        progressBar.setProgress(Math.round(Math.min(1f, Math.max(0f, progress)) * 100));
        textView.setText(progressText);
    }

    @Override
    public void onProgressFinished() {
        // Completion fills the bar and replaces the text, whatever progress was last reported.
        progressBar.setProgress(100);
        textView.setText(R.string.gold_coin_progress_done);
    }

}
