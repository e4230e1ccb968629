/*
 * Describes one image source by URL, pixel size, duration and key, and converts valid instances
 * into TTImage objects.
 */
package com.bytedance.sdk.gabadn.core.model;

import android.text.TextUtils;

import com.bytedance.sdk.gabadn.TTImage;

public class Image {

    /**
     * url
     */
    private String mImageUrl;

    /**
     * 图片高度（px）
     */
    private int mHeight;

    /**
     * 图片宽度（px）
     */
    private int mWidth;

    /**
     * 视频时长
     */
    private double mDuration;

    /**
     * 图片键
     */
    private String mImageKey;

    /**
     * Returns null for a null image or an invalid one, e.g. width 0; otherwise passes height,
     * width, URL and duration in that order, and the image key is not carried over.
     */
    public static TTImage convertToTTImage(Image image) {
        if (image == null || !image.isValid()) {
            return null;
        }
        return new TTImage(image.getHeight(), image.getWidth(), image.getImageUrl(), image.getDuration());
    }

    public double getDuration() {
        return mDuration;
    }

    public int getHeight() {
        return mHeight;
    }

    public String getImageKey() {
        return mImageKey;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public int getWidth() {
        return mWidth;
    }

    /**
     * Requires a non-empty URL and both width and height above 0; MaterialMeta.isValid applies
     * this check to each of its images.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mImageUrl) && mWidth > 0 && mHeight > 0;
    }

    public void setDuration(double duration) {
        mDuration = duration;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setImageKey(String imageKey) {
        mImageKey = imageKey;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setWidth(int width) {
        mWidth = width;
    }
}
