package com.belnevio.read.saas.ugc.model;

/**
 * Result code of a ugc API answer; the client reads no value of it.
 */
public enum ArticleApiERR {
}
