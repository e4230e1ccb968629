/*
 * Maps chapter status codes 1 to 11 to constants. Gson writes each constant as the decimal text of
 * its value, and findByValue converts an int back, returning null for anything outside 1 to 11.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum OriginChapterStatus {
    /**
     * Each constant's ordinal is one less than its value; CanPublish, for example, has ordinal 0
     * and value 1. ordinal() therefore cannot stand in for getValue.
     */
    @SerializedName("1")		CanPublish(1), //可发布

    @SerializedName("2")		Deleted(2), //已删除

    @SerializedName("3")		NotExist(3), //不存在

    @SerializedName("4")		WaitProcess(4), //待处理

    @SerializedName("5")		CanNotPublish(5), //不可发布

    @SerializedName("6")		Passed(6), //已通过

    @SerializedName("7")		NotPassed(7), //未通过

    @SerializedName("8")		Draft(8), //草稿

    @SerializedName("9")		Drop(9), //丢弃

    @SerializedName("10")		Timer(10), //定时发布

    @SerializedName("11")		TimerNotPassed(11), //定时不通过

    ;

    OriginChapterStatus(int value) {
        this.value = value;
    }

    private final int value;

    public int getValue() {
        return value;
    }

    public static OriginChapterStatus findByValue(int value) {
        switch (value) {
            case 1:
                return CanPublish;

            case 2:
                return Deleted;

            case 3:
                return NotExist;

            case 4:
                return WaitProcess;

            case 5:
                return CanNotPublish;

            case 6:
                return Passed;

            case 7:
                return NotPassed;

            case 8:
                return Draft;

            case 9:
                return Drop;

            case 10:
                return Timer;

            case 11:
                return TimerNotPassed;
        }
        // Codes such as 0 or 12 reach this null, so callers must check before use.
        return null;
    }

}
