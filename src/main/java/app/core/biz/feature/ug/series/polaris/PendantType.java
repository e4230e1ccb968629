package app.core.biz.feature.ug.series.polaris;

/** Which pendant floats over the series player. */
public enum PendantType {
    /** The pendant of the current series task, built from its task config. */
    UNDERTAKE,
    /** The short-play task pendant shown when the task config gives none; the user may close it. */
    SHORT_PLAY
}
