package app.story3

import app.common.KeyValueStore
import app.common.SafeUseCase

/**
 * Returns true only the first time it runs, and marks the story Landador promo as shown.
 */
class StoryLandadorPromoUseCase(
    private val storage: KeyValueStore,
) : SafeUseCase<Nothing?, Boolean>() {

    /**
     * Only the key's presence is checked, not its stored value, so any saved entry counts as
     * already shown.
     */
    override fun execute(input: Nothing?): Boolean =
        if (!storage.hasKey(STORY_LANDADOR_PROMO_SHOWN_KEY)) {
            // The flag is written before returning true, so every later call returns false.
            storage.setBoolean(STORY_LANDADOR_PROMO_SHOWN_KEY, true)
            true
        } else {
            false
        }

    companion object {
        private const val STORY_LANDADOR_PROMO_SHOWN_KEY = "story_landador_promo_shown"
    }
}
