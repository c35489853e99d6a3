package com.gartavio.womancalendar.themes.preview.mvp

import app.dradario.Theme
import app.profile.interactor.UpdateUserUseCase
import com.gartavio.womancalendar.domain.billing.RestorePurchase
import com.gartavio.womancalendar.domain.billing.ThemeProduct
import javax.inject.Inject
import moxy.MvpPresenter

/**
 * Offers to apply the previewed theme. The profile holds only the light and dark themes
 * (app.dradario.Theme), so only those two can be applied; applying one saves it to the profile
 * the way the built theme picker does (ThemeEditPresenter.saveTheme) and closes the preview with
 * a result. The store offers no theme product, so the other themes get no button, and a purchase
 * or restore always fails.
 */
class ThemePreviewPresenter @Inject constructor(
    private val updateUserUseCase: UpdateUserUseCase
) : MvpPresenter<ThemePreviewMvpView>() {

    private var theme: Theme? = null

    fun initTheme(themeIndex: Int) {
        viewState.showPreLoader()
        // Indexes as ThemePreviewActivity maps them to styles: 1 is Dark, 0 and any unknown index Light.
        theme = when (themeIndex) {
            1 -> Theme.DARK
            in 2..7 -> null
            else -> Theme.LIGHT
        }
        viewState.hidePreLoader()
        if (theme != null) {
            viewState.showApplyButton()
        }
    }

    fun onApplyThemeRequested() {
        val appliedTheme = theme ?: return
        val params = UpdateUserUseCase.UpdateUserParams().newBuilder()
            .setPregnant(false)
            .setProfileType(appliedTheme)
            .build()
        updateUserUseCase.execute(params, null)
        viewState.finishWithResult()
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
}
