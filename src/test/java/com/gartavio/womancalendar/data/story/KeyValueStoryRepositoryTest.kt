/*
 * Checks how KeyValueStoryRepository keeps story ids and read marks in shared preferences. Every
 * call makes a new repository over the application's preferences, so each assertion shows state
 * held in storage rather than in one object. An id depends on the two numbers and the story type.
 * clear drops both the stored ids and the read marks.
 */
package com.gartavio.womancalendar.data.story

import app.billing.StoryType
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyValueStoryRepositoryTest {

    /**
     * A new repository on every call; only the shared preferences carry state from one call to the
     * next.
     */
    private fun repository() = KeyValueStoryRepository(SharedPreferencesStorage(RuntimeEnvironment.getApplication()))

    @Test
    fun eachCycleDayKeepsItsOwnStoryIdAndReadStateAcrossRepositories() {
        // The first lookup for a key creates its id, and later lookups must return the same one.
        val day14 = repository().findStoryId(3, 14, StoryType.CYCLE_INFO)

        assertEquals(day14, repository().findStoryId(3, 14, StoryType.CYCLE_INFO))
        assertNotEquals(day14, repository().findStoryId(3, 15, StoryType.CYCLE_INFO))
        assertNotEquals(day14, repository().findStoryId(3, 14, StoryType.SEX_DRIVE))

        assertFalse(repository().hasStory(day14, StoryType.CYCLE_INFO))
        // Saving the same story twice must still leave it simply marked read.
        repository().saveStory(day14, StoryType.CYCLE_INFO)
        repository().saveStory(day14, StoryType.CYCLE_INFO)
        assertTrue(repository().hasStory(day14, StoryType.CYCLE_INFO))
        assertFalse(repository().hasStory(day14, StoryType.SEX_DRIVE))
    }

    @Test
    fun clearForgetsReadStoriesAndIssuesNewIds() {
        val repository = repository()
        val id = repository.findStoryId(1, 1, StoryType.DUE_DATE)
        repository.saveStory(id, StoryType.DUE_DATE)

        repository.clear()

        assertFalse(repository.hasStory(id, StoryType.DUE_DATE))
        // After clear, the same key gets a new id.
        assertNotEquals(id, repository.findStoryId(1, 1, StoryType.DUE_DATE))
    }
}
