/*
 * Decides whether a status update shows the given text. It returns the formatted text for timeout,
 * cancelled and unavailable statuses, and for failures caused by network or server errors. For any
 * other status it returns null.
 */
package app.otp

class TextOrNullResolver : suspend (String, StatusUpdate) -> String? {
    override suspend fun invoke(text: String, result: StatusUpdate): String? {
        return when (val status = result.status) {
            is FailedStatus -> {
                when (status.error) {
                    is NetworkError -> MessageFormatter.format(text)
                    is ServerError -> MessageFormatter.format(text)
                    else -> null
                }
            }
            is TimeoutStatus -> MessageFormatter.format(text)
            is CancelledStatus -> MessageFormatter.format(text)
            is UnavailableStatus -> MessageFormatter.format(text)
            else -> null
        }
    }
}
