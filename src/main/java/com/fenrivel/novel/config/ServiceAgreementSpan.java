/*
 * A clickable text span that, when tapped, opens the service agreement page from the app link
 * config and then reports the click with fixed event fields.
 */
package com.fenrivel.novel.config;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import common.novel.app.config.AppSettings;
import common.novel.app.router.BookReportHelper;
import common.util.helper.base.FieldUtils;

public final class ServiceAgreementSpan extends ClickableSpan {
  /**
   * Stored at construction and used when the span is clicked.
   */
  public final Context context;

  public ServiceAgreementSpan(Context context) {
    super();
    this.context = context;
  }

  @Override
  public void onClick(View widget) {
    // The URL is looked up in AppSettings at click time rather than at construction, so it tracks
    // the current link config.
    BookReportHelper.openUrl(BookReportHelper.INSTANCE, context, AppSettings.getInstance().getLinkConfig().getServiceAgreementUrl(), null, null, false, 28);
    FieldUtils.reportClickEvent("service_agreement", "clickContent", "clicked_content", "service_agreement", "create_account_view");
  }
}
