package com.gartavio.womancalendar.extras.zalreLix.ui

import com.gartavio.womancalendar.extras.zalreLix.mvp.NotMedicalDevicePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `ZalreLixView$$PresentersBinder` : PresenterBinder<ZalreLixView>() {
    override fun getPresenterFields(): List<PresenterField<in ZalreLixView>> {
        val presenters = ArrayList<PresenterField<in ZalreLixView>>(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    /**
     * Binds the "presenter" field with no tag, so there is one presenter of this type per view.
     */
    inner class PresenterFieldBinding : PresenterField<ZalreLixView>(
        "presenter",
        null,
        NotMedicalDevicePresenter::class.java
    ) {
        override fun bind(view: ZalreLixView, presenter: MvpPresenter<*>?) {
            view.presenter = presenter as NotMedicalDevicePresenter
        }

        override fun providePresenter(view: ZalreLixView): MvpPresenter<*> {
            // Returns the view's injected field, set by the component before any delegate exists.
            return view.createPresenter()
        }
    }
}
