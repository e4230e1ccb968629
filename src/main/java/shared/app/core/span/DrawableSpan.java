/*
 * Fixes ImageSpan's alignment to ALIGN_BASELINE, so the drawable's bottom sits on the text
 * baseline rather than at the bottom of the line.
 */
package shared.app.core.span;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An image inside a line of text, aligned with the text's base line. */
public class DrawableSpan extends ImageSpan {
    public DrawableSpan(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_BASELINE);
    }
}
