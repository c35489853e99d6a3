package ru.evtatia.sdk.auth.utils

import dialogs.Dialogs
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure

/**
 * A request the server has not finished hands the time it may be repeated at to [onRetryAfter];
 * any other failure is shown as an alert with its message.
 */
suspend fun handleFailure(
    channel: Channel<Notice>,
    failure: Failure,
    resourceMapper: ResourceMapper,
    onRetryAfter: (OffsetDateTime) -> Unit,
) = handleFailure(failure, resourceMapper, onRetryAfter) { channel.send(it) }

/** The same as the channel form, for a screen whose notices come through a flow (PhoneEnterEventHandler). */
suspend fun handleFailure(
    notices: MutableSharedFlow<Notice>,
    failure: Failure,
    resourceMapper: ResourceMapper,
    onRetryAfter: (OffsetDateTime) -> Unit,
) = handleFailure(failure, resourceMapper, onRetryAfter) { notices.emit(it) }

private suspend fun handleFailure(
    failure: Failure,
    resourceMapper: ResourceMapper,
    onRetryAfter: (OffsetDateTime) -> Unit,
    showNotice: suspend (Notice) -> Unit,
) {
    if (failure is ProcessingRequestFailure) {
        onRetryAfter(OffsetDateTime.now().plusSeconds(failure.retryAfter))
    } else {
        showNotice(Notice.alert(resourceMapper.map(failure)))
    }
}

/** Sends [message] as an alert to the screen that shows the notices of this channel. */
suspend fun Channel<Notice>.notifyFailure(message: String) = send(Notice.alert(message))

/** Shows [message] as an alert through [dialogs]. */
suspend fun showError(dialogs: Dialogs, message: String) = dialogs.show(Notice.alert(message))

/** Sends [message] to the screen that shows the messages of this channel. */
suspend fun Channel<String>.showError(message: String) = send(message)

/**
 * A request the server has not finished hands the time it may be repeated at to [onRetryAfter];
 * any other failure's message is sent to the screen.
 */
suspend fun Channel<String>.showFailure(
    failure: Failure,
    resourceMapper: ResourceMapper,
    onRetryAfter: (OffsetDateTime) -> Unit,
) {
    if (failure is ProcessingRequestFailure) {
        onRetryAfter(OffsetDateTime.now().plusSeconds(failure.retryAfter))
    } else {
        send(resourceMapper.map(failure))
    }
}

/** Sends [message] as an alert to the screen that shows the notices of [channel]. */
suspend fun sendNotice(channel: Channel<Notice>, message: String) = channel.send(Notice.alert(message))

/** Sends [message] as an alert to the screen that shows the notices of [channel]. */
suspend fun showFailure(channel: Channel<Notice>, message: String) = channel.send(Notice.alert(message))
