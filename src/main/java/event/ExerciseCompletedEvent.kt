package event

import app.analytics5.AnalyticsEvent

/**
 * Sent when a kegel exercise has run to its end; levelName is the level's analytics name.
 */
class ExerciseCompletedEvent(levelName: String) : AnalyticsEvent("Landador Exercise Completed") {
    init {
        putString("Level", levelName)
    }
}
