/*
 * Each switch state carries an int value: -1 for CLOSE and 1 for OPEN.
 */
package subtitleinfo

/** The subtitle switch of a series: CLOSE turns its subtitles off. */
enum class DramaTracker(val value: Int) {
    CLOSE(-1),
    OPEN(1),
}
