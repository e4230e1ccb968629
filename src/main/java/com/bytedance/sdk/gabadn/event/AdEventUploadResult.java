/*
 * Holds one ad-event upload's outcome in final fields: success flag, status code, message, and
 * whether the data itself was faulty.
 */
package com.bytedance.sdk.gabadn.event;

public class AdEventUploadResult {

    public final boolean mSuccess;
    public final int mStatusCode;
    public final String mMsg;
    public final boolean mIsDataError;

    public AdEventUploadResult(boolean success, int statusCode, String msg, boolean isDataError) {
        mSuccess = success;
        mStatusCode = statusCode;
        mMsg = msg;
        mIsDataError = isDataError;
    }
}
