/*
 * Lets Moxy bind StoryListView's presenter field, creating the instance through the view when
 * needed.
 */
package com.gartavio.womancalendar.story.list.ui

import com.gartavio.womancalendar.story.list.mvp.StoryListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for the single presenter field of StoryListView; the instance comes from the view's
 * createPresenter.
 */
class `StoryListView$$PresentersBinder` : PresenterBinder<StoryListView>() {
    /**
     * Describes the field named presenter, with null as the second argument and StoryListPresenter
     * as its type.
     */
    inner class PresenterBinding : PresenterField<StoryListView>("presenter", null, StoryListPresenter::class.java) {
        override fun bind(target: StoryListView, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed.
            target.presenter = presenter as StoryListPresenter
        }

        override fun providePresenter(target: StoryListView): MvpPresenter<*> {
            // Moxy asks for a new instance here only when it has none stored for this field.
            return target.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in StoryListView>> {
        // A new binding object on each call.
        return listOf(PresenterBinding())
    }
}
