package app.viewmodel

import androidx.lifecycle.l1_2
import analytics.TrackEventUseCase
import ek0.l_2
import installation.GetHoursSinceInstallationUseCase
import milestone.achievement.MilestoneAchievementViewModel
import s5.a_2

/**
 * Factory for [MilestoneAchievementViewModel] that takes the achievement type
 * from the creation extras.
 */
internal class TrackingViewModelFactoryImpl(
    private val trackEventUseCase: TrackEventUseCase,
    private val getHoursSinceInstallationUseCase: GetHoursSinceInstallationUseCase
) : l_2<a_2, l1_2> {

    override fun invoke(extras: a_2): l1_2 {
        val achievementType =
            extras.a(CreationKeys.creationKey) ?: run {
                error("Missing CreationExtra for key: ${CreationKeys.creationKey::class.simpleName} (${CreationKeys.creationKey})")
            }

        // Each call builds a new view model, while the two use cases are shared across all of
        // them.
        return MilestoneAchievementViewModel(
            achievementType = achievementType,
            trackEventUseCase = trackEventUseCase,
            hoursSinceInstallationUseCase = getHoursSinceInstallationUseCase
        )

    }
}
