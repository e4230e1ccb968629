/*
 * Serves the comment-area component as a stateless singleton with two static methods.
 * onCommentAreaClick reads the click_position field of a click payload and runs at most one of
 * five callbacks. onCommentAreaDownloadStatus sends the given status to a component view as a
 * mannor.onDownloadStatus event with a one-field JSON payload.
 */
package com.ss.android.mannor.api.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class MannorCommentAreaUtils {
    public static final MannorCommentAreaUtils INSTANCE = new MannorCommentAreaUtils();

    private MannorCommentAreaUtils() {
    }

    public static final void onCommentAreaClick(JSONObject params, Function0<Unit> commentButtonClick, Function0<Unit> commentLabelClick, Function0<Unit> commentAvatarClick, Function0<Unit> commentDescClick, Function0<Unit> commentCloseClick) {
        // All six arguments must be non-null; a null one throws before any callback runs.
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(commentButtonClick, "commentButtonClick");
        Intrinsics.checkNotNullParameter(commentLabelClick, "commentLabelClick");
        Intrinsics.checkNotNullParameter(commentAvatarClick, "commentAvatarClick");
        Intrinsics.checkNotNullParameter(commentDescClick, "commentDescClick");
        Intrinsics.checkNotNullParameter(commentCloseClick, "commentCloseClick");
        // 根据点击位置分发回调
        String optString = params.optString("click_position");
        // A position that matches none of the five names reaches default and returns without a
        // callback. This includes a missing key.
        if (optString != null) {
            switch (optString) {
                // Matching is exact and case-sensitive. For example,
                // {"click_position":"commentClose"} runs only commentCloseClick.
                case "commentAvatar":
                    commentAvatarClick.invoke();
                    return;
                case "commentButton":
                    commentButtonClick.invoke();
                    return;
                case "commentClose":
                    commentCloseClick.invoke();
                    return;
                case "commentLabel":
                    commentLabelClick.invoke();
                    return;
                case "commentDesc":
                    commentDescClick.invoke();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * A null view is skipped without error. Otherwise the payload is {"downloadStatus":
     * downloadStatus}, and a null status throws before anything is sent.
     */
    public static final void onCommentAreaDownloadStatus(IMannorComponentView view, String downloadStatus) throws JSONException {
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        if (view != null) {
            view.sendEvent("mannor.onDownloadStatus", new JSONObject().put("downloadStatus", downloadStatus));
        }
    }
}
