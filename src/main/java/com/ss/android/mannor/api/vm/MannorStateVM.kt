/*
 * Keeps a state object and republishes its event fields through LiveData. Construction creates one
 * LiveData for each declared state field typed ClickEvent or TestEvent, keyed by that type. Each
 * setState runs the reducer, posts every event field that differs by equals from the previous
 * state, then remembers the new state. Posting uses LiveData.setValue, so setState belongs on the
 * main thread.
 */
package com.ss.android.mannor.api.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class MannorStateVM<S : State> : ViewModel() {
    private val initState by lazy { defaultState() }

    /**
     * Baseline for diffing; initialising it here forces initState, so defaultState runs once
     * during construction.
     */
    private var lastState = initState

    private val liveDataMap: MutableMap<Class<out MannorEvent>, MutableLiveData<out MannorEvent>> = mutableMapOf()

    private lateinit var currentState: S

    /**
     * Before the first setState, each read calls defaultState again instead of returning
     * initState.
     */
    val state: S
        get() = if (::currentState.isInitialized) currentState else defaultState()

    abstract fun defaultState(): S

    init {
        getOrSetLiveData(initialise = true)
    }

    fun <T : MannorEvent> observeOn(eventClazz: Class<T>): MutableLiveData<T>? {
        // Null means no state field has this event type.
        if (!liveDataMap.containsKey(eventClazz)) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return liveDataMap[eventClazz] as? MutableLiveData<T>
    }

    /**
     * On init, registers a LiveData for each event field of the state; otherwise
     * pushes each event field that changed since the last state to its LiveData.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getOrSetLiveData(initialise: Boolean = false) {
        val providedState: S = if (initialise) initState else currentState
        providedState.javaClass.declaredFields.forEach { field ->
            runCatching<Unit> {
                val liveData = liveDataMap[field.type] as MutableLiveData<MannorEvent>?
                field.isAccessible = true
                // Fields of any other type are skipped, and reflection errors are swallowed by
                // runCatching.
                when (field.type) {
                    ClickEvent::class.java -> {
                        when {
                            initialise -> liveDataMap[field.type as Class<ClickEvent>] = MutableLiveData<ClickEvent>()
                            field.get(lastState) != field.get(currentState) -> liveData?.value = field.get(currentState) as? ClickEvent
                            else -> {
                            }
                        }
                    }
                    TestEvent::class.java -> {
                        when {
                            initialise -> liveDataMap[field.type as Class<TestEvent>] = MutableLiveData<TestEvent>()
                            field.get(lastState) != field.get(currentState) -> liveData?.value = field.get(currentState) as TestEvent
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    fun setState(reducer: S.() -> S) {
        if (!::currentState.isInitialized) {
            currentState = initState
        }
        currentState = currentState.reducer()
        getOrSetLiveData(initialise = false)
        // Saved only after posting, so the next call diffs against this state.
        lastState = currentState
    }
}
