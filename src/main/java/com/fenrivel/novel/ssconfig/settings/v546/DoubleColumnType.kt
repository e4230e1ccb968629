/*
 * Maps the stored integer for the two-column search layout to an enum entry: fromValue scans the
 * three entries, so 2 gives V2, and 7 or -1 gives V0.
 */
package com.fenrivel.novel.ssconfig.settings.v546

/** How search results show in two columns: V0 plain, V1 with a title line, V2 with a recommend reason. */
enum class DoubleColumnType(val value: Int) {
    V0(0),
    V1(1),
    V2(2);

    companion object {
        /** The type of a stored value; an unknown value is V0. */
        @JvmStatic
        fun fromValue(value: Int): DoubleColumnType = values().firstOrNull { it.value == value } ?: V0
    }
}
