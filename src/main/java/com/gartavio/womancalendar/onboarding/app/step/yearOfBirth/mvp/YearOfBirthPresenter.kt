/*
 * Runs the year-of-birth onboarding step. On first attach it sets a range from 70 to 13 years
 * before now, preselects the stored year or a default, and enables Next only inside that range.
 * Completing saves the selected year to the profile, reports it to analytics, and finishes with
 * the profile's uuid.
 */
package com.gartavio.womancalendar.onboarding.app.step.yearOfBirth.mvp

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import app.analytics.event.UserPropertiesEvent
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import org.threeten.bp.Year
import onboarding7.Profile
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import scope.ScopeResult
import yearofbirth.YearOfBirthView

class YearOfBirthPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val saveProfileUseCase: SaveProfileUseCase
) : OnBoardingStepPresenter<YearOfBirthView>() {
    /**
     * These stay 0 until onFirstViewAttach, so any earlier nonzero year would disable Next.
     */
    private var minYear = 0
    private var maxYear = 0
    private var selectedYear = 0

    private fun updateNextButton(yearOfBirth: Int) {
        // Both bounds are inclusive. With current year Y, Next is enabled for Y-70 through
        // Y-13.
        if (yearOfBirth > maxYear || yearOfBirth < minYear)
            viewState.disableNextButton()
        else
            viewState.enableNextButton()
    }

    private fun getProfile(): Profile {
        // A null profile throws, both when the step opens and at completion.
        val profile = getProfileUseCase.execute(null, null)
        return profile ?: throw RuntimeException("Profile is null")
    }

    private fun saveYearOfBirth() {
        // selectedYear goes to the profile update and then, unchanged, into the birthdate user
        // property.
        val param = SaveProfileUseCase.UpdateUserParams().newBuilder()
            .setLutealPhase(selectedYear)
            .build()
        saveProfileUseCase.execute(param, null)

        val userProperties = UserPropertiesEvent.builder()
            .withBirthdate(selectedYear)
            .build()
        trackEventUseCase.execute(userProperties, null)
    }

    private fun trackYearOfBirthSelected() {
        trackEventUseCase.execute(
            OnboardingEvent.create(OnboardingStep.YEAR_OF_BIRTH).withContent(selectedYear),
            null
        )
    }

    fun onCompleteStep() {
        // getProfile runs after the save. The range is not rechecked here; only the Next button
        // guards it.
        saveYearOfBirth()
        trackYearOfBirthSelected()
        viewState.finish(ScopeResult.Completed(getProfile().uuid))
    }

    fun onYearSelected(yearOfBirth: Int) {
        // An out-of-range year is still stored and shown; only Next is disabled.
        selectedYear = yearOfBirth
        viewState.selectYear(yearOfBirth)
        updateNextButton(yearOfBirth)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val currentYear = Year.now()
        // The list runs from Y-70 to maxYear, and every listed year enables Next.
        val firstYear = currentYear.minusYears(70L).value
        minYear = firstYear
        // For current year Y, this gives 58 selectable years.
        maxYear = currentYear.minusYears(13L).value

        //load selected earlier year or select 20 year by default
        selectedYear = getProfile().yearOfBirth
        // 0 means no year is stored. The Y-20 default lies within range, so Next starts enabled.
        if (selectedYear == 0) {
            selectedYear = currentYear.minusYears(20L).value
        }

        viewState.setYearRange(minYear = firstYear, maxYear = maxYear)
        viewState.selectYear(selectedYear)
        // A stored year can fall outside the range because the range moves with the current year,
        // so the initial button state is checked too.
        updateNextButton(selectedYear)
    }
}
