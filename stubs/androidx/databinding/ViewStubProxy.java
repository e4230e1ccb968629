// Stand-in for the data binding runtime (androidx.databinding, not served): a binding's handle on
// a ViewStub of its layout. The stub is given until it inflates; then the inflated root is.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewStub viewStub;
    private View root;
    private ViewStub.OnInflateListener listener;

    public ViewStubProxy(ViewStub viewStub) {
        this.viewStub = viewStub;
        // Unlike androidx, this listener creates no binding for the inflated view nor rebinds the
        // containing binding.
        viewStub.setOnInflateListener((stub, inflated) -> {
            root = inflated;
            ViewStubProxy.this.viewStub = null;
            if (listener != null) {
                listener.onInflate(stub, inflated);
            }
        });
    }

    /** The stub, or null once it has inflated. */
    public ViewStub getViewStub() {
        return viewStub;
    }

    public boolean isInflated() {
        return root != null;
    }

    public View getRoot() {
        return root;
    }

    public void setOnInflateListener(ViewStub.OnInflateListener listener) {
        this.listener = listener;
    }
}
