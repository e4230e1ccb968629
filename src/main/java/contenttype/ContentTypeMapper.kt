/*
 * Maps a series type code to a VideoContentType by comparing each constant's value as text; the
 * first match in declaration order wins.
 */
package contenttype

import com.belnevio.read.rpc.model.VideoContentType

object ContentTypeMapper {
    /** The content type of a series' type code ("1" a movie); null for an ordinary series. */
    @JvmStatic
    fun toContentType(seriesType: String?): VideoContentType? =
        VideoContentType.values().firstOrNull { it.value.toString() == seriesType }
}
