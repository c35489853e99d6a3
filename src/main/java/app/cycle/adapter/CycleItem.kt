/*
 * Models the rows of a cycle screen as a closed set of item kinds, each tagged with the ViewType
 * that picks its layout. The list diff calls isSameItem to match an old row to a new one, then
 * calls isContentSame on matched pairs and getChangePayloads for partial updates. Every kind here
 * returns an empty payload list. Several kinds override hashCode or equals, so identity rests on
 * one key field rather than on all constructor properties.
 */
package app.cycle.adapter

import app.analytics2.Tag
import app.cycle3.CycleInfo
import app.cycle3.CycleSummary
import app.cycle3.Cycle as DateRange
import org.threeten.bp.LocalDate

sealed class CycleItem(val viewType: ViewType) {
    /**
     * Default identity test: two items count as the same row when their hash codes match, so a
     * subclass's hashCode override also serves as its identity key.
     */
    open fun isSameItem(other: CycleItem) = hashCode() == other.hashCode()

    open fun getChangePayloads(other: CycleItem): List<Any> = arrayListOf()

    open fun isContentSame(other: CycleItem): Boolean = this == other

    data class SummaryItem(val cycleSummary: CycleSummary, val isCurrentCycle: Boolean) :
        CycleItem(ViewType.SUMMARY) {
        /**
         * Any SummaryItem matches any other, so a changed summary is diffed as the same row with
         * new content rather than as a removal plus an insertion.
         */
        override fun isSameItem(other: CycleItem): Boolean = other is SummaryItem
        override fun getChangePayloads(other: CycleItem): List<Any> = arrayListOf()
        override fun isContentSame(other: CycleItem): Boolean =
            other is SummaryItem && cycleSummary == other.cycleSummary && isCurrentCycle == other.isCurrentCycle

        /**
         * Hashes only the summary, so two items that differ just in isCurrentCycle share a hash
         * code, while the generated equals still tells them apart.
         */
        override fun hashCode(): Int = cycleSummary.hashCode()

        override fun toString(): String = "Summary(cycleSummary=$cycleSummary, isCurrentCycle=$isCurrentCycle)"
    }

    data class DetailsItem(val cycleInfo: CycleInfo, val predictedCycle: DateRange?) :
        CycleItem(ViewType.DETAILS) {
        /**
         * Identity needs both fields to match, the same test as isContentSame, so any change in
         * cycleInfo or predictedCycle makes this a different row.
         */
        override fun isSameItem(other: CycleItem): Boolean =
            other is DetailsItem && cycleInfo == other.cycleInfo && predictedCycle == other.predictedCycle
        override fun getChangePayloads(other: CycleItem): List<Any> = arrayListOf()
        override fun isContentSame(other: CycleItem): Boolean =
            other is DetailsItem && cycleInfo == other.cycleInfo && predictedCycle == other.predictedCycle

        override fun hashCode(): Int = cycleInfo.hashCode()

        override fun toString(): String = "Details(cycleInfo=$cycleInfo, predictedCycle=$predictedCycle)"
    }

    data class TagCountItem(
        val tag: Map.Entry<Tag, List<Int>>,
        val mostPopularCount: Int,
    ) : CycleItem(ViewType.TAG) {
        /**
         * Map.Entry equality compares both key and value, so a new count list for the same Tag
         * counts as a different row, while a change in mostPopularCount alone is a content change.
         */
        override fun isSameItem(other: CycleItem): Boolean = other is TagCountItem && tag == other.tag
        override fun getChangePayloads(other: CycleItem): List<Any> = arrayListOf()
        override fun isContentSame(other: CycleItem): Boolean =
            other is TagCountItem && tag == other.tag && mostPopularCount == other.mostPopularCount

        override fun hashCode(): Int = tag.hashCode()

        override fun toString(): String = "TagCount(tag=$tag, mostPopularCount=$mostPopularCount)"
    }

    data class TagsTitleItem(val isEmpty: Boolean) : CycleItem(ViewType.TAG_TITLE) {
        override fun isSameItem(other: CycleItem): Boolean = other is TagsTitleItem
        override fun getChangePayloads(other: CycleItem): List<Any> = arrayListOf()
        /**
         * isEmpty is compared only here because equals ignores it, so a flip in isEmpty is a
         * content change on the same row.
         */
        override fun isContentSame(other: CycleItem): Boolean =
            other is TagsTitleItem && isEmpty == other.isEmpty

        // Any two title items are equal regardless of isEmpty
        override fun equals(other: Any?): Boolean = this === other || other is TagsTitleItem

        /**
         * Every title item hashes to the TAG_TITLE ordinal, which keeps hashCode consistent with
         * an equals that treats all title items as equal.
         */
        override fun hashCode(): Int = viewType.ordinal

        override fun toString(): String = "TagsTitle(isEmpty=$isEmpty)"
    }

    /**
     * No hashCode override here, so the data-class hash over lateDaysCount and periodEnd applies.
     */
    data class PeriodLateItem(val lateDaysCount: Int, val periodEnd: LocalDate) : CycleItem(ViewType.PERIOD_LATE) {
        override fun isSameItem(other: CycleItem): Boolean = other is PeriodLateItem
        override fun getChangePayloads(other: CycleItem): List<Any> = arrayListOf()
        override fun isContentSame(other: CycleItem): Boolean =
            other is PeriodLateItem && lateDaysCount == other.lateDaysCount && periodEnd == other.periodEnd

        override fun toString(): String = "PelriVel(lateDaysCount=$lateDaysCount, periodEnd=$periodEnd)"
    }

    /**
     * Ordinals act as RecyclerView view-type ids in CycleItemAdapter, so reordering these
     * constants changes those ids.
     */
    enum class ViewType {
        SUMMARY,
        DETAILS,
        TAG_TITLE,
        TAG,
        PERIOD_LATE
    }
}
