/*
 * Keeps the adapter's list shaped as an optional subtitle header, then the ranked drama or actor
 * items, then one footer carrying the load status, with a holder registered for each of these four
 * row types. submitData drops items of unregistered types and compares the result with the last
 * submitted snapshot. If the subtitle is unchanged, the adapter still matches that snapshot and
 * the old items are an identity prefix of the new ones, only the footer is updated or only the new
 * items are inserted. Any other case rebuilds the whole list. clearSnapshot forces the next submit
 * to rebuild.
 */
package com.fenrivel.novel.feature.bookmall.ranksubpage

import android.view.View
import rankpage.ActorLoadStatus
import rankpage.ActorPageInfo
import rankpage.ActorPageResult
import rankpage.ActorPageState
import rankpage.ActorPageStateHolder
import rankpage.DramaItem
import shared.novel.base.adapter.recycler.HolderFactory
import rankpage.TabMeta
import com.fenrivel.baselib.adapter.RecyclerClient
import com.fenrivel.baselib.report.PageRecorder
import showable.ShowableItem
import actor.ActorItem

class RankSubPageRecyclerClient(
    private val pageRecorder: PageRecorder?,
    private val isPageActive: () -> Boolean,
    private val tabMetaProvider: () -> TabMeta?,
    private val openDrama: (item: DramaItem, clickView: View, recorder: PageRecorder) -> Unit,
    private val openActor: (item: ActorItem, clickView: View, recorder: PageRecorder) -> Unit,
    private val onContentPreDraw: () -> Unit,
    private val onLoadMoreRetry: () -> Unit,
) : RecyclerClient() {

    /**
     * Record of the last list handed to the adapter; items are later compared by reference, not by
     * equals.
     */
    private data class SubmitSnapshot(
        val items: List<ShowableItem>,
        val status: ActorLoadStatus,
        val subTitle: String
    )
    override fun getItemBaseClass(): Class<out ShowableItem> =
        ShowableItem::class.java

    /**
     * Null before the first submit and after clearSnapshot, which sends the next submitData down
     * the full-rebuild path.
     */
    private var lastSnapshot: SubmitSnapshot? = null

    init {
        register(
            ActorPageState::class.java,
            HolderFactory(ActorPageState::class.java) { parent ->
                ActorPageStateHolder(parent)
            }
        )
        register(
            DramaItem::class.java,
            HolderFactory(
                DramaItem::class.java
            ) { parent ->
                RankSubPageVideoHolder(parent, pageRecorder, isPageActive, onContentPreDraw, tabMetaProvider, openDrama)
            }
        )
        register(
            ActorItem::class.java,
            HolderFactory(
                ActorItem::class.java
            ) { parent ->
                RankSubPageActorHolder(parent, pageRecorder, isPageActive, onContentPreDraw, tabMetaProvider, openActor)
            }
        )
        register(
            ActorPageInfo::class.java,
            HolderFactory(ActorPageInfo::class.java) { parent ->
                ActorPageResult(parent, onLoadMoreRetry)
            }
        )
    }

    // True when the adapter still holds exactly this snapshot: optional header, the same item instances, then the footer.
    private fun isCompatible(snapshot: SubmitSnapshot): Boolean {
        val data = getDataList()
        val hasSubTitle = snapshot.subTitle.isNotBlank()
        // Expected row count is items plus an optional header plus the footer; for example, 10
        // items with a subtitle need 12 rows.
        if (data.size != snapshot.items.size + (if (hasSubTitle) 1 else 0) + 1) return false
        if (hasSubTitle) {
            val state = data.firstOrNull() as? ActorPageState ?: return false
            if (state.title != snapshot.subTitle) return false
        }
        val offset = if (hasSubTitle) 1 else 0
        snapshot.items.forEachIndexed { index, item ->
            if (data[offset + index] !== item) return false
        }
        // The footer must be the last row, and its status must still match the snapshot's.
        val info = data.lastOrNull() as? ActorPageInfo ?: return false
        return info.status == snapshot.status
    }

    private fun isPrefixOf(prefix: List<ShowableItem>, full: List<ShowableItem>): Boolean {
        if (prefix.size > full.size) return false
        // Compares by reference (!==), so an equal but newly created item counts as a mismatch and
        // leads to a full rebuild.
        prefix.indices.forEach { if (prefix[it] !== full[it]) return false }
        return true
    }

    // Inserts only the newly loaded items before the footer.
    private fun appendDiff(old: SubmitSnapshot, new: SubmitSnapshot) {
        val data = getDataList()
        val infoIndex = data.lastIndex
        // Example: with 20 old and 30 new items, new items 20 to 29 go in at the footer's index,
        // pushing the footer 10 places down.
        val appended = new.items.subList(old.items.size, new.items.size)
        data.addAll(infoIndex, appended)
        val newInfoIndex = infoIndex + appended.size
        val statusChanged = old.status != new.status
        if (statusChanged) {
            // The footer is replaced with a new ActorPageInfo instead of being changed in place.
            data[newInfoIndex] = ActorPageInfo(new.status)
        }
        // The insert is notified before the change, because newInfoIndex is a position after the
        // insert.
        notifyItemRangeInserted(infoIndex, appended.size)
        if (statusChanged) notifyItemChanged(newInfoIndex)
    }

    private fun submitFresh(snapshot: SubmitSnapshot) {
        val list = ArrayList<Any>()
        // A blank subtitle means no header row, which matches the offset used in isCompatible.
        if (snapshot.subTitle.isNotBlank()) list.add(ActorPageState(snapshot.subTitle))
        list.addAll(snapshot.items)
        list.add(ActorPageInfo(snapshot.status))
        setDataList(list)
        lastSnapshot = snapshot
    }

    private fun updateStatus(old: ActorLoadStatus, new: ActorLoadStatus) {
        // An unchanged status sends no notification, so the footer is not rebound.
        if (old == new) return
        val data = getDataList()
        val infoIndex = data.lastIndex
        data[infoIndex] = ActorPageInfo(new)
        notifyItemChanged(infoIndex)
    }

    fun clearSnapshot() {
        lastSnapshot = null
    }

    fun submitData(data: List<ShowableItem>, status: ActorLoadStatus, subTitle: String) {
        // Items whose class has no registered holder are removed before the snapshot is built, so
        // snapshots hold only rows that can be shown.
        val filtered = data.filter { isRegistered(it.javaClass) }
        val newSnapshot = SubmitSnapshot(filtered, status, subTitle)
        val last = lastSnapshot
        // Any of these mismatches rebuilds the list from scratch rather than trying a partial
        // update.
        if (last == null || last.subTitle != newSnapshot.subTitle || !isCompatible(last) || !isPrefixOf(last.items, newSnapshot.items)) {
            submitFresh(newSnapshot)
            return
        }
        // The prefix check already passed, so equal sizes mean the same items and only the footer
        // status can differ.
        if (last.items.size == newSnapshot.items.size) {
            updateStatus(last.status, newSnapshot.status)
        } else {
            appendDiff(last, newSnapshot)
        }
        lastSnapshot = newSnapshot
    }
}
