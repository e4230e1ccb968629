/*
 * Fills the inflated gold-coin header from the JSON launch data once the view stub inflates.
 */
package app.core.feature.mine.listener;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.fenrivel.novel.pages.mine.LoginFragment;

import e.books.reading.apps.R;

import org.json.JSONObject;

/** Fills the gold-coin top view with the coins the sign-in brings, as its launch data gives them. */
public final class GoldElementInflateListener implements ViewStub.OnInflateListener {
    private final LoginFragment fragment;
    private final JSONObject data;

    public GoldElementInflateListener(LoginFragment fragment, JSONObject data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        TextView amount = inflated.findViewById(R.id.gold_amount_text);
        TextView desc = inflated.findViewById(R.id.gold_desc_text);
        // A missing or non-numeric amount becomes 0 through optInt, and that number is formatted
        // into the amount string.
        amount.setText(inflated.getContext().getString(R.string.login_gold_amount, data.optInt("amount")));
        // With no desc key, the localized gold title is used instead.
        desc.setText(data.optString("desc", inflated.getContext().getString(R.string.login_gold_title)));
    }
}
