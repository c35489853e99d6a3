/*
 * Marks the guide as downloaded by storing true under the key that IsGuideDownloadedUseCase reads;
 * nothing here ever sets it back to false.
 */
package zenlevex

import app.common.KeyValueStore
import usecase.SafeUseCase

class SetGuideDownloadedUseCase(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<Void?, Unit?>() {

    override fun execute(param: Void?) {
        keyValueStorage.setBoolean(KEY_IS_GUIDE_DOWNLOADED, true)
    }

    companion object {
        /**
         * This must match the literal key read by IsGuideDownloadedUseCase, or the two use cases
         * will no longer agree.
         */
        private const val KEY_IS_GUIDE_DOWNLOADED = "is_guide_downloaded"
    }
}
