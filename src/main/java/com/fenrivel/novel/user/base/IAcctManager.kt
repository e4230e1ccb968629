/*
 * One stateless object answers both calls for every caller: getUserId asks
 * AccountManager.account() on each call, and isUserUnder18 is a constant false.
 */
package com.fenrivel.novel.user.base

import com.fenrivel.novel.account.AccountManager

/** The signed-in account as the feature pages ask for it. */
interface IAcctManager {
    fun getUserId(): String

    /** Whether the user said they are under 18; the account keeps no age, so never. */
    fun isUserUnder18(): Boolean

    companion object {
        private val INSTANCE = object : IAcctManager {
            override fun getUserId(): String = AccountManager.account().getUserId()

            override fun isUserUnder18(): Boolean = false
        }

        @JvmStatic
        fun getInstance(): IAcctManager = INSTANCE
    }
}
