/*
 * Records that self-care customization is done by storing true under a key whose value equals
 * SelfCareCustomizeEligibility's flag, after which that check returns false.
 */
package selfcare.experiment

import javax.inject.Inject
import app.common.KeyValueStore
import usecase.SafeUseCase

class MarkSelfCareCustomized @Inject constructor(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<Void?, Unit>() {

    override fun execute(param: Void?) {
        markCustomized()
    }

    private fun markCustomized() {
        keyValueStorage.setBoolean(FLAG_KEY, true)
    }

    companion object {
        const val FLAG_KEY = "is_self_care_customized"
    }
}
