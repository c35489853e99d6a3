package taglist

import app.di2.AppComponent
import app.library.SaveTagsUseCase2
import app.story.UpdateStoryUseCase
import com.gartavio.womancalendar.dayinfo.note.mvp.TagListPresenter
import dagger.Module
import dagger.Provides
import interactor.GetNoteUseCase
import interactor.RemoveNoteTagUseCase
import interactor.SaveNoteTagUseCase

/**
 * The tag list's presenter, over the app component's tag store; tags are saved through
 * SaveTagsUseCase2 built from the app component's tracking, streak, cycle type store and stories.
 */
@Module
class TagListModule {

    @Provides
    fun providePresenter(appComponent: AppComponent): TagListPresenter {
        val tagRepository = appComponent.getInsightsRepository()
        val saveTagsUseCase = SaveTagsUseCase2(
            tagRepository,
            appComponent.getAnalytics(),
            appComponent.getUpdateStreakUseCase(),
            appComponent.getRemindersRepository(),
            UpdateStoryUseCase(appComponent.getSubscriptionService()),
            appComponent.getSymptomsMilestoneHandler()
        )
        return TagListPresenter(
            RemoveNoteTagUseCase(tagRepository, saveTagsUseCase),
            SaveNoteTagUseCase(tagRepository, saveTagsUseCase),
            appComponent.getTrackEventUseCase(),
            GetNoteUseCase(tagRepository)
        )
    }
}
