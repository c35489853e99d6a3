/*
 * Reads the validation split group from storage. The result is null when the key was never written
 * and the stored boolean otherwise.
 */
package app.experiments

import storage.Storage
import usecase.ParamUseCase

class GetValidationSplitTestGroupUseCase(
  private val keyValueStorage: Storage,
) : ParamUseCase<Unit, Boolean?>() {

  override fun execute(param: Unit): Boolean? {
    return when {
      // The contains check tells an unassigned user apart from a stored false, which the
      // getBoolean default alone could not.
      !keyValueStorage.contains("experiment.is_validation_split_available_2026q4") -> null
      else -> keyValueStorage.getBoolean("experiment.is_validation_split_available_2026q4", false)
    }
  }
}
