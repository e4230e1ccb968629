/*
 * Serializable type with no fields; serialVersionUID stays at 0, so stored instances deserialize
 * after compatible changes.
 */
package com.belnevio.read.saas.ugc.model;

import java.io.Serializable;

/**
 * An image of a fans club book or an activity banner; the client reads none of its fields.
 */
public class ImageData implements Serializable {

    private static final long serialVersionUID = 0L;
}
