/*
 * Wraps the double-column search result settings, mapping the raw type to a DoubleColumnType and
 * replacing a non-positive request limit with 10, while equality and hashing use the raw fields.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName

/**
 * 搜索结果双排展示轻量配置模型（v546）。
 *
 * 输入 JSON 结构：
 * ```json
 * {
 *   "type": 0,
 *   "requestLimit": 10
 * }
 * ```
 */
class SearchResultDoubleColumnV546Model(
    @SerializedName("type") private val type: Int = DoubleColumnType.V0.value,
    @SerializedName("requestLimit") private val requestLimit: Long = 10L,
) {
    val columnType: DoubleColumnType
        get() = DoubleColumnType.fromValue(type)

    // 非正数时回落到 10
    val effectiveRequestLimit: Long
        get() = if (requestLimit > 0) requestLimit else 10L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Raw fields are compared, so limits 0 and -1 differ here even though both give an
        // effective limit of 10.
        if (other !is SearchResultDoubleColumnV546Model) return false
        if (type != other.type) return false
        if (requestLimit != other.requestLimit) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type
        // With type 1 and requestLimit 10, the hash is 31 * 1 + 10 = 41.
        result = 31 * result + requestLimit.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchResultDoubleColumnV546Model(type=$type, requestLimit=$requestLimit)"
    }

    companion object SearchResultDoubleColumnLoader {
        fun createDefault(): SearchResultDoubleColumnV546Model {
            return SearchResultDoubleColumnV546Model()
        }
    }
}
