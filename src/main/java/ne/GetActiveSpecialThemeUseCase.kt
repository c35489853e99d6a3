package ne

import fe.ThemePromotion
import io.reactivex.Observable
import storage.Storage

/**
 * The special themes whose promotion runs now, less those whose banner was closed
 * (MarkThemeBannerHiddenUseCase). No promotion is running: the tree defines no special-theme
 * promotion (no API, setting, resource or code names one, and the app's themes, app.dradario.Theme,
 * are light and dark only), so this answers "none available" and emits nothing.
 */
class GetActiveSpecialThemeUseCase(
    private val keyValueStorage: Storage
) {

    fun execute(param: Unit?): Observable<ThemePromotion> {
        val hidden = keyValueStorage.getStringList(MarkThemeBannerHiddenUseCase.HIDDEN_THEME_BANNERS, emptyList())
        return Observable.fromIterable(RUNNING_PROMOTIONS)
            .filter { it.themeName !in hidden }
    }

    private companion object {
        val RUNNING_PROMOTIONS: List<ThemePromotion> = emptyList()
    }
}
