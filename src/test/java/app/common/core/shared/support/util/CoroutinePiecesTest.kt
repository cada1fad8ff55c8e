/*
 * Checks two small coroutine adapters: ChannelForwarder, whose accept casts its argument to
 * WindowLayoutInfo and sends it into a channel, and RemovedNode, whose toString wraps the node it
 * marks.
 */
package app.common.core.shared.support.util

import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CoroutinePiecesTest {

    @Test
    fun channelForwarderSendsEachLayoutInfoIntoTheChannel() {
        // A buffered channel lets accept send without a waiting receiver, and the same instance is
        // then read back out of it.
        val channel = Channel<WindowLayoutInfo>(Channel.BUFFERED)
        val info = WindowLayoutInfo(emptyList())
        ChannelForwarder(channel).accept(info)
        assertSame(info, runBlocking { channel.consumeAsFlow().first() })
    }

    @Test(expected = ClassCastException::class)
    fun channelForwarderRejectsOtherValues() {
        // A String passed to accept fails the cast to WindowLayoutInfo, which is where the
        // ClassCastException comes from.
        ChannelForwarder(Channel(Channel.BUFFERED)).accept("not a layout")
    }

    @OptIn(InternalCoroutinesApi::class)
    @Test
    fun removedNodeNamesTheNodeItMarks() {
        val node = LockFreeLinkedListNode()
        // The expected text embeds the node's own toString inside "Removed[...]".
        assertEquals("Removed[$node]", RemovedNode(node).toString())
    }
}
