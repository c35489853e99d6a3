/*
 * Screen state; isRevoking blocks repeat revokes and syncs, and usageGoal stays null until loaded.
 */
package partner.connected.mvi

import app.partner2.UsageGoal

data class PartnerConnectedState(
    val isRevoking: Boolean = false,
    val usageGoal: UsageGoal? = null
)
