/*
 * Wraps the mine page's views: the scroll view, login entry, profile, VIP block with its title,
 * text, badge and placeholder, settings list and bottom shadow. Only inflate creates a binding,
 * and it always builds the tree itself, so there is no way to bind a view inflated elsewhere.
 * getRoot returns the inflated root.
 */
package e.books.reading.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import e.books.reading.apps.R;

/** The views of the mine page's layout. */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Private and set once, so the root is reached only through getRoot.
     */
    private final View root;
    public final ScrollView scrollView;
    public final View layoutLogin;
    public final TextView loginEntry;
    public final View layoutProfile;
    public final View layoutVip;
    public final TextView tvVipTitle;
    public final TextView tvVipDesc;
    public final ImageView ivVipBadge;
    public final View vipPlaceholder;
    public final RecyclerView rvSettings;
    public final View bottomShadow;

    private FragmentMineBinding(View root) {
        this.root = root;
        scrollView = root.findViewById(R.id.scroll_view);
        layoutLogin = root.findViewById(R.id.layout_login);
        loginEntry = root.findViewById(R.id.login_entry);
        layoutProfile = root.findViewById(R.id.layout_profile);
        layoutVip = root.findViewById(R.id.layout_vip);
        tvVipTitle = root.findViewById(R.id.tv_vip_title);
        tvVipDesc = root.findViewById(R.id.tv_vip_desc);
        ivVipBadge = root.findViewById(R.id.iv_vip_badge);
        vipPlaceholder = root.findViewById(R.id.vip_placeholder);
        rvSettings = root.findViewById(R.id.rv_settings);
        bottomShadow = root.findViewById(R.id.bottom_shadow);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, so the returned view is
        // always the new root and parent only supplies layout params; parent may be null when not
        // attaching.
        View root = inflater.inflate(R.layout.mine_fragment_006e, parent, false);
        if (attachToParent) {
            // Adds the view by hand, appended as the parent's last child; parent must be non-null
            // in this branch.
            parent.addView(root);
        }
        return new FragmentMineBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
