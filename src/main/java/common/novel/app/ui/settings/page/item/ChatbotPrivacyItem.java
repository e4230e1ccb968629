/*
 * Makes a privacy settings row that keeps PrivacyItem's tap handling but shows the chatbot terms
 * title and opens the chatbot terms link.
 */
package common.novel.app.ui.settings.page.item;

import android.content.Context;

import common.novel.app.config.AppSettings;
import e.books.reading.apps.R;

/** The settings row that opens the AI chatbot's terms. */
public final class ChatbotPrivacyItem extends PrivacyItem {
    public ChatbotPrivacyItem(Context context) {
        super(context, context.getString(R.string.setting_chatbot_terms));
    }

    @Override
    protected String url() {
        return AppSettings.getInstance().getLinkConfig().getAiChatbotTermsUrl();
    }
}
