package com.gartavio.womancalendar.onboarding.app.step.galbeTia.mvp

import app.presentation.GameResultView
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import javax.inject.Inject

/**
 * The GalbeTia step's presenter: the step has no answer of its own; the toolbar leaves it (back,
 * skip or close), through the base's handling.
 */
class GalbeTiaPresenter @Inject constructor() : OnBoardingStepPresenter<GameResultView>()
