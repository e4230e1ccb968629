package com.ss.android.ugc.aweme.rich.reward

/**
 * 关闭/跳过广告拦截门禁。
 */
interface IGmtRewardAdUserExitGate {
    /** 是否拦截本次用户离开意图 */
    fun shouldInterceptUserExit(): Boolean
}
