/*
 * Sets the view's scale type first, and only when both view and type are given, then passes view
 * and file name to CdnImgDelegator even when the view is null.
 */
package image

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.baselib.cdn.CdnImgDelegator

/** Shows an image of the app's CDN, by file name, scaled as given. */
object CdnImageLoader {
    @JvmStatic
    fun load(view: SimpleDraweeView?, fileName: String, scaleType: ScalingUtils.ScaleType?) {
        if (view != null && scaleType != null) {
            view.hierarchy.actualImageScaleType = scaleType
        }
        CdnImgDelegator.load(view, fileName, null)
    }
}
