/*
 * Empty Serializable type; its serialVersionUID is pinned at 0, so serialized forms stay
 * compatible across builds.
 */
package com.belnevio.read.saas.ugc.model;

import java.io.Serializable;

/**
 * The "Header" of a ugc response envelope; the client reads none of its fields.
 */
public class CustomRespHeader implements Serializable {

    private static final long serialVersionUID = 0L;
}
