/*
 * Empty serializable model; serialVersionUID stays zero, keeping its serialized class version
 * fixed.
 */
package com.bytedance.rpc.model;

import java.io.Serializable;

/**
 * The live room of a seed live item; the client reads none of its fields.
 */
public class LiveData implements Serializable {

    private static final long serialVersionUID = 0L;
}
