/*
 * Handles the broadcast sent after a home-screen widget is added. It checks the action, maps the
 * extras to a WidgetType, a popup style defaulting to custom and a scene defaulting to DEFAULT,
 * then passes them to WidgetAddReporter. A missing or unknown type name returns silently, because
 * runCatching swallows the valueOf exception.
 */
package com.fenrivel.novel.desktopwidget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import widgetadd.WidgetAddReporter
import shared.novel.business.widget.WidgetType

/**
 * 接收添加组件成功的回调广播
 */
class WidgetAddSuccessReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != "com.fenrivel.novel.desktopwidget.WIDGET_ADD_SUCCESS") return

        val typeName = intent.getStringExtra("app_widget_type") ?: return
        val type = runCatching { WidgetType.valueOf(typeName) }.getOrNull() ?: return
        val style = intent.getStringExtra("widget_add_popup_style") ?: "custom"
        val scene = WidgetAddPopScene.parse(intent.getStringExtra("widget_add_pop_scene"))
            ?: WidgetAddPopScene.DEFAULT

        WidgetAddReporter.report(type, style, scene)
    }
}
