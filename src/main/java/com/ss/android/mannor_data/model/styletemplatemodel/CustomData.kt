/*
 * Holds a style template's load start time, which defaults to zero.
 */
package com.ss.android.mannor_data.model.styletemplatemodel

data class CustomData(
    var startLoadTime: Long = 0,
)
