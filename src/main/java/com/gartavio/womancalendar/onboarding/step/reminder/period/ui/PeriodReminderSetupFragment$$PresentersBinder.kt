/*
 * Connects PeriodReminderSetupFragment to Moxy: getPresenterFields reports one PresenterBinding,
 * whose providePresenter takes the presenter from the fragment and whose bind writes the presenter
 * it receives back into the fragment's presenter field.
 */
package com.gartavio.womancalendar.onboarding.step.reminder.period.ui

import com.gartavio.womancalendar.onboarding.step.reminder.period.mvp.PeriodReminderSetupPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PeriodReminderSetupFragment$$PresentersBinder`: PresenterBinder<PeriodReminderSetupFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PeriodReminderSetupFragment>> {
        // Sized for the single @InjectPresenter field.
        val presenters = ArrayList<PresenterField<in PeriodReminderSetupFragment>>(1)

        val presenterField: PresenterField<PeriodReminderSetupFragment> = PresenterBinding()
        presenters.add(presenterField)

        return presenters
    }

    /**
     * Describes the field named "presenter" of type PeriodReminderSetupPresenter; bind fills that
     * field and providePresenter supplies the instance.
     */
    inner class PresenterBinding : PresenterField<PeriodReminderSetupFragment>(
        "presenter",
        null,
        PeriodReminderSetupPresenter::class.java
    ) {
        override fun bind(target: PeriodReminderSetupFragment, presenter: MvpPresenter<*>) {
            // The cast requires the supplied presenter to be of this class.
            target.presenter = presenter as PeriodReminderSetupPresenter
        }

        override fun providePresenter(delegateTag: PeriodReminderSetupFragment): MvpPresenter<*> {
            // Delegates to the fragment's @ProvidePresenter method.
            return delegateTag.providePresenter()
        }
    }
}
