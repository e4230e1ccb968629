package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Kind of a mall home page request; the client reads no value of it.
 */
@RpcKeep
public enum ClientReqType {
}
