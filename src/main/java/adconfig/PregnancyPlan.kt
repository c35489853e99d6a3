package adconfig

/**
 * The plan offer of the pregnancy-planning onboarding: whether it is available and its entries.
 */
data class PregnancyPlan(
    val isAvailable: Boolean,
    val entries: List<PlanItem>,
) {
    companion object {
        /**
         * Not available and without entries, so the flow shows no plan step.
         */
        fun default(): PregnancyPlan = PregnancyPlan(isAvailable = false, entries = emptyList())
    }
}
