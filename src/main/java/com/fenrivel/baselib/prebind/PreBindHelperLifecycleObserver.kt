/*
 * Links a lifecycle owner to ActorPageState. Resume marks the page as shown and pause marks it as
 * hidden.
 */
package com.fenrivel.baselib.prebind

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import prebindsupport.ActorPageState

class PreBindHelperLifecycleObserver: DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        ActorPageState.onPageShown(null)
    }

    override fun onPause(owner: LifecycleOwner) {
        ActorPageState.onPageHidden(null)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
