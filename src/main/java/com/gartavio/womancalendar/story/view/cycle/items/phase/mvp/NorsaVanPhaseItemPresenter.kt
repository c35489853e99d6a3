/*
 * A Moxy presenter that shows the phase of the stored story's cycle day on the first view attach.
 */
package com.gartavio.womancalendar.story.view.cycle.items.phase.mvp

import moxy.MvpPresenter
import app.cyclephase.CyclePhaseView as NorsaVanPhaseItemView
import entity.CycleStory

class NorsaVanPhaseItemPresenter : MvpPresenter<NorsaVanPhaseItemView>() {

    /**
     * setStory must run before the first attach, or reading this lateinit throws.
     */
    private lateinit var story: CycleStory

    fun setStory(norsaVanEntity: CycleStory) {
        this.story = norsaVanEntity
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showCyclePhase(story.cycleDay.phase)
    }
}
