package com.bytedance.ug.sdk.luckycat.lite.schema;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the reward-page container SDK's schema model (outside, not rebuilt): the page
 * options a schema link carries; the host fills each field marked with b from the first of its
 * query keys that is present, else from the default.
 */
public final class SchemaConfig {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface b {
        String[] keys();

        String defaultString() default "";

        boolean defaultBoolean() default false;
    }

    public final String schema;
    private String url;

    @b(keys = {"append_common_params"}, defaultBoolean = true)
    private boolean appendCommon = true;
    @b(keys = {"hide_status_bar"})
    private boolean hideStatusBar;
    @b(keys = {"status_bar_bg_color"}, defaultString = "#ffffff")
    private String statusBarBgColor = "#ffffff";
    @b(keys = {"status_bar_text_color"}, defaultString = "black")
    private String statusBarTextColor = "black";
    @b(keys = {"hide_nav_bar"})
    private boolean hideNavBar;
    @b(keys = {"show_loading"}, defaultBoolean = true)
    private boolean showLoading = true;
    @b(keys = {"prevent_back"})
    private boolean preventBack;
    @b(keys = {"prevent_scroll"})
    private boolean preventScroll;

    public SchemaConfig(String schema) {
        this.schema = schema;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getAppendCommon() {
        return appendCommon;
    }

    public boolean getHideStatusBar() {
        return hideStatusBar;
    }

    public String getStatusBarBgColor() {
        return statusBarBgColor;
    }

    public String getStatusBarTextColor() {
        return statusBarTextColor;
    }

    public boolean getHideNavBar() {
        return hideNavBar;
    }

    public boolean getShowLoading() {
        return showLoading;
    }

    public boolean getPreventBack() {
        return preventBack;
    }

    public boolean getPreventScroll() {
        return preventScroll;
    }
}
