/*
 * Turns an identity key into a generation number by delegating entirely to
 * IdentityGenerations.ensureGeneration.
 */
package com.fenrivel.novel.reddot

import com.fenrivel.novel.reddot.api.IRedDotQueryCoordinator
import reddotquery.IdentityGenerations

class RedDotQueryCoordinator : IRedDotQueryCoordinator {
    override fun ensureIdentity(identityKey: String): Long {
        return IdentityGenerations.ensureGeneration(identityKey)
    }
}
