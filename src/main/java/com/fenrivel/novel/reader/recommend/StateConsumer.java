/*
 * Success handler for the two state queries made in BookEndRecommendLayout.refreshState; the
 * integer kind fixed at construction decides how the Boolean result is applied to the target
 * layout. Kind 0 handles the bookshelf-membership query made for finished books. Kind 1 handles
 * the special-push query made for unfinished books and stores the flag that the update-alerts
 * click handler later reads and toggles.
 */
package com.fenrivel.novel.reader.recommend;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import e.books.reading.apps.R;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import sdk.novel.feature.reader.skin.SkinHelper;

public final class StateConsumer<T> implements Consumer {
    public final Object target;
    public final int kind;

    public StateConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object t2) {
        switch (this.kind) {
            // If the book is already on the shelf, the add button is hidden with GONE (8);
            // otherwise it is shown with VISIBLE (0). Either way it is made clickable again, since
            // an earlier tap in setupActionButton had turned clicking off.
            case 0:
                Boolean bool = (Boolean) t2;
                ConstraintLayout constraintLayout = (ConstraintLayout) ((BookEndRecommendLayout) this.target).findCachedViewById(R.id.layoutAddLibrary);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "layoutAddLibrary");
                constraintLayout.setClickable(true);
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ((BookEndRecommendLayout) this.target).findCachedViewById(R.id.layoutAddLibrary);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "layoutAddLibrary");
                Intrinsics.checkExpressionValueIsNotNull(bool, "it");
                constraintLayout2.setVisibility(bool.booleanValue() ? 8 : 0);
                return;
            // The stored flag picks one of two icons, and the update-alerts listener reads it to
            // decide whether its next request turns push on or off.
            case 1:
                Boolean bool2 = (Boolean) t2;
                BookEndRecommendLayout bookEndRecommendLayout = (BookEndRecommendLayout) this.target;
                Intrinsics.checkExpressionValueIsNotNull(bool2, "it");
                bookEndRecommendLayout.specialPushEnabled = bool2.booleanValue();
                if (((BookEndRecommendLayout) this.target).specialPushEnabled) {
                    SkinHelper skinHelper = SkinHelper.INSTANCE;
                    ImageView imageView = (ImageView) ((BookEndRecommendLayout) this.target).findCachedViewById(R.id.iconUpdateAlerts);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "iconUpdateAlerts");
                    skinHelper.setIcon(imageView, 2131165719);
                    return;
                }
                SkinHelper skinHelper2 = SkinHelper.INSTANCE;
                ImageView imageView2 = (ImageView) ((BookEndRecommendLayout) this.target).findCachedViewById(R.id.iconUpdateAlerts);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "iconUpdateAlerts");
                skinHelper2.setIcon(imageView2, 2131165718);
                return;
            default:
                throw null;
        }
    }
}
