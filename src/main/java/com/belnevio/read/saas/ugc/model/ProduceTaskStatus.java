package com.belnevio.read.saas.ugc.model;

/**
 * The state of a produce task; the client reads no value of it.
 */
public enum ProduceTaskStatus {
}
