/*
 * Partner card state, defaulting to not connected, not pending and a cycle tracking goal.
 */
package app.partner

import app.partner2.UsageGoal

data class PartnerModeCardState(
    val isConnected: Boolean = false,
    val isPending: Boolean = false,
    val usageGoal: UsageGoal = UsageGoal.TRACK_CYCLE,
)
