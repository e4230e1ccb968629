/*
 * Settings contract whose getModel returns AcctLoginAndSignUpOptimizeV544Model or null; StorageKey
 * binds it to that model's KEY.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import settingsannotation.StorageKey

import com.bytedance.news.common.settings.api.annotation.ISettings

@StorageKey(storageKey = AcctLoginAndSignUpOptimizeV544Model.KEY)
interface IAcctLoginAndSignUpOptimizeV544Config : ISettings {

    fun getModel(): AcctLoginAndSignUpOptimizeV544Model?
}
