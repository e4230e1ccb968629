/*
 * Builds the login agreement hint and supplies the chatbot privacy settings item. getLoginHint
 * picks one of two texts from enterFrom: for "ai_bot" a hint with four links, otherwise a hint
 * with two. Each builder fills a resource format string with link texts, searches the result for
 * each link text, and attaches to that range a clickable span, a colour span and an underline. The
 * clickable spans are the span classes of this package, and each one handles its own navigation
 * and click report.
 */
package com.fenrivel.novel.config;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.bytedance.baselib.R;

import common.novel.app.ui.settings.page.item.ChatbotPrivacyItem;
import common.novel.app.ui.settings.page.item.PrivacyItem;
import common.util.helper.base.FieldUtils;

public final class FizzoChatBotConfig implements IChatBotConfig {

  @Override
  public PrivacyItem getChatbotPrivacyItem(Context context) {
    // A new ChatbotPrivacyItem is built from the given context on every call.
    return new ChatbotPrivacyItem(context);
  }

  /**
   * Builds the four-link hint for the ai_bot entry; the first to fourth link texts get the service
   * agreement, AI chatbot terms, community guidelines and privacy policy spans, in that order.
   */
  private final SpannableString getAiChatbotAgreementAndPrivacyHint(Context context) {
    String hyperLink01 = context.getResources().getString(2131886612);

    String hyperLink02 = context.getResources().getString(2131886613);

    String hyperLink03 = context.getResources().getString(2131886614);

    String hyperLink04 = context.getResources().getString(2131886615);

    String originString = context.getResources().getString(2131886605);

    // Each link text must appear verbatim in the formatted result, because the ranges below are
    // found by searching for it.
    String text = FieldUtils.format(new Object[]{hyperLink01, hyperLink02, hyperLink03, hyperLink04}, 4, originString, "format(format, *args)");

    SpannableString spannable = new SpannableString(text);
    // indexOf finds the first occurrence, e.g. for text "Read Terms now" and link "Terms" the
    // start is 5 and the end is 5 + 5 = 10, covering characters 5 to 9.
    int startIndex01 = text.indexOf(hyperLink01);
    int endIndex01 = hyperLink01.length() + startIndex01;

    int startIndex02 = text.indexOf(hyperLink02);
    int endIndex02 = hyperLink02.length() + startIndex02;

    int startIndex03 = text.indexOf(hyperLink03);
    int endIndex03 = hyperLink03.length() + startIndex03;

    int startIndex04 = text.indexOf(hyperLink04);
    int endIndex04 = hyperLink04.length() + startIndex04;

    // Each range gets its own ClickableSpan, so a tap on that range runs only that span's onClick.
    ServiceAgreementSpan serviceAgreementSpan = new ServiceAgreementSpan(context);
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either edge of
    // its range.
    spannable.setSpan(serviceAgreementSpan, startIndex01, endIndex01,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    AiChatbotTermsSpan aiChatbotTermsSpan = new AiChatbotTermsSpan(context);
    spannable.setSpan(aiChatbotTermsSpan, startIndex02, endIndex02,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    CommunityGuidelinesSpan communityGuidelinesSpan = new CommunityGuidelinesSpan(context);
    spannable.setSpan(communityGuidelinesSpan, startIndex03, endIndex03,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(context);
    spannable.setSpan(privacyPolicySpan, startIndex04, endIndex04,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Four separate colour span objects are needed: setSpan with an object that is already
    // attached moves it instead of adding a copy, so one shared instance would colour only the
    // last range.
    ForegroundColorSpan foregroundColorSpan01 =
            new ForegroundColorSpan(context.getResources().getColor(R.color.color_black));
    ForegroundColorSpan foregroundColorSpan02 =
            new ForegroundColorSpan(context.getResources().getColor(R.color.color_black));
    ForegroundColorSpan foregroundColorSpan03 =
            new ForegroundColorSpan(context.getResources().getColor(R.color.color_black));
    ForegroundColorSpan foregroundColorSpan04 =
            new ForegroundColorSpan(context.getResources().getColor(R.color.color_black));
    spannable.setSpan(foregroundColorSpan01, startIndex01, endIndex01,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(foregroundColorSpan02, startIndex02, endIndex02,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(foregroundColorSpan03, startIndex03, endIndex03,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(foregroundColorSpan04, startIndex04, endIndex04,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Underlines mark the same four ranges, each with a fresh UnderlineSpan for the same reason as
    // the colour spans.
    spannable.setSpan(new UnderlineSpan(), startIndex01, endIndex01, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(new UnderlineSpan(), startIndex02, endIndex02, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(new UnderlineSpan(), startIndex03, endIndex03, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(new UnderlineSpan(), startIndex04, endIndex04, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannable;
  }

  /**
   * Chooses the text by entry point: "ai_bot" gives the four-link hint, and any other value,
   * including null, gives the two-link hint below.
   */
  @Override
  public SpannableString getLoginHint(Context context, String enterFrom) {
    if ("ai_bot".equals(enterFrom)) {
      return getAiChatbotAgreementAndPrivacyHint(context);
    }

    // The format string takes two arguments, the first link text and then the second, both read
    // from resources.
    String policyDesc = context.getResources().getString(2131887259);
    String text = FieldUtils.format(new Object[]{context.getResources().getString(2131887357),
            context.getResources().getString(2131887327)}, 2, policyDesc, "format(format, *args)");

    SpannableString spannable = new SpannableString(text);
    // The same two resource strings are read again to locate their ranges; they must match the
    // format arguments exactly for indexOf to find them.
    String termsOfService = context.getResources().getString(2131887357);
    String privacyPolicy = context.getResources().getString(2131887327);

    int termsStartIndex = text.indexOf(termsOfService);
    int termsEndIndex = termsOfService.length() + termsStartIndex;

    int privacyStartIndex = text.indexOf(privacyPolicy);
    int privacyEndIndex = privacyPolicy.length() + privacyStartIndex;

    // The first range opens the service agreement and the second the privacy policy; each range
    // also gets a colour span from a resource colour and an underline, using one fresh object per
    // range.
    spannable.setSpan(new ServiceAgreementSpan(context), termsStartIndex, termsEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(new PrivacyPolicySpan(context), privacyStartIndex, privacyEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(2131100773)),
            termsStartIndex, termsEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(2131100773)),
            privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(new UnderlineSpan(), termsStartIndex, termsEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(new UnderlineSpan(), privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannable;
  }
}
