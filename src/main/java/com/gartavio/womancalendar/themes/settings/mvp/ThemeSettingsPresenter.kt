package com.gartavio.womancalendar.themes.settings.mvp

import app.profile.interactor.GetUserUseCase
import javax.inject.Inject
import moxy.MvpPresenter

/**
 * Tells the theme settings screen whether the profile's subscription unlocks the paid themes, on
 * first attach and again each time a theme preview closes without applying a theme.
 */
class ThemeSettingsPresenter @Inject constructor(
    private val getUserUseCase: GetUserUseCase
) : MvpPresenter<ThemeSettingsMvpView>() {

    private fun updatePremium() {
        val isPremium = getUserUseCase.execute(null, null)?.hasUsableSubscription ?: false
        viewState.onPremiumChanged(isPremium)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updatePremium()
    }

    fun onThemePreviewClosed() {
        updatePremium()
    }
}
