/*
 * Builds the privacy hint by delegating to the chat-bot config's fallback implementation, passing
 * the page's enterFrom.
 */
package app.core.feature.text;

import android.content.Context;

import com.fenrivel.novel.config.IChatBotConfig;

/** The privacy line under the sign-in options, with its links to the legal pages. */
public final class PrivacyTextHelper {
    private PrivacyTextHelper() {
    }

    public static CharSequence buildPrivacyText(Context context, String enterFrom) {
        return IChatBotConfig.Companion.fallbackImpl.getLoginHint(context, enterFrom);
    }
}
