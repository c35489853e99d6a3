package event

import app.analytics5.AnalyticsEvent

/**
 * Sent when a kegel exercise is started from the beginning; levelName is the level's analytics name.
 */
class ExerciseLogEvent(levelName: String) : AnalyticsEvent("Landador Exercise Started") {
    init {
        putString("Level", levelName)
    }
}
