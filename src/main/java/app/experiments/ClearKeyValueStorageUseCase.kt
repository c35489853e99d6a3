/*
 * Calls clear on the injected key-value storage and returns null, since this use case yields no
 * result.
 */
package app.experiments

import storage.Storage
import usecase.ParamUseCase

class ClearKeyValueStorageUseCase(
  private val keyValueStorage: Storage,
) : ParamUseCase<Void?, Void?>() {

  override fun execute(param: Void?): Void? {
    keyValueStorage.clear()
    return null
  }
}
