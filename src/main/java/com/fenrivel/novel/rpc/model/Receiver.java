/*
 * Plain enum with no serialized names or numeric values of its own.
 */
package com.fenrivel.novel.rpc.model;

/** Who an invitation is meant for: the user growth flow (UG) or the reward pages. */
public enum Receiver {
    UG,
    Polaris
}
