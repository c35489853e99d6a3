package adconfig

import symptomsflow.Symptom

/**
 * Whether the ad registration for the given symptoms gives premium. No file holds this check, so
 * premium is never granted: it answers false.
 */
class IsAdRegistrationPremiumAvailableUseCase {

    fun executeNonNull(symptoms: List<Symptom>, defaultValue: Boolean): Boolean = false
}
