/*
 * Collects non-pill tag days from every period, merges them per tag into day-count maps, and
 * groups the results by tag category in the order from GetOrderedNoteTypesUseCase, falling back to
 * the NoteType entries.
 */
package app.report

import app.analytics2.PillType
import app.cycle3.TagPeriods
import app.domain.notetypes.GetOrderedNoteTypesUseCase
import cycle.report.TagsReportInfo
import notes.NoteType
import usecase.CoroutineUseCase

class TagReportInfoListUseCase(
    private val getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase,
) : CoroutineUseCase<List<TagPeriods>, List<List<TagsReportInfo>>>() {
    override suspend fun buildUseCase(param: List<TagPeriods>): List<List<TagsReportInfo>> {
        // only periods with tag days
        val periods = param.filter { it.allTagsDays.isNotEmpty() }
        val noteTypes = getOrderedNoteTypesUseCase.executeOrDefault(null, NoteType.entries)
        val noteTypesOrder = noteTypes.mapNotNull { it.tagCategory }
        return periods
            .map {
                // Turns each period's map into tag and day-list pairs so the same tag from
                // different periods can be merged by the groupBy below.
                it.allTagsDays
                    // exclude all pills
                    .toList().filter { (type, _) ->
                        !PillType.entries.contains(type)
                    }
            }
            .flatten()
            .groupBy { it.first }
            .map {
                // Counts add up across periods, e.g. a tag with days [1, 2] in one period and [2]
                // in another gives {1: 1, 2: 2}.
                val map = mutableMapOf<Int, Int>()
                it.value.forEach { v ->
                    v.second.forEach { d ->
                        map[d] = map.getOrDefault(d, 0) + 1
                    }
                }
                TagsReportInfo(it.key, map)
            }
            // group by note type
            .groupBy { it.tag!!.category }.values.toList().sortedBy { ts ->
                noteTypesOrder.indexOf(ts.first().tag!!.category)
            }
    }

}
