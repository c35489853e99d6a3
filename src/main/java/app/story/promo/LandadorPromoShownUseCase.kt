/*
 * Returns true only when the key is absent, and writes true under it first; once the key exists
 * with any value, every later call returns false.
 */
package app.story.promo

import storage.Storage
import storage.SyncUseCase

class LandadorPromoShownUseCase(
    private val keyValueStorage: Storage
) : SyncUseCase<Void, Boolean>() {

    companion object {
        const val LANDADOR_PROMO_KEY = "story_landador_promo_shown"
    }

    override fun doExecute(param: Void?): Boolean {
        return if (keyValueStorage.contains(LANDADOR_PROMO_KEY)) {
            false
        } else {
            keyValueStorage.putBoolean2(LANDADOR_PROMO_KEY, true)
            true
        }
    }
}
