/*
 * Holds LiveData that the chapter lock page and its activity share. The activity sets
 * configLiveData, colorLiveData and loadingLiveData. The page reports clicks and load outcomes
 * through sendAction, and others can only observe those through actionLiveData.
 */
package com.fenrivel.novel.advert.chapterlockadimpl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import lib.novel.biz.advert.chapterlock.AdLockConfig

/**
 * What a chapter lock page shares with its activity: the lock's config, the reader's colors and
 * whether the reader is loading, handed in; and the page's actions, handed out.
 */
class ListenerViewModel : ViewModel() {
    /**
     * The actions come in three sets: the plain ones, the _FIRST ones and the _SECOND ones. Each
     * set has a click, a load success and a load failure.
     */
    enum class ListenerAction {
        ACTION_BUTTON_CLICK, ACTION_LOAD_SUCCESS, ACTION_LOAD_FAIL,
        ACTION_BUTTON_CLICK_FIRST, ACTION_LOAD_SUCCESS_FIRST, ACTION_LOAD_FAIL_FIRST,
        ACTION_BUTTON_CLICK_SECOND, ACTION_LOAD_SUCCESS_SECOND, ACTION_LOAD_FAIL_SECOND,
    }

    /** The reader's background and text colors and its theme (1 to 5). */
    data class ColorState(val bgColor: Int, val textColor: Int, val theme: Int)

    val configLiveData = MutableLiveData<AdLockConfig>()
    val colorLiveData = MutableLiveData<ColorState>()
    val loadingLiveData = MutableLiveData<Boolean>()

    private val actions = MutableLiveData<ListenerAction>()
    /**
     * The mutable source stays private and only a read-only view is exposed, so sendAction is the
     * only way to post an action.
     */
    val actionLiveData: LiveData<ListenerAction> = actions

    fun sendAction(action: ListenerAction) {
        // setValue must run on the main thread. An observer that is inactive at that moment later
        // receives only the latest action.
        actions.value = action
    }
}
