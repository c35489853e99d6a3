/*
 * Runs a scope of co-registration steps, one per partner entity in a list, each built with the
 * shared registration data. initialize must run first, as it fills the lateinit data and list that
 * step creation reads. When a step completes with changed registration data, the new data is kept
 * and saved to the profile; the scope's result is always the held data.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestration.mvp

import app.onboarding3.BriravikDataProfile
import app.profile.interactor.UpdateUserUseCase
import com.gartavio.womancalendar.onboarding.common.scope.AdScreenType
import app.onboarding4.GetProfileUseCase
import app.onboarding4.SaveProfileUseCase
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import app.onboarding3.ConsentOption as BriravikPartner
import stepresult.StepResult.RegistrationData
import renledex.BriravikEntity as BriravikData
import scope.ScopeResult
import com.gartavio.womancalendar.onboarding.common.scope.Step

class BriravikPresenter(
    private val getProfileUseCase: GetProfileUseCase,
    private val saveProfileUseCase: SaveProfileUseCase
) : OnBoardingScopePresenter<Step, BriravikView>() {

    private lateinit var profileData: RegistrationData
    private lateinit var briravikList: List<BriravikData>

    private var adScreenType: AdScreenType? = null

    /**
     * Throws if the list is empty, since first() fails, or if its first entry is not the Freedom
     * partner.
     */
    override fun createFirstStep(): Step {
        return createStep(briravikList.first())
    }

    /**
     * Saves only when the result carries registration data not equal to the held data; any other
     * result leaves the held data unchanged.
     */
    override fun resolveScopeResult(currentStep: Step, stepResult: ScopeResult): ScopeResult.Completed {
        val profileData = (stepResult as? ScopeResult.Completed)?.value as? RegistrationData
        if (profileData != null && profileData != this.profileData) {
            this.profileData = profileData
            saveProfile()
        }

        return ScopeResult.Completed(this.profileData)
    }

    override fun nextStep(currentStep: Step, result: ScopeResult): Step? {
        // Matches the current step by rebuilding one from each entry; getOrNull returns null after
        // the last entry, meaning there is no next step.
        val currentIndex = briravikList.indexOfFirst { createStep(it) == currentStep }
        return briravikList.getOrNull(currentIndex + 1)?.let { createStep(it) }
    }

    private fun createStep(currentData: BriravikData): Step {
        // Only the Freedom partner has a step
        if (currentData.id != BriravikPartner.FREEDOM.id) {
            throw RuntimeException("Unsupported co-registration partner: ${currentData.id}")
        }
        return Step.BriravikStep(profileData, currentData)
    }

    private fun loadProfileData(): RegistrationData {
        // Without a stored profile, starts from registration data whose four fields are all null.
        return getProfileUseCase.execute(null, null)?.registrationData ?: RegistrationData(null, null, null, null)
    }

    private fun saveProfile() {
        saveProfileUseCase.execute(UpdateUserUseCase.UpdateUserParams().newBuilder().setTag(with(profileData) { BriravikDataProfile(firstName, lastName, email, phone) }).build(), null)
    }

    fun initialize(
        parentData: RegistrationData?,
        briravikList: List<BriravikData>,
        adScreenType: AdScreenType?
    ) {
        this.profileData = parentData ?: loadProfileData()
        this.adScreenType = adScreenType
        this.briravikList = briravikList.toMutableList()
    }
}
