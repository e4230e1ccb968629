/*
 * Resolves the app module's two data-bound login layouts. getDataBinder builds the matching
 * binding for a single root view, and getLayoutId maps a layout tag back to its id through TAGS.
 */
package e.books.reading.apps;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import e.books.reading.apps.databinding.FragmentLoginBinding;
import e.books.reading.apps.databinding.FragmentLoginV420Binding;

/** Maps the app module's data-bound layouts to their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<String> TAGS = new SparseArray<>();

    static {
        // Each entry pairs a layout id with the exact string that getLayoutId matches.
        TAGS.put(R.layout.login_fragment_014d, "layout/login_fragment_014d_0");
        TAGS.put(R.layout.login_without_account_fragment_0150, "layout/login_without_account_fragment_0150_0");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id returns null, as does the multi-root form below for every id.
        if (layoutId == R.layout.login_fragment_014d) {
            return new FragmentLoginBinding(component, view);
        }
        if (layoutId == R.layout.login_without_account_fragment_0150) {
            return new FragmentLoginV420Binding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A linear scan with an exact string match; an unknown or null tag returns 0.
        for (int i = 0; i < TAGS.size(); i++) {
            if (TAGS.valueAt(i).equals(tag)) {
                return TAGS.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name here.
        return localId == 0 ? "_all" : null;
    }
}
