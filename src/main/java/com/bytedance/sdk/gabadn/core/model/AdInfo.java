/*
 * Carries the result of an ad request: a return code, a message, a flag that starts true, and a
 * list of MaterialMeta entries that begins empty and is filled through addMaterialMeta.
 */
package com.bytedance.sdk.gabadn.core.model;

import java.util.ArrayList;
import java.util.List;

public class AdInfo {

    private boolean isOneStopProtocal = true;
    /**
     * 物料
     */
    private List<MaterialMeta> mMaterialMeta;

    /**
     * 广告请求相关code码
     */
    private int mRet;

    /**
     * 广告请求返回信息
     */
    private String mMessage;

    public AdInfo() {
        mMaterialMeta = new ArrayList<>();
    }

    public void addMaterialMeta(MaterialMeta meta) {
        mMaterialMeta.add(meta);
    }

    public List<MaterialMeta> getMaterialMeta() {
        return mMaterialMeta;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getRet() {
        return mRet;
    }

    public boolean isOneStopProtocal() {
        return isOneStopProtocal;
    }

    /**
     * Replaces the list reference itself, so getMaterialMeta then returns the caller's own list;
     * passing null makes any later addMaterialMeta call throw NullPointerException.
     */
    public void setMaterialMeta(List<MaterialMeta> materialMeta) {
        mMaterialMeta = materialMeta;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setOneStopProtocal(boolean oneStopProtocal) {
        isOneStopProtocal = oneStopProtocal;
    }

    public void setRet(int ret) {
        mRet = ret;
    }
}
