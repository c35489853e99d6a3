/*
 * Saves medications as a list of enum names. GetUserMedicationsAction skips any saved name that no
 * longer matches an entry.
 */
package app.onboarding4

import onboarding7.Medication
import storage.Storage
import usecase.ParamUseCase
import javax.inject.Inject

class SaveUserMedicationsAction @Inject constructor(private val keyValueStorage: Storage) :
    ParamUseCase<List<Medication>, Unit>() {

    override fun execute(param: List<Medication>) {
        keyValueStorage.putStringList("onboarding.user_medications", param.map { it.name })
    }
}
