/*
 * Both request builders share toCycles and send the usage goal as its enum name lower-cased with
 * Kotlin's root locale, so FOO_BAR becomes foo_bar.
 */
package partner

import app.partner2.PartnerSnapshot
import org.threeten.bp.format.DateTimeFormatter

/**
 * Turns the snapshot shared with the partner into the bodies of the code-create and push calls.
 */
internal class PartnerSnapshotMapper {

    fun toRequest(snapshot: PartnerSnapshot): PartnerSnapshotRequest =
        PartnerSnapshotRequest(usageGoal = snapshot.usageGoal.name.lowercase(), cycles = toCycles(snapshot))

    fun toPushRequest(shareId: String, snapshot: PartnerSnapshot): PartnerSnapshotPushRequest =
        PartnerSnapshotPushRequest(shareId = shareId, usageGoal = snapshot.usageGoal.name.lowercase(), cycles = toCycles(snapshot))

    private fun toCycles(snapshot: PartnerSnapshot): List<PartnerCycleRequest> =
        snapshot.cycles.map {
            // Start dates are written as ISO local dates, year-month-day; the lengths pass through
            // unchanged and list order is kept.
            PartnerCycleRequest(it.startDate.format(DateTimeFormatter.ISO_LOCAL_DATE), it.cycleLength, it.periodLength)
        }
}
