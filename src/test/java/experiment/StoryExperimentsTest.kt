/*
 * Checks that the story parameters built for the day-info source carry the user's experiment group
 * labels, and that a second request returns the same labels. The use case is built from parts
 * taken from the app's dependency graph, which is reached through the Robolectric application. The
 * test runs it twice with the same parameter and compares the two group lists.
 */
package experiment

import app.billing.StorySource
import app.di2.AppComponent
import app.story.GetDynamicStoryParamsUseCase
import backend.BackendServer
import ce0.StoryListModule
import com.gartavio.womancalendar.WomanCalendarApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class StoryExperimentsTest {

    /**
     * Each test instance starts its own back end, and stopBackend shuts it down after every test,
     * so tests never share a running server.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theStoryRequestNamesTheUsersExperimentGroupsAndKeepsThem() = runBlocking(Dispatchers.IO) {
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        // Built as the story list's injector (injection/StoryComponent) builds it.
        val useCase = StoryListModule().provideGetDynamicStoryParamsUseCase(
            component.getInsightsRepository(), component.getCycleRepository(), component.getDayUseCase(),
            component.getCurrentSaleVisibilityUseCase(), component.getCycleUseCase(),
            component.getStoryGoodDayExperiment(), component.getChanceAndDueDateExperiment(),
            component.getUniqueStoriesExperiment(), component.getFreeStoriesExperiment(),
            component.getDayZeroExperiment(), component.getDaysSinceOnBoardingUseCase(),
        )
        val param = GetDynamicStoryParamsUseCase.Param(StorySource.DAYINFO, LocalDate.now())

        // torreRel is the list of group labels the request names. It is passed to assertTrue as
        // the failure message so that a failing run shows the whole list.
        val groups = useCase.execute(param).torreRel
        // The free-stories group is drawn once and stored; the request names the stored group.
        val freeStories = component.getHealthRepository().getBoolean("experiment.have_free_stories_2026q1", false)
        assertTrue(groups.toString(), groups.containsAll(listOf("Story Good Day For true", "Free Stories $freeStories")))
        // A later request keeps every group drawn.
        assertEquals(groups, useCase.execute(param).torreRel)
    }
}
