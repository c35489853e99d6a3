/*
 * Builds the "SelfCare Feature" analytics event: Type is always set, while Score is added only
 * when non-null, so the key is absent otherwise.
 */
package selfcare.screen

import app.analytics5.AnalyticsEvent

class SelfCareFeatureEvent(
    type: String,
    score: Int? = null
) : AnalyticsEvent(FEATURE_EVENT_NAME) {

    init {
        putString("Type", type)

        if (score != null) {
            putInt("Score", score)
        }
    }

    companion object {
        private const val FEATURE_EVENT_NAME = "SelfCare Feature"
    }
}
