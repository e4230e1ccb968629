/*
 * An empty Serializable type: when a bar is deserialized into it, every JSON field is dropped.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Bottom bar of a search related video entry; the client reads none of its fields.
 */
@RpcKeep
public class VideoBottomBar implements Serializable {
    private static final long serialVersionUID = 0L;
}
