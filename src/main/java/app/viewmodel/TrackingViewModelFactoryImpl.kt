/*
 * Builds a new MilestoneAchievementViewModel on every call, combining the achievement type found
 * in CreationExtras with the injected tracking and install-age use cases.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import analytics.TrackEventUseCase
import app.installation.HoursSinceInstall as GetHoursSinceInstallationUseCase
import milestone.achievement.MilestoneAchievementViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Factory for [MilestoneAchievementViewModel] that takes the achievement type
 * from the creation extras.
 */
internal class TrackingViewModelFactoryImpl(
    private val trackEventUseCase: TrackEventUseCase,
    private val getHoursSinceInstallationUseCase: GetHoursSinceInstallationUseCase
) : Function1<CreationExtras, ViewModel> {

    override fun invoke(extras: CreationExtras): ViewModel {
        // A missing key makes error() throw IllegalStateException naming the key's runtime class
        // and its string form, so no ViewModel is created without a type.
        val achievementType =
            extras[CreationKeys.creationKey] ?: run {
                error("Missing CreationExtra for key: ${CreationKeys.creationKey::class.simpleName} (${CreationKeys.creationKey})")
            }

        // Named arguments tie each value to its parameter, so reordering the constructor does not
        // silently swap them.
        return MilestoneAchievementViewModel(
            type = achievementType,
            trackEventUseCase = trackEventUseCase,
            getHoursSinceInstallationUseCase = getHoursSinceInstallationUseCase
        )

    }
}
