package support

/** Marks a member kept only so that older callers still compile. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class CompatibilityMarker
