/*
 * Request payload holding a media type and string content. Both are set through the two-argument
 * constructor or the string create factory, and setContent can replace the content afterwards.
 */
package com.bytedance.sdk.component.adok.k3;

public class RequestBody {

    public MediaType contentType;
    public String content;

    /**
     * 获取请求需要提交的数据
     */
    public String getContent() {
        return content;
    }

    /**
     * 设置请求需要提交的数据，当前只支持设置String类型的请求
     */
    public void setContent(String content) {
        this.content = content;
    }

    public static RequestBody create(final MediaType contentType,
                                     final String content) {
        return new RequestBody(contentType, content);
    }

    public static RequestBody create(final MediaType contentType,
                                     final byte[] content) {
        // Returns null for every input, so callers passing bytes must check the result before use.
        return null;

    }


    /**
     * 构造
     */
    public RequestBody(MediaType inputContentType, String content) {
        super();
        this.contentType = inputContentType;
        this.content = content;
    }

    /**
     * 构造
     */
    public RequestBody() {
        super();
    }
}
