/*
 * Builds a two-row popup menu in code, with one TextView per title inside a vertical white
 * LinearLayout. A click on a row first dismisses the popup and then calls the listener with the
 * row's index, so the menu is already gone when the listener runs.
 */
package lib.novel.app.pages.library.bookshelf.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import e.books.reading.apps.R;

/** The shelf's menu under its edit icon: item 0 batch download, item 1 delete. */
public class BookshelfMenuPopup extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    /**
     * Null until setOnItemClickListener is called; a click before then only closes the menu.
     */
    private OnItemClickListener listener;

    public BookshelfMenuPopup(Activity activity) {
        super(activity);
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        // The array order sets the indexes the listener receives: 0 for the first title and 1 for
        // the second.
        int[] titles = {R.string.read_bookshelf_os_batch_download, R.string.bookshelf_delete};
        for (int i = 0; i < titles.length; i++) {
            // A final copy of i, so that the anonymous listener captures this row's index.
            final int index = i;
            TextView item = new TextView(activity);
            item.setText(titles[i]);
            item.setTextColor(Color.DKGRAY);
            // 12 dp converted to pixels. On a screen with density 3 that is 12 × 3 = 36 px on each
            // side, and the cast drops any fraction.
            int padding = (int) (activity.getResources().getDisplayMetrics().density * 12);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onItemClick(index);
                    }
                }
            });
            menu.addView(item);
        }
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside the menu or the back key
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        // PopupWindow needs a background drawable to handle outside touches; transparent keeps the
        // white menu looking as it was built.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the menu below the anchor, inside the parent's window. */
    public void show(View parentView, View anchorView) {
        // An anchor with no window token isn't attached to a window, so the popup can't drop down
        // from it and is placed at the parent's top end instead.
        if (anchorView.getWindowToken() != null) {
            showAsDropDown(anchorView, 0, 0, Gravity.END);
        } else {
            showAtLocation(parentView, Gravity.TOP | Gravity.END, 0, 0);
        }
    }
}
