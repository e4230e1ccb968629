/*
 * Shows an ad label. The component's data is looked up in the context holder by its type and
 * decoded to TemplateData, and its labelName goes into a TextView whose whole text is covered by
 * the ReplacementSpan from getTagSpan. getTagSpan reads and decodes the same data again, so the
 * view is null when the context, data, decoded model, label, background colour or text colour is
 * missing. Each built view is registered with the auto-track SDK for both show and click under the
 * "default" area.
 */
package com.ss.android.mannor.component.adtag

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ReplacementSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ss.android.mannor.api.component.IMannorAdTag
import com.ss.android.mannor.api.component.IMannorComponent
import com.ss.android.mannor.api.component.IMannorComponentView
import com.ss.android.mannor.base.MannorContextHolder
import com.ss.android.mannor.component.CommonComponentUtils
import com.ss.android.mannor_data.model.styletemplatemodel.TemplateData

/**
 * 广告标签
 */
class MannorAdTagComponent(
    private val contextHolder: MannorContextHolder,
    override var type: String,
    override var isShow: Boolean = false
) : IMannorComponent, IMannorAdTag {

    /**
     * Every call returns a new wrapper, and every realView call builds and registers a new
     * TextView, because nothing is cached.
     */
    override fun getComponentView(): IMannorComponentView {
        return object : IMannorComponentView {
            override fun realView(): View? {
                return run {
                    val context = contextHolder.context ?: return@run null
                    val data = contextHolder.componentDataMap[type] ?: return@run null
                    val templateData = data.getDecodedDataModel<TemplateData>() ?: return@run null
                    val text = templateData.labelName ?: return@run null
                    // A null span drops the whole label, so a label with no bgColor or colorText
                    // is never shown even though labelName alone would be enough for the text.
                    val span = getTagSpan() ?: return@run null
                    TextView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        val spanString = SpannableStringBuilder(text)
                        // The span runs from 0 to text.length and covers the full label, so the
                        // span draws it instead of the plain text; for the label "Ad" that is
                        // indices 0 to 2.
                        spanString.setSpan(
                            span, 0, text.length,
                            (Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        )
                        this.text = spanString
                    }.also {
                        // The same view is registered twice under one area, once per event, so
                        // show and click are tracked separately.
                        CommonComponentUtils.registerViewToAutoTrackSDK(
                            contextHolder,
                            it,
                            type,
                            "default",
                            "show",
                        )
                        CommonComponentUtils.registerViewToAutoTrackSDK(
                            contextHolder,
                            it,
                            type,
                            "default",
                            "click",
                        )
                    }
                }
            }
        }
    }

    /**
     * If no lifecycle is registered for this type, nothing happens.
     */
    override fun destroy() {
        run {
            contextHolder.getLifecycle(type)?.onDestroy(this)
        }
    }

    /**
     * A null typeName never matches, because type is non-null.
     */
    override fun isType(typeName: String?) = type == typeName

    override fun getTagSpan(): ReplacementSpan? = run {
        val context = contextHolder.context ?: return@run null
        val data = contextHolder.componentDataMap[type] ?: return@run null
        val templateData = data.getDecodedDataModel<TemplateData>() ?: return@run null
        val bgColor = templateData.bgColor ?: return@run null
        val text = templateData.labelName ?: return@run null
        val textColor = templateData.colorText ?: return@run null
        AdTextSpan(
            context,
            bgColor,
            text,
            textColor
        ).apply {
            // Only a text colour string that begins with the "00000000" prefix switches the span
            // to xfer-mode drawing; any other colour keeps the default drawing.
            if (!TextUtils.isEmpty(textColor) &&
                textColor.startsWith("00000000")
            ) {
                setNeedUseXferMode(true)
            }
        }
    }

}
