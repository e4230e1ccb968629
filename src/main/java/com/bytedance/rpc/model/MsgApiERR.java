package com.bytedance.rpc.model;

/**
 * Result code of a message API answer; the client reads no value of it.
 */
public enum MsgApiERR {
}
