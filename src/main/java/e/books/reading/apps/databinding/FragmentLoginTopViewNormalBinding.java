/*
 * Wraps the sign-in page's top view. bind takes the root of that layout, the constructor finds the
 * images, texts and bottom space by id once, and getRoot returns the same root.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import e.books.reading.apps.R;

/** The views of the sign-in page's top view. */
public final class FragmentLoginTopViewNormalBinding implements ViewBinding {
    /**
     * Kept private so callers reach the root only through getRoot.
     */
    private final View root;
    public final ImageView topImage;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView descriptionText;
    public final View bottomSpace;

    private FragmentLoginTopViewNormalBinding(View root) {
        this.root = root;
        topImage = root.findViewById(R.id.top_image);
        logoImage = root.findViewById(R.id.logo_image);
        titleText = root.findViewById(R.id.title_text);
        descriptionText = root.findViewById(R.id.description_text);
        bottomSpace = root.findViewById(R.id.bottom_space);
    }

    /**
     * Takes a root that is already inflated, such as the view a ViewStub produces, and does no
     * type check on it.
     */
    public static FragmentLoginTopViewNormalBinding bind(View root) {
        return new FragmentLoginTopViewNormalBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
