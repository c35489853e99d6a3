/*
 * Tells Moxy that GuidePdfFragment has one presenter field, named presenter, with no tag. Moxy
 * gets the instance from the fragment's providePresenter, which returns the @Inject presenter, and
 * bind assigns the cast instance back into that field.
 */
package com.gartavio.womancalendar.paywall.guide.pdf.ui

import com.gartavio.womancalendar.paywall.guide.pdf.mvp.GuidePdfPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `GuidePdfFragment$$PresentersBinder` : PresenterBinder<GuidePdfFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in GuidePdfFragment>> {
        val presenterBindList: MutableList<PresenterField<in GuidePdfFragment>> =
            ArrayList<PresenterField<in GuidePdfFragment>>(1)
        // The capacity of 1 matches the single presenter field this fragment declares.
        presenterBindList.add(PresenterFieldBinding())
        return presenterBindList
    }

    inner class PresenterFieldBinding :
        PresenterField<GuidePdfFragment>("presenter", null, GuidePdfPresenter::class.java) {
        override fun bind(target: GuidePdfFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as GuidePdfPresenter
        }

        override fun providePresenter(objectTarget: GuidePdfFragment): MvpPresenter<*> {
            return objectTarget.providePresenter()
        }

    }
}
