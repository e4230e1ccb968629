/*
 * Declares no members; it serves only as a shared type tag.
 */
package com.ss.android.mannor.api.vm;

public interface State {
}
