/*
 * Relays banner-side actions to reader observers through actionEvents. postAction assigns value
 * directly, so it must be called on the main thread.
 */
package com.fenrivel.novel.advert.readerbottombannerimpl;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 通信类适配器.
 * 把广告Fragment中view的发送的响应事件告诉给阅读器.
 */
class BannerViewToReaderViewModel : ViewModel() {
    enum class ActionType(val value: Int) {
        ACTION_CLOSE_BUTTON_CLICK(1)
    }

    val actionEvents = MutableLiveData<ActionType>()

    fun postAction(actionType: ActionType) {
        actionEvents.value = actionType
    }
}
