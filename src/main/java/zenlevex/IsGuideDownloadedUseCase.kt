/*
 * Reads the guide-downloaded flag that SetGuideDownloadedUseCase writes.
 */
package zenlevex

import app.common.KeyValueStore
import usecase.SafeUseCase

class IsGuideDownloadedUseCase(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<Void?, Boolean>() {

    override fun execute(param: Void?): Boolean {
        // Returns false when the key has never been written.
        return keyValueStorage.getBoolean("is_guide_downloaded", false)
    }
}
