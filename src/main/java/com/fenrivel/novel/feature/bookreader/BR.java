/*
 * Holds this module's data binding variable ids as plain int constants.
 */
package com.fenrivel.novel.feature.bookreader;

/** The ids of this module's data binding variables (0 stands for all of them). */
public class BR {
    public static final int _all = 0;
    public static final int bookinfo = 1;
}
