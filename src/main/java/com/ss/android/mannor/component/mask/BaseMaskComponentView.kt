/*
 * A shared base for mask component views. realView inflates mannor_mask_layout once, caches it,
 * empties its top and bottom content containers, adds a debounced click on the root, and after
 * 1000 ms runs onViewInitializeInner and then registerAutoTrackSDK. Subclasses supply type, which
 * selects this component's entry in componentDataMap for tracking. Clicks are sent through
 * MannorClickButtonMethod with a click_position mapped from the clicked view's id. Host events
 * come in through sendEvent, and "mannor.onMaskShow" animates the learn-more button's background
 * colour.
 */
package com.ss.android.mannor.component.mask

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.ss.android.mannor.api.component.IMannorComponentView
import com.ss.android.mannor.base.DefaultLokiReturn
import com.ss.android.mannor.base.MannorContextHolder
import com.ss.android.mannor.component.CommonComponentUtils
import com.ss.android.mannor.component.R
import com.ss.android.mannor.method.MannorClickButtonMethod
import com.ss.android.mannor.utils.NoDoubleClickUtils
import com.ss.android.mannor.utils.ViewAnimationHelper

import org.json.JSONObject

abstract class BaseMaskComponentView(
    val mannorContextHolder: MannorContextHolder
) : IMannorComponentView {

    /**
     * Read once at construction; if it is null, realView returns null and initialization does
     * nothing.
     */
    val context = mannorContextHolder.context

    /**
     * Stays null until realView first succeeds, then holds the inflated layout root for the later
     * lookups.
     */
    var realView: View? = null

    abstract val type: String

    /**
     * button_learn_more maps to "maskButton" and feed_ad_layout to "replayArea"; any other id,
     * including an unassigned one, gives an empty string.
     */
    open fun getClickPosition(@IdRes touchViewId: Int): String {
        return when (touchViewId) {
            R.id.button_learn_more -> {
                "maskButton"
            }
            R.id.feed_ad_layout -> {
                "replayArea"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * A null view sends nothing; otherwise each click creates a new method instance and gives it
     * the bridge context data before handle runs.
     */
    open fun onClick(view: View?) {
        run {
            view ?: return@run
            MannorClickButtonMethod().apply {
                contextData = mannorContextHolder.hostBridge.getBridgeContextData()
                handle(
                    "1256",
                    JSONObject().apply {
                        put("click_position", getClickPosition(view.id))
                    },
                    DefaultLokiReturn()
                )
            }
        }
    }

    /**
     * Each non-null view reports Button as its class name to accessibility services, so plain
     * TextViews are announced as buttons; null entries are skipped.
     */
    fun bindButtonAccessibility(vararg btnTypeViews: View?) {
        btnTypeViews.forEach { btnTypeView ->
            btnTypeView?.accessibilityDelegate =
                object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View?,
                        info: AccessibilityNodeInfo?,
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info?.className = Button::class.java.name
                    }
                }
        }
    }

    /**
     * Runs from the delayed post in realView and returns early if the context, component element
     * or mask element is missing.
     */
    open fun onViewInitializeInner() {
        context ?: return
        val content = mannorContextHolder.mannorComponentElement ?: return
        val maskElement = content.maskElement ?: return
        val learnMoreTV: TextView? = realView?.findViewById(R.id.button_learn_more)
        //按钮文案
        if (
            (maskElement.learnMoreButtonText != null) &&
            !TextUtils.isEmpty(maskElement.learnMoreButtonText) &&
            learnMoreTV != null
        ) {
            learnMoreTV.text = maskElement.learnMoreButtonText
        }
        // The background is reset to the blue drawable first, so the tints below apply to that
        // drawable rather than whatever the layout set.
        learnMoreTV?.setBackgroundResource(R.drawable.mannor_bg_blue_normal)
        //按钮颜色
        learnMoreTV?.background?.run {
            // The default Mannor_Link4 tint is set first, then replaced by learnMoreButtonColor
            // (converted with toInt) when that value is present.
            DrawableCompat.setTint(
                this,
                ContextCompat.getColor(context, R.color.Mannor_Link4)
            )
            maskElement.learnMoreButtonColor?.let {
                DrawableCompat.setTint(this, it.toInt())
            }
        }
        val replayTV: TextView? = realView?.findViewById(R.id.feed_ad_replay)
        // Repeat taps are filtered by NoDoubleClickUtils; an accepted tap reaches onClick with the
        // button, giving click_position "maskButton".
        learnMoreTV?.setOnClickListener {
            if (NoDoubleClickUtils.isDoubleClick(learnMoreTV)) {
                return@setOnClickListener
            }
            onClick(it)
        }
        // The replay view gets accessibility and the alpha animation here, but no click listener.
        bindButtonAccessibility(learnMoreTV, replayTV)
        ViewAnimationHelper.alphaAnimation(learnMoreTV)
        ViewAnimationHelper.alphaAnimation(replayTV)
    }

    override fun sendEvent(eventName: String, params: Any?) {
        // Params that are not a JSONObject arrive in onHostEvent as null.
        val jsParams = (params as? JSONObject)
        onHostEvent(eventName, jsParams, realView)
    }

    /**
     * Later calls return the cached view, so the listeners and the delayed setup run only on the
     * first successful build.
     */
    override fun realView() = run {
        realView?.also {
            return@run it
        }
        context ?: return@run null
        // The FrameLayout serves only as the parent for inflation; with attachToRoot false it is
        // discarded, and the cached view is the inflated layout root.
        realView = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }.let {
            LayoutInflater.from(context)
                .inflate(R.layout.mannor_mask_layout, it, false)
        }
        // Both content containers start empty whatever the layout declares.
        realView?.findViewById<FrameLayout>(R.id.fl_mask_top_content)?.let {
            it.removeAllViews()
        }
        realView?.findViewById<FrameLayout>(R.id.fl_mask_bottom_content)?.let {
            it.removeAllViews()
        }
        realView?.setOnClickListener {
            if (NoDoubleClickUtils.isDoubleClick(it)) {
                return@setOnClickListener
            }
            onClick(it)
        }
        // Setup and tracking wait 1000 ms after creation, so the button text, tint, listener and
        // registrations are not there when the view is first returned.
        realView?.postDelayed({
            onViewInitializeInner()
            registerAutoTrackSDK()
        }, 1000)
        realView
    }

    /**
     * Overrides must call super, or the button click and the mask show registrations are lost.
     */
    @CallSuper
    open fun registerAutoTrackSDK() {
        registerViewToAutoTrackSDK(
            realView?.findViewById(R.id.button_learn_more), "button", "click"
        )
        val extraValues = JSONObject()
        // A parse failure is swallowed and leaves extraValues empty, and show is still registered.
        // For data {"native_card_type":"2"}, ad_extra_data becomes {"background_type":"2"};
        // without the key it is "0".
        runCatching {
            val data = mannorContextHolder.componentDataMap[type]
            val jsonStr = data?.data ?: return@runCatching
            val jsonObj = JSONObject(jsonStr)
            val extraJSONObj = JSONObject().apply {
                put("background_type", jsonObj.optString("native_card_type", "0"))
            }
            extraValues.put(
                "ad_extra_data",
                extraJSONObj
            )
            return@runCatching
        }
        registerViewToAutoTrackSDK(
            realView, "default", "show", extraValues
        )
    }

    /**
     * Java callers also get an overload without eventExtra, which defaults to an empty JSONObject.
     */
    @JvmOverloads
    fun registerViewToAutoTrackSDK(
        view: View?,
        area: String?,
        event: String?,
        eventExtra: JSONObject = JSONObject(),
    ) {
        CommonComponentUtils.registerViewToAutoTrackSDK(
            contextHolder = mannorContextHolder,
            view = view,
            componentType = type,
            area = area,
            event = event,
            eventExtra = eventExtra
        )
    }

    open fun onHostEvent(eventName: String, params: JSONObject?, view: View?) {
        // Only "mannor.onMaskShow" has an effect; "mannor.onViewInitialize" and every other event
        // are ignored here unless a subclass overrides this.
        when (eventName) {
            "mannor.onViewInitialize" -> {
            }
            "mannor.onMaskShow" -> {
                onMaskShow(params)
            }
            else -> {
            }
        }
    }

    open fun onMaskShow(params: JSONObject?) {
        // Missing params or keys give 0 for both colours; the button background then animates from
        // startColor to endColor over 300 ms.
        val startColor = params?.optInt("startColor") ?: 0
        val endColor = params?.optInt("endColor") ?: 0

        val learnMoreTV = realView?.findViewById<TextView>(R.id.button_learn_more)
        ViewAnimationHelper.startArgbValueAnimator(
            learnMoreTV,
            learnMoreTV?.background,
            startColor,
            endColor,
            300L
        )
    }
}
