package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Review state of a video; the client reads no value of it.
 */
@RpcKeep
public enum CloudReviewStatus {
}
