package com.gartavio.womancalendar.themes.list.mvp

import app.dradario.Theme
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.domain.billing.RestorePurchase
import com.gartavio.womancalendar.domain.billing.ThemeProduct
import moxy.MvpPresenter

/**
 * Lists the themes that ThemeSettingsActivity and ThemePreviewActivity have styles for. Light and
 * dark are free (the themes the app gives everyone, app.dradario.Theme); the others need premium,
 * which the profile's subscription gives. The store offers no theme product (its products are
 * subscriptions), so no unlock or restore is offered, and a purchase or restore always fails.
 */
class ThemeListPresenter(
    private val getUserUseCase: GetUserUseCase
) : MvpPresenter<ThemeListMvpView>() {

    fun loadThemes() {
        viewState.showPreLoader()
        val profile = getUserUseCase.execute(null, null)
        val selectedTheme = when (profile?.theme) {
            Theme.DARK -> DARK_THEME
            else -> LIGHT_THEME
        }
        val isPremium = profile?.hasUsableSubscription ?: false
        viewState.showThemes(
            (0 until THEME_COUNT).map { theme ->
                ThemeItem(theme = theme, isPremium = theme > DARK_THEME, isSelected = theme == selectedTheme)
            }
        )
        viewState.updatePremium(isPremium)
        viewState.notifyPremiumChanged(isPremium)
        viewState.hideLoader()
    }

    /**
     * The store holds no theme product, so the purchase cannot pass.
     */
    fun onPurchaseRequested(product: ThemeProduct) {
        viewState.showError()
    }

    /**
     * The store holds no theme purchase, so there is nothing to restore.
     */
    fun onRestoreRequested(restorePurchase: RestorePurchase) {
        viewState.showError()
    }

    private companion object {
        /** Light, Dark, Paris light and dark, Pastel pink and blue, Berry and Tropics. */
        const val THEME_COUNT = 8
        const val LIGHT_THEME = 0
        const val DARK_THEME = 1
    }
}
