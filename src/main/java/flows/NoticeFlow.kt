package flows

import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice

/** The stream a screen's handlers emit notices into; the screen shows each as a snackbar. */
typealias NoticeFlow = MutableSharedFlow<Notice>
