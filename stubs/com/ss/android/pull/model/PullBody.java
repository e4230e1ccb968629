// Stand-in for the push SDK (not served): the answer of a pull request (a red badge and signed local pushes), and the
// fields of a local push kept in its JSON.
package com.ss.android.pull.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class PullBody {
    public RedbadgeBody redbadgeBody;
    public boolean mIsDebugMode;
    public String originPushStr;
    public String pushSign;
    public List<JSONObject> pushBodyJsonObject = new ArrayList<>();
    public int pushShowIntervalInSecond;
    public String abVersion;

    private static void put(JSONObject push, String key, Object value) {
        try {
            push.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static int getShowIntervalAfterBackgroundInSecondForLocalPush(JSONObject push) {
        return push.optInt("show_interval_after_background", -1);
    }

    public static long getArriveTimeForLocalPush(JSONObject push) {
        return push.optLong("arrive_time");
    }

    public static int getValidIntervalInSecondForLocalPush(JSONObject push) {
        return push.optInt("valid_interval");
    }

    public static long getPushId(JSONObject push) {
        return push.optLong("id");
    }

    public static long getRequestId(JSONObject push) {
        return push.optLong("request_id");
    }

    public static String getChannelIdForLocalPush(JSONObject push) {
        return push.optString("channel_id");
    }

    public static void setChannelIdForLocalPush(JSONObject push, String channelId) {
        put(push, "channel_id", channelId);
    }

    public static void setEventExtraLocalPush(JSONObject push, JSONObject extra) {
        put(push, "event_extra", extra);
    }

    public static void setNextPush(JSONObject push, JSONObject next, long intervalMillis) {
        put(push, "next_push_id", getPushId(next));
        put(push, "next_push_interval", intervalMillis);
    }

    public static long getNextPushShowId(JSONObject push) {
        return push.optLong("next_push_id");
    }

    public static long getNextPushShowInterval(JSONObject push) {
        return push.optLong("next_push_interval");
    }
}
