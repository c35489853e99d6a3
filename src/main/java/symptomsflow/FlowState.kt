package symptomsflow

/**
 * The symptom offer of the experimental track-cycle onboarding: whether its symptom steps run and
 * the symptoms it lists, each by the key that matches it to a Symptom.
 */
data class FlowState(
    val isSymptomsStepEnabled: Boolean,
    val symptoms: List<OfferedSymptom>,
) {

    data class OfferedSymptom(val key: String)

    companion object {
        /**
         * The symptom steps off and no symptoms, so the flow ends before them.
         */
        fun initial(): FlowState = FlowState(isSymptomsStepEnabled = false, symptoms = emptyList())
    }
}
