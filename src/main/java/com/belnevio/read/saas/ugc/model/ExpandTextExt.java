/*
 * Holds no fields; a fixed serialVersionUID of 0 keeps its serialized form stable between builds.
 */
package com.belnevio.read.saas.ugc.model;

import java.io.Serializable;

/**
 * A label of a comment post; the client reads none of its fields.
 */
public class ExpandTextExt implements Serializable {

    private static final long serialVersionUID = 0L;
}
