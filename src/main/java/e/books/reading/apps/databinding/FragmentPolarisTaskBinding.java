/*
 * Holds the task page's web view placeholder and its loading and error views for data binding. The
 * caller supplies the inflated root, the constructor finds the three views once, and the root is
 * tagged with this binding.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.ttwebview.TTWebViewPlaceholder;

import e.books.reading.apps.R;

/** The binding of layout fragment_polaris_task: the task page's web view, loading and error views. */
public class FragmentPolarisTaskBinding extends ViewDataBinding {
    public final TTWebViewPlaceholder webViewPlaceholder;
    public final FrameLayout loadingLayout;
    public final LinearLayout errorLayout;

    /**
     * Public, with no inflate or bind here, so the caller builds the tree and may pass a null
     * component.
     */
    public FragmentPolarisTaskBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        webViewPlaceholder = root.findViewById(R.id.web_view_placeholder);
        loadingLayout = root.findViewById(R.id.loading_layout);
        errorLayout = root.findViewById(R.id.error_layout);
        // Tags the root with this binding so a later binding lookup on the same view can return
        // this instance instead of creating a new one.
        setRootTag(root);
    }
}
