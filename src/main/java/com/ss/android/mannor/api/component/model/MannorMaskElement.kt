/*
 * Holds optional mutable fields for a mask with a learn-more button; every field defaults to null.
 */
package com.ss.android.mannor.api.component.model

data class MannorMaskElement(
        var learnMoreButtonText: String? = null,
        var learnMoreButtonColor: Int? = null,
        var maskDesc: String? = null,
        var maskIcon: String? = null,
        var maskName: String? = null
)
