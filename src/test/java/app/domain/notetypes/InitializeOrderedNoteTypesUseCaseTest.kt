/*
 * Exercises the note-type order kept under one key in Robolectric-backed SharedPreferences. The
 * first test covers an order stored directly: initialization appends the missing types once, and a
 * later saved order that leaves one out stays that way. The second test covers a fresh install,
 * and the third covers switching the recommended order on and off. order() reads the stored list,
 * defaulting to empty, so an absent key and an empty list look alike.
 */
package app.domain.notetypes

import app.common.KeyValueStore
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import notes.NoteType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import restriction.AddRestrictionActionUseCase

@RunWith(RobolectricTestRunner::class)
class InitializeOrderedNoteTypesUseCaseTest {

    private val storage: KeyValueStore = SharedPreferencesStorage(RuntimeEnvironment.getApplication())
    private val initialize = InitializeOrderedNoteTypesUseCase(storage)
    /**
     * Saving also records a restriction action through AddRestrictionActionUseCase in the same
     * storage.
     */
    private val save = SaveOrderedNoteTypesUseCase(storage, AddRestrictionActionUseCase(storage))
    private fun order() = storage.getStringList("ordered_note_types", emptyList())

    @Test
    fun launchAppendsNewTypesOnceToAStoredOrderAndNeverBringsBackARemovedOne() {
        // An order saved by an older version, before the three newer types existed.
        storage.setStringList("ordered_note_types", listOf("mood", "pill"))
        // Initializing appends the two types absent from the stored list after the existing
        // entries, keeping their order.
        initialize.executeCatching(null).getOrThrow()
        assertEquals(listOf("mood", "pill", "Pregnancy Test", "Ovulation Test"), order())

        // The user hides the pregnancy test; later launches keep it hidden.
        save.executeCatching(listOf(NoteType.OVULATION_TEST, NoteType.MOOD, NoteType.ORAL_CONTRACEPTIVE)).getOrThrow()
        // A second run after the save appends nothing, so the pregnancy test, now missing, is not
        // restored.
        initialize.executeCatching(null).getOrThrow()
        assertEquals(listOf("Ovulation Test", "mood", "pill"), order())
        // The single save above added exactly one restriction action to the count.
        assertEquals(1, storage.getInt("rate_banner.restriction_actions_count", 0))
    }

    @Test
    fun freshInstallStoresNoOrderAndLaterSavedOrderIsNotExtended() {
        // With nothing stored, initialization writes no order at all.
        initialize.executeCatching(null).getOrThrow()
        assertEquals(emptyList<String>(), order())

        // SYMPTOM and MOOD are stored as "symptom" and "mood".
        save.executeCatching(listOf(NoteType.SYMPTOM, NoteType.MOOD)).getOrThrow()
        // After a save, initialization leaves the list exactly as saved, without appending the
        // other types.
        initialize.executeCatching(null).getOrThrow()
        assertEquals(listOf("symptom", "mood"), order())
    }

    @Test
    fun resetToRecommendedDropsTheOrderAndTheFirstTimeNoticeShowsOnce() {
        save.executeCatching(listOf(NoteType.MOOD)).getOrThrow()
        val isFirstTime = IsFirstTimeRecommendedUseCase(storage)
        // Before the notice is marked seen, the first-time check is true even though an order is
        // stored.
        assertTrue(isFirstTime.executeCatching(null).getOrThrow())

        SetNoteTypesRecommendedOnUseCase(storage).executeCatching(true).getOrThrow()
        MarkFirstTimeRecommendedSeenUseCase(storage).executeCatching(null).getOrThrow()
        // Turning the recommended order on clears the stored order.
        assertEquals(emptyList<String>(), order())
        assertTrue(storage.getBoolean("is_note_types_recommended_on", false))
        // Marking the notice seen makes the first-time check false from then on.
        assertFalse(isFirstTime.executeCatching(null).getOrThrow())

        // Turning the recommended order off keeps whatever order is stored.
        save.executeCatching(listOf(NoteType.SEX)).getOrThrow()
        SetNoteTypesRecommendedOnUseCase(storage).executeCatching(false).getOrThrow()
        // Turning recommended off leaves the stored order untouched, so "sex" remains.
        assertEquals(listOf("sex"), order())
    }
}
