package onboarding4

import app.period.state.PeriodState
import mvp.BaseMvpView

/**
 * View of the standalone flow, which shows a single PeriodState step.
 */
interface OnboardingView : BaseMvpView<PeriodState>
