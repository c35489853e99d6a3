/*
 * Gives Moxy the fragment's single presenter field, a way to assign a presenter to it, and the
 * fragment's providePresenter as the source of a new one.
 */
package com.gartavio.womancalendar.onboarding.step.story.ui

import com.gartavio.womancalendar.onboarding.step.story.mvp.StoryStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy locates this class by name to bind the fragment's presenter field.
class `StoryStepFragment$$PresentersBinder` : PresenterBinder<StoryStepFragment>() {

    override fun getPresenterFields(): List<PresenterField<in StoryStepFragment>> {
        // The list is sized for its one entry.
        val list = ArrayList<PresenterField<in StoryStepFragment>>(1)
        list.add(StoryPresenterField())
        return list
    }

    /**
     * The tag "presenter" and the class passed here must match the fragment's field and presenter
     * type.
     */
    inner class StoryPresenterField : PresenterField<StoryStepFragment>(
        "presenter", null, StoryStepPresenter::class.java) {
        override fun bind(target: StoryStepFragment, presenter: MvpPresenter<*>) {
            // Throws if the presenter handed over is not a StoryStepPresenter.
            target.presenter = presenter as StoryStepPresenter
        }

        /**
         * Asks the fragment, which returns the instance injected in onAttach.
         */
        override fun providePresenter(delegateTarget: StoryStepFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
