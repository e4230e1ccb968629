/*
 * Single-constant enum; without SerializedName, Gson writes the constant's Java name.
 */
package com.fenrivel.novel.rpc.model;

/** The kind of a user growth event uploaded to the server; the name travels as it stands. */
public enum EventType {
    ColdStartInfo
}
