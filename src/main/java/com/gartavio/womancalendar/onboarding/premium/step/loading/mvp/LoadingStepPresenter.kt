/*
 * Loads lifestyle stories off the main thread when the view first attaches, then reports the first
 * story's id as a string in a Completed result. An empty list reports Completed(null). The main
 * flow parses that string into a StoryId and closes when no id arrived.
 */
package com.gartavio.womancalendar.onboarding.premium.step.loading.mvp

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loadingview.LoadingStepView
import moxy.presenterScope
import scope.ScopeResult
import app.billing.StoryContent as StoriesSelection
import app.story.GetStoriesByUuidUseCase as GetSelectedStoriesUseCase
import javax.inject.Inject

class LoadingStepPresenter @Inject constructor(
    private val getSelectedStoriesUseCase: GetSelectedStoriesUseCase
) : OnBoardingStepPresenter<LoadingStepView>() {

    private fun loadStory() {
        // Dispatchers.Default keeps the story query off the main thread, and presenterScope
        // cancels it if the presenter is destroyed.
        presenterScope.launch(Dispatchers.Default) {
            val stories = getSelectedStoriesUseCase.execute(StoriesSelection.Lifestyle)
            // The result is sent to the view on the main thread.
            withContext(Dispatchers.Main) {
                if (stories.isNotEmpty()) {
                    val firstStory = stories.firstOrNull()
                    // A story with a null id also yields a null payload here, just like an empty
                    // list does.
                    viewState.showResult(ScopeResult.Completed(firstStory?.id?.toString()))
                } else {
                    viewState.showResult(ScopeResult.Completed(null))
                }
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadStory()
    }
}
