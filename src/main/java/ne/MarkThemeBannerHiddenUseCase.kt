package ne

import app.common.SafeUseCase
import fe.ThemePromotion
import storage.Storage

/**
 * Records that the banner of the given special theme was closed: its theme name is added to the
 * stored list of hidden theme banners, which GetActiveSpecialThemeUseCase leaves out.
 */
class MarkThemeBannerHiddenUseCase(
    private val keyValueStorage: Storage
) : SafeUseCase<ThemePromotion, Unit?>() {

    override fun execute(parameter: ThemePromotion): Unit? {
        val hidden = keyValueStorage.getStringList(HIDDEN_THEME_BANNERS, emptyList())
        if (parameter.themeName !in hidden) {
            keyValueStorage.putStringList(HIDDEN_THEME_BANNERS, hidden + parameter.themeName)
        }
        return null
    }

    companion object {
        const val HIDDEN_THEME_BANNERS = "hidden_theme_banners"
    }
}
