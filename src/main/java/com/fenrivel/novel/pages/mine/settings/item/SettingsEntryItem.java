/*
 * A settings row tied to one key: the key picks its title and, on tap, which link from the
 * AppSettings link config is opened through BookReportHelper. The URL is read at tap time, so a
 * link changed after the row is built still applies.
 */
package com.fenrivel.novel.pages.mine.settings.item;

import android.content.Context;
import android.view.View;

import com.fenrivel.novel.constant.SettingConstants;

import common.novel.app.config.AppSettings;
import common.novel.app.router.BookReportHelper;
import e.books.reading.apps.R;

/** A row that opens one of the legal pages, the one its key names. */
public final class SettingsEntryItem extends BaseSettingItem {
    public final String key;

    public SettingsEntryItem(Context context, String key) {
        // PRIVACY_POLICY.equals(key) is null-safe: any other key, null included, gets the
        // service-agreement title, and onClick uses the same test, so the title and the opened
        // page always match.
        super(context, context.getString(SettingConstants.PRIVACY_POLICY.equals(key) ? R.string.setting_privacy_policy : R.string.setting_service_agreement));
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        AppSettings.LinkConfig links = AppSettings.getInstance().getLinkConfig();
        String url = SettingConstants.PRIVACY_POLICY.equals(key) ? links.getPrivacyPolicyUrl() : links.getServiceAgreementUrl();
        BookReportHelper.openUrl(BookReportHelper.INSTANCE, view.getContext(), url, null, null, false, 28);
    }
}
