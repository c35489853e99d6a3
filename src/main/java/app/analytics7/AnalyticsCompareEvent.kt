/*
 * Builds the "Analytics compare" event from an action, a source string and optional analysis
 * items. The init block passes the action value, the formatted item tags and the source to the
 * base event's parameter methods.
 */
package app.analytics7

import analysis.AnalysisItem
import app.analytics.AnalyticsEvent

internal class AnalyticsCompareEvent(
    action: Action,
    source: String,
    content: List<AnalysisItem>? = null
) : AnalyticsEvent("Analytics compare") {

    enum class Action(val value: String) {
        START("start"),
        CLOSE("close"),
        SHOW("show"),
        COMPARE("compare"),
        RESET("reset")
    }

    init {
        addParam("action", action.value)

        // A null content list adds no Content entry, while an empty list still adds an empty one.
        content?.let { addList("Content", content.toTagList()) }

        addParam("Source", source)
    }

    /**
     * Turns underscores into spaces and uppercases the first character, so "high_stress" becomes
     * "High stress". The tag must be non-empty, because substring(0, 1) throws on an empty string.
     */
    private fun String.formatTag(): String {
        return replace("_", " ").let {
            it.substring(0, 1).uppercase() + it.substring(1)
        }
    }

    private fun List<AnalysisItem>.toTagList(): ArrayList<String> {
        return arrayListOf<String>().also { result ->
            for (item in this) {
                result.add(item.tag.tag.formatTag())
            }
        }
    }
}
