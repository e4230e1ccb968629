/*
 * Reads each switch by fetching the server's setting_config value through SettingsManager and
 * taking one field of the Gson-mapped Model.
 */
package com.fenrivel.novel.config;

import com.google.gson.annotations.SerializedName;

import shared.app.novel.settings.SettingsManager;

/**
 * The switches as the server sets them in "setting_config"; each is read when asked, so a new
 * value applies at once. Absent, every switch is off.
 */
public final class SettingConfig implements ISettingConfig {
    private static Model model() {
        // A new empty Model is built as the fallback on every call; its booleans are false and its
        // prefix null.
        return (Model) SettingsManager.getServerABValue("setting_config", new Model());
    }

    @Override
    public boolean enablePhoneLogin() {
        return model().enablePhoneLogin;
    }

    @Override
    public boolean isTiktokLoginOpen() {
        return model().tiktokLoginOpen;
    }

    @Override
    public boolean isTwitterLoginOpen() {
        return model().twitterLoginOpen;
    }

    @Override
    public boolean needShowUserLanguageItem() {
        return model().showUserLanguageItem;
    }

    @Override
    public boolean needShowAgeGateItem() {
        return model().showAgeGateItem;
    }

    @Override
    public boolean needCheckBackFlow() {
        return model().checkBackFlow;
    }

    @Override
    public String getCdnImgPrefix() {
        String prefix = model().cdnImgPrefix;
        // A missing prefix becomes an empty string, so callers can prepend it without a null
        // check.
        return prefix != null ? prefix : "";
    }

    /**
     * Field names are free to change. The SerializedName strings must match the server's keys, or
     * the field keeps its default.
     */
    static final class Model {
        @SerializedName("enable_phone_login")
        boolean enablePhoneLogin;
        @SerializedName("tiktok_login_open")
        boolean tiktokLoginOpen;
        @SerializedName("twitter_login_open")
        boolean twitterLoginOpen;
        @SerializedName("show_user_language_item")
        boolean showUserLanguageItem;
        @SerializedName("show_age_gate_item")
        boolean showAgeGateItem;
        @SerializedName("check_back_flow")
        boolean checkBackFlow;
        @SerializedName("cdn_img_prefix")
        String cdnImgPrefix;
    }
}
