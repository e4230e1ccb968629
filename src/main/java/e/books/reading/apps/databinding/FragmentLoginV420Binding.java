/*
 * Holds the views of the sign-up and log-in page for data binding. The caller supplies the
 * inflated root, and the constructor finds the back button, title, description, one entry per
 * sign-in option, the more and log-in buttons and the agreement text by id. The top view is
 * wrapped as a stub proxy, so its layout is inflated only when asked.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import e.books.reading.apps.R;

/** The views of the sign-up and log-in pages' layout. */
public class FragmentLoginV420Binding extends ViewDataBinding {
    /**
     * Until inflated, this ViewStub holds no content; the proxy keeps the stub and, once inflated,
     * the view that replaced it.
     */
    public final ViewStubProxy topViewStub;
    public final ImageView backButton;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView loginOptionsTitle;
    public final TextView facebookLoginButton;
    public final TextView googleLoginButton;
    public final TextView phoneLoginButton;
    public final TextView emailLoginButton;
    public final TextView tiktokLoginButton;
    public final TextView twitterLoginButton;
    public final TextView moreLoginButton;
    public final TextView logInButton;
    public final TextView agreementText;

    /**
     * Public and with no bind or inflate, so the caller builds the tree itself; a null component
     * is accepted by ViewDataBinding.
     */
    public FragmentLoginV420Binding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Throws ClassCastException if top_view_stub is not a ViewStub in the layout being bound.
        topViewStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.top_view_stub));
        // The lookups are independent: a missing id leaves only that field null and does not stop
        // the others.
        backButton = root.findViewById(R.id.back_button);
        titleView = root.findViewById(R.id.title_view);
        descriptionView = root.findViewById(R.id.description_view);
        loginOptionsTitle = root.findViewById(R.id.login_options_title);
        facebookLoginButton = root.findViewById(R.id.facebook_login_button);
        googleLoginButton = root.findViewById(R.id.google_login_button);
        phoneLoginButton = root.findViewById(R.id.phone_login_button);
        emailLoginButton = root.findViewById(R.id.email_login_button);
        tiktokLoginButton = root.findViewById(R.id.tiktok_login_button);
        twitterLoginButton = root.findViewById(R.id.twitter_login_button);
        moreLoginButton = root.findViewById(R.id.more_login_button);
        logInButton = root.findViewById(R.id.log_in_button);
        agreementText = root.findViewById(R.id.agreement_text);
    }
}
