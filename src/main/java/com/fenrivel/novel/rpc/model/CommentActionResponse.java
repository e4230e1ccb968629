/*
 * Plain serializable reply of a comment action: code reports the outcome and message explains it.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/** The answer to a like or a report of a comment. */
@RpcKeep
public class CommentActionResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    public int code;
    public String message;
}
