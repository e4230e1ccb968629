/*
 * Holds the sign-in page's views for data binding. Whoever builds this binding passes the inflated
 * root to the public constructor, which finds the close button, header, sign-in entries and
 * privacy text by id. Two stubs are wrapped in proxies so their layouts can be inflated later, on
 * demand.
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

/** The views of the gold-coin sign-in page's layout. */
public class FragmentLoginBinding extends ViewDataBinding {
    /**
     * Each proxy wraps a ViewStub that stays in the tree until inflated; after that the stub is
     * gone, and the inflated view is reached through the proxy.
     */
    public final ViewStubProxy goldElementStub;
    public final ViewStubProxy topViewStub;
    public final ImageView closeButton;
    public final TextView headerView;
    public final TextView loginByFacebook;
    public final TextView loginByGoogle;
    public final TextView loginByPhone;
    public final TextView loginByEmail;
    public final TextView loginByTiktok;
    public final TextView loginByTwitter;
    public final TextView viewAllLayout;
    public final TextView privacyText;

    /**
     * Public, with no bind or inflate here, so a caller must supply the component (which may be
     * null) and an already-inflated root.
     */
    public FragmentLoginBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The cast requires the view with this id to be a ViewStub; any other view type throws
        // here.
        goldElementStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.gold_element_stub));
        topViewStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.top_view_stub));
        closeButton = root.findViewById(R.id.close_button);
        headerView = root.findViewById(R.id.header_view);
        loginByFacebook = root.findViewById(R.id.login_by_facebook);
        loginByGoogle = root.findViewById(R.id.login_by_google);
        loginByPhone = root.findViewById(R.id.login_by_phone);
        loginByEmail = root.findViewById(R.id.login_by_email);
        loginByTiktok = root.findViewById(R.id.login_by_tiktok);
        loginByTwitter = root.findViewById(R.id.login_by_twitter);
        viewAllLayout = root.findViewById(R.id.view_all_layout);
        privacyText = root.findViewById(R.id.privacy_text);
    }
}
