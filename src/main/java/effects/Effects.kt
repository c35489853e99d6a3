package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The latest value of [flow] passed through [map]; [initial] until the flow emits.
 */
@Composable
fun <S, T> collectMappedState(flow: Flow<S>, initial: T, map: (S) -> T): State<T> =
    remember(flow) { flow.map { map(it) } }.collectAsState(initial)

@JvmName("collectMappedStateOf")
@Composable
fun <S, T> Flow<S>.collectMappedState(initial: T, mapper: (S) -> T): State<T> =
    collectMappedState(this, initial, mapper)

/**
 * Hands every value of this flow to [collector] while the caller is in the composition.
 */
@Composable
fun <T> Flow<T>.collectEffects(collector: suspend (T) -> Unit) {
    LaunchedEffect(this) { collect { collector(it) } }
}

/** Hands every value received on this channel to [collector] while the caller is composed. */
@Composable
fun <T> ReceiveChannel<T>.collectEffects(collector: suspend (T) -> Unit) = ChannelEffect(this, collector)

/** Hands every notice received to [onNotice] while the caller is in the composition. */
@Composable
fun <T> CollectNotices(notices: ReceiveChannel<T>, onNotice: suspend (T) -> Unit) {
    LaunchedEffect(notices) { for (notice in notices) onNotice(notice) }
}

@Composable
fun <T> CollectNotices(notices: Flow<T>, onNotice: suspend (T) -> Unit) {
    notices.collectEffects(onNotice)
}

/** Hands every value received on [channel] to [effectHandler] while the caller is composed. */
@Composable
fun <T> ChannelEffect(channel: ReceiveChannel<T>, effectHandler: suspend (T) -> Unit) {
    LaunchedEffect(channel) { for (value in channel) effectHandler(value) }
}

@Composable
fun <T> ChannelEffect(channel: Flow<T>, effectHandler: suspend (T) -> Unit) {
    channel.collectEffects(effectHandler)
}

/** Hands every value of [flow] to [collector] while the caller is composed. */
@Composable
fun <T> CollectEffect(flow: Flow<T>, collector: suspend (T) -> Unit) {
    flow.collectEffects(collector)
}

@Composable
fun <T> CollectFlow(flow: Flow<T>, action: suspend (T) -> Unit) {
    flow.collectEffects(action)
}

@Composable
fun <T> ObserveFlow(flow: Flow<T>, action: suspend (T) -> Unit) {
    flow.collectEffects(action)
}
