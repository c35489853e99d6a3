/*
 * Connects SlotNContainerView to Moxy through one presenter field named "presenter" with a null
 * tag. Moxy gets the instance from providePresenter, which is the view's Dagger-injected
 * SlotNPresenter, and bind writes the presenter back into view.presenter.
 */
package com.gartavio.womancalendar.banners.slots.slotN.ui

import com.gartavio.womancalendar.banners.slots.slotN.mvp.SlotNPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SlotNContainerView$$PresentersBinder` : PresenterBinder<SlotNContainerView>() {

    inner class PresenterBinding :
        PresenterField<SlotNContainerView>("presenter", null, SlotNPresenter::class.java) {
        override fun bind(view: SlotNContainerView, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if anything other than a SlotNPresenter is
            // passed.
            view.presenter = presenter as SlotNPresenter
        }

        override fun providePresenter(view: SlotNContainerView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }


    /**
     * Returns a fresh mutable list holding a single binding on each call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in SlotNContainerView>> {
        return arrayListOf(PresenterBinding())
    }
}
