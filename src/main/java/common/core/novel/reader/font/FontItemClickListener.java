/*
 * Handles a tap on one font row of the reader's font menu.
 */
package common.core.novel.reader.font;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.reader.font.ReaderFontHolder;
import com.fenrivel.novel.reader.providers.AccountManager;

/**
 * A font tapped in the font menu becomes the reader's font ("default" clears it); the change is
 * broadcast as "reader_lib_font_style_changed" so the rows and the pages follow.
 */
public final class FontItemClickListener implements View.OnClickListener {
    private final ReaderFontHolder holder;
    private final FontModel font;

    public FontItemClickListener(ReaderFontHolder holder, FontModel font) {
        this.holder = holder;
        this.font = font;
    }

    @Override
    public void onClick(View v) {
        // The default is matched on the family, not the name, and it is stored as an empty name
        // and asset path.
        if (TextUtils.equals("default", font.fontFamily)) {
            AccountManager.instance.setFontStyle("", "");
        } else {
            AccountManager.instance.setFontStyle(font.name, font.assetPath);
        }
        // Sent after the font is stored, so receivers read the new font.
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext())
                .sendBroadcast(new Intent("reader_lib_font_style_changed"));
        // The holder is updated last, after the new font has been stored and broadcast.
        holder.updateStatus();
    }
}
