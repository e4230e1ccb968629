package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Event that ends an undertake flow; the client reads no value of it.
 */
@RpcKeep
public enum UgUndertakeTriggerEvent {
}
