/*
 * Rewrites chat list diffs so that date separator rows sit among the messages, and sets each
 * message's top margin. On an insert, it walks input.result, puts a TimeLine before any
 * StreamMessage whose createTime isSameTime says differs from the previous message's, and records
 * a margin in the message's extra. It then replaces the list contents and emits a copy flagged as
 * an insert event. TimeLine rows are bound by the nested delegate and VH.
 */
package com.fenrivel.novel.feature.chatbot.chat.plugins

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ss.android.gpt.chat.vm.ChatPlugin
import com.ss.android.gpt.chat.vm.ChatViewModel
import com.ss.android.gptapi.model.StreamMessage
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.chatbot.R

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import lib.base.util.common.ext.date.isSameTime

import z.a.a.c

class InsertTimeLinePlugin : ChatPlugin {
    class TimeLineDelegate : c<TimeLine, VH>() {

        /**
         * Inflates without attaching to parent, leaving attachment to the RecyclerView.
         */
        override fun b(inflater: LayoutInflater, parent: ViewGroup): VH {
            return VH(inflater.inflate(R.layout.cb_chat_time_line_item, parent, false))
        }

        override fun a(holder: VH, item: TimeLine) {
            // The default locale's long date pattern shows only the date, not the time of day.
            holder.timeView.text = SimpleDateFormat.getDateInstance(DateFormat.LONG).format(
                item.timeInMs
            )
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeView: TextView = itemView.findViewById(R.id.tv_time)
    }

    data class TimeLine(val timeInMs: Long)

    override fun onMessageUpdate(
        vm: ChatViewModel,
        input: ChatViewModel.DiffResult,
        output: (ChatViewModel.DiffResult) -> Unit
    ) {

        if (input.hasInserted) {
            // Both Date objects are reused for every item by setting their time.
            val prevTime = Date()
            val nowTime = Date()

            val result = mutableListOf<Any>()

            var prevItem: Any? = null

            // A TimeLine left from an earlier pass is not a StreamMessage, so the message after it
            // gets no second separator.
            input.result.forEach { item ->
                var shouldInsertTimeLine = false
                // A time line goes before a message whose time differs from the previous message
                if ((prevItem == null || prevItem is StreamMessage) && item is StreamMessage) {
                    val prevMsg = prevItem as? StreamMessage
                    // The first message is compared against time 0.
                    prevTime.time = prevMsg?.createTime ?: 0L
                    val nowMsg = item as StreamMessage
                    nowTime.time = nowMsg.createTime
                    if (!isSameTime(prevTime, nowTime)) {
                        shouldInsertTimeLine = true
                        result.add(TimeLine(nowMsg.createTime))
                    }
                }
                if (item is StreamMessage) {
                    if (shouldInsertTimeLine) {
                        // A message under a separator gets a 44dp top offset; any other message
                        // gets 24dp.
                        item.extra.putInt(
                            "margin_top",
                            BaseApplication.getContext().resources.getDimensionPixelOffset(R.dimen.dp_44)
                        )
                    } else {
                        item.extra.putInt(
                            "margin_top",
                            BaseApplication.getContext().resources.getDimensionPixelOffset(R.dimen.dp_24)
                        )
                    }
                }

                result.add(item)

                prevItem = item
            }


            // The list is refilled in place, so the copied DiffResult carries the new items.
            input.result.clear()
            input.result.addAll(result)

            output(input.copy(isInsertEvent = true))
            // Returning here skips the default super handling for inserts.
            return
        }
        /**
         * Once no messages remain, the diff result is emptied as well, which also drops leftover
         * TimeLine rows.
         */
        if (input.hasRemoved && vm.chatInfo.pureMessageList.isEmpty()) {
            input.result.clear()
        }
        super.onMessageUpdate(vm, input, output)
    }
}
