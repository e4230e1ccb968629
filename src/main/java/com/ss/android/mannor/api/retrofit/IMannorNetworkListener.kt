/*
 * Network hooks whose defaults do nothing: createRetrofit returns null and requestGet never calls
 * back, so implementations override whichever they need.
 */
package com.ss.android.mannor.api.retrofit

import androidx.annotation.WorkerThread
import org.json.JSONException

interface IMannorNetworkListener {
    @WorkerThread
    fun createRetrofit(baseUrl: String, enableCache: Boolean = false): IMannorRetrofit? = null

    fun requestGet(url: String, callback: NetworkCallback) {}

    interface NetworkCallback {
        /**
         * 请求发送成功的回调
         *
         * @param response http 请求返回数据
         */
        @Throws(JSONException::class)
        fun onResponse(response: MannorResponse)
    }
}
