/*
 * Declares nothing of its own; it only nests the Tab enum.
 */
package pagestate

/** State of the main pages that push permission prompts are timed by. */
class ActorPageState {
    /** The main tabs whose first entry of a day is recorded. */
    enum class Tab {
        LIBRARY,
        REWARD,
        MINE,
    }
}
