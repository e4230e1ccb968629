/*
 * Holds an action's identifiers and two JSON object strings, and exposes their merged keys as
 * params, built once on first read, with configFixedParam keys overriding equal keys from
 * computeResult.
 */
package com.bytedance.pns.engine

import org.json.JSONObject

class Action {
    var actionId: String? = null
    var computeResult: String? = null
    var configFixedParam: String? = null
    private var _params: Map<String, Any?>? = null
    val params: Map<String, Any?>
        get() {
            // Built lazily from both JSON sources on first access
            if (_params == null) {
                // Later changes to computeResult or configFixedParam do not reach a map that is
                // already built.
                _params = mergeJsonStringsToMap(computeResult, configFixedParam)
            }
            return _params!!
        }
    var name: String? = null

    override fun toString(): String {
        // Reading params here builds the map if it has not been built yet.
        return "Action(_params=$params, computeResult=$computeResult, configFixedParam=$configFixedParam, name=$name, actionId=$actionId)"
    }

    private fun mergeJsonStringsToMap(json1: String?, json2: String?): Map<String, Any?> {
        val resultMap = mutableMapOf<String, Any?>()

        runCatching {
            val obj1 = if (json1 != null) JSONObject(json1) else null
            obj1?.let {
                val keys = it.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    resultMap[key] = it.opt(key)
                }
            }
        }
        // Separate runCatching blocks let a malformed or non-object string be skipped without
        // losing the other; {"a":1,"b":2} then {"b":3} gives a=1, b=3.
        runCatching {
            val obj2 = if (json2 != null) JSONObject(json2) else null
            obj2?.let {
                val keys = it.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    resultMap[key] = it.opt(key)
                }
            }
        }

        return resultMap
    }
}
