/*
 * Serializable model with no fields, which imports must tell apart from java.net.URL;
 * serialVersionUID is zero.
 */
package com.bytedance.rpc.model;

import java.io.Serializable;

/**
 * An image address of a seed tab, banner or popup (this package's type, not java.net.URL); the client reads none of its fields.
 */
public class URL implements Serializable {

    private static final long serialVersionUID = 0L;
}
