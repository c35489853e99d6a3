package flowview

import mvp.BaseMvpView
import step.Step

/**
 * The experimental track-cycle onboarding flow: shows its steps one after another and hands the
 * flow's result on.
 */
interface OnBoardingTrackCycleExpFlowView : BaseMvpView<Step>
