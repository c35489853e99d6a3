/*
 * Bundles a usage goal with the list of cycles that are passed when creating invites and updating
 * shares.
 */
package app.partner2

data class PartnerSnapshot(
    val usageGoal: UsageGoal,
    val cycles: List<PartnerCycle>,
)
