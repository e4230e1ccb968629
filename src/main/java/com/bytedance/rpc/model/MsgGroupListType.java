package com.bytedance.rpc.model;

/**
 * Which inbox contact list a red dot event reads; the client reads no value of it, so Gson leaves it null.
 */
public enum MsgGroupListType {
}
