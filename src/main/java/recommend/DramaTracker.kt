/*
 * Builds a JSON object string from the info map and an optional extra. A null map adds no fields,
 * and a null or empty extra is left out.
 */
package recommend

import org.json.JSONObject

/** The recommend info a click on a recommended series reports. */
object DramaTracker {
    @JvmStatic
    fun buildRecommendInfo(info: Map<String, String>?, extra: String?): String {
        val json = JSONObject()
        info?.forEach { (key, value) -> json.put(key, value) }
        if (!extra.isNullOrEmpty()) json.put("extra", extra)
        return json.toString()
    }
}
