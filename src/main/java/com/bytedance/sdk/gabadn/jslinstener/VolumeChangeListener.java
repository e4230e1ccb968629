package com.bytedance.sdk.gabadn.jslinstener;

/**
 * js音量回调
 */
public interface VolumeChangeListener {

    /**
     * 当device音量改变时
     *
     * @param percent 改变的media音量
     */
    void onVolumeChanged(int percent);

}
