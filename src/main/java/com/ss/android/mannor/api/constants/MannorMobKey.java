/*
 * Key strings for event payload fields: creative id, label, tag, value, scene, refer, log extra,
 * ad extra data and init result. Each value is a lower-case or snake_case word.
 */
package com.ss.android.mannor.api.constants;

public final class MannorMobKey {
    public static final String AD_EXTRA_DATA = "ad_extra_data";
    public static final String CREATIVE_ID = "creative_id";
    public static final String INIT_RESULT = "init_result";
    public static final String LABEL = "label";
    public static final String LOG_EXTRA = "log_extra";
    public static final String REFER = "refer";
    public static final String SCENE = "scene";
    public static final String TAG = "tag";
    public static final String VALUE = "value";
    public static final MannorMobKey INSTANCE = new MannorMobKey();

    private MannorMobKey() {
    }
}
