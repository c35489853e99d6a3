package storyusecase

import app.billing.StoryRepository
import app.content.ContentStoryEntity
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import storymodel.PromotedStory

/**
 * The stories a non-premium user is invited to unlock ("Content Promo Banner"): the locked (not free) content
 * stories of the story categories, each once, in category order.
 */
class GetPromotedStoriesUseCase(private val storyRepository: StoryRepository) {

    fun execute(param: Any?): Single<List<PromotedStory>> = rxSingle {
        storyRepository.getCategories()
            .flatMap { it.stories }
            .filterIsInstance<ContentStoryEntity>()
            .filter { !it.isFree }
            .distinctBy { it.id }
            .map { PromotedStory(it.id, it.analyticsTag, it.title, it.coverUri) }
    }
}
