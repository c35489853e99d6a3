/*
 * Builds the list of stories a viewer shows by sending each ViewerStoriesParam variant to one of
 * four injected use cases, or to a promo story made in place. Most branches call executeOrDefault
 * with an empty list as the default. The productivity-calendar branch passes null instead and
 * turns the result into a list of zero or one. The category branch loads every category and keeps
 * the one that holds the requested story.
 */
package app.story

import usecase.SuspendUseCase
import org.threeten.bp.LocalDate
import app.common.StoryId
import app.content.PromoStory as KegelStory
import app.content.StoryEntity as Story
import app.billing.StoryContent as StoriesSelection
import story.StorySource
import app.story.GetStoriesUseCase as GetAllStoriesUseCase
import app.story.GetStoriesByUuidUseCase as GetSelectedStoriesUseCase

class GetViewerStoriesUseCase(
    private val getStoriesUseCase: StoryListUseCase,
    private val getAllStoriesUseCase: GetAllStoriesUseCase,
    private val getSelectedStoriesUseCase: GetSelectedStoriesUseCase,
    private val getWelvoRiaUseCase: GetWelvoRiaUseCase,
) : SuspendUseCase<GetViewerStoriesUseCase.ViewerStoriesParam, List<Story>>() {

    /**
     * Each variant picks one branch in buildUseCase, and Single and Selection both end in the same
     * selection lookup.
     */
    sealed class ViewerStoriesParam {
        data class Category(val storyId: StoryId) : ViewerStoriesParam()
        data class Daily(val selectedDate: LocalDate) : ViewerStoriesParam()
        data class SelfCare(val source: StorySource) : ViewerStoriesParam()
        data class Single(val storyId: StoryId) : ViewerStoriesParam()
        data class ProductivityCalendar(val selectedDate: LocalDate) : ViewerStoriesParam()
        data object PromoLocal : ViewerStoriesParam()
        data class Selection(val storiesSelection: StoriesSelection) : ViewerStoriesParam()
    }

    /**
     * The when has no else, so a new variant of the sealed class will not compile until it gets a
     * branch here.
     */
    override suspend fun buildUseCase(param: ViewerStoriesParam): List<Story> {
        return when (param) {
            is ViewerStoriesParam.Category -> getStoriesByCategory(param.storyId)
            is ViewerStoriesParam.Daily -> getDailyStories(param.selectedDate)
            is ViewerStoriesParam.SelfCare -> getSelfCareStories(param.source)
            is ViewerStoriesParam.PromoLocal -> getPromoStories()
            is ViewerStoriesParam.Selection -> getStoriesBySelection(param.storiesSelection)
            is ViewerStoriesParam.Single -> getStoriesBySelection(StoriesSelection.Custom(param.storyId))
            is ViewerStoriesParam.ProductivityCalendar -> getProductivityCalendarStories(param.selectedDate)
        }
    }

    /**
     * Single also arrives here, wrapped as StoriesSelection.Custom holding its one id.
     */
    private suspend fun getStoriesBySelection(storiesSelection: StoriesSelection): List<Story> =
        getSelectedStoriesUseCase.executeOrDefault(storiesSelection, emptyList())

    private suspend fun getProductivityCalendarStories(selectedDate: LocalDate): List<Story> {
        // The Param flag is always true here, and null is given as the second argument of execute.
        val story = getWelvoRiaUseCase.execute(
            GetWelvoRiaUseCase.Param(selectedDate, true),
            null
        )
        // listOfNotNull makes a null story an empty list and any other story a one-element list.
        return listOfNotNull(story)
    }

    /**
     * Builds one KegelStory locally without any repository or use-case call, which is why this
     * function is not suspend.
     */
    private fun getPromoStories(): List<Story> =
        listOf(KegelStory())

    /**
     * valueOf maps by constant name, so it throws IllegalArgumentException if
     * app.billing.StorySource has no constant named like the given source.
     */
    private suspend fun getSelfCareStories(source: StorySource): List<Story> =
        getStoriesUseCase.executeOrDefault(
            StoryListUseCase.StoryRequest.Fetch(
                source = app.billing.StorySource.valueOf(source.name),
                isViewerCache = true,
            ),
            emptyList(),
        )

    /**
     * This and getSelfCareStories always pass isViewerCache = true; only this one sets a date.
     */
    private suspend fun getDailyStories(selectedDate: LocalDate): List<Story> =
        getStoriesUseCase.executeOrDefault(
            StoryListUseCase.StoryRequest.Fetch(
                source = app.billing.StorySource.DAYINFO,
                selectedDate = selectedDate,
                isViewerCache = true,
            ),
            emptyList(),
        )

    // Finds the category that holds the given story and returns all stories of that category.
    private suspend fun getStoriesByCategory(storyId: StoryId): List<Story> {
        // A null param fetches all categories; an empty result also ends in the throwing first
        // call below.
        val allStories = getAllStoriesUseCase.executeOrDefault(null, emptyList())
        // Example: with categories A holding s1 and s2, and B holding s3, asking for s3 gives key
        // B and returns [s3]; if two categories share a title, the first one with that title wins.
        val key = allStories
            .firstOrNull { story -> story.stories.map { it.id }.contains(storyId) }
            ?.title

        // If no category holds the story, key is null, so no category title matches and this
        // throws NoSuchElementException.
        return allStories.first { it.title == key }.stories
    }
}
