/*
 * Drives the year-of-birth step. On first attach it loads the profile, sets the picker range and
 * initial year, and decides whether the info text shows. Each year change is echoed back to the
 * view and checked again. Next saves the year, sends analytics and emits a Next result with the
 * age, while back emits BackResult.
 */
package com.gartavio.womancalendar.onboarding.step.birth.mvp

import analytics.AnalyticsEvent
import analytics.TrackEvent
import app.analytics.event.UserPropertiesEvent
import moxy.MvpPresenter
import onboarding7.Profile
import stepresult.StepResult as OnBoardingStepResult
import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import org.threeten.bp.Year
import yearofbirth.YearOfBirthView
import javax.inject.Inject

class YearOfBirthPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val saveProfileUseCase: SaveProfileUseCase,
) : MvpPresenter<YearOfBirthView>() {

    private var selectedYear = 0

    /**
     * Despite their names, minAge and maxAge hold years, not ages: the current year minus 16 and
     * minus 13.
     */
    private var minAge = 0
    private var maxAge = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val range = Year.now()
        val minYear = range.minusYears(70L).value
        minAge = range.minusYears(16L).value
        maxAge = range.minusYears(13L).value
        val birthYear = getProfile().yearOfBirth
        selectedYear = birthYear
        // A stored year of 0 means none was saved, so the picker starts at the current year minus
        // 20.
        if(birthYear == 0){
            val defaultAge = range.minusYears(20L).value
            selectedYear = defaultAge
        }
        // The picker runs from the current year minus 70 to minus 13, so no later year can be
        // picked.
        viewState.setYearRange(minYear, maxAge)
        viewState.setYear(selectedYear)
        validateAge(selectedYear)
    }

    fun onYearChanged(year: Int) {
        selectedYear = year
        viewState.setYear(year)
        validateAge(year)
    }

    fun onNextClicked() {
        // Saving and tracking finish before the result is sent. It carries the age, counted like
        // Profile.getAge, which the flow reads from it.
        saveBirthYear()
        trackBirthdate()
        viewState.sendResult(OnBoardingStepResult.Next(Year.now().value - selectedYear))
    }

    fun onBackPressed() {
        viewState.sendResult(OnBoardingStepResult.BackResult)
    }

    private fun validateAge(age: Int) {
        // The range is inclusive: with N as the current year, years N-16 through N-13 (ages 13 to
        // 16 by year difference) show the info text, and N-17 hides it.
        if (age in minAge..maxAge) {
            viewState.showInfo()
        } else {
            viewState.hideInfo()
        }
    }

    private fun getProfile(): Profile {
        // A null profile throws here, which makes onFirstViewAttach fail.
        return getProfileUseCase.execute(null, null)
            ?: throw RuntimeException("Profile is null")
    }

    private fun saveBirthYear() {
        val params = SaveProfileUseCase.UpdateUserParams().newBuilder().setLutealPhase(selectedYear).build()
        saveProfileUseCase.execute(params, null)
        val event = UserPropertiesEvent.builder().withBirthdate(selectedYear).build()
        trackEventUseCase.execute(event, null)
    }

    private fun trackBirthdate() {
        val event = TrackEvent("Birthdate", selectedYear.toString())
        trackEventUseCase.execute(event, null)
    }

}
