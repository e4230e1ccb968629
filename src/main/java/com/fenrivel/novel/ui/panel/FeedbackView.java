/*
 * Builds a full-screen overlay in code: a coloured backdrop, with a column at the bottom that
 * holds the quoted text and a Report button. show() attaches the overlay to the activity's decor
 * view above all content; the overlay must not already have a parent, or addView throws. Report
 * opens the feedback page through the IFeedback service from ServiceLocator and then hides the
 * panel. A click that reaches the overlay itself also hides it.
 */
package com.fenrivel.novel.ui.panel;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivel.novel.feature.feedback.IFeedback;

import services.ServiceLocator;

/**
 * A panel over the reader that quotes the selected text and lets the user report a mistake in it
 * through the feedback page.
 */
public final class FeedbackView extends FrameLayout {
    public final TextView quoteView;
    public final Button reportButton;

    public FeedbackView(Context context, String selectedText) {
        super(context);
        setBackgroundColor(0x99000000);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(0xFFFFFFFF);
        quoteView = new TextView(context);
        quoteView.setTextColor(0xFF222222);
        quoteView.setText(selectedText);
        reportButton = new Button(context);
        reportButton.setText("Report");
        reportButton.setOnClickListener(v -> {
            ServiceLocator.getService(IFeedback.class).openFeedback(getContext());
            hide();
        });
        column.addView(quoteView);
        column.addView(reportButton);
        // Gravity.BOTTOM in FrameLayout's params pins the full-width column to the panel's bottom
        // edge.
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The click listener also makes the overlay clickable, so a tap on it is consumed here and
        // doesn't reach the reader below.
        setOnClickListener(v -> hide());
    }

    /** Shows the panel over the whole activity. */
    public void show(Activity activity) {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        // The parent check lets hide() run safely when the panel was never shown or was already
        // removed.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setVisibility(View.GONE);
    }
}
