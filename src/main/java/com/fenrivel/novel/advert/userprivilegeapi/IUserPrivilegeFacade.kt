package com.fenrivel.novel.advert.userprivilegeapi

/** The user's privileges as other modules grant them. */
interface IUserPrivilegeFacade {
    /** Grants a privilege for a time; every caller passes false as the second argument, which the grant does not read. */
    fun addTemporaryTimePrivilege(privilege: TemporaryPrivilege, sync: Boolean)
}

/** A privilege granted from startTime for durationInSecond seconds, until expireTime (epoch seconds). */
class TemporaryPrivilege(
    val privilegeId: String,
    val name: String,
    val startTime: Long,
    val durationInSecond: Long,
    val expireTime: Long,
)
