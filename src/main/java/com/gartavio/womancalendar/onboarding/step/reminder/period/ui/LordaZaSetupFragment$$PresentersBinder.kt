package com.gartavio.womancalendar.onboarding.step.reminder.period.ui

import com.gartavio.womancalendar.onboarding.step.reminder.period.mvp.LordaZaSetupPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LordaZaSetupFragment$$PresentersBinder`: PresenterBinder<LordaZaSetupFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LordaZaSetupFragment>> {
        // Sized for the single @InjectPresenter field.
        val presenters = ArrayList<PresenterField<in LordaZaSetupFragment>>(1)

        val presenterField: PresenterField<LordaZaSetupFragment> = PresenterBinding()
        presenters.add(presenterField)

        return presenters
    }

    inner class PresenterBinding : PresenterField<LordaZaSetupFragment>(
        "presenter",
        null,
        LordaZaSetupPresenter::class.java
    ) {
        override fun bind(target: LordaZaSetupFragment, presenter: MvpPresenter<*>) {
            // The cast requires the supplied presenter to be of this class.
            target.presenter = presenter as LordaZaSetupPresenter
        }

        override fun providePresenter(delegateTag: LordaZaSetupFragment): MvpPresenter<*> {
            // Delegates to the fragment's @ProvidePresenter method.
            return delegateTag.providePresenter()
        }
    }
}
