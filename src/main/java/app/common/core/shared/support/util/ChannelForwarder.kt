package app.common.core.shared.support.util

class ChannelForwarder(@JvmField val channel: BufferedChannelSink) : Consumer2 {
    override fun accept(value: Any?) {
        // Any value that is not a ChannelInfo fails the cast.
        channel.trySend(value as ChannelInfo)
    }
}
