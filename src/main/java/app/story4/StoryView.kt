/*
 * Moxy view contract for a step screen; both commands use OneExecution, so reattached views do not
 * replay them.
 */
package app.story4

import app.common.StoryId
import app.onboarding.state.StepState
import app.onboarding.step.StepView
import moxy.viewstate.strategy.alias.OneExecution

interface StoryView : StepView<StepState> {

    @OneExecution
    fun close()

    @OneExecution
    fun showStory(storyId: StoryId)
}
