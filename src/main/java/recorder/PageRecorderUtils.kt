/*
 * The copy is a new recorder; putAll copies the map entries, but the values themselves are shared
 * with the source.
 */
package recorder

import com.fenrivel.baselib.report.PageRecorder

object PageRecorderUtils {
    /** A new recorder with the same fields, so adding to it leaves [source] unchanged. */
    @JvmStatic
    fun copy(source: PageRecorder): PageRecorder {
        val result = PageRecorder()
        result.extraInfo.putAll(source.extraInfo)
        result.params.putAll(source.params)
        return result
    }
}
