/*
 * Lists the sources a subscribe request can come from, numbered from 1 rather than 0: AIBotSearch
 * is 1 and SingleColumn 2, written by Gson as "1" and "2".
 */
package com.bytedance.rpc.model;

public enum SubscribeReqSource {
    @com.google.gson.annotations.SerializedName("1") AIBotSearch(1),
       @com.google.gson.annotations.SerializedName("2") SingleColumn(2);

    private final int value;
    private SubscribeReqSource(int value){
        this.value=value;
    }

    /**
     * An input of 0 returns null, as no constant has that value.
     */
    public static SubscribeReqSource findByValue(int value) {
        switch (value) {
            case 1:
                return AIBotSearch;
            case 2:
                return SingleColumn;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
