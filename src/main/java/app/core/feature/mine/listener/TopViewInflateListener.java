/*
 * Binds the inflated normal top view, sets its title to the gold title, and shows or hides its top
 * image according to the banner flag.
 */
package app.core.feature.mine.listener;

import android.view.View;
import android.view.ViewStub;

import com.fenrivel.novel.pages.mine.LoginFragment;

import e.books.reading.apps.R;
import e.books.reading.apps.databinding.FragmentLoginTopViewNormalBinding;

/** Fills the gold-coin sign-in page's normal top view; with the banner on, its picture shows. */
public final class TopViewInflateListener implements ViewStub.OnInflateListener {
    private final LoginFragment fragment;
    private final boolean showTopBanner;

    public TopViewInflateListener(LoginFragment fragment, boolean showTopBanner) {
        this.fragment = fragment;
        this.showTopBanner = showTopBanner;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        FragmentLoginTopViewNormalBinding binding = FragmentLoginTopViewNormalBinding.bind(inflated);
        binding.titleText.setText(R.string.login_gold_title);
        // Uses GONE rather than INVISIBLE, so without the banner the image takes up no space.
        binding.topImage.setVisibility(showTopBanner ? View.VISIBLE : View.GONE);
    }
}
