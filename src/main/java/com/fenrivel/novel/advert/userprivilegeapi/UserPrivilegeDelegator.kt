/*
 * Keeps each privilege's expiry in memory and checks it against the clock. Grants extend from the
 * later of now and the current expiry, then notify every listener. The facade grant feeds the same
 * path in whole minutes.
 */
package com.fenrivel.novel.advert.userprivilegeapi

import common.base.ext.privilege.listener.PrivilegeChangeListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The user's ad privileges: each privilege holds until its expiry time. Listeners hear which
 * privileges changed.
 */
object UserPrivilegeDelegator : IUserPrivilegeFacade {
    /** No bottom banner in the reader while it holds; earned by watching a rewarded ad. */
    const val READER_BOTTOM_BANNER_AD = "reader_bottom_banner_ad"

    /**
     * Privilege id to expiry in epoch milliseconds. Entries are never removed, so an expired one
     * stays and simply reads as not held.
     */
    private val expiryByPrivilege = ConcurrentHashMap<String, Long>()
    /**
     * Copy-on-write, so a listener may register or unregister while a grant is notifying.
     */
    private val listeners = CopyOnWriteArrayList<PrivilegeChangeListener>()

    @JvmStatic
    fun registerPrivilegeListener(listener: PrivilegeChangeListener?) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @JvmStatic
    fun unRegisterPrivilegeListener(listener: PrivilegeChangeListener?) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun hasPrivilege(privilegeId: String): Boolean {
        val expiry = expiryByPrivilege[privilegeId] ?: return false
        // Strictly later than now: an expiry equal to the current millisecond already counts as
        // lapsed.
        return expiry > System.currentTimeMillis()
    }

    @JvmStatic
    fun hasReaderBottomBannerAdPrivilege(): Boolean = hasPrivilege(READER_BOTTOM_BANNER_AD)

    /** No ads in the reader for a long time; while it holds, the mall offers no ad-free dialog. */
    const val LT_OPT_READER_AD_FREE = "lt_opt_reader_ad_free"

    @JvmStatic
    fun hasLtOptReaderAdFreePrivilege(): Boolean = hasPrivilege(LT_OPT_READER_AD_FREE)

    /** Grants the privilege for the given minutes from now, or extends it by them while it holds. */
    @JvmStatic
    fun grantPrivilege(privilegeId: String, minutes: Int) {
        // Zero or negative minutes change nothing and notify no one. A 59-second facade grant
        // arrives here as 0.
        if (minutes <= 0) {
            return
        }
        val now = System.currentTimeMillis()
        // While held, the new time stacks: 10 minutes left plus a 30-minute grant gives 40. Once
        // lapsed, it counts from now.
        val start = maxOf(now, expiryByPrivilege[privilegeId] ?: now)
        expiryByPrivilege[privilegeId] = start + minutes * 60_000L
        val changed = setOf(privilegeId)
        for (listener in listeners) {
            listener.onPrivilegeChange(changed)
        }
    }

    /** Grants the temporary privilege under its id for its duration, in whole minutes. */
    override fun addTemporaryTimePrivilege(privilege: TemporaryPrivilege, sync: Boolean) =
        grantPrivilege(privilege.privilegeId, (privilege.durationInSecond / 60).toInt())
}
