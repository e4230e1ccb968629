package com.bytedance.sdk.component.adok.k3;

/**
 * Stores the input verbatim; no parsing or validation is done.
 */
public final class MediaType {

    private String type;

    /**
     * 构造
     *
     * @param type String
     */
    private MediaType(String type) {
        super();
        this.type = type;
    }

    /**
     * 获取MediaType的实例
     *
     * @param input String input
     */
    public static MediaType parse(String input) {
        return new MediaType(input);
    }

    public String type() {
        return type;
    }

}
