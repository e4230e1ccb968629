/*
 * Lets the select view's host learn how the gate ended: onSkip comes from the skip button, and
 * onFinish from the interest page's Next or from the count label.
 */
package app.novel.biz.splash.dialog.agegate;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.widget.category.dialog.CategoryPreferAdapter;

import java.util.List;

/** What the new user's select view tells its host: the gate was skipped, or the age and interests were chosen. */
public interface SplashEventListener {
    void onSkip();

    /** The chosen age range and the interests chosen on the second page (maybe none). */
    void onFinish(AgeRange ageRange, List<CategoryPreferAdapter.CategoryItem> interests);
}
