package dialogs

import kotlinx.coroutines.channels.Channel
import notice.Notice

/** The notices a controller hands to its screen, which shows each one as it is received. */
class Dialogs(channel: Channel<Notice> = Channel()) : Channel<Notice> by channel {

    suspend fun show(notice: Notice) = send(notice)
}
