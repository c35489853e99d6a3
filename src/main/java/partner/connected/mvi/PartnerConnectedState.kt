/*
 * Read-only state holding whether revocation is in progress and the usage goal, which defaults to
 * TRACK_CYCLE.
 */
package partner.connected.mvi

import app.partner2.UsageGoal

data class PartnerConnectedState(
    val isRevoking: Boolean = false,
    val usageGoal: UsageGoal = UsageGoal.TRACK_CYCLE
)
