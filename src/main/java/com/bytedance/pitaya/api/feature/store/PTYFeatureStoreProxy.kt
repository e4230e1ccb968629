/*
 * Declares three static native entry points, callable from Java without a companion reference,
 * that take a namespace and key plus a Float, a plain string or a JSON string and return a
 * Boolean.
 */
package com.bytedance.pitaya.api.feature.store

class PTYFeatureStoreProxy {

    companion object {

        @JvmStatic
        external fun nativeAddFeature(
                namespace: String,
                key: String,
                value: Float
        ): Boolean

        @JvmStatic
        external fun nativeAddFeatureString(
                namespace: String,
                key: String,
                value: String
        ): Boolean

        @JvmStatic
        external fun nativeAddFeatureJSON(
                namespace: String,
                key: String,
                json: String
        ): Boolean
    }
}
