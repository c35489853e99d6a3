package notice

/**
 * A message shown in a snackbar by [NoticeManager]: its kind, its text and an optional action
 * with the handler that runs when the action is tapped.
 */
class Notice(
    val type: NoticeType,
    val text: String,
    val action: String? = null,
    val onClick: (() -> Unit)? = null,
) {

    enum class NoticeType {
        NORMAL,
        ALERT,
    }

    /** Shows this notice through the given manager. */
    fun show(noticeManager: NoticeManager) = noticeManager.showNotice(this)

    companion object {

        fun create(message: String): Notice = Notice(NoticeType.NORMAL, message)

        fun info(message: String): Notice = Notice(NoticeType.NORMAL, message)

        fun alert(message: String): Notice = Notice(NoticeType.ALERT, message)

        fun createAlert(message: String): Notice = Notice(NoticeType.ALERT, message)

        fun error(message: String): Notice = Notice(NoticeType.ALERT, message)
    }
}

/** The same notice under the names some screens use. */
typealias NoticeMessage = Notice

typealias ContentBlock = Notice

typealias NoticeEffect = Notice

/** The notice manager under the name some screens use. */
typealias NoticeState = NoticeManager
