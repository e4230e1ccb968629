/*
 * Keeps the age page's confirm button enabled only while a known age range is picked, checking
 * again on every pick.
 */
package app.novel.biz.splash.dialog.agegate;

import com.fenrivel.novel.launch.dialog.agegate.NewSplashSelectView;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.widget.agepicker.AgePickerSelector;

/** An age range was picked: the age page's confirm button works from now on. */
public final class AgeSelectedListener implements AgePickerSelector.OnAgeSelectListener {
    private final NewSplashSelectView view;

    public AgeSelectedListener(NewSplashSelectView view) {
        this.view = view;
    }

    @Override
    public void onAgeSelected(AgeRange ageRange) {
        if (view.confirmButton != null) {
            // Picking Unknown again disables the button; when there is no button nothing is
            // changed.
            view.confirmButton.setEnabled(ageRange != AgeRange.Unknown);
        }
    }
}
