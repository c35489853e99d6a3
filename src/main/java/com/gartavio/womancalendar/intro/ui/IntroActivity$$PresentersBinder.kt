/*
 * Tells Moxy how to obtain and assign IntroActivity's presenter. It lists a single field binding.
 * That binding gets the instance from the activity's providePresenter and writes it back to the
 * presenter property. Because providePresenter returns the lateinit injected field, that field
 * must already be set when Moxy asks for it, or the read throws.
 */
package com.gartavio.womancalendar.intro.ui

import com.gartavio.womancalendar.intro.mvp.IntroPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `IntroActivity$$PresentersBinder` : PresenterBinder<IntroActivity>() {

    inner class PresenterFieldBinding : PresenterField<IntroActivity>(
        "presenter",
        null,
        IntroPresenter::class.java
    ) {

        override fun bind(clientActivity: IntroActivity, presenter: MvpPresenter<*>) {
            clientActivity.presenter = presenter as IntroPresenter
        }

        override fun providePresenter(clientActivity: IntroActivity): MvpPresenter<*> {
            return clientActivity.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in IntroActivity>> {
        val presenterFields = ArrayList<PresenterField<in IntroActivity>>(
            1
        )
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

}
