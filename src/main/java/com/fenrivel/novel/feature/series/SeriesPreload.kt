/*
 * Holds, as constants, the preload limit and the two scenes a series preload can be asked from.
 */
package com.fenrivel.novel.feature.series

/** The places a list preloads series for the player from. */
object SeriesPreload {
    /** How many series of a list are preloaded. */
    const val MAX_PRELOAD = 6

    enum class Scene {
        DRAMA_TAB,
        DRAMA_TAB_LOAD_MORE
    }
}
