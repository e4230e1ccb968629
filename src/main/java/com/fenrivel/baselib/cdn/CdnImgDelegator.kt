/*
 * Builds an image address by putting cdnHost in front of a file name and hands it to a Fresco
 * view; both steps give nothing while the host is empty.
 */
package com.fenrivel.baselib.cdn

import com.facebook.drawee.view.SimpleDraweeView
import common.image.cdn.config.ImageOptions

/**
 * Images the app keeps on its CDN, by file name. With no CDN host set, nothing is fetched and a
 * view keeps the placeholder of its layout.
 */
object CdnImgDelegator {
    /** The CDN's base address, ending in "/"; empty while none is configured. */
    @JvmStatic
    var cdnHost: String = ""

    @JvmStatic
    fun getCdnFileImageUrl(fileName: String): String = if (cdnHost.isEmpty()) "" else cdnHost + fileName

    @JvmStatic
    fun load(view: SimpleDraweeView?, fileName: String, options: ImageOptions?) {
        val url = getCdnFileImageUrl(fileName)
        if (view != null && url.isNotEmpty()) {
            view.setImageURI(url)
        }
    }
}
