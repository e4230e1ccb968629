/*
 * Turns a named event and its JSON payload into a log record and hands it to the shared stats
 * uploader. The JSON overload serializes the object and delegates to the string overload. The
 * string overload drops the call when the type or payload is empty, builds a LogStatsBase, and
 * passes it through a listener that returns that prebuilt record.
 */
package com.bytedance.sdk.gabadn.log;

import android.text.TextUtils;

import com.bytedance.sdk.gabadn.core.InternalContainer;
import com.bytedance.sdk.gabadn.log.model.ILogStats;
import com.bytedance.sdk.gabadn.log.model.LogStatsBase;

import org.json.JSONObject;

/**
 *
 * stats上报
 */
public class StatsLogManager {
    
    private static volatile StatsLogManager sInstance;
    
    private StatsLogManager() {
    }
    
    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static StatsLogManager instance() {
        if (sInstance == null) {
            synchronized (StatsLogManager.class) {
                if (sInstance == null) {
                    sInstance = new StatsLogManager();
                }
            }
        }
        return sInstance;
    }
    
    /**
     * 上报日志
     * @param type eg：login
     * @param json json
     */
    public void reportLog(String type, JSONObject json) {
        if (json == null) return;
        reportLog(type, json.toString());
    }
    
    /**
     * 上报日志
     *
     * @param type     eg：login
     * @param jsonStr json str
     */
    public void reportLog(String type, String jsonStr) {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(jsonStr)) return;
        // The record is built here, so its timestamp is the time of this call, not the time the
        // uploader later reads it.
        LogStatsBase<LogStatsBase> logModel = LogStatsBase.obtain()
                .setType(type)
                .setEventExtra(jsonStr);
        // The listener returns the same prebuilt record every time the uploader asks for it.
        InternalContainer.getLogStatsUploader().uploadEvent(new ILogSendListener() {
            @Override
            public ILogStats getLogStats() throws Exception {
                return logModel;
            }
        }, false);
    }
}
