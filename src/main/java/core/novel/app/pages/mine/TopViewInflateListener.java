/*
 * Called by the ViewStub once it has inflated. It binds the inflated view to its generated view
 * binding and hands that to the fragment to fill.
 */
package core.novel.app.pages.mine;

import android.view.View;
import android.view.ViewStub;

import com.fenrivel.novel.pages.mine.LoginWithoutAccountFragment;

import e.books.reading.apps.databinding.FragmentLoginTopViewNormalBinding;

/** Once the sign-in page's top view is inflated, the page fills it. */
public final class TopViewInflateListener implements ViewStub.OnInflateListener {
    private final LoginWithoutAccountFragment fragment;

    public TopViewInflateListener(LoginWithoutAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // bind throws if the inflated layout lacks a view the normal top-view binding requires.
        fragment.updateTopView(FragmentLoginTopViewNormalBinding.bind(inflated));
    }
}
