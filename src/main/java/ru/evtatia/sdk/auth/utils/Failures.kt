package ru.evtatia.sdk.auth.utils

import dialogs.Dialogs
import kotlinx.coroutines.channels.Channel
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
) {
    if (failure is ProcessingRequestFailure) {
        onRetryAfter(OffsetDateTime.now().plusSeconds(failure.retryAfter))
    } else {
        channel.send(Notice.alert(resourceMapper.map(failure)))
    }
}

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
