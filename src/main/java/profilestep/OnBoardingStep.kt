package profilestep

import app.onboarding3.BriravikDataProfile
import flow.FlowStep

/**
 * The co-registration profile block's steps, one for each profile field asked
 * (BriraVikProfileBlockPresenter). Each carries the data entered so far, whether it is the block's
 * first step, and whether the data must be given.
 */
sealed interface OnBoardingStep : FlowStep {

    val data: BriravikDataProfile
    val isCurrent: Boolean
    val isRequired: Boolean

    override val isExcluded: Boolean
        get() = false

    data class FirstNameStep(
        override val data: BriravikDataProfile,
        override val isCurrent: Boolean,
        override val isRequired: Boolean,
    ) : OnBoardingStep

    data class FirstAndLastNameStep(
        override val data: BriravikDataProfile,
        override val isCurrent: Boolean,
        override val isRequired: Boolean,
    ) : OnBoardingStep

    data class EmailStep(
        override val data: BriravikDataProfile,
        override val isCurrent: Boolean,
        override val isRequired: Boolean,
    ) : OnBoardingStep

    data class PhoneStep(
        override val data: BriravikDataProfile,
        override val isCurrent: Boolean,
        override val isRequired: Boolean,
    ) : OnBoardingStep
}
