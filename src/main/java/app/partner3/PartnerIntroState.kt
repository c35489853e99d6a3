/*
 * Holds immutable partner intro state. By default no invite is in progress and the usage goal is
 * TRACK_CYCLE.
 */
package app.partner3

import app.partner2.UsageGoal

data class PartnerIntroState(
    val isInviteInProgress: Boolean = false,
    val usageGoal: UsageGoal = UsageGoal.TRACK_CYCLE,
)
