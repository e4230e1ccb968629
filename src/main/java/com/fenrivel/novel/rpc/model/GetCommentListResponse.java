/*
 * Serializable reply carrying an int code, a message and the BookComment page as data.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetCommentListResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    public int code;
    public String message;
    public BookComment data;
}
