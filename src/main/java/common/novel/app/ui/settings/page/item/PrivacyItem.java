/*
 * Builds a settings row that takes its title from a string resource and opens a URL through
 * BookReportHelper when tapped; subclasses change only the title and what url() returns.
 */
package common.novel.app.ui.settings.page.item;

import android.content.Context;
import android.view.View;

import com.fenrivel.novel.pages.mine.settings.item.BaseSettingItem;

import common.novel.app.config.AppSettings;
import common.novel.app.router.BookReportHelper;
import e.books.reading.apps.R;

/** A settings row that opens a legal page; this one the privacy policy. */
public class PrivacyItem extends BaseSettingItem {
    public PrivacyItem(Context context) {
        this(context, context.getString(R.string.setting_privacy_policy));
    }

    protected PrivacyItem(Context context, CharSequence title) {
        super(context, title);
    }

    /**
     * The link is read on every tap and never cached, so a link config that changes after the row
     * was built still applies.
     */
    protected String url() {
        return AppSettings.getInstance().getLinkConfig().getPrivacyPolicyUrl();
    }

    @Override
    public void onClick(View view) {
        BookReportHelper.openUrl(BookReportHelper.INSTANCE, view.getContext(), url(), null, null, false, 28);
    }
}
