/*
 * Tells Moxy how to fill the single presenter field of PromotedStoryListView. It names the field
 * "presenter" and gives the presenter class. It gets the instance from the view's providePresenter
 * and writes it back into the view's presenter property.
 */
package com.gartavio.womancalendar.story.list.promo.ui

import com.gartavio.womancalendar.story.list.promo.mvp.PromotedStoryListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `PromotedStoryListView$$PresentersBinder` : PresenterBinder<PromotedStoryListView>(){

    override fun getPresenterFields(): MutableList<PresenterField<in PromotedStoryListView>> {
        // Capacity one matches the single annotated field.
        val presenterFields: ArrayList<PresenterField<in PromotedStoryListView>> = ArrayList(1)

        presenterFields.add(PresenterFieldBinding())

        return presenterFields
    }

    open inner class PresenterFieldBinding : PresenterField<PromotedStoryListView>("presenter", null, PromotedStoryListPresenter::class.java)
    {

        override fun bind(view: PromotedStoryListView?, presenter: MvpPresenter<*>?) {
            // Throws if Moxy passes a null view or a presenter of another type.
            view!!.presenter = presenter as PromotedStoryListPresenter
        }

        override fun providePresenter(view: PromotedStoryListView?): MvpPresenter<*> {
            return view!!.providePresenter()
        }

    }

}
