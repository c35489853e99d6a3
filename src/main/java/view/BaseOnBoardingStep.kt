package view

import mvp.BaseMvpView
import steps.OnBoardingPregnancyStep

/**
 * The view of the planning pregnancy onboarding flow: it shows and hides the flow's steps and gets
 * the flow's result.
 */
interface BaseOnBoardingStep : BaseMvpView<OnBoardingPregnancyStep>
