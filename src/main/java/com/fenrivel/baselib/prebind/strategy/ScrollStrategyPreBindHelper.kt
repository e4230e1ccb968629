/*
 * Connects a ScrollStrategyPreBindHandler to a RecyclerView and destroys the handler when the
 * view's resolved LifecycleOwner is destroyed. setActive may be called before or after bind: the
 * flag is stored, and bind starts the new handler only if it is true.
 */
package com.fenrivel.baselib.prebind.strategy

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import prebindconfig.PreBindConfig
import prebindconfig.ScrollDirection

import viewlifecycle.ViewLifecycleResolver

class ScrollStrategyPreBindHelper {

    private var recyclerView: RecyclerView? = null

    private var handler: ScrollStrategyPreBindHandler? = null

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Stays null until setActive is called, so bind starts nothing until activation is requested.
     */
    private var active: Boolean? = null

    private val lifecycleObserver by lazy {
        object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
            }

            override fun onResume(owner: LifecycleOwner) {
            }

            /**
             * Destroys the handler first, then unregisters, so this observer receives no further
             * lifecycle events.
             */
            override fun onDestroy(owner: LifecycleOwner) {
                handler?.destroy()
                lifecycleOwner?.lifecycle?.removeObserver(this)
            }
        }
    }

    fun bind(recyclerView: RecyclerView, config: PreBindConfig?) {
        if (recyclerView.context == null) {
            return
        }
        val config = config ?: createDefaultConfig()
        handler = ScrollStrategyPreBindHandler(recyclerView.context, recyclerView, config)
        lifecycleOwner = ViewLifecycleResolver.getViewLifecycleOwner(recyclerView, recyclerView.context)
        lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
        this.recyclerView = recyclerView
        if (active == true) {
            handler?.start()
        }
    }

    fun setActive(active: Boolean) {
        this.active = active
        if (active) {
            handler?.start()
        } else {
            handler?.stop()
        }
    }

    companion object {
        /**
         * Used when bind receives a null config: one item, a buffer of two, and both scroll
         * directions.
         */
        fun createDefaultConfig(): PreBindConfig {
            return PreBindConfig().apply {
                setItemCount(1)
                setBufferCount(2)
                setDirection(ScrollDirection.BOTH)
            }
        }
    }

}
