package androidx.compose.ui.platform

import androidx.compose.ui.ExperimentalComposeUiApi
import support.CompatibilityMarker

/**
 * Hides the software keyboard or shows it on request.
 */
@ExperimentalComposeUiApi
interface SoftwareKeyboardController {
    /**
     * Shows the software keyboard.
     */
    fun show()

    /**
     * Delegates to [show].
     */
    @CompatibilityMarker
    fun showSoftwareKeyboard() = show()

    /**
     * Hides the software keyboard.
     */
    fun hide()

    /**
     * Delegates to [hide].
     */
    @CompatibilityMarker
    fun hideSoftwareKeyboard() = hide()
}
