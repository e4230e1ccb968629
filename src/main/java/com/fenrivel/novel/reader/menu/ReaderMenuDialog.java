/*
 * A bottom dialog built entirely in code: a row with Back and Catalog, then a row with A-, the
 * current size, A+ and Font. Back, Catalog and Font dismiss the dialog first and hand over to the
 * reader layout (found by R.id.reader_view, which the activity must contain) or to the font
 * dialog. The size buttons keep the dialog open, change the size stored in AccountManager,
 * repaginate only when the stored size really changed, and refresh the label.
 */
package com.fenrivel.novel.reader.menu;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivel.novel.reader.font.ReaderFontMenuDialog;
import com.fenrivel.novel.reader.providers.AccountManager;
import com.fenrivel.novel.reader.widget.ReaderViewLayout;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.event.ClickEvent;
import core.engine.reader.lib.model.RefreshArgs;
import core.engine.reader.lib.page.turn.PageTurnConfig;
import e.books.reading.apps.R;

/**
 * The reader's menu, opened by a tap on the middle of a page: leave the book, open the catalog,
 * make the text smaller or larger (two points a step), pick the font.
 */
public final class ReaderMenuDialog extends Dialog {
    /**
     * A step past the limits is clamped by AccountManager; e.g. A+ at 36 stays at 36 and reloads
     * nothing.
     */
    public static final int FONT_SIZE_STEP = 2;

    private final Activity activity;
    private final ReaderClient client;
    public final Button exitButton;
    public final Button catalogButton;
    public final Button smallerButton;
    public final Button largerButton;
    public final Button fontButton;
    public final TextView sizeView;

    public ReaderMenuDialog(Activity activity, ReaderClient client) {
        super(activity);
        this.activity = activity;
        this.client = client;
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        // Colors come from the current theme once, when the dialog is built; a theme change later
        // does not repaint this dialog.
        column.setBackgroundColor(AccountManager.instance.getBackgroundColor());
        LinearLayout top = new LinearLayout(activity);
        exitButton = button(top, "Back");
        catalogButton = button(top, "Catalog");
        LinearLayout sizes = new LinearLayout(activity);
        smallerButton = button(sizes, "A-");
        sizeView = new TextView(activity);
        sizeView.setTextColor(AccountManager.instance.getTextColor());
        sizeView.setGravity(Gravity.CENTER);
        // Weight 1 with width 0 lets the size label take whatever width the buttons leave in the
        // row.
        sizes.addView(sizeView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        largerButton = button(sizes, "A+");
        fontButton = button(sizes, "Font");
        column.addView(top);
        column.addView(sizes);
        setContentView(column);
        Window window = getWindow();
        // Without a window the dialog keeps its default placement.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        // Shows the stored size before any change is made.
        showSize();
        exitButton.setOnClickListener(v -> {
            dismiss();
            ReaderViewLayout layout = activity.findViewById(R.id.reader_view);
            // The exit is handed to the reader layout with a click event built from the pressed
            // button.
            layout.onExitClick(new ClickEvent(v));
        });
        catalogButton.setOnClickListener(v -> {
            dismiss();
            ((ReaderViewLayout) activity.findViewById(R.id.reader_view)).openCatalog();
        });
        smallerButton.setOnClickListener(v -> changeFontSize(-FONT_SIZE_STEP));
        largerButton.setOnClickListener(v -> changeFontSize(FONT_SIZE_STEP));
        fontButton.setOnClickListener(v -> {
            dismiss();
            // The font dialog opens with the name of the font that is stored now.
            new ReaderFontMenuDialog(activity, AccountManager.instance.getFontStyle()).show();
        });
    }

    private Button button(LinearLayout row, String text) {
        Button button = new Button(getContext());
        button.setText(text);
        row.addView(button);
        return button;
    }

    private void showSize() {
        sizeView.setText(String.valueOf(AccountManager.instance.getFontSize()));
    }

    /** Keeps the new size and cuts the chapter into pages again at it. */
    private void changeFontSize(int delta) {
        AccountManager settings = AccountManager.instance;
        int before = settings.getFontSize();
        // setFontSize returns the clamped size, so a change that clamping cancels, e.g. 12 - 2
        // back to 12, causes no reload.
        if (settings.setFontSize(before + delta) != before) {
            // Reloads with the stored reader and page-turn modes, so the text is paginated again
            // at the new size.
            client.getFrameController().reload(new RefreshArgs(), new PageTurnConfig(settings.getReaderMode(), settings.getPageTurnMode()));
        }
        // Refreshed even when nothing changed, so the label always shows the stored value.
        showSize();
    }
}
