package com.ss.android.mannor_data.utils

/** The text, or null when it is null or empty (see NormalUtilsKt.takeIfNotEmpty). */
fun String?.takeIfNotEmpty(): String? = NormalUtilsKt.takeIfNotEmpty(this)
