package app.coroutines.channel

import app.state.ChannelLock
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

/**
 * Handles each Unit signal in order; consumeEach cancels the channel when this loop ends or
 * throws.
 */
internal suspend fun ChannelConsumer(channel: Channel<Unit>) {
    channel.consumeEach {
        ConsumerState.flag.set(false)
        // Reset the shared state only when its holder reports pending work.
        if (synchronized(ChannelLock.lock) { ChannelLock.state.uiStateHolder?.isReady() == true }) {
            ChannelLock.reset()
        }
    }
}
