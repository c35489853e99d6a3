package event

import app.analytics5.AnalyticsEvent

/**
 * Sent when a control of the kegel exercise screen is used (stop, done, sound or vibration toggle).
 */
class ExerciseSettingEvent(type: String) : AnalyticsEvent("Landador Exercise Setting") {
    init {
        putString("Type", type)
    }
}
