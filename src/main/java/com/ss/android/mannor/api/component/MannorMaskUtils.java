/*
 * Serves the mask component as a stateless singleton with two static methods. onMaskClick reads
 * the click_position field of a click payload and runs at most one of five callbacks.
 * onMaskComponentShow sends two color ints to a component view as a mannor.onMaskShow event.
 */
package com.ss.android.mannor.api.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class MannorMaskUtils {
    public static final MannorMaskUtils INSTANCE = new MannorMaskUtils();

    private MannorMaskUtils() {
    }

    public static final void onMaskClick(JSONObject params, Function0<Unit> replayAreaClick, Function0<Unit> maskButtonClick, Function0<Unit> maskDescClick, Function0<Unit> maskIconClick, Function0<Unit> maskNameClick) {
        // Every argument must be non-null; a null one throws before dispatch.
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(replayAreaClick, "replayAreaClick");
        Intrinsics.checkNotNullParameter(maskButtonClick, "maskButtonClick");
        Intrinsics.checkNotNullParameter(maskDescClick, "maskDescClick");
        Intrinsics.checkNotNullParameter(maskIconClick, "maskIconClick");
        Intrinsics.checkNotNullParameter(maskNameClick, "maskNameClick");
        // 根据点击位置分发回调
        String optString = params.optString("click_position");
        // A position naming none of the five cases, including a missing key, returns without
        // running any callback.
        if (optString != null) {
            switch (optString) {
                case "maskIcon":
                    maskIconClick.invoke();
                    return;
                case "maskButton":
                    maskButtonClick.invoke();
                    return;
                case "maskDesc":
                    maskDescClick.invoke();
                    return;
                case "maskName":
                    maskNameClick.invoke();
                    return;
                // replayArea is the only position without the mask prefix. For example,
                // {"click_position":"replayArea"} runs replayAreaClick alone.
                case "replayArea":
                    replayAreaClick.invoke();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * A null view is skipped. The ints are put unchanged, so 0xFFFF0000 is sent as -65536 under
     * startColor or endColor.
     */
    public static final void onMaskComponentShow(IMannorComponentView view, int startColor, int endColor) throws JSONException {
        if (view != null) {
            view.sendEvent("mannor.onMaskShow", new JSONObject().put("startColor", startColor).put("endColor", endColor));
        }
    }
}
