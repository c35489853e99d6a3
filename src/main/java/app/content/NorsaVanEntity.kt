/*
 * Cycle-day insight holding a CycleDay and its selected date; it passes the fixed label
 * "cycle_info" and InsightType.CYCLE_DAY to TypedContentItem.
 */
package app.content

import app.common.StoryId
import app.cycle3.CycleDay
import app.feed.InsightType
import org.threeten.bp.LocalDate

data class NorsaVanEntity(
    override val id: StoryId,
    override val unread: Boolean,
    override val isFree: Boolean,
    val cycleDay: CycleDay,
    val selectedDate: LocalDate
) : TypedContentItem(id, "cycle_info", unread, isFree, InsightType.CYCLE_DAY) {

    companion object
}
