/*
 * Tells Moxy how to fill the presenter field of TagListView: one binding names the field
 * "presenter", gets the instance from the view's own providePresenter, and assigns it back after a
 * cast.
 */
package com.gartavio.womancalendar.dayinfo.note.ui

import com.gartavio.womancalendar.dayinfo.note.mvp.TagListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TagListView$$PresentersBinder` : PresenterBinder<TagListView>() {
    public override fun getPresenterFields(): List<PresenterField<in TagListView>> {
        val presenterFields: MutableList<PresenterField<in TagListView>> = ArrayList(1)
        presenterFields.add(PresenterBinding())
        return presenterFields
    }

    inner class PresenterBinding : PresenterField<TagListView>(
        "presenter",
        null,
        TagListPresenter::class.java
    ) {
        public override fun bind(view: TagListView, presenter: MvpPresenter<*>) {
            // The cast expects the instance returned by providePresenter below; a presenter of any
            // other type would throw ClassCastException.
            view.presenter = presenter as TagListPresenter
        }
        public override fun providePresenter(view: TagListView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
