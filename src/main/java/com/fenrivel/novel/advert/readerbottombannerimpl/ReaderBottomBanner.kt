/*
 * Adds the reader's bottom banner and wires its close button to the banner-close popup. attach
 * returns early under either ad-free privilege or when the container already holds a fragment.
 * Otherwise it puts the placement's first ad unit id into the activity-scoped
 * ReaderToBannerViewModel, passes the full id list in the fragment's arguments, and observes
 * BannerViewToReaderViewModel for the close click. The observer is registered before the fragment
 * is added, so the first click already reaches it.
 */
package com.fenrivel.novel.advert.readerbottombannerimpl

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdDispatcherDelegator
import com.fenrivel.novel.advert.bannerclosepopupapi.BannerClosePopupDispatcher
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator
import core.engine.reader.lib.ReaderClient
import services.ServiceLocator
import shared.app.novel.ad.common.model.AdSlot

/**
 * Joins the reader and its bottom banner: BottomMaxBannerFragment goes into the reader's bottom
 * slot once the book is open (not while a watched reward ad or ad-free reading holds), the reader
 * tells it its ad unit through ReaderToBannerViewModel, and its close button, reported through
 * BannerViewToReaderViewModel, hides the banner and opens the popup that offers time without it.
 */
object ReaderBottomBanner {
    const val PAGE_NAME = "reader"
    const val POSITION = "reader_bottom"

    /**
     * JvmStatic lets Java callers call ReaderBottomBanner.attach directly.
     */
    @JvmStatic
    fun attach(activity: FragmentActivity, containerId: Int, bookId: String, client: ReaderClient) {
        val fragments = activity.supportFragmentManager
        // The fragment check makes repeated calls for the same container do nothing after the
        // first.
        if (UserPrivilegeDelegator.hasReaderBottomBannerAdPrivilege() ||
            UserPrivilegeDelegator.hasLtOptReaderAdFreePrivilege() ||
            fragments.findFragmentById(containerId) != null
        ) {
            return
        }
        // This is null when the server has no ids for the placement. The banner then gets a null
        // adId and an empty idList.
        val adIds = AdUniqueIdDispatcherDelegator.INSTANCE.getAdId(AdSlot.READER_BOTTOM_BANNER)
        // The ViewModels are scoped to the activity, so the fragment can obtain the same instances
        // from its activity.
        val viewModels = ViewModelProvider(activity)
        viewModels.get(ReaderToBannerViewModel::class.java).bannerInfo.value =
            ReaderToBannerViewModel.BannerInfo(adIds?.id, PAGE_NAME, POSITION)
        val banner = BottomMaxBannerFragment()
        banner.arguments = Bundle().apply {
            putStringArray("idList", adIds?.adIds?.toTypedArray() ?: emptyArray())
        }
        // The observer is tied to the activity's lifecycle, so it stops when the activity is
        // destroyed.
        viewModels.get(BannerViewToReaderViewModel::class.java).actionEvents.observe(activity) {
            // Other actions are ignored, and so is a click while the banner is already hidden,
            // which stops a second popup from opening.
            if (it != BannerViewToReaderViewModel.ActionType.ACTION_CLOSE_BUTTON_CLICK || banner.isHidden) {
                return@observe
            }
            // commitAllowingStateLoss avoids an exception when the activity's state has already
            // been saved.
            fragments.beginTransaction().hide(banner).commitAllowingStateLoss()
            // With no current page or chapter, the popup gets a null chapterId and an order of -1.
            val chapter = client.frameController.currentPageData?.chapter
            ServiceLocator.getService(BannerClosePopupDispatcher::class.java).showBannerClosePopup(
                activity, bookId, chapter?.chapterId, chapter?.index ?: -1,
                client.readerConfig.backgroundColor, POSITION
            )
        }
        fragments.beginTransaction().add(containerId, banner).commitAllowingStateLoss()
    }
}
