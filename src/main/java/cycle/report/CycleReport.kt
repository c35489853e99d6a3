/*
 * A report for one cycle that holds per-tag report info and the period's first and last dates,
 * both derived from CycleInfo.
 */
package cycle.report

import app.cycle3.CycleInfo
import org.threeten.bp.LocalDate

class CycleReport(cycleInfo: CycleInfo, val tagsReportInfoList: List<TagsReportInfo>) {

  val periodStart: LocalDate = cycleInfo.cycleEntity.periodStart

  /**
   * The period is inclusive, so the last day is start plus length minus 1. A 28-day cycle starting
   * on the 1st ends on the 28th.
   */
  val periodEnd: LocalDate = periodStart.plusDays((cycleInfo.cycleLength - 1).toLong())

  /**
   * Only the list and the two dates are compared, because cycleInfo itself is not stored.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CycleReport) return false

    if (tagsReportInfoList != other.tagsReportInfoList) return false
    if (periodStart != other.periodStart) return false
    if (periodEnd != other.periodEnd) return false

    return true
  }

  override fun hashCode(): Int {
    var result = tagsReportInfoList.hashCode()
    result = 31 * result + periodStart.hashCode()
    result = 31 * result + periodEnd.hashCode()
    return result
  }

}
