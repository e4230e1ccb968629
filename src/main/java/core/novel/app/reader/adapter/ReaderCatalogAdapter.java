/*
 * Draws each chapter as a plain TextView, reusing convertView when it is one. The chapter open
 * now, taken from the shared reader state, gets a fixed color, and every other chapter gets the
 * theme's text color.
 */
package core.novel.app.reader.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivel.novel.state.ReaderStateHolder;
import com.fenrivel.novel.reader.theme.ReaderThemeHelper;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.model.ChapterItem;

/** The reader's catalog: one line a chapter, the chapter read now in the theme's accent. */
public final class ReaderCatalogAdapter extends CatalogAdapter<ChapterItem> {
    private final ReaderClient.IndexProvider indexProvider;
    private final ReaderClient.Settings readerConfig;

    public ReaderCatalogAdapter(ReaderClient.IndexProvider indexProvider, ReaderClient.Settings readerConfig) {
        this.indexProvider = indexProvider;
        this.readerConfig = readerConfig;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // 12 dp of padding turned into pixels: at density 2.0 that gives 24 px on each side.
        int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        ChapterItem item = getItem(position);
        view.setText(item.chapterName);
        // The item's id is the one compared against, so a null chapter id on the item would throw,
        // while a null current id only gives false.
        boolean current = item.chapterId.equals(ReaderStateHolder.instance.chapterId);
        // The highlight is a fixed color literal and does not come from the theme.
        view.setTextColor(current ? 0xFFE65100 : ReaderThemeHelper.getTextColor(readerConfig.getTheme(), 1.0f));
        return view;
    }
}
