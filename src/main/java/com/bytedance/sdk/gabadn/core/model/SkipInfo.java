/*
 * Holds a skip button's settings: its text, how many seconds before it shows, a countdown flag,
 * and text and background colors. The text starts as "skip", the colors as empty strings and both
 * ints as 0. The string setters pass their argument to Kotlin's Intrinsics.checkNotNullParameter,
 * which throws on null, so these fields never become null.
 */
package com.bytedance.sdk.gabadn.core.model;

import kotlin.jvm.internal.Intrinsics;

public final class SkipInfo {

    private String text = "skip";
    /**
     * Seconds, 0 until set; no range check is made, so negative values are stored as given.
     */
    private int showSkipSeconds;
    /**
     * Kept as an int rather than a boolean and stored without validation.
     */
    private int countdownEnable;
    private String textColor = "";
    private String btnBgColor = "";

    /**
     * 获取跳过按钮背景颜色
     *
     * @return 跳过按钮背景颜色
     */
    public final String getBtnBgColor() {
        return this.btnBgColor;
    }

    /**
     * 获取跳过按钮是否展示倒计时
     *
     * @return 跳过按钮是否展示倒计时
     */
    public final int getCountdownEnable() {
        return this.countdownEnable;
    }

    /**
     * 获取跳过按钮展示时间秒数
     *
     * @return 跳过按钮展示时间单位为秒
     */
    public final int getShowSkipSeconds() {
        return this.showSkipSeconds;
    }

    /**
     * 获取跳过按钮的文案
     *
     * @return 跳过按钮文案默认为skip
     */
    public final String getText() {
        return this.text;
    }

    /**
     * 获取跳过按钮文字的颜色
     *
     * @return 跳过按钮文字颜色
     */
    public final String getTextColor() {
        return this.textColor;
    }

    /**
     * 跳过按钮背景颜色
     *
     * @param btnBgColor 跳过按钮背景颜色
     */
    public final void setBtnBgColor(String btnBgColor) {
        // A null argument throws here, before the assignment, so the previous color is kept.
        Intrinsics.checkNotNullParameter(btnBgColor, "<set-?>");
        this.btnBgColor = btnBgColor;
    }

    /**
     * 跳过按钮是否展示倒计时
     *
     * @param countdownEnable 跳过按钮是否展示倒计时
     */
    public final void setCountdownEnable(int countdownEnable) {
        this.countdownEnable = countdownEnable;
    }

    /**
     * 跳过按钮展示时间，单位为秒
     *
     * @param showSkipSeconds 跳过按钮展示时间
     */
    public final void setShowSkipSeconds(int showSkipSeconds) {
        this.showSkipSeconds = showSkipSeconds;
    }

    /**
     * 跳过按钮文案
     *
     * @param text 跳过按钮文案
     */
    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    /**
     * 跳过按钮文字颜色
     *
     * @param textColor 跳过按钮文字颜色
     */
    public final void setTextColor(String textColor) {
        Intrinsics.checkNotNullParameter(textColor, "<set-?>");
        this.textColor = textColor;
    }
}
