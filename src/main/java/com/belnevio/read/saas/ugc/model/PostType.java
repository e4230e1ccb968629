package com.belnevio.read.saas.ugc.model;

/**
 * The kind of post a delete names; the client reads no value of it, so Gson leaves it null.
 */
public enum PostType {
}
