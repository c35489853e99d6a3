/*
 * Postpones the pill reminder from the "later" dialog: postponeReminder runs the reschedule use
 * case with the stored delay on the IO scheduler, waits a further 200 ms and then closes the view
 * on the main thread.
 */
package com.gartavio.womancalendar.reminder.dradario.pills.dialog.later.mvp

import app.pills.reminder.view.PillLaterView as PillsReminderLaterView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import app.reminder2.RescheduleReminderUseCase
import java.util.concurrent.TimeUnit

class PillLaterPresenter(private val postponeQuasaTraUseCase: RescheduleReminderUseCase) :
    MvpPresenter<PillsReminderLaterView>() {

    private val disposables = CompositeDisposable()
    /**
     * Passed as-is to runSafe; setDelay must be called before postponeReminder for another value
     * to take effect.
     */
    private var delay = 60L

    fun setDelay(delay: Long) {
        this.delay = delay
    }

    fun postponeReminder() {
        // The dialog is closed whether postponing succeeds or fails
        val disposable = postponeQuasaTraUseCase.runSafe(delay)
            .delay(200, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    viewState.close()
                },
                {
                    it.printStackTrace()
                    viewState.close()
                }
            )

        disposables.add(disposable)
    }

    override fun onDestroy() {
        // dispose rather than clear: a postpone started after destroy is disposed as soon as it is
        // added.
        disposables.dispose()
        super.onDestroy()
    }
}
