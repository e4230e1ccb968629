/*
 * Supplies RuleEngineService with a Context, logging and feature switches, per-biz and per-trigger
 * enablement, strategy and constant-pool configs, allow and block lists, capacity and tc.
 */
package com.bytedance.pns.engine

import android.content.Context

interface ConfigProvider {
    fun getContext(): Context?
    fun enableLog(): Boolean
    fun enableValidateAbility(): Boolean
    fun enableNameListAbility(): Boolean
    fun bizEnable(triggerBiz: String): Boolean
    fun triggerIdEnable(triggerId: String): Boolean
    fun getStrategyConfig(): String?
    fun getConstPoolConfig(): ConstPoolConfig?
    fun getStrategyAllowList(): List<String>?
    fun getStrategyBlockList(): List<String>?
    fun capacity(): Long
    fun enableActivate(): Boolean
    fun tc(): Int
}
