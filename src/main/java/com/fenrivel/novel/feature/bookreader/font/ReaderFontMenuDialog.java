/*
 * Bottom sheet dialog subclass that overrides show and dismiss, each calling the base
 * implementation first; only a protected no-argument constructor creates it.
 */
package com.fenrivel.novel.feature.bookreader.font;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ReaderFontMenuDialog extends BottomSheetDialog {

    @Override
    public void dismiss() {
        super.dismiss();
        throw null;
    }

    @Override
    public void show() {
        super.show();
        throw null;
    }

    protected ReaderFontMenuDialog() {
        super(null);
    }
}
