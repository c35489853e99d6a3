package common

import android.content.Context
import com.gartavio.womancalendar.extras.ReminderActionsView

/**
 * The ovulation reminder sheet's action row (skip on the left, next on the right), as the built
 * sheet uses ReminderActionsView: hidden while the sheet's content shows, shown once it is hidden.
 */
class OvulationReminderContentView(context: Context?) : ReminderActionsView(requireNotNull(context)) {

    fun setListeners(onNext: () -> Unit, onSkip: () -> Unit) {
        setClickListeners({ onNext() }, { onSkip() })
    }

    /**
     * The row starts hidden; it appears only after the content fades out.
     */
    fun setupViews() {
        close()
    }

    fun collapse() {
        close()
    }

    fun onShown() {
        hideActions()
    }

    fun onHidden() {
        showActions()
    }
}
