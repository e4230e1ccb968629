/*
 * A clickable text span that, when tapped, opens the privacy policy page from the app link config
 * and then reports the click with fixed event fields.
 */
package com.fenrivel.novel.config;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import common.novel.app.config.AppSettings;
import common.novel.app.router.BookReportHelper;
import common.util.helper.base.FieldUtils;

public final class PrivacyPolicySpan extends ClickableSpan {
  /**
   * Held from construction and used only on click.
   */
  public final Context context;

  public PrivacyPolicySpan(Context context) {
    this.context = context;
  }

  @Override
  public void onClick(View widget) {
    // The URL comes from AppSettings at each click, so link config changes apply without creating
    // a new span.
    BookReportHelper.openUrl(BookReportHelper.INSTANCE, context, AppSettings.getInstance().getLinkConfig().getPrivacyPolicyUrl(), null, null, false, 28);
    FieldUtils.reportClickEvent("privacy_policy", "clickContent", "clicked_content", "privacy_policy", "create_account_view");
  }
}
