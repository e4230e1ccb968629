/*
 * An MVP presenter with no view type and no behaviour beyond what MvpPresenter gives it for the
 * context.
 */
package shared.lib.biz.ad.presenter;

import android.content.Context;

import com.bytedance.frameworks.base.mvp.MvpPresenter;

/** The reader's bottom banner presenter; the banner fragment loads its ad itself. */
public class BannerPresenter extends MvpPresenter<Object> {
    public BannerPresenter(Context context) {
        super(context);
    }
}
