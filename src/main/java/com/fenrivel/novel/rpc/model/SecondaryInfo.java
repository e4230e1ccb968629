/*
 * An empty Serializable type: deserializing a JSON object into it keeps none of its fields.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Secondary line shown under a search related entry; the client reads none of its fields.
 */
@RpcKeep
public class SecondaryInfo implements Serializable {
    private static final long serialVersionUID = 0L;
}
