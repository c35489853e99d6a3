/*
 * Turns the stored list of medication names back into Medication entries.
 */
package app.onboarding4

import onboarding7.Medication
import storage.Storage
import usecase.ParamUseCase
import javax.inject.Inject

class GetUserMedicationsAction @Inject constructor(private val keyValueStorage: Storage) :
    ParamUseCase<Unit, List<Medication>>() {

    override fun execute(param: Unit): List<Medication> {
        val value = keyValueStorage.getStringList("onboarding.user_medications", emptyList())
        // Names that match no entry are dropped without error, and an absent key yields an empty
        // list.
        return value.mapNotNull { medicationName -> Medication.entries.find { it.name == medicationName } }
    }
}
