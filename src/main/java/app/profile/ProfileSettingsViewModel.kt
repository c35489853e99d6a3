/*
 * Keeps a profile editing screen's state in an Orbit container. On creation it tracks a show event
 * and copies the loaded profile into state with saving disabled. Each edit intent copies the state
 * and recomputes isSaveEnabled by comparing it with the loaded profile. Saving tracks an event for
 * each changed field, puts only those fields into the update params, runs the save use case and
 * then posts Close.
 */
package app.profile

import app.profile.interactor.UpdateUserUseCase
import androidx.lifecycle.ViewModel
import analytics.TrackEventUseCase
import analytics.AnalyticsEvent
import app.analytics.profile.ProfileEditingSaveEvent
import app.analytics.profile.ProfileEditingShowEvent
import app.analytics3.AvatarChangedEvent
import app.analytics3.NameChangedEvent
import app.onboarding4.GetProfileUseCase
import app.onboarding4.SaveProfileUseCase
import app.analytics.events2.ChangeSource as EventSource
import app.analytics.events2.BirthdateChangedEvent as YearOfBirthChangedEvent
import onboarding7.AvatarType
import app.profile.Navigation as ProfileSettingsNavigation
import restriction.AddRestrictionActionUseCase
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import org.threeten.bp.Year

internal class ProfileSettingsViewModel(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val addRestrictionActionUseCase: AddRestrictionActionUseCase
) : ViewModel(), ContainerHost<ProfileSettingsState, ProfileSettingsNavigation> {

    /**
     * Fetched once, on first access, which happens in the container's start block, and reused for
     * every later comparison. If the use case returns null, that first access throws.
     */
    private val profile by lazy {
        getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile not found")
    }

    override val container = container<ProfileSettingsState, ProfileSettingsNavigation>(
        initialState = ProfileSettingsState()
    ) {
        trackEventUseCase.trackWithDefault(ProfileEditingShowEvent(), null)

        reduce {
            this.state.copy(
                name = profile.name,
                avatarType = profile.avatarType,
                yearOfBirth = profile.yearOfBirth,
                isSaveEnabled = false
            )
        }
    }

    fun onNameChanged(name: String?) = intent {
        reduce { this.state.copy(name = name).stateWithChanges() }
    }

    fun onAvatarTypeChanged(avatarType: AvatarType) = intent {
        reduce { this.state.copy(avatarType = avatarType).stateWithChanges() }
    }

    /**
     * The picker bounds count back from the current year: minYear is 70 years back, maxYear 16 and
     * maxEuYear 13, so maxEuYear is the latest of the three.
     */
    fun onYearOfBirthChangeRequested() = intent {
        val now = Year.now()
        val maxYear = now.minusYears(16).value
        val minYear = now.minusYears(70).value
        val maxEuYear = now.minusYears(13).value
        // Falls back to the profile's year when the state holds none.
        val yearOfBirth = state.yearOfBirth ?: profile.yearOfBirth

        postSideEffect(ProfileSettingsNavigation.LaunchYearOfBirthPicker(yearOfBirth, minYear, maxEuYear, maxYear))
    }

    fun onYearOfBirthSaveRequested(yearOfBirth: Int) = intent {
        // Runs on every save request, even when the year equals the stored one.
        addRestrictionActionUseCase.execute(null, null)
        reduce { this.state.copy(yearOfBirth = yearOfBirth).stateWithChanges() }
    }

    fun onSaveRequested() = intent {
        trackEventUseCase.trackWithDefault(ProfileEditingSaveEvent(), null)

        val useCaseBuilder = UpdateUserUseCase.UpdateUserParams().newBuilder()

        // After normalizing, a blank name becomes null, so a whitespace-only name is compared, and
        // possibly sent, as null.
        state.name.normalizeName().run {
            if (this != profile.name) {
                trackEvent(NameChangedEvent())
                useCaseBuilder.setPartnerName(this)
            }
        }

        if (state.avatarType != profile.avatarType) {
            trackEvent(AvatarChangedEvent(state.avatarType))
            useCaseBuilder.setLifestyle(app.dradario.AvatarType.valueOf(state.avatarType.name))
        }

        // A null year is never sent, whatever the profile holds.
        state.yearOfBirth?.run {
            if (this != profile.yearOfBirth) {
                trackEvent(YearOfBirthChangedEvent(EventSource.PROFILE))
                useCaseBuilder.setLutealPhase(this)
            }
        }

        saveProfileUseCase.execute(useCaseBuilder.build(), null)
        postSideEffect(ProfileSettingsNavigation.Close)
    }

    fun onCloseRequested() = intent {
        postSideEffect(ProfileSettingsNavigation.Close)
    }

    private fun ProfileSettingsState.stateWithChanges() = copy(
        isSaveEnabled = hasChanges()
    )

    /**
     * A null yearOfBirth counts as different, so it keeps saving enabled. A name of " Ann "
     * matches a stored "Ann" because it is normalized first.
     */
    private fun ProfileSettingsState.hasChanges(): Boolean {
        val isSameName = name.normalizeName() == profile.name
        val isSameAvatarType = avatarType == profile.avatarType
        val isSameYearOfBirth = yearOfBirth?.let { it == profile.yearOfBirth } ?: false

        return !isSameName || !isSameAvatarType || !isSameYearOfBirth
    }

    /**
     * For example, " Ann " becomes "Ann", and "  " or null becomes null.
     */
    private fun String?.normalizeName(): String? = this?.trim()?.takeIf { it.isNotBlank() }

    private fun trackEvent(event: AnalyticsEvent) = trackEventUseCase.trackWithDefault(event, null)
}
