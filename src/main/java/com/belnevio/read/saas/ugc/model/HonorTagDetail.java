/*
 * Empty Serializable holder whose serialVersionUID is fixed at 0, so old serialized data still
 * reads back.
 */
package com.belnevio.read.saas.ugc.model;

import java.io.Serializable;

/**
 * One honor tag of a brief honor info; the client reads none of its fields.
 */
public class HonorTagDetail implements Serializable {

    private static final long serialVersionUID = 0L;
}
