package offer

/**
 * The offer of the planning pregnancy onboarding, as its config loads: whether the offer is
 * enabled and the symptom answers it lists, each by the id that matches it to a PregnancySymptom.
 */
data class FlowState(
    val isOfferEnabled: Boolean,
    val symptoms: List<SymptomAnswer>,
) {

    data class SymptomAnswer(val id: Int)

    companion object {
        /**
         * The offer off and no symptom answers, so the flow ends before the offer steps.
         */
        fun initial(): FlowState = FlowState(isOfferEnabled = false, symptoms = emptyList())
    }
}
