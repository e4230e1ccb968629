/*
 * Reacts to every privilege change through PrivilegeListener's default method, whatever IDs
 * changed. It keeps strong references to the fragment and the activity for its whole lifetime.
 */
package lib.novel.biz.pages.bookmall;

import android.app.Activity;

import com.fenrivel.novel.advert.chapterprotect.api.ChapterProtectDelegator;
import com.fenrivel.novel.pages.bookmall.AbsBookMallFragment;

import lib.novel.biz.advert.privilege.PrivilegeListener;

/** Offers the ad-free dialog when a privilege arrives while the mall page shows. */
public final class AdFreePrivilegeListener implements PrivilegeListener {
    private final AbsBookMallFragment<?> fragment;
    private final Activity activity;

    public AdFreePrivilegeListener(AbsBookMallFragment<?> fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onPrivilegeChanged() {
        // Visibility is checked at call time, so a change while the page is hidden shows nothing
        // and is not replayed later.
        if (fragment.isFragmentVisible()) {
            ChapterProtectDelegator.INSTANCE.checkAndShowAdFreeDialog(true, activity);
        }
    }
}
