/*
 * Holds the checks returned for one captcha pass: two boolean verdicts and a set of long-valued
 * fields for fingerprint, timestamp, features and several versions.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * 人机信任结果
 */
@RpcKeep
public class CaptchaCheckResult implements Serializable {


    /**
     * Both booleans default to false when their keys are missing, so an absent field reads the
     * same as a failed check.
     */
    @SerializedName("captcha_is_valid")
    public boolean captchaIsValid;
    @SerializedName("captcha_params_check")
    public boolean captchaParamsCheck;
    /**
     * The remaining fields are longs that default to 0 when absent; this class does not interpret
     * them.
     */
    @SerializedName("captcha_fingerprint")
    public long captchaFingerprint;
    @SerializedName("captcha_timestamp")
    public long captchaTimestamp;
    @SerializedName("captcha_env_check")
    public long captchaEnvCheck;
    @SerializedName("captcha_feature_results")
    public long captchaFeatureResults;
    @SerializedName("captcha_fe_version")
    public long captchaFeVersion;
    @SerializedName("captcha_hash_version")
    public long captchaHashVersion;
    @SerializedName("captcha_feature_version")
    public long captchaFeatureVersion;
    @SerializedName("captcha_backend_version")
    public long captchaBackendVersion;
    /**
     * captcha_feature_results打标
     */
    @SerializedName("captcha_feature_results_mark")
    public long captchaFeatureResultsMark;
    /**
     * Fixed at 0L, so Java serialization checks streams against this constant, not a field-derived
     * hash.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
