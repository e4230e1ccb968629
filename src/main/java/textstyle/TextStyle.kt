/*
 * Sets the text appearance first because it may carry its own colour; the setTextColor call that
 * follows makes colorRes the colour shown.
 */
package textstyle

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

/** Applies the text appearance, then the colour (the appearance's own colour is replaced). */
fun TextView.resetSubtitleTextStyle(styleRes: Int, colorRes: Int) {
    TextViewCompat.setTextAppearance(this, styleRes)
    setTextColor(ContextCompat.getColor(context, colorRes))
}
