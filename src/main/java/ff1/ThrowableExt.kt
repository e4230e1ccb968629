package ff1

/** Reports an exception that a view caught and survived. */
fun Throwable.reportException() = VisibilityUtils.reportException(this)
