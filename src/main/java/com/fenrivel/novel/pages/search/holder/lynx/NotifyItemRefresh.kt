/*
 * Runs as a named task that removes the holder's current adapter position through its recycler
 * client, if one is set.
 */
package com.fenrivel.novel.pages.search.holder.lynx

import common.novel.base.task.named.NamedTask

/**
 * 通知列表移除当前卡片的 task.
 */
class NotifyItemRefresh(val holder: SearchLynxCardHolder) :
    NamedTask<String>("") {
    override fun execute() {
        holder.recyclerClient?.removeItem(holder.adapterPosition, true)
    }
}
