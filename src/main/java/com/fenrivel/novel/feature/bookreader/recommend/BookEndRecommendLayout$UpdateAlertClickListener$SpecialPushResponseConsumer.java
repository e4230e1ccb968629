/*
 * Handles the server reply to the set-alert request sent by UpdateAlertClickListener. On a success
 * code it flips the layout's alert flag and redraws the icon. Switching on then shows a
 * shelf-dependent toast, reports the open and the switch, logs and refreshes the account.
 * Switching off only reports the switch and logs. Any other code is just logged, leaving flag and
 * icon unchanged.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.SetSpecialPushResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import lib.novel.base.log.Logger;
import libs.novel.biz.library.data.shelf.manager.BookshelfManager;
import libs.novel.biz.library.model.book.BookType;
import libs.novel.biz.track.reader.ReaderReporter;
import libs.novel.biz.user.AccountManager;

public final class BookEndRecommendLayout$UpdateAlertClickListener$SpecialPushResponseConsumer<T>
  implements Consumer<SetSpecialPushResponse>
{
  public final BookEndRecommendLayout$UpdateAlertClickListener listener;
  
  @Override
  public final void accept(SetSpecialPushResponse paramSetSpecialPushResponse)
  {
    // Only ApiErrorCode.SUCCESS counts. The new state is not read from the response but derived by
    // toggling the local flag, because the request asked for the opposite of it.
    if (paramSetSpecialPushResponse.code == ApiErrorCode.SUCCESS)
    {
      BookEndRecommendLayout localLayout = listener.layout;
      // Example: the flag is false before the tap, so the request asked for true. A SUCCESS reply
      // sets the flag to false ^ true = true, and the icon and branch below follow the new value.
      BookEndRecommendLayout.access$setSpecialPushEnabled$p(localLayout, BookEndRecommendLayout.access$isSpecialPushEnabled$p(localLayout) ^ true);
      BookEndRecommendLayout localLayout1 = listener.layout;
      BookEndRecommendLayout.access$applyUpdateAlertIcon(localLayout1, BookEndRecommendLayout.access$isSpecialPushEnabled$p(localLayout1));
      if (BookEndRecommendLayout.access$isSpecialPushEnabled$p(listener.layout))
      {
        // This query decides only which toast is shown. The shelf add itself was already started
        // by onClick when the tap was handled.
        BookshelfManager.Companion.getInstance().isInBookshelf(BookEndRecommendLayout.access$getBookId$p(listener.layout), BookType.READ).a(AndroidSchedulers.mainThread())
          .a(BookEndRecommendLayout$UpdateAlertClickListener$SpecialPushResponseConsumer$InLibraryToastConsumer.INSTANCE, BookEndRecommendLayout$UpdateAlertClickListener$SpecialPushResponseConsumer$NoOpErrorConsumer.INSTANCE);
        ReaderReporter.INSTANCE.reportSpecialPushOpen();
        listener.layout.reportRemindSwitch(listener.info, true);
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("openSpecialPushSuccess: ");
        localStringBuilder.append(BookEndRecommendLayout.access$isSpecialPushEnabled$p(listener.layout));
        Logger.error(localStringBuilder.toString());
        // The account refresh is started through its default-argument helper with false, and its
        // outcome is not awaited here.
        AccountManager.refresh$default(AccountManager.Companion.getInstance(), false, 1, null);
      }
      else
      {
        listener.layout.reportRemindSwitch(listener.info, false);
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("closeSpecialPushSuccess: ");
        localStringBuilder.append(BookEndRecommendLayout.access$isSpecialPushEnabled$p(listener.layout));
        Logger.error(localStringBuilder.toString());
      }
    }
    else
    {
      // The flag is left as it was, so the icon still matches the last confirmed state and the
      // next tap requests the same change again.
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("setSpecialPushFailedErrorCode: ");
      localStringBuilder.append(paramSetSpecialPushResponse.code);
      Logger.error(localStringBuilder.toString());
    }
  }
  
  public BookEndRecommendLayout$UpdateAlertClickListener$SpecialPushResponseConsumer(BookEndRecommendLayout$UpdateAlertClickListener paramListener)
  {
    this.listener = paramListener;
  }
}
