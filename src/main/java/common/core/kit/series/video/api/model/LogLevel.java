/*
 * Level names of the video kit's log, ordered from least to most severe.
 */
package common.core.kit.series.video.api.model;

/** The levels of the video kit's log. */
public enum LogLevel {
    /**
     * LogUtils looks these up by exact name with valueOf, so renaming a constant changes which
     * input strings are accepted.
     */
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
