package symptomsflow

import java.io.Serializable

/**
 * The filter chosen on the symptom selection step. The step hands it back as its StepResult value,
 * so it is Serializable.
 */
interface SymptomsFilter : Serializable
