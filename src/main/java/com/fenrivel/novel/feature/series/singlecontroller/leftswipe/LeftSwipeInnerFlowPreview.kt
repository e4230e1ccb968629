/*
 * Builds the left-swipe preview by stacking a short-video preview and a thin progress bar, both
 * aligned to the bottom of a frame. The video preview is bound to its data once, at construction.
 * After that, only the bar changes, through setProgress. Portrait-mode margins come from
 * BottomLayoutConfig, so this layout follows the spacing defined there.
 */
package com.fenrivel.novel.feature.series.singlecontroller.leftswipe

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import bottomlayout.BottomLayoutConfig
import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoData
import com.fenrivel.baselib.base.BaseApplication
import innerflow.InnerFlowView
import innerflow.SaasVideoPreview
import uikit.dp2px

/*
* 左滑预览时，用来展示短视频的内流组件
*/
@SuppressLint("ViewConstructor")
class LeftSwipeInnerFlowPreview(
    context: Context,
    videoData: SaasVideoData,
    progress: Float
) : FrameLayout(context) {

    private val flowView: InnerFlowView = InnerFlowView(context, progress)

    init {
        val videoView = SaasVideoPreview(context).apply {
            bindData(videoData)
        }
        // The flow view is added second, so it draws above the video preview where the two
        // overlap.
        addView(videoView, createVideoLayoutParams())
        addView(flowView, createFlowLayoutParams())
    }


    fun setProgress(progress: Float) {
        flowView.setProgress(progress.toFloat())
    }

    private fun createVideoLayoutParams() = LayoutParams(
        LayoutParams.MATCH_PARENT,
        BottomLayoutConfig.infoHeight()
    ).apply {
        gravity = Gravity.BOTTOM
        leftMargin = BaseApplication.getAppContext().dp2px(12)
        bottomMargin = BottomLayoutConfig.infoBottomMargin(isLandScape = false)
    }

    private fun createFlowLayoutParams() = LayoutParams(
        LayoutParams.MATCH_PARENT,
        BaseApplication.getAppContext().dp2px(2),
    ).apply {
        gravity = Gravity.BOTTOM
        leftMargin = BaseApplication.getAppContext().dp2px(20f)
        rightMargin = BaseApplication.getAppContext().dp2px(20f)
        bottomMargin = BottomLayoutConfig.progressBottomMargin(isLandScape = false)
    }
}
