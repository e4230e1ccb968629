package panel

/** The height of a bottom panel's content, in pixels. */
class DialogSizeParams(val contentHeight: Int)
