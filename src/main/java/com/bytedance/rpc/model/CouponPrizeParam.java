/*
 * Fieldless serializable model whose serialVersionUID is pinned at zero.
 */
package com.bytedance.rpc.model;

import java.io.Serializable;

/**
 * The prize of a seed coupon; the client reads none of its fields.
 */
public class CouponPrizeParam implements Serializable {

    private static final long serialVersionUID = 0L;
}
