/*
 * Builds and drives a native bottom action button. realView() inflates the layout once and caches
 * it, wires its click to a MannorClickButtonMethod call, and registers the view for show and click
 * tracking. After that the host pushes updates through sendEvent. sendEvent passes JSONObject
 * payloads to onHostEvent, which sends each event name to a handler that changes text, visibility,
 * alpha, background or layout params, or runs animations on child views. Child views are looked up
 * lazily from realView, and the two mask animators are kept in fields so later events can cancel
 * or replace the light sweeps.
 */
package com.ss.android.mannor.component.nativebutton

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ss.android.mannor.api.component.IMannorComponentView
import com.ss.android.mannor.base.MannorContextHolder
import com.ss.android.mannor.component.CommonComponentUtils
import com.ss.android.mannor.component.R
import com.ss.android.mannor.utils.UIUtils
import com.ss.android.mannor.utils.ViewAnimationHelper
import com.ss.android.mannor_data.model.ComponentData

import com.ss.android.mannor.base.DefaultLokiReturn
import com.ss.android.mannor.method.MannorClickButtonMethod
import com.ss.android.mannor.utils.NoDoubleClickUtils

import org.json.JSONObject

/**
 * Component view for the given type string. componentData is held but not read by the shown code;
 * type selects the component, its lifecycle and its tracking registration.
 */
class MannorNativeButtonView(
    val mannorContextHolder: MannorContextHolder,
    private val componentData: ComponentData,
    private val type: String
) : IMannorComponentView {

    /**
     * May be null; in that case realView() builds nothing and returns null.
     */
    val context = mannorContextHolder.getContext()

    /**
     * Set once by realView() and never cleared, so repeated calls return the same view instance.
     */
    private var realView: View? = null

    /**
     * Each lazy lookup runs once, on first access. If an event arrives before realView() has
     * inflated the layout, the lookup finds a null realView and keeps that null for good, so
     * realView() must be called before any sendEvent.
     */
    private val maskView1: View? by lazy { realView?.findViewById(R.id.download_mask) }
    private val maskView2: View? by lazy { realView?.findViewById(R.id.download_mask_v2) }
    private val downloadSize: TextView? by lazy { realView?.findViewById(R.id.loading_size_txt) }
    private val downloadPercent: TextView? by lazy { realView?.findViewById(R.id.loading_percent_txt) }
    private val arrow: ImageView? by lazy { realView?.findViewById(R.id.download_label_detail) }
    private val downloadStatusView : View? by lazy { realView?.findViewById(R.id.download_status_view) }
    private val downloadMoreStatusView : View? by lazy { realView?.findViewById(R.id.download_more_status_view) }
    private val loadingMoreTxt: TextView? by lazy { realView?.findViewById(R.id.loading_more_txt) }

    /**
     * Holds the current sweep on maskView1 so that clearDownloadAnim, onStartBling and the
     * startDownloadAnim guard can reach it.
     */
    private var maskAnimation1: ObjectAnimator? = null

    /**
     * Second sweep, started only by startDownloadAnim and cancelled only by clearDownloadAnim.
     */
    private var maskAnimation2: ObjectAnimator? = null


    companion object {
        const val OPEN_TEXT = "立即打开"
        const val DOWNLOAD_TEXT = "开始下载"
        const val DOWNLOADING_TEXT = "个任务正在进行"
        const val INSTALLING_TEXT = "立即安装"
        /**
         * Full opacity, used by onButtonLinkUI to undo any alpha set earlier by
         * onButtonLabelStyle.
         */
        const val BUTTON_NORMAL_ALPHA = 1F
    }

    /**
     * Lazily creates the button view; returns null while context is null, and later calls may
     * still succeed once it is not.
     */
    override fun realView(): View? {
        if (realView != null) return realView
        context?.let { ctx ->
            // 创建view
            mannorContextHolder.getComponent(type)?.let {
                // The lifecycle's onInit runs before inflation, and only when a component is
                // registered for this type.
                mannorContextHolder.getLifecycle(type)?.onInit(it)
            }
            // The container is passed as root with attachToRoot false, so it is never a parent.
            // LayoutInflater uses it only to build FrameLayout params for the inflated view, which
            // are MarginLayoutParams and let onViewParams adjust margins and width.
            val container = FrameLayout(ctx)
            container.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            realView =
                LayoutInflater.from(ctx).inflate(
                    R.layout.mannor_ad_bottom_style_view,
                    container,
                    false
                )
            // Click handling, fade-in and tracking are set up only on the first successful
            // inflation.
            onViewInitializeInner()
            return realView
        }
        return null
    }

    override fun sendEvent(eventName: String, data: Any?) {
        // A payload that is not a JSONObject arrives as null; each handler then falls back to its
        // defaults or does nothing.
        onHostEvent(
            eventName,
            data as? JSONObject,
            realView
        )
    }

    /**
     * Returns the view's color when its background is a plain ColorDrawable, otherwise the
     * resource color, or 0 when context is null. Once onButtonLabelStyle has installed a
     * GradientDrawable, every later call returns the resource color.
     */
    private fun getBackGroundColor(): Int {
        val context = this.context
        var originBackgroundColor = 0
        if (context != null)
            originBackgroundColor = ContextCompat.getColor(context, R.color.Mannor_Legacy_4c3a3a3a)
        val background = realView?.background
        val color = if (background is ColorDrawable) {
            background.color
        } else {
            originBackgroundColor
        }
        return color
    }

    /**
     * Highlight plus bounce. The mask's alpha rises to 0.3, holds and falls back to 0 over 500 ms
     * while the mask scales from 0 to full size around its center. After a 300 ms delay the whole
     * button scales 1 → 0.9 → 1.05 → 1 over 600 ms, so the effect ends at about 900 ms.
     */
    private fun onButtonFollow() {
        realView?.let {
            val maskAnimView = it.findViewById<ImageView>(R.id.follow_action_mask)
            // The five alpha values are spread evenly over the interpolated fraction, so the hold
            // at 0.3 spans its middle half.
            val maskAlpha = ObjectAnimator.ofFloat(maskAnimView, "alpha", 0.0f, 0.3f, 0.3f, 0.3f, 0.0f).setDuration(500).apply {
                interpolator = CubicBezierInterpolator(0.4f, 0.0f, 0.2f, 1.0f)
            }
            // This is a view Animation, not an Animator, so it runs outside the AnimatorSet;
            // fillAfter keeps the mask at full size once it ends.
            val maskScale = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 500
                fillAfter = true
                interpolator = CubicBezierInterpolator(0.4f, 0.0f, 0.2f, 1.0f)
            }
            val scaleX = ObjectAnimator.ofFloat(it, "scaleX", 1f, 0.9f, 1.05f, 1f).apply {
                duration = 600
                startDelay = 300
                interpolator = CubicBezierInterpolator(0.4f, 0.0f, 0.2f, 1.0f)
            }
            val scaleY = ObjectAnimator.ofFloat(it, "scaleY", 1f, 0.9f, 1.05f, 1f).apply {
                duration = 600
                startDelay = 300
                interpolator = CubicBezierInterpolator(0.4f, 0.0f, 0.2f, 1.0f)
            }
            val scaleAnim = AnimatorSet()
            scaleAnim.play(maskAlpha).with(scaleX).with(scaleY)
            scaleAnim.start()
            maskAnimView?.startAnimation(maskScale)
        }
    }

    /**
     * Missing keys fall back to 0 through optInt. optDouble yields NaN for a missing alpha, so the
     * 0F default applies only when data itself is null.
     */
    private fun onButtonLabelStyle(data: JSONObject?) {
        val backgroundColorValue = data?.optInt("backgroundColor") ?: 0
        val maxAlphaValue = data?.optDouble("alpha")?.toFloat() ?: 0F
        val timeValue = data?.optInt("milliseconds") ?: 0
        val bgShape = GradientDrawable()
        // A 4 dp corner radius, converted to pixels for the current density.
        val cornerRadius = UIUtils.dip2Px(context, 4f)
        bgShape.cornerRadius = cornerRadius
        // With milliseconds 0 the new style is applied at once. With, say, 300, the background
        // fades from getBackGroundColor() to the target over 300 ms and the text and arrow alpha
        // animate over the same time.
        if (timeValue == 0) {
            bgShape.setColor(backgroundColorValue)
            realView?.background = bgShape
            downloadPercent?.alpha = maxAlphaValue
            arrow?.alpha = maxAlphaValue
        } else {
            // Fills the shape with the start color first so it matches the animation's first
            // frame.
            bgShape.setColor(getBackGroundColor())
            ViewAnimationHelper.startArgbValueAnimator(
                realView, bgShape,
                getBackGroundColor(), backgroundColorValue, timeValue.toLong()
            )

            downloadPercent?.animate()?.alpha(maxAlphaValue)?.setDuration(timeValue.toLong())?.start()
            arrow?.animate()?.alpha(maxAlphaValue)?.setDuration(timeValue.toLong())?.start()
        }
    }

    /**
     * Drives the single-download view from download_status. optString returns an empty string for
     * a missing key, and any value not listed below is ignored.
     */
    private fun onDownloadStatus(data: JSONObject?) {
        when (data?.optString("download_status")) {
            "onIdle" -> {
                val text = data?.optString("text")
                // Idle hides the progress masks and size and shows the arrow; downloadPercent
                // visibility is left as it was.
                maskView1?.visibility = View.GONE
                maskView2?.visibility = View.GONE
                downloadPercent?.text = text
                downloadPercent?.contentDescription = text
                downloadSize?.visibility = View.GONE
                arrow?.visibility = View.VISIBLE
            }
            "onDownloading" -> {
                val percent = data?.optString("percent")
                val size = data?.optString("size")
                maskView1?.visibility = View.VISIBLE
                maskView2?.visibility = View.VISIBLE
                downloadPercent?.visibility = View.VISIBLE
                downloadPercent?.text = percent
                // The accessibility text comes from a format string with the percent inserted, not
                // the bare percent.
                downloadPercent?.contentDescription =
                    context?.resources?.getString(R.string.mannor_stop_download_tip_description, percent)
                downloadSize?.visibility = View.VISIBLE
                downloadSize?.text = size
                arrow?.visibility = View.GONE
            }
            "onDownloadPause" -> {
                val percent = data?.optString("percent")
                maskView1?.visibility = View.GONE
                maskView2?.visibility = View.GONE
                downloadPercent?.visibility = View.VISIBLE
                downloadPercent?.text = percent
                downloadPercent?.contentDescription = percent
                downloadSize?.visibility = View.GONE
                arrow?.visibility = View.GONE
            }
            "onDownloadFinish" -> {
                maskView1?.visibility = View.GONE
                maskView2?.visibility = View.GONE
                downloadPercent?.visibility = View.VISIBLE
                downloadPercent?.setText(R.string.mannor_click_to_install)
                // Copies the text just set from the string resource so the accessibility label
                // matches what is shown.
                downloadPercent?.contentDescription = downloadPercent?.text
                downloadSize?.visibility = View.GONE
                arrow?.visibility = View.GONE
            }
            "onInstall" -> {
                maskView1?.visibility = View.GONE
                maskView2?.visibility = View.GONE
                downloadPercent?.visibility = View.VISIBLE
                downloadPercent?.setText(R.string.mannor_open)
                downloadPercent?.contentDescription = downloadPercent?.text
                downloadSize?.visibility = View.GONE
                arrow?.visibility = View.GONE
            }
            "onDownloadFailed" -> {
                val percent = data?.optString("percent")
                val size = data?.optString("size")
                maskView1?.visibility = View.VISIBLE
                maskView2?.visibility = View.VISIBLE
                downloadPercent?.visibility = View.VISIBLE
                downloadPercent?.text = percent
                downloadPercent?.contentDescription = percent
                downloadSize?.visibility = View.VISIBLE
                downloadSize?.text = size
                arrow?.visibility = View.GONE
                // Clears only a view Animation on the root; the mask ObjectAnimators keep running
                // until clearDownloadAnim.
                realView?.clearAnimation()
            }
            "startDownloadAnim" -> {
                // Prevents a second pair of infinite sweeps while the first runs. Only
                // maskAnimation1 is checked, so a running one-shot sweep from onStartBling also
                // blocks this for up to 1500 ms.
                if (maskAnimation1 != null && maskAnimation1?.isRunning == true) return
                maskView1?.setBackgroundResource(R.drawable.mannor_bling_light)
                maskView2?.setBackgroundResource(R.drawable.mannor_bling_light)
                val screenWidth = UIUtils.getScreenWidth(context)
                // Moves the light strip from one screen width off the left edge to one screen
                // width off the right. For a 1080 px screen that is -1080 to 1080 px over 4000 ms,
                // repeating forever.
                maskAnimation1 = ObjectAnimator.ofFloat(maskView1, "translationX", -screenWidth.toFloat(), screenWidth.toFloat())
                maskAnimation1?.duration = 4000
                maskAnimation1?.repeatCount = ValueAnimator.INFINITE
                maskAnimation1?.start()

                maskAnimation2 = ObjectAnimator.ofFloat(maskView2, "translationX", -screenWidth.toFloat(), screenWidth.toFloat())
                maskAnimation2?.duration = 4000
                // The 1000 ms delay offsets the second strip so the two sweeps do not overlap
                // exactly.
                maskAnimation2?.startDelay = 1000
                maskAnimation2?.repeatCount = ValueAnimator.INFINITE
                maskAnimation2?.start()
            }
            "clearDownloadAnim" -> {
                // Cancelling stops the infinite repeats. The backgrounds are then removed so the
                // strips leave no trace at their last translation.
                maskAnimation1?.cancel()
                maskView1?.clearAnimation()
                maskAnimation2?.cancel()
                maskView2?.clearAnimation()
                maskView1?.setBackgroundDrawable(null)
                maskView2?.setBackgroundDrawable(null)
            }
        }
    }

    /**
     * Shows plain link text in place of any download state, and resets alpha in case a label style
     * dimmed it. The arrow is left untouched.
     */
    private fun onButtonLinkUI(data: JSONObject?) {
        val text = data?.optString("text")
        maskView1?.visibility = View.GONE
        maskView2?.visibility = View.GONE
        downloadPercent?.visibility = View.VISIBLE
        downloadPercent?.text = text
        downloadPercent?.contentDescription = text
        downloadPercent?.alpha = BUTTON_NORMAL_ALPHA
        downloadSize?.visibility = View.GONE
    }

    /**
     * Shows maskView1 and gives it the light drawable; nothing here hides it again once the pass
     * ends.
     */
    private fun onStartBling() {
        maskView1?.visibility = View.VISIBLE
        maskView1?.setBackgroundResource(R.drawable.mannor_bling_light)
        val screenWidth = UIUtils.getScreenWidth(context)
        // One 1500 ms pass with no repeat; any earlier sweep in maskAnimation1 is cancelled before
        // it is replaced.
        maskAnimation1?.cancel()
        maskAnimation1 = ObjectAnimator.ofFloat(maskView1, "translationX", -screenWidth.toFloat(), screenWidth.toFloat())
        maskAnimation1?.duration = 1500
        maskAnimation1?.repeatCount = 0
        maskAnimation1?.start()
    }

    /**
     * Runs once per inflation, from realView().
     */
    private fun onViewInitializeInner() {
        realView?.setOnClickListener {
            // Clicks that NoDoubleClickUtils reports as repeats are dropped before any method call
            // is made.
            if (NoDoubleClickUtils.isDoubleClick(realView)) return@setOnClickListener
            // A new MannorClickButtonMethod is built for each click and given the bridge context
            // before handle is called with an empty parameter object.
            MannorClickButtonMethod().apply {
                // building context
                contextData = mannorContextHolder.getHostBridge().getBridgeContextData()
                handle("1275", JSONObject(), DefaultLokiReturn())
            }
        }
        // Fade-in on first display, then tracking registration for the same view.
        ViewAnimationHelper.alphaAnimation(realView)
        registerAutoTrackSDK()
    }

    /**
     * Each key is applied only when present. Values go straight into layout params, which are in
     * pixels, with no dp conversion.
     */
    private fun onViewParams(data: JSONObject?){
        data?.takeIf { it.has("bottom_margin") }?.let {
            val bottomMarginValue = it.optInt("bottom_margin")
            val layoutParams = realView?.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.bottomMargin = bottomMarginValue
            realView?.layoutParams = layoutParams
        }
        data?.takeIf { it.has("width") }?.let {
            val widthValue = it.optInt("width")
            // The params are read again after the margin step, so both changes end up on the same
            // params object.
            val layoutParams = realView?.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.width = widthValue
            realView?.layoutParams = layoutParams
        }
    }

    /**
     * Drives the multi-download status text. Reaching any branch means data was non-null, so
     * optInt, which returns 0 for a missing key, is called directly.
     */
    private fun onDownloadMore(data : JSONObject?) {
        when(data?.optString("download_status")) {
            "onBindData" -> {
                // Switches from the single-download status view to the multi-download one; the
                // other branches only change the text.
                downloadStatusView?.visibility = View.GONE
                downloadMoreStatusView?.visibility = View.VISIBLE
                loadingMoreTxt?.text = DOWNLOAD_TEXT
            }
            "OnIdle" -> {
                loadingMoreTxt?.text = DOWNLOAD_TEXT
            }
            "onDownloadActive" -> {
                val activeCount = data.optInt("activeCount")
                // Produces the count, a literal " + ", then the constant; for activeCount 2 the
                // text starts with "2 + ".
                loadingMoreTxt?.text = "${activeCount} + ${DOWNLOADING_TEXT}"
            }
            "onDownloadFinished" -> {
                loadingMoreTxt?.text = INSTALLING_TEXT
            }
            "onInstalled" -> {
                loadingMoreTxt?.text = OPEN_TEXT
            }
            "onDownloadPaused" -> {
                val activeCount = data.optInt("activeCount")
                loadingMoreTxt?.text = "${activeCount} + ${DOWNLOADING_TEXT}"
            }
            "onDownloadFailed" -> {
                val activeCount = data.optInt("activeCount")
                if (activeCount == 0) {
                    loadingMoreTxt?.text = DOWNLOAD_TEXT
                } else{
                    loadingMoreTxt?.text = "${activeCount} + ${DOWNLOADING_TEXT}"
                }
            }
            "onCancel" -> {
                // Priority is active, then finished, then installed. For example, active 0,
                // finished 1 and installed 3 show INSTALLING_TEXT; all three 0 show DOWNLOAD_TEXT.
                val activeCount = data.optInt("activeCount")
                val finishedCount = data.optInt("finishedCount")
                val installedCount = data.optInt("installedCount")
                if (activeCount == 0) {
                    if (finishedCount == 0) {
                        if (installedCount != 0) {
                            loadingMoreTxt?.text = OPEN_TEXT
                        } else {
                            loadingMoreTxt?.text = DOWNLOAD_TEXT
                        }
                    } else {
                        loadingMoreTxt?.text = INSTALLING_TEXT
                    }
                } else {
                    loadingMoreTxt?.text = "${activeCount} + ${DOWNLOADING_TEXT}"
                }
            }

        }
    }

    /**
     * Routes by exact event name. The view argument is not used, and unknown names as well as
     * mannor.onViewInitialize do nothing.
     */
    private fun onHostEvent(eventName: String, data: JSONObject?, view: View?) {
        when (eventName) {
            // 设置文本
            "mannor.onButtonLinkUI" -> {
                onButtonLinkUI(data = data)
            }
            // 跟随
            "mannor.onButtonFollow" -> {
                onButtonFollow()
            }
            // 设置底部视频样式
            "mannor.onButtonLabelStyle" -> {
                onButtonLabelStyle(data = data)
            }
            // 下载更多下载状态
            "mannor.onDownloadMore" -> {
                onDownloadMore(data = data)
            }
            // 视频底部下载相关
            "mannor.onDownloadStatus" -> {
                onDownloadStatus(data = data)
            }
            "mannor.onStartBling" -> {
                onStartBling()
            }
            "mannor.onViewParams" -> {
                onViewParams(data = data)
            }
            // 初始化view
            "mannor.onViewInitialize" -> {
            }
            else -> {
            }
        }
    }

    /**
     * Registers the same view twice under the "default" key, once for show and once for click.
     */
    private fun registerAutoTrackSDK() {
        CommonComponentUtils.registerViewToAutoTrackSDK(
            mannorContextHolder,
            realView,
            type,
            "default",
            "show"
        )
        CommonComponentUtils.registerViewToAutoTrackSDK(
            mannorContextHolder,
            realView,
            type,
            "default",
            "click"
        )
    }
}
