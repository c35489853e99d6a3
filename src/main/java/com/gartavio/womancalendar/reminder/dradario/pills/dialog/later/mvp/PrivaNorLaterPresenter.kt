package com.gartavio.womancalendar.reminder.dradario.pills.dialog.later.mvp

import later.PillsReminderLaterView
import moxy.MvpPresenter
import app.reminder2.RescheduleReminderUseCase
import java.util.concurrent.TimeUnit

/**
 * Postpones the pill reminder by the current delay, then closes the dialog through the view state.
 */
class PrivaNorLaterPresenter(private val postponeQuasaTraUseCase: RescheduleReminderUseCase) :
    MvpPresenter<PillsReminderLaterView>() {

    private val disposables = sh0.a_2()
    /**
     * Default delay, used when setDelay is not called before postponeReminder.
     */
    private var delay = 60L

    fun setDelay(delay: Long) {
        this.delay = delay
    }

    fun postponeReminder() {
        // The dialog is closed whether postponing succeeds or fails
        val disposable = postponeQuasaTraUseCase.runSafe(delay)
            .n(200, TimeUnit.MILLISECONDS)
            .D(pi0.a_2.b())
            .w(rh0.a_2.a())
            .B(
                {
                    viewState.close()
                },
                {
                    it.printStackTrace()
                    viewState.close()
                }
            )

        disposables.c(disposable)
    }

    override fun onDestroy() {
        disposables.b()
        super.onDestroy()
    }
}
