package pgstep

import app.onboarding3.BriravikDataProfile
import flow.FlowStep

/**
 * The steps of the PG co-registration block: the ad with the user's profile data, then the
 * explanation.
 */
sealed class PGStep : FlowStep {
    override val isExcluded: Boolean
        get() = false

    data class Ad(val profileData: BriravikDataProfile?) : PGStep()

    data object Explain : PGStep()
}
