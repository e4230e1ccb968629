/*
 * Builds the agreement text by asking the chat bot config's fallback implementation for its login
 * hint, passing the entry point on.
 */
package core.novel.app.agreement;

import android.content.Context;

import com.fenrivel.novel.config.IChatBotConfig;

/** The agreement line under the sign-in options, with its links to the legal pages. */
public final class AgreementTextHelper {
    private AgreementTextHelper() {
    }

    public static CharSequence buildAgreementText(Context context, String enterFrom) {
        return IChatBotConfig.Companion.fallbackImpl.getLoginHint(context, enterFrom);
    }
}
