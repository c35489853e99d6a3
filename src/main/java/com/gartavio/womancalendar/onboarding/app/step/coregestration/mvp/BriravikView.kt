package com.gartavio.womancalendar.onboarding.app.step.coregestration.mvp

import com.gartavio.womancalendar.onboarding.common.scope.Step
import mvp.BaseMvpView

/**
 * View of the briravik scope: the presenter pushes one Step per partner onto it.
 */
interface BriravikView : BaseMvpView<Step>
