/*
 * Names the switches callers read through the single IMPL below.
 */
package com.fenrivel.novel.config;

/** The server's switches of the app's own pages: sign-in options, settings rows, image host. */
public interface ISettingConfig {
    /**
     * One SettingConfig for all callers. It holds no values, so sharing it never hides a server
     * update.
     */
    ISettingConfig IMPL = new SettingConfig();

    boolean enablePhoneLogin();

    boolean isTiktokLoginOpen();

    boolean isTwitterLoginOpen();

    boolean needShowUserLanguageItem();

    boolean needShowAgeGateItem();

    boolean needCheckBackFlow();

    /** The address the app's own pictures are served under. */
    String getCdnImgPrefix();
}
