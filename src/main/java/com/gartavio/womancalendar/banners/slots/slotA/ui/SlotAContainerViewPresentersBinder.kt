/*
 * Connects SlotAContainerView to Moxy through one presenter field named "presenter" with a null
 * tag. Moxy gets the instance from providePresenter, which is the view's Dagger-injected
 * SlotAPresenter, and bind writes the presenter back into view.presenter.
 */
package com.gartavio.womancalendar.banners.slots.slotA.ui

import com.gartavio.womancalendar.banners.slots.slotA.mvp.SlotAPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SlotAContainerView$$PresentersBinder` : PresenterBinder<SlotAContainerView>() {

    inner class PresenterBinding : PresenterField<SlotAContainerView>(
        "presenter",
        null,
        SlotAPresenter::class.java
    ) {
        override fun bind(view: SlotAContainerView, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if anything other than a SlotAPresenter is
            // passed.
            view.presenter = presenter as SlotAPresenter
        }

        override fun providePresenter(view: SlotAContainerView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SlotAContainerView>> {
        // Builds a new one-element list on every call.
        return arrayListOf(PresenterBinding())
    }
}
