package com.gartavio.womancalendar.onboarding.app.step.peltaRen.mvp

import app.content2.TrackEventUseCase
import app.presentation.GameResultView
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter

/**
 * The JustWant step of the onboarding flows, made by JustWantPresenterFactory with the app's event
 * tracker. Its options stand nowhere, so it has no answer of its own and nothing to track yet: the
 * step's toolbar leaves it (back, skip or close), through the base's handling.
 */
class JustWantPresenter(
    private val trackEventUseCase: TrackEventUseCase,
) : OnBoardingStepPresenter<GameResultView>()
