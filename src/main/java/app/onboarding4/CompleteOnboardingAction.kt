package app.onboarding4

import app.experiments.ExperimentUseCasesRunner
import onboarding7.Profile
import usecase.ParamUseCase
import org.threeten.bp.LocalDateTime
import app.session3.SdkSession

class CompleteOnboardingAction(
    private val saveProfileUseCase: SaveProfileUseCase,
    private val installationService: SdkSession,
    private val splitPostOnboardingExperimentsUseCase: ExperimentUseCasesRunner
) : ParamUseCase<Profile, Unit>() {

    override fun execute(param: Profile) {
        val profileBuilder = SaveProfileUseCase.Builder()
            .init()
            .setOnboardingCompleted(true)
            .setOnboardingFinishedAt(LocalDateTime.now())
            .setInstallationDay(installationService.status)

        saveProfileUseCase.execute(profileBuilder.build())

        // Experiments are split only after the completed profile has been saved.
        splitPostOnboardingExperimentsUseCase.execute(Unit, Unit)
    }
}
