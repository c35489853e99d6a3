package pregnancysteps

import flow.FlowStep
import java.io.Serializable

/**
 * The steps of the partner block in the getting-pregnant flow.
 */
sealed interface PartnerGetPregnantStep : FlowStep, Serializable {

    override val isExcluded: Boolean
        get() = false

    data object PartnerQuestion : PartnerGetPregnantStep

    data object PartnerIntercut : PartnerGetPregnantStep

    data object PartnerDetails : PartnerGetPregnantStep

    data object PartnerFinish : PartnerGetPregnantStep
}
