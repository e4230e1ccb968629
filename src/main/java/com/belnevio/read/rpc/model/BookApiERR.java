package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Result code of a video API answer; the client reads no value of it.
 */
@RpcKeep
public enum BookApiERR {
}
