/*
 * Builds a card view for one component type from data in the shared context holder, and passes
 * host events to that card. The view object from getComponentView builds the card lazily in
 * realView: it decodes the template data, inflates the layout, fills the icon, name, up to three
 * tags and a colored status button, registers tracking, and caches the card. sendEvent hands
 * events to onHostEvent, which can change the status text only after the card exists. The status
 * background goes through getColor and handleColor, with a theme color used as the fallback.
 */
package com.ss.android.mannor.component

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.lighten.loader.SmartCircleImageView
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.mannor.api.component.IMannorComponent
import com.ss.android.mannor.api.component.IMannorComponentView
import com.ss.android.mannor.base.DefaultLokiReturn
import com.ss.android.mannor.base.MannorContextHolder
import com.ss.android.mannor.method.MannorClickButtonMethod
import com.ss.android.mannor.utils.UIUtils
import com.ss.android.mannor_data.model.styletemplatemodel.TemplateData
import h.a.y.a.l
import org.json.JSONObject
import kotlin.math.pow
import kotlin.math.sqrt

class MannorConverseCardComponent(
    private val contextHolder: MannorContextHolder,
    override var type: String,
    override var isShow: Boolean = false
) : IMannorComponent {

    @SuppressLint("ResourceAsColor")
    override fun getComponentView(): IMannorComponentView =
        object : IMannorComponentView {
            // Cache of the built card; it stays null until realView succeeds, so a call that
            // returns null early will rebuild on the next call.
            var realView: View? = null
            override fun realView(): View? {
                realView?.let {
                    return it
                }
                val context = contextHolder.context ?: return null
                val componentData = contextHolder.componentDataMap[type] ?: return null
                // An existing model of another type is not replaced; a missing one is decoded and cached
                val data = if (componentData.dataModel != null) {
                    // If a model of another type is already stored, data becomes null: the name is
                    // left empty, the tag row is hidden and the primary color is used.
                    componentData.dataModel as? TemplateData
                } else {
                    runCatching {
                        Gson().fromJson<TemplateData>(
                            componentData.data,
                            object : TypeToken<TemplateData>() {}.type
                        )
                    }.getOrNull().also {
                        // A failed decode stores null, so the next realView call tries to decode
                        // again.
                        componentData.dataModel = it
                    }
                }

                val iconUrl = data?.appIconUrl
                val appName = data?.appName
                val tag = data?.tag
                val calcColor = data?.calcColor

                val rootLayout = FrameLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

                // The layout is inflated with attachToRoot false; rootLayout only supplies layout
                // params and is never the returned view.
                val cardView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.mannor_landpage_converse_card, rootLayout, false)

                val iconImageView = cardView.findViewById<SmartCircleImageView>(R.id.user_avatar)
                val borderParams =
                    RoundingParams().setBorder(
                        context.resources.getColor(R.color.Mannor_BGInput),
                        UIUtils.dip2Px(context, 0.5f).toFloat()
                    )
                borderParams.setRoundAsCircle(true)
                iconImageView.hierarchy =
                    GenericDraweeHierarchyBuilder(context.resources)
                        .setRoundingParams(borderParams)
                        .build()
                if (iconUrl != null) {
                    l(iconUrl).a()
                }

                val nameDetailView = cardView.findViewById<TextView>(R.id.tv_app_name)
                nameDetailView.text = appName

                val layoutTag = cardView.findViewById<LinearLayout>(R.id.ll_tag)
                val tag1 = cardView.findViewById<TextView>(R.id.tag_1)
                val tag2 = cardView.findViewById<TextView>(R.id.tag_2)
                val tag3 = cardView.findViewById<TextView>(R.id.tag_3)
                val tagViews = listOf(tag1, tag2, tag3)
                // All three tag views start hidden, so only tags present in the data are shown. A
                // non-null empty list hides every tag but keeps the ll_tag row visible.
                tagViews.forEach { it.visibility = View.GONE }
                if (tag != null) {
                    tag.forEachIndexed { index, tagText ->
                        if (index < tagViews.size) {
                            tagViews[index].visibility = View.VISIBLE
                            tagViews[index].text = tagText
                        }
                    }
                } else {
                    layoutTag.visibility = View.GONE
                }

                val statusView = cardView.findViewById<TextView>(R.id.tv_status)
                // getColor returns 0 for a missing, unparsable or rejected color, and 0 picks the
                // theme color; for example, "#FAFAFA" is near white and falls back to
                // Mannor_Primary.
                val defaultBg = getColor(calcColor).let {
                    if (it == 0) context.resources.getColor(R.color.Mannor_Primary) else it
                }
                statusView.setBackgroundColor(defaultBg)
                statusView.setTextColor(context.resources.getColor(R.color.Mannor_ConstTextInverse))
                statusView.setOnClickListener {
                    MannorClickButtonMethod().apply {
                        setContextData(contextHolder.hostBridge.bridgeContextData)
                    }.handle("1271", JSONObject(), DefaultLokiReturn())
                }
                CommonComponentUtils.registerViewToAutoTrackSDK(
                    contextHolder,
                    statusView,
                    type,
                    "button",
                    "click"
                )
                // The card is cached before the show and click tracking registrations, so a later
                // sendEvent can find tv_status in it.
                realView = cardView
                CommonComponentUtils.registerViewToAutoTrackSDK(
                    contextHolder,
                    cardView,
                    type,
                    "default",
                    "show"
                )
                CommonComponentUtils.registerViewToAutoTrackSDK(
                    contextHolder,
                    cardView,
                    type,
                    "default",
                    "click"
                )
                return cardView
            }

            override fun sendEvent(eventName: String, params: Any?) {
                // Params that are not a JSONObject arrive as a null source.
                onHostEvent(eventName = eventName, source = params as? JSONObject, realView = realView)
            }
        }

    override fun destroy() {
        // Nothing happens when no lifecycle is registered for this type.
        contextHolder.getLifecycle(type)?.onDestroy(this)
    }

    /**
     * A null argument never matches, because type is non-null.
     */
    override fun isType(type: String?): Boolean {
        return this.type == type
    }

    private fun getColor(colorStr: String?): Int =
        if (colorStr.isNullOrEmpty()) 0 else {
            try {
                // Color.parseColor throws on unknown formats, and that is caught below as 0. A
                // color that parses to 0, such as "#00000000", is also treated as absent.
                Color.parseColor(colorStr).handleColor()
            } catch (e: Exception) {
                0
            }
        }

    // Colors too close to white or black are rejected
    private fun Int?.handleColor(): Int =
        if (this == null || this == 0) {
            0
        } else {
            // Only the low 24 bits are read, so alpha plays no part in the check.
            val (r, g, b) = Triple((this and 0x0000FF), (this and 0x00FF00) shr 8, (this and 0xFF0000) shr 16)
            // This is the Euclidean distance from (255,255,255). For 0xF5F5F5, each channel
            // differs by 10, giving sqrt(300) ≈ 17.3, which is rejected; for 0xE0E0E0 the distance
            // is about 53.7, so that color is kept.
            if (sqrt((r - 255.0).pow(2.0) + (g - 255.0).pow(2.0) + (b - 255.0).pow(2.0)) <= 20) {
                0
            } else if (sqrt((r - 0.0).pow(2.0) + (g - 0.0).pow(2.0) + (b - 0.0).pow(2.0)) <= 20) {
                0
            } else {
                this
            }
        }

    private fun onHostEvent(eventName: String, source: JSONObject?, realView: View?) {
        // statusView is null before the card is built, so events that arrive early are dropped.
        val statusView = (realView as? ViewGroup)?.findViewById<TextView>(R.id.tv_status)
        when (eventName) {
            "mannor.onDownloadStatus" -> {
                // optString yields an empty string when "value" is absent, which clears the status
                // text. Event names other than this one are ignored.
                statusView?.text = source?.optString("value")
            }
        }
    }
}
