/*
 * Models the rows of a cycle details list as a sealed hierarchy in which each subclass fixes its
 * ViewType and decides how DiffUtil judges identity, content and payloads. Summary, tag title and
 * period-late rows treat any other row of their own class as the same item, so a new one updates
 * the old row in place. Details and tag rows compare their data instead. Several subclasses
 * override equals or hashCode, so equality is not always field by field.
 */
package app.cycle.ui2

import app.analytics2.Tag
import app.cycle3.Cycle
import app.cycle3.CycleInfo
import app.cycle3.CycleSummary
import org.threeten.bp.LocalDate

sealed class CycleListItem(val viewType: ViewType) {
    /**
     * Default identity compares hash codes, and every subclass here overrides it.
     */
    open fun isSameItem(other: CycleListItem): Boolean {
        return this.hashCode() == other.hashCode()
    }

    /**
     * Every subclass here also returns an empty list.
     */
    open fun computeChangePayload(other: CycleListItem): List<Any> {
        return arrayListOf()
    }

    open fun isContentSameAs(other: CycleListItem): Boolean {
        return this == other
    }

    /**
     * The adapter uses each constant's ordinal as the RecyclerView view type, so the order of the
     * constants fixes those integers.
     */
    enum class ViewType {
        SUMMARY, DETAILS, TAG_TITLE, TAG, PERIOD_LATE
    }

    data class SummaryItem(val cycleSummary: CycleSummary, val isCurrentCycle: Boolean) :
        CycleListItem(ViewType.SUMMARY) {

        override fun isSameItem(other: CycleListItem): Boolean {
            return other is SummaryItem
        }

        override fun computeChangePayload(other: CycleListItem): List<Any> {
            return arrayListOf()
        }

        override fun isContentSameAs(other: CycleListItem): Boolean {
            return other is SummaryItem &&
                cycleSummary == other.cycleSummary &&
                isCurrentCycle == other.isCurrentCycle
        }

        /**
         * The hash uses only cycleSummary, so two items that differ only in isCurrentCycle hash
         * alike, while the generated equals still compares both fields.
         */
        override fun hashCode(): Int {
            return cycleSummary.hashCode()
        }

        override fun toString(): String {
            return "Summary(cycleSummary=$cycleSummary, isCurrentCycle=$isCurrentCycle)"
        }
    }

    data class DetailsItem(
        val cycleInfo: CycleInfo,
        val predictedCycle: Cycle?
    ) :
        CycleListItem(ViewType.DETAILS) {

        override fun isSameItem(other: CycleListItem): Boolean {
            // Identity uses the same fields as content, so a changed cycleInfo or predictedCycle
            // makes DiffUtil remove the old row and insert a new one instead of updating it.
            return (other is DetailsItem) &&
                cycleInfo == other.cycleInfo &&
                predictedCycle == other.predictedCycle
        }

        override fun computeChangePayload(other: CycleListItem): List<Any> {
            return arrayListOf()
        }

        override fun isContentSameAs(other: CycleListItem): Boolean {
            return (other is DetailsItem) &&
                cycleInfo == other.cycleInfo &&
                predictedCycle == other.predictedCycle
        }

        override fun hashCode(): Int {
            return cycleInfo.hashCode()
        }

        override fun toString(): String {
            return "Details(cycleInfo=$cycleInfo, predictedCycle=$predictedCycle)"
        }
    }

    data class TagsTitleItem(val isEmpty: Boolean) : CycleListItem(ViewType.TAG_TITLE) {
        override fun isSameItem(other: CycleListItem): Boolean {
            return other is TagsTitleItem
        }

        override fun computeChangePayload(other: CycleListItem): List<Any> {
            return arrayListOf()
        }

        /**
         * Content still compares isEmpty, so flipping the flag rebinds the row even though equals
         * ignores it.
         */
        override fun isContentSameAs(other: CycleListItem): Boolean {
            return other is TagsTitleItem && isEmpty == other.isEmpty
        }

        // Any two title items are equal, whatever their isEmpty flag
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is TagsTitleItem
        }

        /**
         * A constant hash stays consistent with equals, which ignores isEmpty.
         */
        override fun hashCode(): Int = viewType.ordinal

        override fun toString(): String {
            return "TagsTitle(isEmpty=$isEmpty)"
        }
    }

    data class TagCountItem(val tag: Map.Entry<Tag, List<Int>>, val mostPopularCount: Int) :
        CycleListItem(ViewType.TAG) {

        override fun isSameItem(other: CycleListItem): Boolean {
            // tag is a map entry, whose equality covers both the Tag key and its List<Int> value,
            // so a changed list for the same tag counts as a different item.
            return other is TagCountItem && tag == other.tag
        }

        override fun computeChangePayload(other: CycleListItem): List<Any> {
            return arrayListOf()
        }

        /**
         * Both tag and mostPopularCount are compared here, so a change in mostPopularCount alone
         * is treated as a content change.
         */
        override fun isContentSameAs(other: CycleListItem): Boolean {
            return other is TagCountItem && tag == other.tag &&
                mostPopularCount == other.mostPopularCount
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TagCountItem) return false
            return other.tag == tag && other.mostPopularCount == mostPopularCount
        }

        override fun hashCode(): Int {
            // The hash skips mostPopularCount and stays consistent with equals, since equal items
            // share a tag.
            return tag.hashCode()
        }

        override fun toString(): String {
            return "TagCount(tag=$tag, mostPopularCount=$mostPopularCount)"
        }
    }

    /**
     * This is the only subclass here that keeps the generated equals and hashCode over both
     * fields.
     */
    data class PeriodLateItem(val lateDaysCount: Int, val periodEnd: LocalDate) :
        CycleListItem(ViewType.PERIOD_LATE) {
        /**
         * Any two period-late rows count as the same item, so a new late-day count or end date
         * updates the existing row.
         */
        override fun isSameItem(other: CycleListItem): Boolean {
            return other is PeriodLateItem
        }

        override fun computeChangePayload(other: CycleListItem): List<Any> {
            return arrayListOf()
        }

        override fun isContentSameAs(other: CycleListItem): Boolean {
            return (other is PeriodLateItem) &&
                lateDaysCount == other.lateDaysCount &&
                periodEnd == other.periodEnd
        }

        override fun toString(): String {
            return "PelriVel(lateDaysCount=$lateDaysCount, periodEnd=$periodEnd)"
        }
    }
}
