/*
 * Fieldless serializable model with its serialVersionUID fixed at zero for serialization.
 */
package com.bytedance.rpc.model;

import java.io.Serializable;

/**
 * Where a golden saying stands in its chapter; the client reads none of its fields.
 */
public class PositionInfoV2 implements Serializable {

    private static final long serialVersionUID = 0L;
}
