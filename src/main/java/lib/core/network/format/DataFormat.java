/*
 * Encodings that ResponseFormat can select.
 */
package lib.core.network.format;

/**
 * Formats of an API answer.
 */
public enum DataFormat {
    JSON
}
