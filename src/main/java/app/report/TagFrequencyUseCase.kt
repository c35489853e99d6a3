/*
 * Builds one CycleReport per period that has pill tags, counting how often each day value occurs
 * per tag, and lists reports with later period starts first.
 */
package app.report

import app.analytics2.PillType
import app.cycle3.TagPeriods
import cycle.report.CycleReport
import cycle.report.TagsReportInfo
import usecase.CoroutineUseCase

class TagFrequencyUseCase : CoroutineUseCase<List<TagPeriods>, List<CycleReport>>() {

    override suspend fun buildUseCase(param: List<TagPeriods>): List<CycleReport> {
        // only periods with tag days
        val periods = param.filter { it.allTagsDays.isNotEmpty() }
        return periods
            .map {
                // keep pill tags only
                val allTags = it.allTagsDays
                    .filterKeys { PillType.entries.contains(it) }
                CycleReport(
                    cycleInfo = it.cycleInfo,
                    tagsReportInfoList = allTags.map { m ->
                        val map = mutableMapOf<Int, Int>()
                        // Counts repeats of each day value, e.g. days [2, 2, 5] give {2: 2, 5: 1}.
                        m.value.forEach { d ->
                            map[d] = map.getOrDefault(d, 0) + 1
                        }
                        TagsReportInfo(m.key, map)
                    }.sortedBy { c -> c.tag!!.tag }
                )
            }
            .filter { it.tagsReportInfoList.isNotEmpty() }
            .sortedWith(Comparator { first, second ->
                if (first.periodStart.isBefore(second.periodStart)) 1 else -1
            })
    }

}
