/*
 * Keeps one counter and the last identity key under a lock. Repeat calls with the same key return
 * the same number.
 */
package reddotquery

/**
 * Numbers the identities (accounts) that red dot queries run for: an identity keeps its generation
 * while it stays active, and each switch to another identity starts a new generation, so answers
 * to queries of an earlier identity can be told apart.
 */
object IdentityGenerations {
    private var activeIdentityKey: String? = null
    private var generation = 0L

    @JvmStatic
    @Synchronized
    fun ensureGeneration(identityKey: String): Long {
        // Example: keys A, A, B, A give 1, 1, 2, 3, so coming back to an earlier identity still
        // gets a new number.
        if (identityKey != activeIdentityKey) {
            activeIdentityKey = identityKey
            generation++
        }
        return generation
    }
}
