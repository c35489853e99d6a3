/*
 * Analytics compare event that records the action, optionally the compared items, and the source.
 * The init block fills the properties in order: "action" from the enum value, "Content" only when
 * a list is given, then "Source" as passed in. Each item's tag text becomes a readable title
 * through contentTitles and formatTitle.
 */
package app.analytics4

import analysis.AnalysisItem
import analytics.AnalyticsEvent2
import java.util.Locale

public class CompareEvent(
    action: ActionType,
    source: String,
    content: List<AnalysisItem>? = null
) : AnalyticsEvent2(name = "Analytics compare") {

    public enum class ActionType(public val value: String) {
        START("start"),
        CLOSE("close"),
        SHOW("show"),
        COMPARE("compare"),
        RESET("reset")
    }

    init {
        put("action", action.value)

        content?.let {
            putList("Content", contentTitles(content))
        }

        put("Source", source)
    }

    /**
     * Turns underscores into spaces and capitalises the first character, so "period_length"
     * becomes "Period length"; the tag must be non-empty for substring to succeed.
     */
    private fun formatTitle(content: String): String {
        return content.replace("_", " ").let { result ->
            result.substring(0, 1).uppercase(Locale.ROOT) + result.substring(1)
        }
    }

    /**
     * Keeps the input order, one title per item; an empty list gives an empty "Content" list.
     */
    @Suppress("HardCodedStringLiteral")
    private fun contentTitles(items: List<AnalysisItem>): ArrayList<String> {
        return ArrayList<String>()
            .apply {
                items.forEach {
                    add(formatTitle(it.tag.tag))
                }
            }
    }
}
