/*
 * A Moxy presenter that shows a stored story's cycle day and selected date on the first view
 * attach. refreshView switches the view to its empty state.
 */
package com.gartavio.womancalendar.story.view.cycle.items.day.mvp

import app.ui.daynotes.CycleDayView as CycleDayView2
import moxy.MvpPresenter
import entity.CycleStory

class NorsaVanDayItemPresenter : MvpPresenter<CycleDayView2>() {

    /**
     * setStory must be called before the first attach, or onFirstViewAttach throws on this
     * lateinit.
     */
    private lateinit var story: CycleStory

    fun setStory(norsaVanEntity: CycleStory) {
        this.story = norsaVanEntity
    }

    fun refreshView() {
        viewState.showEmptyView()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showDayOfCycle(story.cycleDay, story.selectedDate)
    }
}
