/*
 * Drives a milestone achievement view through an Orbit container whose state stays fixed at the
 * given achievement type. The container's onCreate hook runs trackReceived, which records one
 * analytics event with the milestone, today's date and the hours since installation. The two user
 * callbacks only post navigation side effects and never change state.
 */
package milestone.achievement

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import app.analytics.event.MilestoneReceivedEvent
import app.installation.HoursSinceInstall as GetHoursSinceInstallationUseCase
import kotlinx.coroutines.Job
import cycle.tracking.AchievementType
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import org.threeten.bp.LocalDate

public class MilestoneAchievementViewModel(
    private val type: AchievementType,
    private val trackEventUseCase: TrackEventUseCase,
    private val getHoursSinceInstallationUseCase: GetHoursSinceInstallationUseCase
) : ViewModel(), ContainerHost<MilestoneAchievementState, ViewAction> {
    override val container: Container<MilestoneAchievementState, ViewAction> =
        container(MilestoneAchievementState(type), onCreate = { trackReceived() })

    public fun onCloseRequested(): Job = intent { postSideEffect(ViewAction.Close) }

    public fun onSeeAllRequested(): Job = intent { postSideEffect(ViewAction.OpenProfile) }

    private fun trackReceived(): Job = intent {
        // Missing install-age data falls back to 0 hours instead of skipping the event.
        val hours = getHoursSinceInstallationUseCase.executeOrDefault(null, null) ?: 0
        trackEventUseCase.execute(
            MilestoneReceivedEvent(type.analyticsName, LocalDate.now().toString(), hours),
            null
        )
    }
}
