/*
 * Holds one stats event through chainable setters and serializes it into a JSON object, together
 * with app, network and device details read at serialization time. Every setter returns self(), so
 * the type parameter lets a subclass chain its own setters without casting. Most fields are left
 * out of the JSON when empty or unset. The error code is the exception and is always written.
 */
package com.bytedance.sdk.gabadn.log.model;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.gabadn.core.GABGlobalInfo;
import com.bytedance.sdk.gabadn.core.InternalContainer;
import com.bytedance.sdk.gabadn.utils.ToolUtils;

import org.json.JSONObject;

public class LogStatsBase<T extends LogStatsBase> implements ILogStats {

    private String mSdkVersion = "4.6.0.0";
    /**
     * Set when the object is created, in whole seconds since the epoch. The event time is
     * therefore construction time unless setTime replaces it.
     */
    private long mTime = System.currentTimeMillis() / 1000;

    private String mType;
    /**
     * 0 means no error, and toJson writes it even then.
     */
    private int mErrCode = 0;
    private String mErrMsg;
    private String mRit;
    private String mCreativeId;
    private String mReqId;
    private String mExtra;
    private String mEventExtra;
    /**
     * Values of 0 or below count as unset, because toJson only writes adtype when it is above 0.
     */
    private int mADType = 0;

    private String mDuration;

    /**
     * Creates a fresh instance on each call, and nothing is pooled.
     */
    public static LogStatsBase<LogStatsBase> obtain() {
        return new LogStatsBase<>();
    }

    /**
     * SDK版本号
     */
    public String getSdkVersion() {
        // Falls back to an empty string so the version entry is never null.
        return TextUtils.isEmpty(mSdkVersion) ? "" : mSdkVersion;
    }

    /**
     * 事件发生的时间（秒）
     */
    public long getTime() {
        return mTime;
    }

    /**
     * 广告类型
     */
    public int getADType() {
        return mADType;
    }

    /**
     * 设置广告类型
     */
    public T setADType(int type) {
        mADType = type;
        return self();
    }

    /**
     * 事件类型
     */
    public String getType() {
        return mType;
    }

    /**
     * 错误码 0是正常
     */
    public int getErrCode() {
        return mErrCode;
    }

    /**
     * 错误
     */
    public String getErrMsg() {
        return mErrMsg;
    }

    /**
     * rit
     */
    public String getRit() {
        return mRit;
    }

    /**
     * 创意ID
     */
    public String getCreativeId() {
        return mCreativeId;
    }

    /**
     * request id
     */
    public String getReqId() {
        return mReqId;
    }

    /**
     * 扩展字段，json格式
     */
    public String getExtra() {
        return mExtra;
    }

    public String getEventExtra() {
        return mEventExtra;
    }

    public String getSdkDuraction() {
        return mDuration;
    }

    /**
     * 事件类型
     */
    public T setType(String type) {
        mType = type;
        return self();
    }

    /**
     * 错误码 0是正常
     */
    public T setErrCode(int errCode) {
        mErrCode = errCode;
        return self();
    }

    /**
     * 错误
     */
    public T setErrMsg(String errMsg) {
        mErrMsg = errMsg;
        return self();
    }

    /**
     * rit
     */
    public T setRit(String rit) {
        mRit = rit;
        return self();
    }

    /**
     * 创意ID
     */
    public T setCreativeId(String creativeId) {
        mCreativeId = creativeId;
        return self();
    }

    /**
     * request id
     */
    public T setReqId(String reqId) {
        mReqId = reqId;
        return self();
    }

    /**
     * 扩展字段，json格式
     */
    public T setExtra(String extra) {
        mExtra = extra;
        return self();
    }

    /**
     * 事件扩展字段
     */
    public T setEventExtra(String eventExtra) {
        mEventExtra = eventExtra;
        return self();
    }

    public T setSdkDuraction(String duration) {
        this.mDuration = duration;
        return self();
    }

    /**
     * 事件发生的时间（秒）
     */
    public T setTime(long time) {
        this.mTime = time;
        return self();
    }

    /**
     * All puts share one guard: if any of them throws, the partial object is still returned and
     * the later keys are missing. The os value is a fixed 1.
     */
    private JSONObject getDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("os", 1);
            deviceInfo.put("model", Build.MODEL);
            deviceInfo.put("vendor", Build.MANUFACTURER);
            deviceInfo.put("package_name", ToolUtils.getPackageName());
            deviceInfo.put("ua", ToolUtils.getWebViewUA());
        } catch (Throwable ignored) {
        }
        return deviceInfo;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();

        // A failing put skips every field after it, but the caller still gets the object with
        // whatever was added before the failure.
        try {
            jo.put("ad_sdk_version", getSdkVersion());
            jo.put("app_version", ToolUtils.getVersionName());

            jo.put("timestamp", getTime());
            // Connection type, app id and device info come from global state at the time toJson
            // runs, not at the time the event was created.
            jo.put("conn_type", NetworkUtils.getNetworkTypeForDevice(InternalContainer.getContext()));
            // An empty or null app id is written as an empty string, so the key is always present.
            jo.put("appid",
                    TextUtils.isEmpty(GABGlobalInfo.get().getAppId()) ?
                            "" :
                            GABGlobalInfo.get().getAppId());
            jo.put("device_info", getDeviceInfo());

            // For example, with type "login" and no error, the JSON holds type and error_code 0
            // but no error_msg.
            if (!TextUtils.isEmpty(getType())) {
                jo.put("type", getType());
            }

            jo.put("error_code", getErrCode());

            if (!TextUtils.isEmpty(getErrMsg())) {
                jo.put("error_msg", getErrMsg());
            }

            if (!TextUtils.isEmpty(getRit())) {
                jo.put("rit", getRit());
            }

            if (!TextUtils.isEmpty(getCreativeId())) {
                jo.put("creative_id", getCreativeId());
            }

            // For example, setADType(3) writes adtype 3, while the default 0 leaves the key out.
            if (getADType() > 0) {
                jo.put("adtype", getADType());
            }

            if (!TextUtils.isEmpty(getReqId())) {
                jo.put("req_id", getReqId());
            }

            if (!TextUtils.isEmpty(getExtra())) {
                jo.put("extra", getExtra());
            }

            if (!TextUtils.isEmpty(getEventExtra())) {
                jo.put("event_extra", getEventExtra());
            }

            // The duration is written as a string, exactly as it was passed to setSdkDuraction.
            if (!TextUtils.isEmpty(getSdkDuraction())) {
                jo.put("duration", getSdkDuraction());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return jo;
    }

    /**
     * This unchecked cast lets the setters return the subclass type. It holds when a subclass
     * passes itself as T, as obtain() does with LogStatsBase.
     */
    private T self() {
        return (T) this;
    }
}
