/*
 * Fetches ads and uploads event and stats logs for the SDK over POST executors from the shared
 * TTNetClient. getAd keeps work off the main thread and hands it to execGetAd, which builds the
 * JSON body from NetExtParams and the slot's bid adm and sends it asynchronously. execGetAd parses
 * the reply through AdResponse.fromJson and answers the wrapped callback; it then preloads images
 * and reports load timings. Event lists from uploadEvent and from the list form of uploadStatsLog
 * both go through updateLog, which blocks on execute, so callers must be on a worker thread. The
 * user id and ut taken from an event's log_extra are kept in fields and written into every later
 * upload header.
 */
package com.bytedance.sdk.gabadn.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.sdk.component.image.IImageResponse;
import com.bytedance.sdk.component.image.ILoaderListener;
import com.bytedance.sdk.component.net.NetResponse;
import com.bytedance.sdk.component.net.callback.NetCallback;
import com.bytedance.sdk.component.net.executor.NetExecutor;
import com.bytedance.sdk.component.net.executor.PostExecutor;
import com.bytedance.sdk.component.thread.TTRunnable;
import com.bytedance.sdk.component.utils.AESUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.gabadn.AdSlot;
import com.bytedance.sdk.gabadn.api.init.GABSdk;
import com.bytedance.sdk.gabadn.core.adapter.AdCallBackAdapter;
import com.bytedance.sdk.gabadn.core.model.AdInfo;
import com.bytedance.sdk.gabadn.core.model.Image;
import com.bytedance.sdk.gabadn.core.model.MaterialMeta;
import com.bytedance.sdk.gabadn.core.model.NetExtParams;
import com.bytedance.sdk.gabadn.core.protocolanalyzer.AdInfoFactoryOldProtocol;
import com.bytedance.sdk.gabadn.core.protocolanalyzer.AdInfoFactoryOneStopProtocol;
import com.bytedance.sdk.gabadn.event.AdEvent;
import com.bytedance.sdk.gabadn.event.AdEventManager;
import com.bytedance.sdk.gabadn.event.AdEventUploadResult;
import com.bytedance.sdk.gabadn.event.EventFace;
import com.bytedance.sdk.gabadn.img.ImageLoaderManager;
import com.bytedance.sdk.gabadn.log.StatsLogManager;
import com.bytedance.sdk.gabadn.log.uploader.LogUploaderImpl;
import com.bytedance.sdk.gabadn.net.TTNetClient;
import com.bytedance.sdk.gabadn.utils.IdUtils;
import com.bytedance.sdk.gabadn.utils.ThreadUtils;
import com.bytedance.sdk.gabadn.utils.TimeStamp;
import com.bytedance.sdk.gabadn.utils.ToolUtils;
import com.bytedance.sdk.gabadn.utils.log.GabLogger;

import outline.support.common.util.SettingsJsonHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * net request new impl 新出参协议的网络实现类
 */
public class NetApiNewImpl implements NetApi<AdEvent> {
    private static final String TAG = "GAB_NetApiImplNew";
    /**
     * Fallback code, paired with MSG_SERVICE_BUSY, returned when an ad response cannot be parsed
     * and when anything in updateLog throws.
     */
    public static final int CODE_SERVICE_BUSY = 509;
    public static final String MSG_SERVICE_BUSY = "service_busy";
    //发广告获取接口
    private static final String FETCH_AD_PATH = "/api/ad/material/v1";
    //发送事件的path
    private static final String LOG_PATH = "/service/2/app_log/";

    /**
     * Used for device id lookups and storage through IdUtils and for the load-time report.
     */
    private final Context mContext;
    /**
     * Last nonzero user id and ut found in an event's log_extra; both start at 0 and are copied
     * into the header built by getUploadEventHeader for every upload.
     */
    private long mUid = 0;
    private int mUt = 0;

    public NetApiNewImpl(Context context){
        mContext = context;

    }

    private final ILoaderListener<Bitmap> imageLoaderListener =
            new ILoaderListener<Bitmap>() {
                @Override
                public void onSuccess(IImageResponse<Bitmap> response) {

                }

                @Override
                public void onFailed(int code, String msg, @Nullable Throwable
                        throwable) {

                }
            };

    /**
     * Refreshes mUid and mUt from one event's log_extra string, which defaults to an empty string
     * when the key is missing.
     */
    private void getInfoFromLogExtra(AdEvent adEvent){
        if(adEvent == null){
            return;
        }
        String logExtra = adEvent.getEvent().optString("log_extra", "");

        long uid = MaterialMeta.getExtraUserId(logExtra);
        int ut = MaterialMeta.getExtraUt(logExtra);

        // A zero value never overwrites a known one: if mUid is 1234 and the new log_extra yields
        // uid 0, mUid stays 1234, while a new uid 5678 replaces it.
        mUid = (uid == 0) ? mUid:uid;
        mUt = (ut == 0) ? mUt:ut;
    }

    /**
     * Expects a non-empty list, because get(0) on an empty list throws; only the first event's
     * log_extra refreshes the cached ids, and the upload itself runs synchronously inside
     * updateLog.
     */
    @WorkerThread
    @Override
    public AdEventUploadResult uploadEvent(List<AdEvent> eventList) {
        //获取mUid 和 mUt;
        getInfoFromLogExtra(eventList.get(0));
        return updateLog(new ArrayList<EventFace>(eventList));
    }

    /**
     * 执行发送广告请求
     */
    private void execGetAd(final AdSlot adSlot, final NetExtParams netExtParams, final int rtype, final AdCallback adCallback) {
        // With a null callback nothing is built or sent.
        if (adCallback == null){
            return;
        }
        JSONObject postObj = buildAdRequestBody(adSlot, netExtParams, rtype);
        String urlWithParams = GABGlobalInfo.get().getBaseUrl() + FETCH_AD_PATH;

        // Both ids are parsed inside one expression, so if either one fails to parse or
        // netExtParams is null, nothing is appended and the URL stays base plus path with no query
        // string.
        try {
            urlWithParams = urlWithParams + "?aid=" + Long.parseLong(netExtParams.appId) +
                    "&device_id=" + Long.parseLong(netExtParams.deviceId);
        } catch (Exception e) {
            GabLogger.INSTANCE.e(TAG, "parse append yrl error");
        }
        // URL, JSON body and headers must all be set on the executor before enqueue; each setter
        // failure is only logged, so the request is still sent.
        PostExecutor executor = TTNetClient.get().getNetClient().getPostExecutor();
        try {
            executor.setUrl(urlWithParams);
        }catch (Exception e) {
            GabLogger.INSTANCE.e(TAG, "executor.setUrl error: ");
        }
        executor.setJson(postObj);
        try {
            executor.addHeader("User-Agent", ToolUtils.getWebViewUA());
            String ppeEnv = GABGlobalInfo.get().ppeEnv;
            // The two environment headers are sent together, and only when ppeEnv is a non-empty
            // string.
            if (!TextUtils.isEmpty(ppeEnv)) {
                executor.addHeader("X-Tt-Env", ppeEnv);
                executor.addHeader("x-use-ppe", "1");
            }
        }catch (Exception e) {
            GabLogger.INSTANCE.e(TAG, "executor.buid header error: ");
        }
        // Taken just before enqueue; reportLoadAdTime later measures network_time and
        // client_start_time from it.
        final TimeStamp networkStartTimeStamp = TimeStamp.now();
        // Stage 0 marks a request about to be sent; the callbacks report 1 on any response and -1
        // on failure.
        reportNetLog("gab_getAdm",0);
        executor.enqueue(new NetCallback() {

            @Override
            public void onResponse(@NonNull NetExecutor executor, @NonNull NetResponse response) {
                reportNetLog("gab_getAdm",1);
                if (response != null) {
                    if (response.isSuccess()) {
                        // Set just before each callback call, so an exception thrown after the
                        // callback has run, for example inside onAdLoad, preLoadImage or
                        // reportLoadAdTime, does not lead to a second call through onError in the
                        // catch.
                        boolean delivered = false;
                        try {
                            TimeStamp networkEndTimeStamp = TimeStamp.now();
                            String amdJsonStr = response.getBody();
                            AdResponse res = AdResponse.fromJson(new JSONObject(amdJsonStr),
                                    adSlot, netExtParams);
                            // A nonzero service code wins even when ad info was parsed, so the
                            // caller gets the service code and description.
                            if (res.mStatusCode != 0) {
                                delivered = true;
                                adCallback.onError(res.mStatusCode, res.mDesc);
                                return;
                            }
                            // With code 0 and no ad info, onError receives the service code and
                            // message.
                            if (res.mAdInfo == null) {
                                delivered = true;
                                adCallback.onError(res.mStatusCode, res.mDesc);
                                return;
                            }
                            // Only the first material meta is stamped with the request's slot
                            // type.
                            if (res.mAdInfo.getMaterialMeta() != null &&
                                    !res.mAdInfo.getMaterialMeta().isEmpty()){
                                res.mAdInfo.getMaterialMeta().get(0).setAdSlotType(rtype);
                            }
                            delivered = true;
                            adCallback.onAdLoad(res.mAdInfo);
                            // Image preloading and the timing report run after onAdLoad, so a
                            // failure in either does not withhold the ad from the caller.
                            preLoadImage(res.mAdInfo);
                            if (res.mAdInfo.getMaterialMeta() != null &&
                                    !res.mAdInfo.getMaterialMeta().isEmpty()){
                                // The timing report uses the first meta and a tag derived from
                                // rtype, and it is sent only when at least one meta exists.
                                MaterialMeta metaTemp = res.mAdInfo.getMaterialMeta().get(0);
                                String tag = ToolUtils.getTagBySlotType(rtype);

                                TimeStamp localEndTime = TimeStamp.now();
                                reportLoadAdTime(res.mGlobalRate, netExtParams, networkStartTimeStamp,
                                        networkEndTimeStamp, res.mProcessTimeMs,
                                        localEndTime, metaTemp, tag);
                            }
                        } catch (Throwable throwable) {
                            // A body that is not JSON, or any error while parsing, is logged and
                            // reported through onError if no callback has been made yet.
                            GabLogger.INSTANCE.e(TAG, "get ad error: ");
                            if (!delivered) {
                                adCallback.onError(CODE_SERVICE_BUSY, MSG_SERVICE_BUSY);
                            }
                        }
                    } else {
                        // Any response the net client does not mark as successful is passed on
                        // with its own code and message.
                        int code = response.getCode();
                        String message = response.getMessage();
                        adCallback.onError(code, message);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull NetExecutor executor, @Nullable IOException e) {
                reportNetLog("gab_getAdm",-1);
                String errMsg = "";
                if (e != null) {
                    errMsg = e.getMessage();
                }
                // 601 covers any I/O failure and 602 covers a SocketTimeoutException; for example
                // a refused connection gives 601 with its message, and a null exception gives 601
                // with an empty message.
                int code = 601;
                if (e != null && e instanceof SocketTimeoutException) {
                    code = 602;
                }

                if (adCallback != null) {
                    adCallback.onError(code, errMsg);
                }
                GabLogger.INSTANCE.i(TAG, "onFailure: " + code);
            }
        });
    }

    /**
     * 构建广告请求体
     */
    private JSONObject buildAdRequestBody(AdSlot adSlot, NetExtParams netExtParams,
                                          int rtype) {
        // Each numeric id is parsed in its own try, so one bad value drops only its key: an
        // installId of "abc" leaves out iid while rit, device_id and aid remain. A null adSlot or
        // null netExtParams makes the outer catch stop filling; with null netExtParams the body
        // holds only adm and request_id.
        JSONObject jsonObject = new JSONObject();
        try {
            // A non-empty request id already in netExtParams is reused; otherwise a new one is
            // generated.
            String requestId = (netExtParams != null && !TextUtils.isEmpty(netExtParams.
                    mRequestId)) ? netExtParams.mRequestId : ToolUtils.getRequestId();
            if (adSlot.getBidAdm() == null) {
                GabLogger.INSTANCE.e(TAG, "parse rit error");
            }
            jsonObject.put("adm", adSlot.getBidAdm());
            jsonObject.put("request_id", requestId);
            try {
                jsonObject.put("rit", Long.parseLong(netExtParams.rit));
            } catch (Exception exception) {
                GabLogger.INSTANCE.e(TAG, "parse rit error");
            }
            try {
                jsonObject.put("device_id", Long.parseLong(netExtParams.deviceId));
                // The device id is stored through IdUtils only after it parses as a long, and the
                // upload header later reads it back through IdUtils.getDid.
                IdUtils.setDidIfNeeded(mContext, netExtParams.deviceId);
            } catch (Exception exception) {
                GabLogger.INSTANCE.e(TAG, "parse device_id error");
            }
            try {
                jsonObject.put("iid", Long.parseLong(netExtParams.installId));
            } catch (Exception exception) {
                GabLogger.INSTANCE.e(TAG, "parse iid error");
            }
            try {
                jsonObject.put("aid", Long.parseLong(netExtParams.appId));
            } catch (Exception exception) {
                GabLogger.INSTANCE.e(TAG, "parse aid error");
            }
            jsonObject.put("user_id", netExtParams.userId);
            jsonObject.put("gaid", netExtParams.gaid);
            jsonObject.put("uoo", netExtParams.uoo);
            jsonObject.put("ac", netExtParams.access);
            jsonObject.put("mcc_mnc", netExtParams.mccMnc);
            jsonObject.put("channel", netExtParams.channel);
            jsonObject.put("app_name", netExtParams.appName);
            jsonObject.put("version_code", netExtParams.versionCode);
            jsonObject.put("version_name", netExtParams.versionName);
            jsonObject.put("device_platform", netExtParams.devicePlatform);
            jsonObject.put("device_brand", netExtParams.deviceBrand);
            jsonObject.put("device_type", netExtParams.deviceType);
            jsonObject.put("language", netExtParams.language);
            jsonObject.put("os_version", netExtParams.osVersion);
            jsonObject.put("resolution", netExtParams.resolution);
            jsonObject.put("update_version_code", netExtParams.updateVersionCode);
            jsonObject.put("sys_region", netExtParams.region);
        }  catch (Throwable throwable) {
            GabLogger.INSTANCE.e(TAG, "buildAdRequestBody exception");
        }
        return jsonObject;
    }

    private JSONObject adSlotToJson(AdSlot adSlot, int rtype, NetExtParams netExtParams) {
        JSONObject adSlotJson = new JSONObject();
        try {
            adSlotJson.put("id", adSlot.getCodeId());
            adSlotJson.put("adtype", rtype);
        } catch (Exception exception) {
            GabLogger.INSTANCE.e(TAG, "adSlotToJson: exception");
        }
        return adSlotJson;
    }

    /**
     * The callback is wrapped once in an AdCallBackAdapter. On the main looper the request is
     * posted to the InitHelper handler, so body building and enqueue happen off the main thread;
     * on any other thread it runs directly on the caller's thread.
     */
    @Override
    public void getAd(final AdSlot adSlot, final NetExtParams netExtParams,final int rtype,
                      final AdCallback adCallback) {
        final AdCallBackAdapter callbackAdapter = new AdCallBackAdapter(adCallback);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            InitHelper.getHandler().post(new TTRunnable("getAd") {
                @Override
                public void run() {
                    execGetAd(adSlot, netExtParams, rtype, callbackAdapter);
                }
            });
        } else {
            execGetAd(adSlot, netExtParams, rtype, callbackAdapter);
        }
    }

    /**
     * Immutable result of one ad response: service code and message, optional ad info, the error
     * list from the protocol factory, and server timing values.
     */
    public static class AdResponse {

        public final int mStatusCode;
        public final String mDesc;
        public final @Nullable
        AdInfo mAdInfo;
        public final ArrayList<Integer> mErrorList;
        public final int mProcessTimeMs;
        public final long mServerReceiveTimeMs;
        public final long mServerSendTimeMs;
        public final double mGlobalRate;

        private AdResponse(int statusCode, String desc,
                           @Nullable AdInfo adInfo,
                           ArrayList<Integer> errorList,
                           int processTime,
                           long serverReceiveTime,
                           long serverSendTime,
                           double globalRate
        ) {
            mStatusCode = statusCode;
            mDesc = desc;
            mAdInfo = adInfo;
            mErrorList = errorList;
            mProcessTimeMs = processTime;
            mServerReceiveTimeMs = serverReceiveTime;
            mServerSendTimeMs = serverSendTime;
            mGlobalRate = globalRate;
        }

        /**
         * Same as the three-argument form with no slot and no extra params passed to the protocol
         * factories.
         */
        public static AdResponse fromJson(JSONObject jsonObject) {
            return fromJson(jsonObject, null, null);
        }

        /**
         * Missing fields fall back to defaults: code 0 and an empty message. Without "extra", the
         * timing fields are 0 and globalRate is 1.0. With "extra" but no global_rate, optDouble
         * returns NaN, and reportLoadAdTime then skips the report.
         */
        public static AdResponse fromJson(JSONObject jsonObject, AdSlot adSlot, NetExtParams netExtParams) {
            Pair<AdInfo, ArrayList<Integer>> pair = null;
            int code = jsonObject.optInt("code");
            String message = jsonObject.optString("message");
            boolean isOneStopProtocol = jsonObject.optBoolean("is_one_stop_protocol", false);
            int processingTimeMs = 0;
            long serverReceiveTimeMs = 0;
            long serverSendTimeMs = 0;
            double globalRate = 1.0;

            JSONObject extraJsonObj = jsonObject.optJSONObject("extra");
            if (extraJsonObj != null) {
                processingTimeMs = extraJsonObj.optInt("processing_time_ms");
                serverReceiveTimeMs = extraJsonObj.optLong("s_receive_ts");
                serverSendTimeMs = extraJsonObj.optLong("s_send_ts");
                globalRate = extraJsonObj.optDouble("global_rate");
            }
            // The is_one_stop_protocol flag, false when absent, chooses which factory turns the
            // JSON into ad info and an error list.
            if (isOneStopProtocol) {
                pair = AdInfoFactoryOneStopProtocol.extractField(jsonObject, adSlot, netExtParams);
            } else {
                pair = AdInfoFactoryOldProtocol.extractField(jsonObject, adSlot, netExtParams);
            }
            // A null pair leaves both ad info and error list null, so execGetAd reports onError
            // with the service code even when that code is 0.
            if(pair == null){
                return new AdResponse(code, message, null, null, processingTimeMs,
                        serverReceiveTimeMs, serverSendTimeMs, globalRate);
            }
            return new AdResponse(code, message, pair.first, pair.second, processingTimeMs,
                    serverReceiveTimeMs, serverSendTimeMs, globalRate);
        }
    }

    /***
     拼出事件发送请求
     */
    private AdEventUploadResult updateLog(List<EventFace> eventList) {
        // Builds one JSON body with a common header, the events' event_v3 entries in list order,
        // and a generation time, then posts it synchronously and turns the reply into an
        // AdEventUploadResult; any throwable gives a 509 service_busy result.
        try {
            String urlWithParams = GABGlobalInfo.get().getApplogUrl() + LOG_PATH;
            // The test endpoint is used only when both the demo-package check and the ad-log-test
            // switch are on.
            if (GABGlobalInfo.get().isDemoPackage() && GABGlobalInfo.getIsAdLogTest()) {
                urlWithParams = "https://events.example/service/2/app_log_test/";
            }
            JSONObject appLogEvent = new JSONObject();
            try {
                appLogEvent.put("header", getUploadEventHeader());
                JSONArray eventV3Array = new JSONArray();
                for (EventFace eventFace : eventList) {
                    eventV3Array.put(eventFace.getEventV3());
                }
                appLogEvent.put("event_v3", eventV3Array);
                // A JSONException here is swallowed, so a partly built body is still encrypted and
                // sent.
                appLogEvent.put("_gen_time", System.currentTimeMillis());
            } catch (JSONException ignore) {
            }
            if (GABGlobalInfo.get().isDemoPackage()) {
                Log.d("log_event", "app_log_event:" + appLogEvent.optJSONArray("event_v3"));
            }
            JSONObject encryptEventBodyObject = AESUtils.encryptBodyWithCBC(appLogEvent);
            // 如果成功,直接上报加密后的数据,如果失败,直接上报明文数据
            if (isEncryptSucceed(encryptEventBodyObject)){
                appLogEvent = encryptEventBodyObject;
            }
            Map<String, String> header = generateLogEventHeaderMap(appLogEvent);
            PostExecutor postExecutor = TTNetClient.get().getNetClient().getPostExecutor();
            postExecutor.setUrl(urlWithParams);
            if (header != null) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    try {
                        postExecutor.addHeader(entry.getKey(), entry.getValue());
                    } catch (Exception ignore) {
                    }
                }
            }
            postExecutor.setJson(appLogEvent.toString());
            try {
                postExecutor.addHeader("User-Agent", ToolUtils.getWebViewUA());
            } catch (Exception ignore) {
            }
            // Blocking call; the result is read on the same thread.
            NetResponse response = postExecutor.execute();
            boolean isSuccess = false;
            // Success requires an HTTP success, a non-empty body and a JSON message of "success";
            // a body that is not JSON throws and ends in the 509 result.
            if (response != null && response.isSuccess() && !TextUtils.isEmpty(response.getBody())) {
                JSONObject object = new JSONObject(response.getBody());
                isSuccess = isUploadEventSuccess(object);
            }
            int code = response != null ? response.getCode() : 0;
            boolean isServerSaySuccess = false;
            String msg = "error unknown";
            // For example, HTTP 200 with body {"message":"fail"} gives success false, code 200,
            // msg "server say not success" and the flag true. HTTP 500 gives the response's own
            // message and the flag false. A null response gives code 0 and "error unknown".
            if (!isSuccess && code == HttpURLConnection.HTTP_OK) {
                isServerSaySuccess = true;
                msg = "server say not success";
            } else {
                if (response != null && response.getMessage() != null) {
                    msg = response.getMessage();
                }
            }
            return new AdEventUploadResult(isSuccess, code, msg, isServerSaySuccess);
        } catch (Throwable e) {

            Logger.e(TAG, "uploadEvent error", e);
            return new AdEventUploadResult(false, CODE_SERVICE_BUSY, MSG_SERVICE_BUSY,
                    false);
        }
    }

    /***
     判断加密是否成功
     */
    private boolean isEncryptSucceed(JSONObject encryptBody) {
        // Counts as encrypted only when the result is non-null and holds at least one key.
        return encryptBody != null && encryptBody.length() > 0;
    }

    /***
     判断服务端有没有收到事件
     */
    private boolean isUploadEventSuccess(JSONObject resultObject) {
        if (resultObject != null) {
            try {
                // Only a message equal to "success", ignoring case, counts; a missing message
                // becomes an empty string and counts as failure.
                return resultObject.optString("message").equalsIgnoreCase("success");
            } catch (Throwable e) {
                GabLogger.INSTANCE.e(TAG, "isUploadEventSuccess: exception");
                return false;
            }
        } else {
            return false;
        }
    }

    /***
     获取事件公用头
     */
    @SuppressLint("HardwareIds")
    private JSONObject getUploadEventHeader() {
        // A failure in any put stops filling and returns the keys added so far. The device id is
        // read through IdUtils, and ut and uid come from the cached fields, so they are 0 until an
        // event with those values has been uploaded.
        JSONObject header = new JSONObject();
        try {
            String appId = GABGlobalInfo.get().getAppId();
            header.put("host_app_id", appId);
            header.put("package_name", ToolUtils.getPackageName());
            header.put("country", GABGlobalInfo.get().getCountry());
            header.put("ua", ToolUtils.getWebViewUA());
            header.put("ad_sdk_version", "0.0.11");
            header.put("timezone", getTimeZone());
            header.put("os", "Android");
            header.put("os_version", Build.VERSION.RELEASE);
            header.put("os_api", Build.VERSION.SDK_INT);
            header.put("device_model", Build.MODEL);
            header.put("device_brand", Build.BRAND);
            header.put("language", Locale.getDefault().getLanguage());
            header.put("device_id", IdUtils.getDid(mContext));
            header.put("aid", "APPLOG_AID_PLACEHOLDER");
            header.put("ut", mUt);
            header.put("uid", mUid);
        } catch (Exception exception) {
            GabLogger.INSTANCE.e(TAG, "getUploadEventHeader: exception");
        }
        return header;
    }

    private static int getTimeZone() {
        // Uses the raw offset, so daylight saving is ignored, and integer division truncates
        // toward zero: UTC+5:30 gives 19800000 / 3600000 = 5 and UTC-3:30 gives -3.
        int timeZone = TimeZone.getDefault().getRawOffset() / (1000 * 60 * 60);
        // The result is clamped to -12..12, so a UTC+13 or UTC+14 zone is reported as 12.
        if (timeZone < -12) {
            timeZone = -12;
        }
        if (timeZone > 12) {
            timeZone = 12;
        }
        return timeZone;
    }

    /***
     获取Http头
     */
    @NonNull
    private Map<String, String> generateLogEventHeaderMap(JSONObject body) {
        // Content-Type is always set; Content-Encoding is added whenever isEncryptSucceed accepts
        // the body passed in.
        Map<String, String> header = SettingsJsonHelper.createSingleEntryMap("Content-Type",
                "application/json; charset=utf-8");
        if (isEncryptSucceed(body)) {
            header.put("Content-Encoding", "union_sdk_encode");
        }
        return header;
    }

    private JSONObject getAppInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            String appId = GABGlobalInfo.get().getAppId();
            jsonObject.put("appid", appId);
            jsonObject.put("name", GABGlobalInfo.get().getName());
            putPkgAndVersion(jsonObject);
            String path = "";
            Context context = InternalContainer.getContext();
            if (context != null) {
                try {
                    path = context.getPackageResourcePath();
                } catch (Throwable throwable) {
                    Logger.e(TAG, "failed to get the application installation package path. error: " + throwable.getMessage());
                }
            }
            jsonObject.put("package_install_path", path);
            jsonObject.put("is_paid_app", GABGlobalInfo.get().isPaid());
            jsonObject.put("is_init", GABSdk.isInitSuccess() ? 1 : 0);
        } catch (JSONException e) {
            GabLogger.INSTANCE.e(TAG, "getAppInfo: exception");
        }
        return jsonObject;
    }

    private void putPkgAndVersion(JSONObject jsonObject) {
        try {
            jsonObject.put("package_name", ToolUtils.getPackageName());
            jsonObject.put("version_code", ToolUtils.getVersionCode());
            jsonObject.put("version", ToolUtils.getVersionName());
        } catch (Exception exception) {
            GabLogger.INSTANCE.e(TAG, "putPkgAndVersion: exception");
        }
    }

    /**
     * Walks every material meta and asks ImageLoaderManager to preload each non-null image with
     * its meta; null metas and null images are skipped.
     */
    private void preLoadImage(@NonNull AdInfo adInfo){
        List<MaterialMeta> metaList = adInfo.getMaterialMeta();
        if(metaList == null || metaList.size() == 0){
            return;
        }
        for(int i=0;i<metaList.size();i++){
            MaterialMeta meta = metaList.get(i);
            if(meta == null){
                continue;
            }
            List<Image> imageList = meta.getImages();
            if(imageList != null && imageList.size() > 0){
                for(int j=0;j<imageList.size();j++){
                    if(imageList.get(j) != null){
                        ImageLoaderManager.INSTANCE.preloadImage(imageList.get(j),
                                meta);
                    }
                }
            }
            // The avatar URL is preloaded for each non-null meta, even one with no image list.
            ImageLoaderManager.INSTANCE.preloadImage(meta.getAvatorUrl(),
                    meta);
        }
    }
    /***
     * 上报统计日志
     */
    @Override
    public AdEventUploadResult uploadStatsLog(JSONObject eventBody) {
        // Returns null when the body is null or has no keys, so callers must handle a null result.
        AdEventUploadResult uploadResult = null;
        boolean isSuccess = false;
        String msg = "error unknown";
        if (eventBody != null && eventBody.length() > 0) {
            // Unlike updateLog, the encrypted object is sent as is; if it is null, toString throws
            // and the catch below returns a failure with code 0.
            JSONObject encryptEventBodyObject = AESUtils.encryptBodyWithCBC(eventBody);

            PostExecutor postExecutor = TTNetClient.get().getNetClient().getPostExecutor();
            try {
                String urlWithParams = GABGlobalInfo.get().getApplogUrl() + LOG_PATH;
                postExecutor.setUrl(urlWithParams);
                postExecutor.setJson(encryptEventBodyObject.toString());
                postExecutor.addHeader("User-Agent", ToolUtils.getWebViewUA());
            } catch (Throwable e) {
                GabLogger.INSTANCE.e(TAG, "uploadStatsLog: exception");
                return new AdEventUploadResult(false, 0,
                        msg, false);
            }

            // Blocking call, so this overload must also run off the main thread.
            NetResponse response = postExecutor.execute();
            boolean isServerSaySuccess = false;
            int code = 0;
            try {
                if (response != null && response.isSuccess() && !TextUtils.isEmpty(response.getBody())) {
                    JSONObject object = new JSONObject(response.getBody());
                    // A missing code reads as -1, which counts as neither 20000 nor 60005; msg
                    // comes from the "data" field and defaults to an empty string.
                    int curCode = object.optInt("code", -1);
                    msg = object.optString("data", "");

                    if (curCode == 20000) {
                        //20000是成功的，其他是各种错误
                        isSuccess = true;
                    }
                    // 60005 sets only the server-said flag, and isSuccess stays false.
                    if (curCode == 60005) {
                        isServerSaySuccess = true;
                    }
                }
                // Read in its own try so that a null response, whose getCode throws here, still
                // returns a result with code 0 and the message so far.
                try {
                    code = response.getCode();
                    if (!response.isSuccess()) {
                        msg = response.getMessage();
                    }
                } catch (Throwable e) {
                }

                uploadResult = new AdEventUploadResult(isSuccess, code, msg, isServerSaySuccess);
                return uploadResult;
            } catch (Throwable e) {
                return new AdEventUploadResult(isSuccess, code, msg, false);
            }
        }
        return null;

    }
    /***
     * 上报统计日志事件列表
     */
    @Override
    public AdEventUploadResult uploadStatsLog(List<LogUploaderImpl.LogStatsEvent> eventList) {
        // Stats events use the same body and endpoint as ad events, but unlike uploadEvent this
        // path does not refresh mUid or mUt.
        return updateLog(new ArrayList<EventFace>(eventList));
    }

    /**
     * 上报广告加载耗时
     */
    private void reportLoadAdTime(double globalRate, NetExtParams netExtParam, TimeStamp networkStartTimeStamp,
                                  TimeStamp networkEndTimeStamp, int localTime,TimeStamp localEndTime, MaterialMeta meta, String tag) {
        // Reports only when the global rate is exactly 1; a rate of 0.5 or NaN skips the report.
        if(globalRate != 1){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        //广告加载开始到本地处理结束的时间差
        long clientStartTime = 0;
            try {
                if (netExtParam != null && netExtParam.mLoadTime.wallTime > 0) {
                    //广告加载开始到网络请求开始的时间差
                    jsonObject.put("client_start_time",
                            networkStartTimeStamp.timeCost(netExtParam.mLoadTime));
                    clientStartTime = localEndTime.timeCost(netExtParam.mLoadTime);
                }
                //网络请求总时长
                jsonObject.put("network_time", networkEndTimeStamp.timeCost(networkStartTimeStamp));
               //服务端时间SeverTime
                jsonObject.put("sever_time", localTime);
                 //网络请求结束到本地处理结束的时间差
                jsonObject.put("client_end_time", localEndTime.timeCost(networkEndTimeStamp));
                // clientStartTime is passed beside the JSON, as the span from load start to the
                // end of local processing.
                AdEventManager.onLoadAdTimeReport(mContext, meta, tag, "load_ad_time",
                        clientStartTime, jsonObject);
            } catch (Exception ignored) {
            }
    }

    /**
     * Builds and sends the monitor record on the log thread, so the network callbacks never wait
     * on it; a failure there is only logged.
     */
    private void reportNetLog(final String netName,final int netStage) {
        ThreadUtils.runOnLogThread(new TTRunnable("reportNetLog") {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("netName", netName);
                    jsonObject.put("netStage", netStage);
                    StatsLogManager.instance().reportLog("gab_net_monitor", jsonObject);
                } catch (Exception e) {
                    Logger.e(TAG, "run: ", e);
                }
            }
        }, 5);
    }
}
