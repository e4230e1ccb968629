/*
 * Holds the popup payload that Gson fills from JSON: each text slot is a
 * DramaCoinWidgetPopupTextModel that keeps its template and params unrendered, while the widget
 * task fields carry a coin count and a show flag.
 */
package com.fenrivel.ug.api.model

import com.google.gson.annotations.SerializedName
import w82.ActorPageResult

/**
 * Every parameter has a default, so Kotlin supplies a no-argument constructor and an absent key
 * keeps its default, e.g. widgetTaskCoins 0 and showWidgetTask false.
 */
data class DramaCoinWidgetPopupModel(
    @SerializedName("title")
    val title: DramaCoinWidgetPopupTextModel? = null,
    @SerializedName("subtitle")
    val subtitle: DramaCoinWidgetPopupTextModel? = null,
    @SerializedName("button_text")
    val buttonText: DramaCoinWidgetPopupTextModel? = null,
    @SerializedName("widget_task_coins")
    val widgetTaskCoins: Long = 0L,
    @SerializedName("show_widget_task")
    val showWidgetTask: Boolean = false,
    @SerializedName("widget_title")
    val widgetTitle: DramaCoinWidgetPopupTextModel? = null,
    @SerializedName("widget_desc_1")
    val widgetDesc1: DramaCoinWidgetPopupTextModel? = null,
    @SerializedName("widget_desc_2")
    val widgetDesc2: DramaCoinWidgetPopupTextModel? = null,
) : ActorPageResult {

    /**
     * Lists the same fields a data class would print, so nested text models appear through their
     * own toString.
     */
    override fun toString(): String {
        return "DramaCoinWidgetPopupModel(title=$title, subtitle=$subtitle, buttonText=$buttonText, " +
            "widgetTaskCoins=$widgetTaskCoins, showWidgetTask=$showWidgetTask, " +
            "widgetTitle=$widgetTitle, widgetDesc1=$widgetDesc1, widgetDesc2=$widgetDesc2)"
    }
}
