/*
 * Tells Moxy that AssistantEntryView has one presenter field, named presenter and typed
 * AssistantEntryPresenter, with a null tag. Moxy gets the instance through the view's
 * providePresenter and stores it in the field through bind.
 */
package com.gartavio.womancalendar.torroNix.assistants.ui

import com.gartavio.womancalendar.torroNix.assistants.mvp.AssistantEntryPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AssistantEntryView$$PresentersBinder` : PresenterBinder<AssistantEntryView>() {

    override fun getPresenterFields(): List<PresenterField<in AssistantEntryView>> {
        val presenters = mutableListOf<PresenterField<in AssistantEntryView>>()
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    inner class PresenterFieldBinding
        : PresenterField<AssistantEntryView>(
        "presenter",
        null,
        AssistantEntryPresenter::class.java
    ) {
        override fun bind(view: AssistantEntryView, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing an instance of the class declared for this field.
            view.presenter = presenter as AssistantEntryPresenter
        }

        override fun providePresenter(view: AssistantEntryView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
