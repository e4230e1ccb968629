/*
 * Log records implement this to turn themselves into JSON for upload.
 */
package com.bytedance.sdk.gabadn.log.model;

import org.json.JSONObject;

/**
 * 发送日志模型 统一接口
 */
public interface ILogStats {

    JSONObject toJson();
}
