/*
 * Bundles string-keyed client entries with an optional behaviors list that defaults to null.
 */
package com.ss.android.mannor.api.loki

import h.a.e.c

data class DefaultLokiPackage(
    val geckoClients: Map<String, c>,
    val behaviors: List<Any>? = null
)
