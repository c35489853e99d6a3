/*
 * Keeps a pending theme choice for a theme-editing screen, shows it as a list of options and saves
 * it into the user profile. The pending theme and system-theme flag start from the stored profile.
 * Each selection updates them, rebuilds the list on a background coroutine and enables saving only
 * while the choice differs from the profile. saveTheme writes the choice, records an action and an
 * event, then closes the view.
 */
package com.gartavio.womancalendar.settings.theme.mvp

import app.content2.TrackEventUseCase
import app.dradario.Theme
import app.dradario.UserProfile
import app.theme.SetThemeEvent
import app.theme.ThemeListButtonEvent
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.UpdateUserUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import restriction.AddRestrictionActionUseCase
import app.theme2.ThemeOption
import app.themes.view.ThemeView

class ThemeEditPresenter(
    private val addRestrictionActionUseCase: AddRestrictionActionUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val saveProfileUseCase: UpdateUserUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<ThemeView>() {
    /**
     * Re-reads the profile on every access. A null result throws, and so does construction,
     * because the two fields below read it.
     */
    private val profile: UserProfile
        get() =
            getProfileUseCase.executeNonNull(null, null) ?: throw RuntimeException("Profile is null")
    private var theme = profile.theme
    private var isSystemTheme = profile.isFlagged
    private var themesJob: Job? = null

    private fun updateThemes() {
        val theme = this.theme
        val isSystemTheme = this.isSystemTheme
        // Values are copied above so the background build uses the choice made at call time.
        // Cancelling the previous job keeps a superseded build from reaching showThemes after this
        // one.
        themesJob?.cancel()
        themesJob = presenterScope.launch(
            Dispatchers.Default
        ) {
            // With N themes the list holds N explicit options, at most one of them selected and
            // none when the system flag is set. The system option is appended last, N+1 options in
            // all.
            val themeOptions: MutableList<ThemeOption> =
                Theme.entries.map {
                    ThemeOption.ExplicitThemeOption(
                        isSelected = !isSystemTheme && it == theme,
                        theme = it
                    )
                }.toMutableList()
            themeOptions.add(
                ThemeOption.SystemThemeOption(
                    isSelected = isSystemTheme
                )
            )
            withContext(
                Dispatchers.Main
            ) { viewState.showThemes(themeOptions) }
        }
    }

    fun onSystemThemeSelected() {
        isSystemTheme = true
        updateThemes()
        val profile = profile
        // Save is offered only while the pending pair differs from the stored profile. The pending
        // theme itself is left unchanged.
        viewState.setAvailable(theme != profile.theme || isSystemTheme != profile.isFlagged)
    }

    fun onThemeSelected(theme: Theme) {
        this.theme = theme
        isSystemTheme = false
        trackEventUseCase.executeOrDefault(
            ThemeListButtonEvent(ThemeListButtonEvent.ThemeListSource.SETTINGS),
            null
        )
        updateThemes()
        val profile = profile
        // Example: stored theme A with the flag off, picking A again makes both parts equal, so
        // save is disabled.
        viewState.setAvailable(this.theme != profile.theme || isSystemTheme != profile.isFlagged)
    }

    fun saveTheme() {
        val param = UpdateUserUseCase.UpdateUserParams().newBuilder()
            .setPregnant(isSystemTheme)
            .setProfileType(theme)
            .build()
        saveProfileUseCase.executeNonNull(param, null)
        addRestrictionActionUseCase.executeNonNull(
            null,
            null
        )
        trackEventUseCase.executeOrDefault(
            SetThemeEvent(theme),
            null
        )
        viewState.close(true)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateThemes()
        // Nothing has changed yet, so saving starts disabled.
        viewState.setAvailable(false)
    }
}
