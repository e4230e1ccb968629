/*
 * Makes the terms-of-service and privacy-policy phrases in a TextView's current text tappable,
 * each running its own action.
 */
package app.novel.biz.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bytedance.baselib.R;

import kotlin.jvm.functions.Function0;

/** Links in a text: the terms of service and the privacy policy named in it run their actions when tapped. */
public final class SpanUtils {
    private SpanUtils() {
    }

    public static void setLinkSpans(TextView textView, Function0<?> termsOfService, Function0<?> privacyPolicy) {
        // The spans are set on a copy of the view's text, and that copy replaces the old text once
        // both are set.
        SpannableString text = new SpannableString(textView.getText());
        link(text, textView.getContext().getString(R.string.common_terms_of_service), termsOfService);
        link(text, textView.getContext().getString(R.string.common_privacy_policy), privacyPolicy);
        textView.setText(text);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void link(SpannableString text, String phrase, final Function0<?> action) {
        // Only the phrase's first occurrence is linked; a text that lacks the phrase gets no link
        // for it.
        int start = text.toString().indexOf(phrase);
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.invoke();
            }
        }, start, start + phrase.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
