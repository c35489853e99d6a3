package bottomsheet

import analytics.SimpleEvent

/**
 * Sent when the day-info bottom sheet is opened or closed; state is "Open" or "Close".
 */
class BottomSheetEvent(state: String) : SimpleEvent("Bottom Sheet") {
    init {
        param("state", state)
    }
}
