/*
 * Toggles the visibility of the font menu's list.
 */
package common.core.novel.reader.font;

import android.view.View;

import com.fenrivel.novel.reader.font.ReaderFontMenuDialog;

/** The font row's head folds the list of fonts in and out. */
public final class FontLayoutClickListener implements View.OnClickListener {
    private final ReaderFontMenuDialog dialog;

    public FontLayoutClickListener(ReaderFontMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        View list = dialog.recyclerView;
        // GONE rather than INVISIBLE, so the hidden list gives up its space; a list that is
        // INVISIBLE counts as hidden here and becomes VISIBLE.
        list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
