/*
 * Holds mutable display options and optional text for a comment area; the flags default to false
 * and the strings to null.
 */
package com.ss.android.mannor.api.component.model

data class MannorCommentAreaElement(
        var largeFontMode: Boolean = false,
        var darkMode: Boolean = false,
        var useCommentStructButtonText: Boolean = false,
        var commentAvatar: String? = null,
        var commentSourceText: String? = null
) {
}
