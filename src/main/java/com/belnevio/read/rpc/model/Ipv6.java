/*
 * A serializable RPC model with no fields, so an instance carries no data.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One IPv6 address of a device; the client reads none of its fields.
 */
@RpcKeep
public class Ipv6 implements Serializable {
    private static final long serialVersionUID = 0L;
}
