// Stand-in for the outside chat SDK (com.ss.android.gpt.chat, not served): a chat's view model as
// its plug-ins see it: the chat's messages, and a change of its shown list handed through the plug-ins.
package com.ss.android.gpt.chat.vm

import com.ss.android.gptapi.model.StreamMessage

open class ChatViewModel {
    val chatInfo = ChatInfo()

    class ChatInfo {
        /** The chat's messages, without the rows plug-ins put between them. */
        val pureMessageList: MutableList<StreamMessage> = mutableListOf()
    }

    /** The shown list after a change, and whether the change inserted or removed messages. */
    data class DiffResult(
        val result: MutableList<Any>,
        val hasInserted: Boolean = false,
        val hasRemoved: Boolean = false,
        val isInsertEvent: Boolean = false
    )
}

/** A plug-in of the chat view model: sees each change of the shown list and hands it on. */
interface ChatPlugin {
    fun onMessageUpdate(
        vm: ChatViewModel,
        input: ChatViewModel.DiffResult,
        output: (ChatViewModel.DiffResult) -> Unit
    ) {
        output(input)
    }
}
