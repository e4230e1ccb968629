/*
 * Click listener for the back button that first passes the view to ClickAgent.onClick and then
 * finishes the activity it was built with, closing every category page held by that activity.
 */
package app.core.novel.pages.library.category;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity;

/** The category page's back button closes the page. */
public final class BackClickListener implements View.OnClickListener {
    private final NewCategoryDetailActivity activity;

    public BackClickListener(NewCategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        activity.finish();
    }
}
