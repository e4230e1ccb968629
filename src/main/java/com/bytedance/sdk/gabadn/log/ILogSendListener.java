package com.bytedance.sdk.gabadn.log;

import androidx.annotation.Nullable;

import com.bytedance.sdk.gabadn.log.model.ILogStats;

/**
 * 发送日志回调
 */
public interface ILogSendListener<T extends ILogStats> {
    
    /**
     * 获取日志
     */
    @Nullable
    T getLogStats() throws Exception;
}
