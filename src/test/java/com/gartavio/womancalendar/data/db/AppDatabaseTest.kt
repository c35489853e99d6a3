package com.gartavio.womancalendar.data.db

import androidx.room.Room
import app.notifications.TextNoteEntity
import app.textnote.TextNoteDbRepository
import app.textnote.TextNoteMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    // Built as DatabaseModule.provideDatabase builds it.
    private fun open(): AppDatabase =
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database")
            .addMigrations(*AppDatabase.getMigrations())
            .build()

    @Test
    fun textNoteRoundTripsThroughRepositoryAndSurvivesReopen() = runBlocking {
        val createdAt = LocalDateTime.of(2024, 3, 5, 9, 30)
        val db = open()
        TextNoteDbRepository(db.getNoteDao(), TextNoteMapper())
            .insert(TextNoteEntity(createdAt = createdAt, content = "first note"))
        db.close()

        // The second open reads the stored identity hash and validates every table.
        val reopened = open()
        val notes = TextNoteDbRepository(reopened.getNoteDao(), TextNoteMapper()).getAll()
        reopened.close()
        assertEquals(1, notes.size)
        assertNotEquals(-1, notes[0].id)
        assertEquals(createdAt, notes[0].createdAt)
        assertEquals("first note", notes[0].content)
    }
}
