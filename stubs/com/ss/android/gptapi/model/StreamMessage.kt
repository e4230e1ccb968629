// Stand-in for the outside chat SDK's API model (not served): a chat message, its creation time
// (ms) and the extras its row is drawn with.
package com.ss.android.gptapi.model

import android.os.Bundle

class StreamMessage(val createTime: Long) {
    val extra = Bundle()
}
