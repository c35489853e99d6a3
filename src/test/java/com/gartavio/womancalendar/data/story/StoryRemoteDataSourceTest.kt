package com.gartavio.womancalendar.data.story

import backend.BackendServer
import backend.appApiService
import com.gartavio.womancalendar.data.api.story.Story
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Year
import retrofit2.HttpException
import story2.StoryRequest
import java.util.Locale
import kotlin.test.assertFailsWith

@RunWith(RobolectricTestRunner::class)
class StoryRemoteDataSourceTest {

    private val backend = BackendServer.startForApp()
    private val defaultLocale = Locale.getDefault()

    @After
    fun stop() {
        Locale.setDefault(defaultLocale)
        backend.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    @Test
    fun storiesComeFromTheBackEndAndAStoryMarkedReadStaysRead() = runBlocking {
        Locale.setDefault(Locale.US)
        val source = StoryRemoteDataSource(appApiService())

        // By category, for the user's age: a 16-year-old doesn't get the adult story.
        val categories = source.fetchStoriesByYear(Year.now().value - 16)
        assertEquals(listOf("Your cycle"), categories.map { it.title })
        assertEquals(listOf("story-period-basics", "story-ovulation"), categories[0].stories.map { it.id })

        // The day's stories follow the cycle phase (the period story is left out); a widget comes with them.
        val dynamic = StoryRequest.Dynamic(14, null, 30, null, "dayinfo", null, false, "ovulation", null, true, 2, null)
        val stories = source.fetchStories(dynamic)
        assertEquals(listOf("story-ovulation", "story-sleep", "cycle_day"),
            stories.map { (it as? Story.RemoteStory)?.id ?: (it as Story.RemoteWidget).key })

        // A story marked read stays read; an unknown story is an error.
        assertEquals(listOf(false), source.fetchStoriesByUuids(listOf("story-sleep")).map { it.readStatus })
        source.recordStoryView("story-sleep")
        assertEquals(listOf(true), source.fetchStoriesByUuids(listOf("story-sleep", "no-such-story")).map { it.readStatus })
        assertEquals(404, assertFailsWith<HttpException> { source.recordStoryView("no-such-story") }.code())
    }
}
