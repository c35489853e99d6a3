package flowview

import app.onboarding2.Step
import mvp.BaseMvpView

/**
 * The weight-loss onboarding flow: shows its steps one after another and hands the flow's result on.
 */
interface OnBoardingWeightLossFlowView : BaseMvpView<Step>
