/*
 * Splits each note's JSON note_map into rows of two new tables, tag and text_note, during the
 * upgrade from schema 16 to 17. Both tables are created first, and then every note is read in _id
 * order. Each note's date-only created_at becomes a date-time at midnight, which stamps every row
 * it produces. Long content, or the first tag of a text note, becomes a text_note row. Each tag of
 * a non-text note becomes a tag row filed under the note's type. The note table itself is only
 * read, and the cursor is closed in finally.
 */
package com.gartavio.womancalendar.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.common.ValueMap
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal class NoteSplitMigration : Migration(16, 17) {

    private class NoteSplitMapTypeToken : TypeToken<Map<String, Any?>>()

    @Suppress("SpellCheckingInspection")
    private val dateFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    @Suppress("SpellCheckingInspection")
    private val dateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    /**
     * The columns match the named values in the tag insert below, with _id assigned by
     * AUTOINCREMENT.
     */
    private fun createTagTable(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE `tag` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL, `tag_category` TEXT NOT NULL, `tag_name` TEXT NOT NULL)")
    }

    private fun createTextNoteTable(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE `text_note` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL, `content` TEXT NOT NULL)")
    }

    @Suppress("NewApi")
    override fun migrate(db: SupportSQLiteDatabase) {
        createTagTable(db)
        createTextNoteTable(db)

        val gson = GsonBuilder().create()
        val type = NoteSplitMapTypeToken().type

        val cursor =
            db.query("SELECT _id, created_at, type, note_map FROM note ORDER BY _id")
        try {
            if (cursor.isClosed || !cursor.moveToFirst()) return

            do {
                val createdAt = cursor.getString(cursor.getColumnIndex("created_at"))
                // An ISO date-only string becomes an ISO local date-time with hour, minute and
                // second zero. A value that is not an ISO date throws and fails the migration.
                val createdAtUpdated =
                    dateFormatter.parse(createdAt, LocalDate.FROM)
                        .atStartOfDay()
                        .withSecond(0)
                        .format(dateTimeFormatter)
                val noteType = cursor.getString(cursor.getColumnIndex("type"))
                val noteMapRaw = cursor.getString(cursor.getColumnIndex("note_map"))
                val noteMap: MutableMap<String, Any?> =
                    gson.fromJson<MutableMap<String, Any?>>(noteMapRaw, type) ?: continue
                val noteMapHelper = ValueMap(noteMap)

                val isTextNoteType = noteType == "text"

                val tags = noteMapHelper.getStringList("tags", ArrayList())
                val tagsString = noteMapHelper.getString("long_note_content", null)
                // Long content wins; a text note without it falls back to its tag
                val textTag: String? = if (tagsString == null) if (isTextNoteType) tags.firstOrNull() else null else tagsString

                // For a text note with tags ["Headache", "Cramps"] and no long content, one
                // text_note row with content Headache is written, and Cramps is copied nowhere.
                if (textTag != null) {
                    // Each failed insert is printed and swallowed, so one bad row does not abort
                    // the rest of the migration.
                    try {
                        db.execSQL(
                            "INSERT INTO `text_note`(`created_at`, `content`) VALUES (:created_at, :content)",
                            arrayOf(
                                createdAtUpdated,
                                textTag
                            )
                        )
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }

                // For a note of type mood with tags ["Happy", "Calm"], two tag rows are inserted,
                // (mood, Happy) and (mood, Calm), both stamped with the converted creation time.
                if (!isTextNoteType) {
                    tags.forEach { tagRaw ->
                        try {
                            db.execSQL(
                                "INSERT INTO `tag`(`created_at`, `tag_category`, `tag_name`) VALUES (:created_at, :tag_category, :tag_name)",
                                arrayOf(
                                    createdAtUpdated,
                                    noteType,
                                    tagRaw
                                )
                            )
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            } while (cursor.moveToNext())
        } finally {
            cursor.close()
        }
    }
}
