/*
 * Each tag keeps its server id in value. findByValue scans every entry in order, so findByValue(5)
 * gives HOT_SEARCH and findByValue(9) gives null.
 */
package com.fenrivel.novel.rpc.model

/** The lists of the rank page, by the tag id the API server sends for each. */
enum class RankTagIdEnum(val value: Int) {
    FOR_YOU(1),
    TRENDING(2),
    NEW(3),
    ACTORS(4),
    HOT_SEARCH(5);

    companion object {
        /** The tag of [value], or null for an unknown one. */
        @JvmStatic
        fun findByValue(value: Int): RankTagIdEnum? = values().firstOrNull { it.value == value }
    }
}
