/*
 * Activity-scoped LiveData through which the reader passes the banner its ad unit id, page name
 * and position. ReaderBottomBanner sets it before adding the banner fragment.
 */
package com.fenrivel.novel.advert.readerbottombannerimpl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 通信类适配器: what the reader tells its bottom banner (the banner's ad unit, page and position)
 * for the banner's reports.
 */
class ReaderToBannerViewModel : ViewModel() {
    data class BannerInfo(val adId: String?, val pageName: String?, val position: String?)

    /**
     * The adId is null when the placement has no configured ids.
     */
    val bannerInfo = MutableLiveData<BannerInfo>()
}
