package visibility

/** Which impressions of a list are recorded: [scene] names the list kind. */
class VisibilityConfig(val enabled: Boolean, val scene: String)
