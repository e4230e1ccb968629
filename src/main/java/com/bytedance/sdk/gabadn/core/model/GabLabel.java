/*
 * Holds the display settings for a text label: its text, height, colors as strings, border width,
 * font size, a privacy link and a source flag. All fields go through plain getters and setters
 * with no checks. isValid is the only logic.
 */
package com.bytedance.sdk.gabadn.core.model;

import android.text.TextUtils;

public class GabLabel {
    /**
     * Starts false, so a label is not marked as from that source until setPangleSource(true) is
     * called.
     */
    private boolean isPangleSource = false;
    private String text;
    private int height;
    /**
     * Colors are kept as raw strings; nothing here parses them or checks their format.
     */
    private String colorText;//字体颜色
    private String colorBorder;//边界颜色
    private String backgroundColor;//背景颜色
    private double widthBorder;//边界宽度
    private int font;//字体大小
    private String privacyUrl;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getColorText() {
        return colorText;
    }

    public void setColorText(String colorText) {
        this.colorText = colorText;
    }

    public String getColorBorder() {
        return colorBorder;
    }

    public void setColorBorder(String colorBorder) {
        this.colorBorder = colorBorder;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public double getWidthBorder() {
        return widthBorder;
    }

    public void setWidthBorder(double widthBorder) {
        this.widthBorder = widthBorder;
    }

    public int getFont() {
        return font;
    }

    public void setFont(int font) {
        this.font = font;
    }

    public boolean isPangleSource() {
        return isPangleSource;
    }

    public void setPangleSource(boolean pangleSource) {
        isPangleSource = pangleSource;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. For example, text "Ad" with height 0 is invalid,
     * while "Ad" with height 20 is valid; colors, font and border are not checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(text) && height > 0;
    }

    public String getPrivacyUrl() {
        return  privacyUrl ;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }
}
