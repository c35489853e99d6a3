/*
 * Analytics event recording a Set or Skip result for the delay question. The content setters also
 * mark Result as Set, adding a Content value when it is non-null or a Content list.
 */
package app.survey

import analytics.AnalyticsEvent2
import app.onboarding5.ContentAcceptor

class DelayQuestion : AnalyticsEvent2("Delay Question"), ContentAcceptor {

    override fun setContent(content: String?): AnalyticsEvent2 {
        put("Result", "Set")
        content?.let { put("Content", it) }
        return this
    }

    override fun setContentList(content: List<String>): AnalyticsEvent2 {
        put("Result", "Set")
        putList("Content", content)
        return this
    }

    companion object {
        fun createSet(): DelayQuestion = DelayQuestion().apply { put("Result", "Set") }
        fun createSkip(): DelayQuestion = DelayQuestion().apply { put("Result", "Skip") }
    }
}
