package app.di.interactor

import app.story.FetchStoriesByUuidUseCase
import app.story.GetStoriesByUuidUseCase
import com.gartavio.womancalendar.onboarding.premium.step.loading.mvp.LoadingStepPresenter

/**
 * The module that LoadingStepPresenterFactory and ServiceFactory ask for the premium loading step's
 * presenter and its selected-stories use case; each call builds a new object.
 */
class AppModule {

    fun provideLoadingStepPresenter(getSelectedStoriesUseCase: GetStoriesByUuidUseCase): LoadingStepPresenter =
        LoadingStepPresenter(getSelectedStoriesUseCase)

    fun provideSelectedStories(fetchStoriesUseCase: FetchStoriesByUuidUseCase): GetStoriesByUuidUseCase =
        GetStoriesByUuidUseCase(fetchStoriesUseCase)
}
