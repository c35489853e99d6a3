/*
 * Tests the Room database and its hand-written migrations under Robolectric. One test writes a
 * text note through the repository, closes the database and reopens it with the same name and
 * migrations, so the second open must accept the schema it finds on disk. The other two build bare
 * SQLite databases at an old version from raw CREATE statements. They run chosen entries of
 * AppDatabase.getMigrations() directly and inspect the resulting tables. One covers symptom notes
 * with and without a note map; the other covers a reminder migration that fails inside a
 * transaction.
 */
package com.gartavio.womancalendar.data.db

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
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
import kotlin.test.assertFailsWith

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    // Built as DatabaseModule.provideDatabase builds it.
    private fun open(): AppDatabase =
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database")
            .addMigrations(*AppDatabase.getMigrations())
            .build()

    @Test
    fun textNoteRoundTripsThroughRepositoryAndSurvivesReopen() = runBlocking {
        // A fixed timestamp lets the round trip compare exact values.
        val createdAt = LocalDateTime.of(2024, 3, 5, 9, 30)
        val db = open()
        TextNoteDbRepository(db.getNoteDao(), TextNoteMapper())
            .insert(TextNoteEntity(createdAt = createdAt, content = "first note"))
        // Closing first makes the read below go through a newly opened database, not the one that
        // did the insert.
        db.close()

        // The second open reads the stored identity hash and validates every table.
        val reopened = open()
        val notes = TextNoteDbRepository(reopened.getNoteDao(), TextNoteMapper()).getAll()
        reopened.close()
        assertEquals(1, notes.size)
        // The id read back must not be -1.
        assertNotEquals(-1, notes[0].id)
        assertEquals(createdAt, notes[0].createdAt)
        assertEquals("first note", notes[0].content)
    }

    /** An in-memory database at the given schema version, its tables made by create. */
    private fun openAt(version: Int, create: (SupportSQLiteDatabase) -> Unit): SupportSQLiteDatabase {
        // onCreate runs only the given statements and onUpgrade does nothing. The database
        // therefore holds exactly the tables that create makes, at the stated version, with none
        // of Room's schema.
        val callback = object : SupportSQLiteOpenHelper.Callback(version) {
            override fun onCreate(db: SupportSQLiteDatabase) = create(db)
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        // A null name gives an in-memory database, so each test starts empty and leaves no file
        // behind.
        return FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null).callback(callback).build()
        ).writableDatabase
    }

    /**
     * first throws NoSuchElementException if no migration starts at the given version.
     */
    private fun migration(from: Int) = AppDatabase.getMigrations().first { it.startVersion == from }

    @Test
    fun aSymptomNoteWithoutAMapPassesTheNoteMigrations() {
        // The version 12 note table has a nullable note_map, so a row may have no map at all.
        val db = openAt(12) {
            it.execSQL("CREATE TABLE `note` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL, `type` TEXT, `note_map` TEXT)")
        }
        val insert = "INSERT INTO note(created_at, type, note_map) VALUES (?, ?, ?)"
        db.execSQL(insert, arrayOf("2019-05-01", "symptom", null))
        db.execSQL(insert, arrayOf("2019-05-02", "symptom", "{\"tags\":[\"head_ache\"]}"))

        // The migration starting at 12 runs before the one starting at 16, both on the same
        // connection; the tag table is read only after both.
        migration(12).migrate(db)
        migration(16).migrate(db)

        // Steps the cursor until moveToNext returns false, collecting each tag_name; use closes
        // the cursor afterward.
        val tags = db.query("SELECT tag_name FROM tag").use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }
        db.close()
        // Only the note with a map produces a tag. The note with a null map adds none and must not
        // stop the migrations.
        assertEquals(listOf("Head ache"), tags)
    }

    @Test
    fun remindersStayWhenTheirCopyToSchema5Fails() {
        // At version 4 the reminder table has no unique constraint on reminder_type, so two rows
        // can share a type.
        val db = openAt(4) {
            it.execSQL("CREATE TABLE `cycles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `period_start` INTEGER NOT NULL, `period_end` INTEGER NOT NULL, `intensity_raw` TEXT)")
            it.execSQL("CREATE TABLE `note` (`_id` INTEGER NOT NULL, `created_at` INTEGER, `type` TEXT, `note_map` TEXT, PRIMARY KEY(`_id`))")
            it.execSQL("CREATE TABLE `reminder` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reminder_type` INTEGER NOT NULL, `remind_at` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `is_repeatable` INTEGER NOT NULL, `reminder_meta` TEXT)")
        }
        // Two reminders of one type; schema 5 keys reminders by their type.
        val insert = "INSERT INTO reminder(reminder_type, remind_at, is_active, is_repeatable) VALUES (?, ?, 1, 1)"
        // Both reminders have type 1 but different times, so copying them into a table keyed by
        // type runs into a conflict.
        db.execSQL(insert, arrayOf(1, 1_556_701_200_000L))
        db.execSQL(insert, arrayOf(1, 1_556_787_600_000L))

        // The upgrade runs in one transaction, as SQLiteOpenHelper runs it.
        db.beginTransaction()
        try {
            // The migration must fail with a constraint exception on the duplicate type.
            assertFailsWith<SQLiteConstraintException> { migration(4).migrate(db) }
        } finally {
            // endTransaction without setTransactionSuccessful rolls back, undoing whatever the
            // migration changed before it failed.
            db.endTransaction()
        }
        val count = db.query("SELECT COUNT(*) FROM reminder").use { it.moveToFirst(); it.getInt(0) }
        db.close()
        // Both reminders must still be there after the rollback.
        assertEquals(2, count)
    }
}
