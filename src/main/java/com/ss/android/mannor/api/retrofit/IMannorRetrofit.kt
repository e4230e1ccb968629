/*
 * Turns a service interface class into an instance, or null.
 */
package com.ss.android.mannor.api.retrofit

/** A network client the host makes for the mannor SDK's requests to one base url. */
interface IMannorRetrofit {
    fun <T> create(service: Class<T>): T?
}
