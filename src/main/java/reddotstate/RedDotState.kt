/*
 * withCount returns a changed copy and leaves this state as it was.
 */
package reddotstate

/**
 * The inbox red dot as the coordinator reports it: the number of unread items; no items, no dot.
 */
data class RedDotState(val count: Int = 0) {
    fun withCount(count: Int): RedDotState = copy(count = count)
}
