/*
 * Exercises StoryRemoteDataSource against a local backend started for the app, using the API
 * client the app builds. It checks three things: the story categories filtered by year of birth,
 * the day's stories chosen by a Dynamic request, and the read state that recordStoryView sets on
 * the server. The last part includes a 404 for an unknown id. The default locale is fixed to US
 * during the test and restored afterward, when the backend is stopped and its base URL system
 * property is cleared.
 */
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
        // Restoring the locale keeps it from carrying over into other tests in the same JVM.
        Locale.setDefault(defaultLocale)
        backend.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    @Test
    fun storiesComeFromTheBackEndAndAStoryMarkedReadStaysRead() = runBlocking {
        // A fixed locale keeps the expected category titles the same on any machine.
        Locale.setDefault(Locale.US)
        val source = StoryRemoteDataSource(appApiService())

        // By category, for the user's age: a 16-year-old doesn't get the adult story.
        val categories = source.fetchStoriesByYear(Year.now().value - 16)
        // The year of birth is taken from the current year, so the user is 16 whenever the test
        // runs.
        assertEquals(listOf("Your cycle"), categories.map { it.title })
        assertEquals(listOf("4d733514-888b-57da-82cc-0536188606fc", "f6f17f43-5d3a-5c01-a4b0-79d06953fcab"), categories[0].stories.map { it.id })

        // The day's stories follow the cycle phase (the period story is left out); a widget comes with them.
        val dynamic = StoryRequest.Dynamic(14, null, 30, null, "dayinfo", null, false, "ovulation", null, true, 2, null)
        val stories = source.fetchStories(dynamic)
        // Stories and widgets come back in one list. Each item is mapped to its story id or, for a
        // widget, its key.
        assertEquals(listOf("f6f17f43-5d3a-5c01-a4b0-79d06953fcab", "fc758eb2-523a-5477-8270-f6f223521037", "cycle_day"),
            stories.map { (it as? Story.RemoteStory)?.id ?: (it as Story.RemoteWidget).key })

        // A story marked read stays read; an unknown story is an error.
        assertEquals(listOf(false), source.fetchStoriesByUuids(listOf("fc758eb2-523a-5477-8270-f6f223521037")).map { it.readStatus })
        source.recordStoryView("fc758eb2-523a-5477-8270-f6f223521037")
        // The unknown id is left out of the answer, so only one read status comes back.
        assertEquals(listOf(true), source.fetchStoriesByUuids(listOf("fc758eb2-523a-5477-8270-f6f223521037", "no-such-story")).map { it.readStatus })
        // Recording a view of an unknown id raises Retrofit's HttpException, whose code must be
        // 404.
        assertEquals(404, assertFailsWith<HttpException> { source.recordStoryView("no-such-story") }.code())
    }
}
