/*
 * Presenter for a profile editing screen that keeps a draft name, birth year and avatar, compares
 * the draft with the stored profile to turn saving on or off, and writes back only the fields that
 * differ. onFirstViewAttach fills the draft from the stored profile and sends it to the view. Each
 * later callback changes one draft field and recomputes the save state. The stored profile is
 * fetched again through the use case on every read, so comparisons use the latest saved values.
 */
package com.gartavio.womancalendar.settings.profile.mvp

import app.analytics.events2.BirthdateChangedEvent
import app.analytics.events2.ChangeSource
import app.profile.edit.AvatarItem
import app.profile.edit.EditProfileView
import analytics.AnalyticsEvent
import moxy.MvpPresenter
import org.threeten.bp.Year
import app.dradario.AvatarType
import app.dradario.UserProfile
import app.analytics.events4.ChangedAvatarEvent
import app.analytics.events4.ChangedNameEvent
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.UpdateUserUseCase
import restriction.AddRestrictionActionUseCase
import app.analytics.events4.SettingsOpenEvent as ProfileSettingsOpenedEvent
import app.analytics.events4.SettingsShowEvent as ProfileSettingsViewedEvent
import app.content2.TrackEventUseCase

class ProfileSettingsPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val saveProfileUseCase: UpdateUserUseCase,
    private val addRestrictionActionUseCase: AddRestrictionActionUseCase,
) : MvpPresenter<EditProfileView>() {

    /**
     * Draft values edited on screen, filled in onFirstViewAttach and compared against the stored
     * profile.
     */
    private var name: String? = null
    private var yearOfBirth: Int? = null
    private var avatarType: AvatarType = AvatarType.CAT

    /**
     * Fetched on every access rather than cached; if the use case returns null, this throws
     * RuntimeException, so any caller fails when no profile exists.
     */
    private val profile: UserProfile
        get() = getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile not found")

    private fun updateViewState() {
        val nickname = profile.nickname
        val profileAvatarType = profile.avatarType
        val birthYear = profile.birthYear
        // Saving is off only when name, avatar and a non-null year all match the profile; while
        // yearOfBirth is null the result is always true.
        val hasChanged = !(
                name == nickname
                        && avatarType == profileAvatarType
                        && yearOfBirth != null && birthYear == yearOfBirth
                )
        viewState.manageSaveState(hasChanged)
    }

    private fun trackEvent(event: AnalyticsEvent) {
        trackEventUseCase.executeOrDefault(event, null)
    }

    private fun showAvatars() {
        // Builds one item per AvatarType entry and marks only the one equal to the draft avatar as
        // selected.
        viewState.updateAvatarList(AvatarType.entries.map { AvatarItem(it, it == avatarType) })
    }

    fun onAvatarTypeSelected(avatarType: AvatarType) {
        this.avatarType = avatarType
        showAvatars()
        updateViewState()
    }

    fun onNameChanged(name: String?) {
        // Trims the input and turns blank results into null, so " Ann " is stored as "Ann" and "
        // " as null.
        this.name = name?.trim().takeIf { !it.isNullOrBlank() }
        updateViewState()
    }

    fun onSaveClicked() {
        trackEvent(ProfileSettingsOpenedEvent())

        val currentProfile = profile
        val profileParams = UpdateUserUseCase.UpdateUserParams().newBuilder()
        // Each differing field is set on the builder together with its analytics event; fields
        // that match are left out of the update.
        if (name != currentProfile.nickname) {
            trackEvent(ChangedNameEvent())
            profileParams.setPartnerName(name)
        }
        if (avatarType != currentProfile.avatarType) {
            trackEvent(ChangedAvatarEvent(avatarType))
            profileParams.setLifestyle(avatarType)
        }
        // A null draft year never overwrites the stored year.
        if (yearOfBirth != null && yearOfBirth != currentProfile.birthYear) {
            yearOfBirth?.run {
                trackEvent(BirthdateChangedEvent(ChangeSource.PROFILE))
                profileParams.setLutealPhase(this)
            }
        }
        saveProfileUseCase.execute(profileParams.build(), null)
        viewState.close()
    }

    fun onYearOfBirthClicked() {
        // With current year Y, the picker allows Y-70 to Y-13 and also gets Y-16 as a separate
        // upper bound.
        val now = Year.now()
        val maxEuYear = now.minusYears(16).value
        val minYear = now.minusYears(70).value
        val maxYear = now.minusYears(13).value
        viewState.launchYearOfBirthEdit(profile.birthYear, minYear, maxYear, maxEuYear)
    }

    fun onYearOfBirthSelected(yearOfBirth: Int) {
        this.yearOfBirth = yearOfBirth
        // The restriction action use case runs on every selection, before the view shows the new
        // year.
        addRestrictionActionUseCase.execute(null, null)
        viewState.setYearOfBirth(yearOfBirth)
        updateViewState()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEvent(ProfileSettingsViewedEvent())
        val currentProfile = profile
        name = currentProfile.nickname
        avatarType = currentProfile.avatarType
        yearOfBirth = currentProfile.birthYear

        viewState.setName(name)
        showAvatars()
        // The year field is filled only when the stored profile has a birth year.
        yearOfBirth?.run {
            viewState.setYearOfBirth(this)
        }
        updateViewState()
    }
}
