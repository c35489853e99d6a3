/*
 * Picks the three tags with the most counted days across the given periods, then orders them by
 * note type and pads the list to exactly three entries.
 */
package app.report

import app.cycle3.TagPeriods
import app.domain.notetypes.GetOrderedNoteTypesUseCase
import cycle.report.TagsReportInfo
import notes.NoteType
import usecase.CoroutineUseCase

class GetMostFrequentTagsReportInfoUseCase(
    private val getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase,
    private val getTagReportInfoListUseCase: TagReportInfoListUseCase
) :
    CoroutineUseCase<List<TagPeriods>, List<TagsReportInfo>>() {
    override suspend fun buildUseCase(param: List<TagPeriods>): List<TagsReportInfo> {
        // Uses every NoteType entry as the ordering when the lookup falls back to its default.
        val noteTypes = getOrderedNoteTypesUseCase.executeOrDefault(null, NoteType.entries)
        val noteTypesOrder = noteTypes.mapNotNull { it.tagCategory }
        // A failed list lookup yields no tags; each tag scores the sum of its day counts, e.g. {3:
        // 2, 5: 1} scores 3; a category missing from the order gets index -1 and sorts first.
        return getTagReportInfoListUseCase.executeForResult(param).getOrElse { emptyList() }
            .flatten()
            .sortedByDescending { it.dayCountMap.toList().map { it.second }.sum() }
            .take(3)
            .sortedBy { noteTypesOrder.indexOf(it.tag!!.category) }
            .toMutableList().apply {
                // pad with empty entries up to three
                repeat(3 - this.size) {
                    this.add(TagsReportInfo())
                }
            }
    }

    companion object

}
