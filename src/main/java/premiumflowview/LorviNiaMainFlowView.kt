package premiumflowview

import app.common.StoryId
import app.onboarding3.OnboardingState
import moxy.viewstate.strategy.alias.OneExecution
import mvp.BaseMvpView

/**
 * The premium onboarding flow: its steps, then the story it ends on, or closing.
 */
interface LorviNiaMainFlowView : BaseMvpView<OnboardingState> {

    @OneExecution
    fun showStory(storyId: StoryId)

    @OneExecution
    fun close()
}
