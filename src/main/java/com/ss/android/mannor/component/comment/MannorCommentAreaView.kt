/*
 * Builds and drives a comment-area ad card. realView() inflates the layout once, binds template
 * data and ad settings to its views, wires up clicks and registers views for tracking. The host
 * then pushes events through sendEvent, which routes them by name to the show, hide, reset or
 * download-status handlers. Show, hide and reset move the card by animating its bottom margin, and
 * viewAnim runs the animation only when the current margin's sign says the card is not already
 * there. Each tap becomes a click_position string handed to MannorClickButtonMethod.
 */
package com.ss.android.mannor.component.comment

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.bytedance.lighten.loader.SmartCircleImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.mannor.api.component.IMannorComponentView
import com.ss.android.mannor.base.DefaultLokiReturn
import com.ss.android.mannor.base.MannorContextHolder
import com.ss.android.mannor.component.CommonComponentUtils
import com.ss.android.mannor.component.R
import com.ss.android.mannor.method.MannorClickButtonMethod
import com.ss.android.mannor.utils.NoDoubleClickUtils
import com.ss.android.mannor.utils.UIUtils
import com.ss.android.mannor.utils.ViewAnimationHelper
import com.ss.android.mannor_data.model.ComponentData
import com.ss.android.mannor_data.model.styletemplatemodel.IData
import com.ss.android.mannor_data.model.styletemplatemodel.TemplateData

import h.a.y.a.i

import org.json.JSONObject

class MannorCommentAreaView(
    val mannorContextHolder: MannorContextHolder,
    private val componentData: ComponentData,
    private val type: String
) : IMannorComponentView {

    /**
     * Stays null until realView() inflates the layout; once set, later realView() calls return it
     * at once.
     */
    var realView: View? = null
    val context: Context? = mannorContextHolder.context

    /**
     * Each lazy lookup runs only once, on first access. If that access happens while realView is
     * still null, the field stays null for the object's lifetime, which is why binding happens
     * only after inflation.
     */
    private val mCommentAdLayout: View? by lazy {
        realView?.findViewById(R.id.comment_ad_ll)
    }
    private val mCommentAdSourceTv: TextView? by lazy {
        realView?.findViewById(R.id.comment_ad_label_source_tv)
    }
    private val mCommentAdDesTv: TextView? by lazy {
        realView?.findViewById(R.id.comment_ad_label_des_tv)
    }
    private val mCommentAdBtn: TextView? by lazy {
        realView?.findViewById<TextView?>(R.id.comment_ad_btn)
    }
    private val mCommentAdUserAvatar: SmartCircleImageView? by lazy {
        realView?.findViewById(R.id.comment_ad_user_avatar_iv)
    }
    private val mCommentAdCloseBtn: View? by lazy {
        realView?.findViewById(R.id.comment_ad_close_btn)
    }

    /**
     * The whole card and the description text share "commentDesc", and any id not listed yields an
     * empty string.
     */
    private fun getClickPosition(@IdRes id: Int): String {
        when (id) {
            R.id.comment_ad_ll, R.id.comment_ad_label_des_tv -> {
                return "commentDesc"
            }
            R.id.comment_ad_btn -> {
                return "commentButton"
            }
            R.id.comment_ad_label_source_tv -> {
                return "commentLabel"
            }
            R.id.comment_ad_user_avatar_iv -> {
                return "commentAvatar"
            }
            R.id.comment_ad_close_btn -> return "commentClose"
            else -> return ""
        }

    }

    /**
     * A new MannorClickButtonMethod is built per click so it carries the current bridge context
     * data; a tap on the button sends {"click_position":"commentButton"}.
     */
    fun onClick(v: View?) {
        if (v == null) {
            return
        }

        val mannorClickButtonMethod = MannorClickButtonMethod().apply {
            setContextData(mannorContextHolder.hostBridge.bridgeContextData)
        }
        val param = JSONObject().put("click_position", getClickPosition(v.id))
        mannorClickButtonMethod.handle("1256", param, DefaultLokiReturn())
    }

    /**
     * 下载状态发生变化回调
     */
    private fun onDownloadStatusChange(params: JSONObject?) {
        // 设置应用下载状态
        val downloadStatus = params?.optString("downloadStatus")?.takeIf { it.isNotEmpty() } ?: return
        // The status string replaces the button text as sent; a missing or empty downloadStatus
        // returns early and keeps the previous text.
        mCommentAdBtn?.text = downloadStatus
    }

    /**
     * Unknown event names do nothing. onViewInitialize is accepted but empty, since binding
     * already ran inside realView(). host is not read.
     */
    private fun onHostEvent(eventType: String, params: JSONObject?, host: View?) {
        when (eventType) {
            "mannor.onViewInitialize" -> {}
            "mannor.onViewReset" -> {
                onViewReset()
            }
            "mannor.onViewHide" -> {
                onViewHide()
            }
            "mannor.onViewShow" -> {
                onViewShow()
            }
            "mannor.onDownloadStatus" -> {
                onDownloadStatusChange(params)
            }
        }
    }

    private fun onViewHide() {
        if (context == null) return
        // Slides the layout to a bottom margin of minus the ad_comment_bottom_height dimension
        // over 360 ms; viewAnim skips it when the margin is already negative.
        viewAnim(
            mCommentAdLayout,
            -context.resources.getDimensionPixelOffset(R.dimen.ad_comment_bottom_height),
            360,
            false
        )
        // The lifecycle's onClose fires only when both a component and a lifecycle are registered
        // under type, and only after the slide has started.
        mannorContextHolder.getComponent(type)?.let {
            mannorContextHolder.getLifecycle(type)?.onClose(it)
        }
    }

    private fun onViewInitializeInner() {

        // A model cached on componentData is reused. Otherwise the JSON is parsed as TemplateData
        // and the result is stored, even when it is null. A failed parse therefore leaves
        // dataModel null and is tried again on the next pass.
        val templateModel: IData? =
            if (componentData.dataModel != null) {
                componentData.dataModel
            } else {
                try {
                    Gson().fromJson<IData>(componentData.data, object : TypeToken<TemplateData>() {}.type)
                } catch (t: Throwable) {
                    null
                }.apply { componentData.dataModel = this }
            }
        // A model of any other IData type becomes null here, so the title, source and button text
        // stay unset.
        val templateData = templateModel as? TemplateData
        mCommentAdDesTv?.text = templateData?.title
        val ad = mannorContextHolder.adData
        // A blank colour becomes null, and parseColor throws on a null or malformed value; the
        // catch below then leaves the button's own colour. mutate() keeps the filter off other
        // views that share the drawable's state.
        val bgColor = ad?.learnMoreBgColor?.takeIf { it.isNotEmpty() }
        try {
            mCommentAdBtn?.background?.mutate()?.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.parseColor(bgColor),
                    BlendModeCompat.SRC
                )
        } catch (t: Throwable) {

        }
        // Unless useNativeIcon is 1, the source text and avatar come from the template. The avatar
        // is the first url_list entry of the avatarIcon JSON, and any parse error gives a null
        // avatar.
        if (templateData?.useNativeIcon != 1) {
            mCommentAdSourceTv?.text = templateData?.source
            val avatar: Any? = try {
                JSONObject(templateData?.avatarIcon).optJSONArray("url_list")?.get(0)
            } catch (t: Throwable) {
                null
            }
            val request = i.a.load(avatar)
            request.f = mCommentAdUserAvatar
            request.b()
        }

        // This is set after the source text, so the spoken avatar description names the source.
        // With native icons, it uses the text held before the source override near the end of this
        // method.
        mCommentAdUserAvatar?.contentDescription = mCommentAdUserAvatar?.let {
            it.resources?.getString(R.string.mannor_avatar_of_author_description, mCommentAdSourceTv?.text)
        }
        // The text is read when accessibility queries the node, so later changes are picked up.
        // Source and description are joined with a comma, e.g. "Shop,Great deal".
        mCommentAdLayout?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfo?) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.let {
                    val source = mCommentAdSourceTv?.text ?: ""
                    val desc = mCommentAdDesTv?.text ?: ""
                    it.contentDescription = "$source,$desc"
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    info?.tooltipText = "按钮"
                }
            }
        }
        // Each listener hands its own view to onClick, whose id chooses the click position;
        // NoDoubleClickUtils drops repeated taps.
        mCommentAdLayout?.let {
            it.setOnClickListener { view ->
                if (NoDoubleClickUtils.isDoubleClick(it)) return@setOnClickListener
                onClick(it)
            }
        }
        mCommentAdSourceTv?.let {
            it.setOnClickListener { view ->
                if (NoDoubleClickUtils.isDoubleClick(it)) return@setOnClickListener
                onClick(it)
            }
        }
        mCommentAdDesTv?.let {
            it.setOnClickListener { view ->
                if (NoDoubleClickUtils.isDoubleClick(it)) return@setOnClickListener
                onClick(it)
            }
        }
        mCommentAdBtn?.let {
            it.setOnClickListener { view ->
                if (NoDoubleClickUtils.isDoubleClick(it)) return@setOnClickListener
                onClick(it)
            }
        }
        mCommentAdUserAvatar?.let {
            it.setOnClickListener { view ->
                if (NoDoubleClickUtils.isDoubleClick(it)) return@setOnClickListener
                onClick(it)
            }
        }
        mCommentAdCloseBtn?.let {
            it.setOnClickListener { view ->
                if (NoDoubleClickUtils.isDoubleClick(it)) return@setOnClickListener
                onClick(it)
            }
        }
        val commentAreaElement = mannorContextHolder.mannorComponentElement?.commentAreaElement
        // Large-font mode fixes the card height at 66 dp and moves the description down by a 4 dp
        // top margin.
        if (commentAreaElement?.largeFontMode == true) {
            mCommentAdLayout?.layoutParams?.height = UIUtils.dip2Px(context, 66.0f).toInt()
            val layoutParams = mCommentAdDesTv?.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = UIUtils.dip2Px(context, 4.0f).toInt()
            mCommentAdDesTv?.layoutParams = layoutParams
        }

        // Dark mode switches the card background and both text colours to the reverse palette, and
        // only when a context exists.
        if (commentAreaElement?.darkMode == true) {
            context?.let {
                mCommentAdLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.Mannor_TextReverse))
                mCommentAdSourceTv?.setTextColor(ContextCompat.getColor(context, R.color.Mannor_ConstTextInverse2))
                mCommentAdDesTv?.setTextColor(ContextCompat.getColor(context, R.color.Mannor_ConstTextInverse4))
            }
        }

        // The template's button text overrides the layout default. This takes the same
        // cached-parse path, so the model is usually already held in componentData.dataModel.
        if (commentAreaElement?.useCommentStructButtonText == true) {
            mCommentAdBtn?.let {
                val templateModel: IData? =
                    if (componentData.dataModel != null) {
                        componentData.dataModel
                    } else {
                        try {
                            Gson().fromJson<IData>(componentData.data, object : TypeToken<TemplateData>() {}.type)
                        } catch (t: Throwable) {
                            null
                        }.apply { componentData.dataModel = this }
                    }
                val templateData = templateModel as? TemplateData
                it.text = templateData?.buttonText
            }
        }

        // With native icons, the avatar and the source text come from the comment area element.
        // Each is applied only when present, so an absent value leaves the view as it was.
        if (templateData?.useNativeIcon == 1) {
            commentAreaElement?.let { commentAreaElement ->
                commentAreaElement.commentAvatar?.let {
                    val request = i.b(it)
                    request.f = mCommentAdUserAvatar
                    request.b()
                }
                commentAreaElement.commentSourceText?.let {
                    mCommentAdSourceTv?.text = it
                }
            }
        }
    }

    /**
     * Reset moves the card to the hidden offset with duration 0, but only if the margin is not
     * already negative. It then runs alpha animations on the four content views.
     */
    private fun onViewReset() {
        if (context == null) return
        viewAnim(
            mCommentAdLayout,
            -context.resources.getDimensionPixelOffset(R.dimen.ad_comment_bottom_height),
            0,
            false
        )
        ViewAnimationHelper.alphaAnimation(mCommentAdBtn)
        ViewAnimationHelper.alphaAnimation(mCommentAdSourceTv)
        ViewAnimationHelper.alphaAnimation(mCommentAdDesTv)
        ViewAnimationHelper.alphaAnimation(mCommentAdUserAvatar)
    }

    private fun onViewShow() {
        if (context == null) return;
        // The card animates to a bottom margin of 0 over 360 ms; nothing happens when the margin
        // is already 0 or more.
        viewAnim(mCommentAdLayout, 0, 360, true)
    }

    /**
     * The avatar, source and description are registered as click elements, and the whole card as a
     * show element.
     */
    private fun registerAutoTrackSDK() {
        registerViewToAutoTrackSDK(mCommentAdUserAvatar, "photo", "click")
        registerViewToAutoTrackSDK(mCommentAdSourceTv, "name", "click")
        registerViewToAutoTrackSDK(mCommentAdDesTv, "title", "click")
        registerViewToAutoTrackSDK(realView, "default", "show")
    }

    private fun registerViewToAutoTrackSDK(view: View?, element: String, event: String) {
        CommonComponentUtils.registerViewToAutoTrackSDK(mannorContextHolder, view, type, element, event)
    }

    // Animates the bottom margin only when the view is not already in the requested state
    private fun viewAnim(view: View?, fromValue: Int, duration: Int, show: Boolean) {
        // A view without margin layout params is ignored.
        val lp = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val oldVal = lp.bottomMargin
        // Take H as the hidden offset. From a margin of -H, show animates from -H to 0, and a
        // second show sees 0 and does nothing. Hide animates from 0 to -H. fromValue is passed as
        // the animator's end value.
        if (show && oldVal < 0) {
            ViewAnimationHelper.getBottomMarginAnimator(view, oldVal, fromValue, duration).start()
        } else if (!show && oldVal >= 0) {
            ViewAnimationHelper.getBottomMarginAnimator(view, oldVal, fromValue, duration).start()
        }
    }

    /**
     * The order is the lifecycle's onInit, then inflation, then binding and tracking registration;
     * binding must follow inflation for the lazy view fields to resolve.
     */
    override fun realView(): View? {
        if (realView != null) {
            return realView
        }
        if (context == null) {
            return null
        }
        mannorContextHolder.getComponent(type)?.let {
            mannorContextHolder.getLifecycle(type)?.onInit(it)
        }
        val container = FrameLayout(context).apply {
            this@apply.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // The layout is inflated against a throwaway FrameLayout with attachToRoot false. Its root
        // layout attributes still resolve to the parent's layout params, and the view stays
        // unattached so the host can add it.
        realView = LayoutInflater.from(context).inflate(R.layout.mannor_comment_area, container, false)
        onViewInitializeInner()
        registerAutoTrackSDK()
        return realView
    }

    override fun sendEvent(eventName: String, value: Any?) {
        // A value that is not a JSONObject reaches the handlers as null params.
        onHostEvent(eventName, value as? JSONObject, realView)
    }
}
