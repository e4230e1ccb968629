/*
 * Negative-button listener for the notification-permission dialog opened from the update-alerts
 * button. Its single shared instance passes the click to ClickAgent and reports popup_click with
 * clicked_content close. Its popup_type matches the popup_show and go_open events the layout
 * sends, so all three events about this dialog can be grouped together.
 */
package com.fenrivel.novel.reader.recommend;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import kotlin.jvm.internal.Intrinsics;

import sdk.novel.common.event.EventBuilder;
import sdk.novel.common.report.EventTracker;

public final class ClosePopupClickListener implements View.OnClickListener {
    public static final ClosePopupClickListener INSTANCE = new ClosePopupClickListener();

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        Intrinsics.checkParameterIsNotNull("close", "clickedContent");
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.put("popup_type", "open_push_from_update_remind");
        eventBuilder.put("clicked_content", "close");
        EventTracker.report("popup_click", eventBuilder);
    }
}
