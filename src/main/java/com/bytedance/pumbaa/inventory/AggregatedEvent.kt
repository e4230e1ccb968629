/*
 * Counts repeated reports by folding each ReportEvent into a process-wide map keyed by a hash of
 * its status fields. report builds the field map on the calling thread, then posts mergeEvent to
 * the EventBus handler. mergeEvent either raises the count of a matching entry and adds its call
 * stack, or stores a new entry with count 1. The custom Gson instance reads entries back from
 * JSON, turning string arrays in status_map into JSONArray, and writes JSONArray values as arrays
 * of JSON strings.
 */
package com.bytedance.pumbaa.inventory

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.lang.reflect.Type

import ny.EventBus

import org.json.JSONArray

import vy.ReportEvent

/**
 * One bucket of merged reports: how many were merged, the status fields that define the bucket,
 * and the distinct non-empty call stacks seen, kept in a set so a repeated stack is stored once.
 */
data class AggregatedEvent(
    @SerializedName("count")
    var count: Int = 1,
    @SerializedName("status_map")
    val statusMap: Map<String, Any> = emptyMap(),
    @SerializedName("call_stacks")
    val callStacks: MutableSet<String> = mutableSetOf(),
    @Expose(serialize = false, deserialize = false)
    var statusHash: Int = -1
) {

    fun addCallStack(callString: String) {
        callStacks.add(callString)
    }

    /**
     * Not synchronized; in this code it is only called from mergeEvent, which runs inside a task
     * posted to the EventBus handler.
     */
    fun increment() {
        count++
    }

    companion object {
        /**
         * Keyed by hashStatusMap of the field map and touched only by mergeEvent, so every read
         * and write happens in tasks posted by report.
         */
        private val events = mutableMapOf<Int, AggregatedEvent>()

        private val gson = GsonBuilder()
            .registerTypeAdapter(AggregatedEvent::class.java, object : JsonDeserializer<AggregatedEvent> {
                override fun deserialize(
                    json: JsonElement,
                    typeOfT: Type,
                    context: JsonDeserializationContext
                ): AggregatedEvent {
                    // Expects status_map, count and call_stacks to be present; get returns null
                    // for a missing member, so a missing key fails at the asJsonObject or
                    // asJsonArray call that follows.
                    val jsonObject = json.asJsonObject

                    // 解析 statusMap
                    val statusMapJson = jsonObject.get("status_map").asJsonObject
                    val statusMap = mutableMapOf<String, Any>()
                    for (entry in statusMapJson.entrySet()) {
                        // Array values become an org.json JSONArray of strings, and every other
                        // value is read with asString, so a number such as an api_sample of 0.01
                        // comes back as the string "0.01".
                        if (entry.value.isJsonArray) {
                            val jsonArray = JSONArray()
                            entry.value.asJsonArray.forEach {
                                jsonArray.put(it.asString)
                            }
                            statusMap[entry.key] = jsonArray // 处理数组，转为JSONArray
                        } else {
                            statusMap[entry.key] = entry.value.asString
                        }
                    }

                    // 解析 count
                    val count = jsonObject.getAsJsonPrimitive("count").asInt

                    // 解析 call_stacks
                    val callStacks = mutableSetOf<String>().apply {
                        jsonObject.getAsJsonArray("call_stacks").asJsonArray.forEach {
                            add(it.asString)
                        }
                    }

                    // statusHash is not read from JSON, so a deserialized event keeps the default
                    // of -1.
                    return AggregatedEvent(count, statusMap, callStacks)
                }
            })
            .registerTypeAdapter(JSONArray::class.java, object : com.google.gson.JsonSerializer<JSONArray> {
                override fun serialize(
                    src: JSONArray,
                    typeOfSrc: Type,
                    context: com.google.gson.JsonSerializationContext
                ): com.google.gson.JsonElement {
                    val array = com.google.gson.JsonArray()
                    // Each element is taken with getString and added as a JSON string, so an array
                    // such as ["a","b"] is written in the form the deserializer above reads back
                    // into a JSONArray.
                    for (i in 0 until src.length()) {
                        array.add(src.getString(i))  // 将 JSONArray 中的每个元素转为 JsonElement
                    }
                    return array
                }
            })
            .create()

        private fun mergeEvent(statusMap: Map<String, Any>, event: ReportEvent) {
            // Two reports whose field maps produce the same concatenated string share one bucket;
            // a new hash starts a bucket with count 1.
            val hash = hashStatusMap(statusMap)
            if (events.containsKey(hash)) {
                val existingEvent = events[hash]
                existingEvent?.increment()
                // Null or empty call stacks are skipped, so a report without one only raises the
                // count.
                if (event.callStack.isNullOrEmpty().not()) {
                    existingEvent?.addCallStack(event.callStack)
                }
            } else {
                val newModel = if (event.callStack.isNullOrEmpty()) {
                    AggregatedEvent(count = 1, statusMap = statusMap, callStacks = mutableSetOf())
                } else {
                    AggregatedEvent(count = 1, statusMap = statusMap, callStacks = mutableSetOf(event.callStack))
                }
                events[hash] = newModel
            }
        }

        /**
         * Fields are gathered before posting, so they reflect status at the moment of the call,
         * while the merge itself runs later in the handler's task.
         */
        fun report(event: ReportEvent, isBeforeInit: Boolean) {
            val fields = buildFields(event, isBeforeInit)
            EventBus.handler().post {
                mergeEvent(fields, event)
            }
        }

        /**
         * Starts from ReportManager.statusFields, preferring a value the caller put in
         * callingExtra and otherwise asking ApiCallingServiceImpl, then adds fixed per-event keys;
         * every key here feeds the bucket hash.
         */
        fun buildFields(event: ReportEvent, isBeforeInit: Boolean): Map<String, Any> {
            val fields = mutableMapOf<String, Any>()
            ReportManager.statusFields.forEach { key ->
                if (event.callingExtra.containsKey(key)) {
                    // The value is stored through toString, so a key that is present but mapped to
                    // null is stored as the string "null".
                    fields[key] = event.callingExtra[key].toString()
                } else {
                    fields[key] = ApiCallingServiceImpl.getFieldValue(key)
                }
            }
            // A missing api_sample yields null and the field is left out; a value that is present
            // but not a Double, such as a Float or a String, throws ClassCastException at this
            // cast.
            val rate = event.callingExtra["api_sample"] as Double?
            if (rate != null) {
                fields["api_sample"] = rate
            }
            fields["function_sig_name"] = event.functionSigName
            fields["is_before_init"] = if (isBeforeInit) "1" else "0"
            fields["time_grid"] = ReportManager.timeGrid.toString()
            fields["period"] = ReportManager.period.toString()
            fields["action"] = event.action
            fields["call_site"] = event.callSite
            fields["is_cross_stack"] = if (event.isCrossStack) "1" else "0"
            if (event.callingExtra.containsKey("cookieparams")) {
                // The cookieparams value is JSON-encoded with a fresh plain Gson; when it is
                // absent, an empty string is stored, so cookie_params is present either way.
                fields["cookie_params"] = Gson().toJson(event.callingExtra["cookieparams"])
            } else {
                fields["cookie_params"] = ""
            }
            fields["nxet_info"] = ApiCallingServiceImpl.getFieldValue("nxet_info")
            // method_id keeps the type it has in callingExtra rather than being turned into a
            // string.
            fields["method_id"] = if (event.callingExtra.containsKey("method_id")) {
                event.callingExtra.getValue("method_id")
            } else {
                ""
            }
            return fields
        }

        private fun hashStatusMap(map: Map<String, Any>): Int {
            val concatenatedString = StringBuilder()

            // Keys and values are joined with no separator, in the map's iteration order;
            // buildFields uses insertion order, so statusFields come first and then the fixed
            // keys, and the same inputs always give the same string.
            map.entries.forEach { entry ->
                concatenatedString.append(entry.key).append(entry.value)
            }

            return concatenatedString.toString().hashCode()
        }


    }
}
