/*
 * Wraps the membership page's views: the top area with icon and title, three benefit rows each
 * with a background and a text, a bottom area with separate groups for the different membership
 * states, the agreement text and the title bar with back button. Only inflate builds a binding,
 * and it always inflates the layout itself. Which state group is shown is left to the caller; the
 * binding only finds views and sets no visibility.
 */
package e.books.reading.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrivel.baselib.widget.XsScrollView;

import e.books.reading.apps.R;

/** The views of the membership page's layout. */
public final class FragmentPayBinding implements ViewBinding {
    private final View root;
    /**
     * The common container is a FrameLayout, so content placed in it stacks, with later children
     * drawn over earlier ones.
     */
    public final FrameLayout commonLayoutContainer;
    /**
     * Typed as the library's XsScrollView, so the view with id scroll_view must be that class or a
     * subclass of it.
     */
    public final XsScrollView scrollView;
    public final View payTopLayout;
    public final View topBackground;
    public final ImageView ivVipIcon;
    public final TextView tvVipTitle;
    public final View privilegeLayout;
    /**
     * The three benefit rows are paired by index: background 1 with text 1, and so on; both halves
     * must exist in the layout for each row.
     */
    public final View privilegeBg1;
    public final View privilegeBg2;
    public final View privilegeBg3;
    public final TextView tvPrivilege1;
    public final TextView tvPrivilege2;
    public final TextView tvPrivilege3;
    public final View bottomLayout;
    /**
     * notVipLayout, subscribedLayout, expireLayout and cancelledLayout are separate groups under
     * the bottom area; the binding leaves their visibility as set in the layout.
     */
    public final View notVipLayout;
    public final TextView tvProductName;
    public final TextView tvTrial;
    public final TextView tvPurchase;
    /**
     * Typed as plain View, so setting text on anything inside it means going through the TextView
     * fields such as tvExpireDate, which are found by their own ids.
     */
    public final View subscribedLayout;
    public final View expireLayout;
    public final TextView tvExpireDate;
    public final View cancelledLayout;
    /**
     * tvRenew, tvTrial and tvPurchase are looked up by id independently of the group they sit in,
     * so they stay reachable even while that group is hidden.
     */
    public final TextView tvRenew;
    public final TextView tvAgreement;
    public final View titleBar;
    public final ImageView ivBack;

    private FragmentPayBinding(View root) {
        this.root = root;
        commonLayoutContainer = root.findViewById(R.id.common_layout_container);
        scrollView = root.findViewById(R.id.scroll_view);
        payTopLayout = root.findViewById(R.id.pay_top_layout);
        topBackground = root.findViewById(R.id.top_background);
        ivVipIcon = root.findViewById(R.id.iv_vip_icon);
        tvVipTitle = root.findViewById(R.id.tv_vip_title);
        privilegeLayout = root.findViewById(R.id.privilege_layout);
        privilegeBg1 = root.findViewById(R.id.privilege_bg_1);
        privilegeBg2 = root.findViewById(R.id.privilege_bg_2);
        privilegeBg3 = root.findViewById(R.id.privilege_bg_3);
        tvPrivilege1 = root.findViewById(R.id.tv_privilege_1);
        tvPrivilege2 = root.findViewById(R.id.tv_privilege_2);
        tvPrivilege3 = root.findViewById(R.id.tv_privilege_3);
        bottomLayout = root.findViewById(R.id.bottom_layout);
        notVipLayout = root.findViewById(R.id.not_vip_layout);
        tvProductName = root.findViewById(R.id.tv_product_name);
        tvTrial = root.findViewById(R.id.tv_trial);
        tvPurchase = root.findViewById(R.id.tv_purchase);
        subscribedLayout = root.findViewById(R.id.subscribed_layout);
        expireLayout = root.findViewById(R.id.expire_layout);
        tvExpireDate = root.findViewById(R.id.tv_expire_date);
        cancelledLayout = root.findViewById(R.id.cancelled_layout);
        tvRenew = root.findViewById(R.id.tv_renew);
        tvAgreement = root.findViewById(R.id.tv_agreement);
        titleBar = root.findViewById(R.id.title_bar);
        ivBack = root.findViewById(R.id.iv_back);
    }

    public static FragmentPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is always the page's root; parent only
        // supplies layout params and may be null when not attaching.
        View root = inflater.inflate(R.layout.fragment_pay, parent, false);
        if (attachToParent) {
            // Appends the root as the parent's last child; parent must not be null when
            // attachToParent is true.
            parent.addView(root);
        }
        return new FragmentPayBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
