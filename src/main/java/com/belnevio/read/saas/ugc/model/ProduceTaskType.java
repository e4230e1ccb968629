package com.belnevio.read.saas.ugc.model;

/**
 * The kind of a produce task; the client reads no value of it.
 */
public enum ProduceTaskType {
}
