/*
 * Click handler for the update-alerts block, which the two-argument bindActionButtons installs for
 * books that are not completed. It reads the system notification setting and reports the tap, then
 * takes one of two paths. If alerts are off and notifications are disabled, it shows a confirm
 * dialog whose buttons report the choice and may open settings. Otherwise it disables the block
 * and requests the opposite of the current alert flag. When switching on, it also adds the book to
 * the shelf and reports that add.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.feature.bookreader.R;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import libs.novel.base.recorder.EventParamsFactory;
import libs.novel.base.ui.dialog.ConfirmDialogBuilder;
import libs.novel.biz.library.data.shelf.manager.BookshelfManager;
import libs.novel.biz.model.book.BookModel;
import libs.novel.biz.reader.core.config.ReaderConfig;
import libs.novel.biz.track.reader.ReaderReporter;
import libs.novel.biz.user.AccountManager;
import libs.novel.biz.user.push.SpecialPushManager;
import libs.novel.biz.utils.NotificationUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public final class BookEndRecommendLayout$UpdateAlertClickListener
  implements View.OnClickListener
{
  /**
   * The owning layout holds the alert flag, book id and views, and every nested handler reaches
   * them through this field.
   */
  public final BookEndRecommendLayout layout;
  /**
   * Passed unchanged to every remind report. It may be null, which only the null-tolerant reports
   * handle without falling into their catch.
   */
  public final ApiBookInfo info;
  /**
   * The single item handed to addBookshelf when alerts are being switched on.
   */
  public final BookModel bookModel;
  
  public BookEndRecommendLayout$UpdateAlertClickListener(BookEndRecommendLayout paramLayout, ApiBookInfo paramApiBookInfo, BookModel paramBookModel)
  {
    this.layout = paramLayout;
    this.info = paramApiBookInfo;
    this.bookModel = paramBookModel;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    ClickAgent.onClick(paramView);
    // Passed to reportRemindClick and also used in the dialog condition below.
    boolean bool2 = NotificationUtils.isNotificationEnabled(layout.getContext());
    layout.reportRemindClick(info, bool2);
    // Read once, before any request, so the dialog condition uses the state from before the tap.
    boolean bool1 = BookEndRecommendLayout.access$isSpecialPushEnabled$p(layout);
    // Alerts are off and notifications are disabled: ask the user to enable notifications first.
    if ((!bool1) && (!bool2))
    {
      ConfirmDialogBuilder localDialogBuilder = new ConfirmDialogBuilder(layout.getContext());
      localDialogBuilder.setTitle(2131624536);
      localDialogBuilder.setMessage(2131624535);
      ReaderConfig localReaderConfig = layout.getReaderConfig();
      // Night mode is set only when a reader config exists and its theme is 5. A null config gives
      // the normal dialog.
      localDialogBuilder.setNightMode((localReaderConfig != null) && (localReaderConfig.getTheme() == 5));
      localDialogBuilder.setCancelable(true);
      localDialogBuilder.setCancelOutside(true);
      localDialogBuilder.setNegativeButton(2131624102, (View.OnClickListener)new BookEndRecommendLayout$UpdateAlertClickListener$CancelClickListener(this));
      localDialogBuilder.setPositiveButton(2131624534, (View.OnClickListener)new BookEndRecommendLayout$UpdateAlertClickListener$ConfirmClickListener(this));
      localDialogBuilder.show();
      layout.reportRemindShow(info);
      // No alert request is sent from this tap, and the flag stays off whichever dialog button is
      // chosen.
      return;
    }
    // Clicks on the block are turned off before the request goes out, so repeated taps cannot send
    // overlapping toggles. EnableClickAction, chained onto the request, turns them back on.
    ViewGroup localViewGroup = (ConstraintLayout)layout.findViewCached(R.id.layoutUpdateAlerts);
    localViewGroup.setClickable(false);
    // Asks for true ^ flag: a false flag requests true and a true flag requests false. The flag
    // itself changes only in SpecialPushResponseConsumer, after a success code.
    SpecialPushManager.Companion.getInstance().setSpecialPush(BookEndRecommendLayout.access$getBookId$p(layout), true ^ BookEndRecommendLayout.access$isSpecialPushEnabled$p(layout)).a(AndroidSchedulers.mainThread())
      .a(new BookEndRecommendLayout$UpdateAlertClickListener$EnableClickAction(this))
      .a(new BookEndRecommendLayout$UpdateAlertClickListener$SpecialPushResponseConsumer(this), BookEndRecommendLayout$UpdateAlertClickListener$SpecialPushErrorConsumer.INSTANCE);
    // Since only the response consumer changes the flag, it still holds the value from before the
    // tap while no reply has been handled. This branch is therefore the switching-on case. The
    // shelf add is started alongside the alert request and does not wait for it.
    if (!BookEndRecommendLayout.access$isSpecialPushEnabled$p(layout))
    {
      BookshelfManager.Companion.getInstance().addBookshelf(AccountManager.Companion.getInstance().getUserId(), Collections.singletonList(bookModel)).a(AndroidSchedulers.mainThread())
        .a(new BookEndRecommendLayout$UpdateAlertClickListener$AddShelfSuccessAction(this), new BookEndRecommendLayout$UpdateAlertClickListener$AddShelfErrorConsumer(this));
      Map<String, Serializable> localMap = EventParamsFactory.getExtra(layout.getContext());
      Serializable localObject1 = localMap.get("tab_name");
      Serializable localObject2 = localMap.get("module_name");
      // tab_name and module_name are used only when they hold Strings. A missing key or any other
      // type becomes an empty string in the report.
      String tabName = (localObject1 instanceof String) ? (String)localObject1 : "";
      String moduleName = (localObject2 instanceof String) ? (String)localObject2 : "";
      ReaderReporter.INSTANCE.reportAddBookshelf(BookEndRecommendLayout.access$getBookId$p(layout), tabName, moduleName, EventParamsFactory.getEventParams(layout.getContext()));
    }
  }
}
