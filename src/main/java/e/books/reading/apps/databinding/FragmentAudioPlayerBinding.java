/*
 * Holds the audio page's views, each found once by id. bind casts the root to ConstraintLayout,
 * and the constructor looks up each child and keeps the root for getRoot.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import e.books.reading.apps.R;

/** The views of layout fragment_audio_player (the audio page). */
public final class FragmentAudioPlayerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View closeArea;
    public final View backButton;
    public final View contentContainer;
    public final SimpleDraweeView coverView;
    public final View controlPanel;

    private FragmentAudioPlayerBinding(ConstraintLayout root) {
        rootLayout = root;
        // findViewById returns null for an id the layout lacks, so each field may be null. A view
        // of a different type fails the cast here.
        closeArea = root.findViewById(R.id.close_area);
        backButton = root.findViewById(R.id.back_button);
        contentContainer = root.findViewById(R.id.content_container);
        coverView = root.findViewById(R.id.cover_view);
        controlPanel = root.findViewById(R.id.control_panel);
    }

    public static FragmentAudioPlayerBinding bind(View rootView) {
        // A root that is not a ConstraintLayout throws ClassCastException.
        return new FragmentAudioPlayerBinding((ConstraintLayout) rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
