/*
 * Serializable model without fields; its serialVersionUID is set to zero and never derived.
 */
package com.bytedance.rpc.model;

import java.io.Serializable;

/**
 * The description of a profile topic item; the client reads none of its fields.
 */
public class TopicDesc implements Serializable {

    private static final long serialVersionUID = 0L;
}
