package flowview

import flowstep.FlowStep
import mvp.BaseMvpView

/**
 * The experimental pregnancy-planning onboarding flow: shows its steps one after another and hands
 * the flow's result on.
 */
interface FlowView : BaseMvpView<FlowStep>
