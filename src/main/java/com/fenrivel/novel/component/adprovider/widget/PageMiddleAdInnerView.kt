/*
 * Builds a reader-page ad card by inflating a layout into this FrameLayout and caching its child
 * views. In init, it sets the card height from the constructor's maxWidth. expectHeight adds up
 * three heights: a fixed 41dp title plus its margins, the bottom bar's height plus its margins,
 * and the card height. On API 19 and below, the card gets 8dp side margins when its params are
 * LinearLayout ones.
 */
package com.fenrivel.novel.component.adprovider.widget

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.novel.component.adprovider.R
import common.lib.core.debug.DebugConfig
import common.lib.core.debug.BuildEnv
import common.lib.core.util.ViewUtils

/**
 * 阅读器 page 类型广告View
 */
class PageMiddleAdInnerView constructor(
    context: Context,
    val maxWidth:Int
) : FrameLayout(context) {

    // 广告标题
    val headlineView: TextView

    // 广告主图
    val adMediaContainer: FrameLayout

    // 广告卡片容器
    val contentView: ViewGroup

    // 应用图片
    val iconView: SimpleDraweeView

    // 广告商标
    val advertiserView: TextView

    // 交互点击按钮
    val callToActionView: Button

    // 广告卡片容器
    val contentCardView: CardView

    /**
     * 调试标签
     */
    val debugTagView: TextView

    // 底部交互区域
    val bottomLayout: ViewGroup

    // 大图
    val adImageView: SimpleDraweeView

    init { // 加载布局文件
        val inflater = LayoutInflater.from(context)
        // Attaching to this view as root is what lets the findViewById calls below find the
        // children.
        inflater.inflate(R.layout.layout_reader_ad_page_inner, this, true)

        // 初始化视图
        headlineView = findViewById(R.id.ad_headline)
        adMediaContainer = findViewById(R.id.ad_media_container)
        iconView = findViewById(R.id.ad_app_icon)
        advertiserView = findViewById(R.id.ad_advertiser)
        callToActionView = findViewById(R.id.ad_call_to_action)
        contentView = findViewById(R.id.ad_content_layout)
        contentCardView = findViewById(R.id.content_card_view)
        // The height comes from the card's current margins, e.g. maxWidth 1080 with 16px start and
        // end margins gives 1048*9/16 = 589. applyLegacyMargins runs after this line, so margins
        // it sets are not part of this height.
        contentCardView.getLayoutParams().height = middleViewHeight
        contentCardView.requestLayout()

        bottomLayout = findViewById(R.id.ll_bottom_bar)

        adImageView = findViewById(R.id.iv_ad_img)

        debugTagView = findViewById(R.id.debug_tag)
        // The tag is made visible only when both the debug build check and the config flag hold;
        // otherwise it keeps the visibility from the layout.
        if (BuildEnv.Companion.isDebug() && DebugConfig.Companion.getInstance().isShowDebugTag()) {
            debugTagView.visibility = VISIBLE
        }

        applyLegacyMargins()
    }

    /**
     * 兼容4.4
     */
    fun applyLegacyMargins() {
        val layoutParams = contentCardView.layoutParams
        if (Build.VERSION.SDK_INT <= 19) {
            // 针对 4.4 系统的特殊处理
            if (layoutParams is LinearLayout.LayoutParams) {
                val params = layoutParams as LinearLayout.LayoutParams
                params.leftMargin = ViewUtils.dp2px(context, 8f)
                params.rightMargin = ViewUtils.dp2px(context, 8f)
                contentCardView.setLayoutParams(params)
            }
        }
    }

    // 获取页面广告预期高度
    val expectHeight: Int
        get() = titleViewHeight+bottomViewHeight+middleViewHeight

    private val titleViewHeight:Int
        // 标题广告高度为41dp
        get() {
            // The cast throws if the headline's params are not MarginLayoutParams.
            val layoutParams = headlineView.layoutParams as MarginLayoutParams
            return ViewUtils.dp2px(context, 41f) + layoutParams.topMargin + layoutParams.bottomMargin
        }

    private val bottomViewHeight:Int
        get() {
            var height = 0
            // Before the first layout pass the measured height is 0, so the view is measured
            // directly instead.
            if (bottomLayout.measuredHeight > 0) {
                height = bottomLayout.measuredHeight
            } else {
                height = measureViewHeight(bottomLayout)
            }
            val layoutParams = bottomLayout.layoutParams as MarginLayoutParams
            return height + layoutParams.topMargin + layoutParams.bottomMargin
        }

    private val middleViewHeight:Int
        get() {
            val layoutParams = contentCardView.layoutParams as MarginLayoutParams
            // Integer math truncates, and 8:4.5 is the same ratio as 16:9.
            val width = maxWidth-layoutParams.marginStart-layoutParams.marginEnd
            // 8:4.5图片尺寸
            return width*9/16
        }

    /**
     * 获取一个view在未添加到界面上时的高度
     */
    fun measureViewHeight(view:View):Int {
        val width = (view.resources.displayMetrics.widthPixels)
        val height = (view.resources.displayMetrics.heightPixels)
        // AT_MOST lets the view wrap its content up to the screen size, and this call replaces the
        // view's stored measured size.
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        return view.measuredHeight
    }

}
