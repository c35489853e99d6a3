/*
 * Marks onboarding as finished, then runs the post-onboarding experiment split. It saves a profile
 * update flagged as set up, with the last period date set to now and the weight taken from the
 * session status. The save and the split run in that order within one synchronous call.
 */
package app.onboarding4

import app.experiments.ExperimentUseCasesRunner
import app.profile.interactor.UpdateUserUseCase
import onboarding7.Profile
import usecase.ParamUseCase
import org.threeten.bp.LocalDateTime
import app.session3.SdkSession
import javax.inject.Inject

class CompleteOnboardingAction @Inject constructor(
    private val saveProfileUseCase: SaveProfileUseCase,
    private val installationService: SdkSession,
    private val splitPostOnboardingExperimentsUseCase: ExperimentUseCasesRunner
) : ParamUseCase<Profile, Unit>() {

    override fun execute(param: Profile) {
        val profileBuilder = UpdateUserUseCase.UpdateUserParams().newBuilder()
            .setSetup(true)
            .setLastPeriodDate(LocalDateTime.now())
            .setWeight(installationService.status)

        saveProfileUseCase.executeRaw(profileBuilder.build())

        // The experiments are split only after executeRaw returns, so an exception from the save
        // means they never run.
        splitPostOnboardingExperimentsUseCase.execute(Unit, Unit)
    }
}
