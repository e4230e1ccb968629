package w82

/** A result that a page hands back to the page that opened it. */
interface ActorPageResult
