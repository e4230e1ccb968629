/*
 * Wraps the settings page's back button, title and list. Only inflate builds a binding: it always
 * inflates layout setting_fragment_0158 itself, then finds the three views once by id. getRoot
 * returns the inflated root.
 */
package e.books.reading.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import e.books.reading.apps.R;

/** The views of the settings page's layout. */
public final class FragmentSettingBinding implements ViewBinding {
    private final View root;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final RecyclerView recyclerView;

    private FragmentSettingBinding(View root) {
        this.root = root;
        ivBack = root.findViewById(R.id.iv_back);
        tvTitle = root.findViewById(R.id.tv_title);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here whatever the caller asks, so inflate returns the new root; the
        // branch below then adds it to parent by hand, which must not be null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.setting_fragment_0158, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSettingBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
