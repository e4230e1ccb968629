/*
 * Action chained onto the set-alert request in UpdateAlertClickListener. It makes the
 * update-alerts block clickable again. onClick turns clicks off before sending that request, and
 * in that chain this action is the only code that turns them back on.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrivel.novel.feature.bookreader.R;

import io.reactivex.functions.Action;

public final class BookEndRecommendLayout$UpdateAlertClickListener$EnableClickAction
  implements Action
{
  public final BookEndRecommendLayout$UpdateAlertClickListener listener;
  
  @Override
  public final void run()
  {
    ViewGroup localViewGroup = (ConstraintLayout)listener.layout.findViewCached(R.id.layoutUpdateAlerts);
    localViewGroup.setClickable(true);
  }
  
  public BookEndRecommendLayout$UpdateAlertClickListener$EnableClickAction(BookEndRecommendLayout$UpdateAlertClickListener paramListener)
  {
    this.listener = paramListener;
  }
}
