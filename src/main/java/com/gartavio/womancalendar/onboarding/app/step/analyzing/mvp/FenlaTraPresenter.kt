/*
 * Shows a timed analyzing step. The first attach starts the bar animation and a timer of the same
 * length, and the step advances when the timer fires.
 */
package com.gartavio.womancalendar.onboarding.app.step.analyzing.mvp

import app.fenlatra.FenlaTraView
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Runs the analyzing bar from 0 to 100 and moves to the next step once it is full.
 */
class FenlaTraPresenter @Inject constructor() : OnBoardingStepPresenter<FenlaTraView>() {

    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.animateProgress(0, 100, DURATION)
        // The timer uses the same DURATION as the animation, so onNext runs on the main thread as
        // the bar fills. Errors are swallowed by the empty handler.
        disposables.add(
            Single.timer(DURATION, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onNext() }, {})
        )
    }

    override fun onDestroy() {
        // Disposing cancels a pending timer, so onNext is not called after destroy.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        private const val DURATION = 3000L
    }
}
