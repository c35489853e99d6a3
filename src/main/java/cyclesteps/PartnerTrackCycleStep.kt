package cyclesteps

import flow.FlowStep
import java.io.Serializable

/**
 * The steps of the partner block in the track-cycle flow.
 */
sealed interface PartnerTrackCycleStep : FlowStep, Serializable {

    override val isExcluded: Boolean
        get() = false

    data object PartnerQuestion : PartnerTrackCycleStep

    data object PartnerIntercut : PartnerTrackCycleStep

    data object PartnerFinish : PartnerTrackCycleStep
}
