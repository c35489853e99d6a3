package eg

import storage.Storage
import app.common.SafeUseCase

/**
 * Key shared with MarkFreeThemesShownUseCase; only its presence is checked.
 */
internal const val FREE_THEMES_PROMO_SHOWN = "free_themes_promo_shown"

/**
 * The free themes promo is offered until it has been shown once.
 */
class CanShowFreeThemesPromoUseCase(
    private val keyValueStorage: Storage
) : SafeUseCase<Void?, Boolean>() {

    override fun execute(parameter: Void?): Boolean = !keyValueStorage.contains(FREE_THEMES_PROMO_SHOWN)
}
