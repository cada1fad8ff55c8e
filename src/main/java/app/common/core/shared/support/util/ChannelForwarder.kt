package app.common.core.shared.support.util

import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.channels.Channel

class ChannelForwarder(@JvmField val channel: Channel<WindowLayoutInfo>) : Consumer<Any?> {
    override fun accept(value: Any?) {
        // Any value that is not a WindowLayoutInfo fails the cast.
        channel.trySend(value as WindowLayoutInfo)
    }
}
