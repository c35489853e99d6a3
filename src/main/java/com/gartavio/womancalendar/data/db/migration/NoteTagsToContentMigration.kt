/*
 * Moves the tags of each text note into its long_note_content during the upgrade from schema 10 to
 * 11. NoteSplitMigration later reads that key when it builds text_note rows. Each note_map is
 * parsed by Gson, edited through ValueMap and serialized back by _id. The cursor is closed on both
 * the empty-result path and the normal path.
 */
package com.gartavio.womancalendar.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.common.ValueMap
import java.util.Collections

internal class NoteTagsToContentMigration : Migration(10, 11) {

    private class NoteMapTypeToken : TypeToken<Map<String, Any?>>()

    override fun migrate(db: SupportSQLiteDatabase) {
        val gson = GsonBuilder().create()
        val type = NoteMapTypeToken().type

        val cursor = db.query("SELECT _id, note_map FROM note WHERE type = 'text'")
        if (cursor.isClosed || !cursor.moveToFirst()) {
            cursor.close()
            return
        }

        do {
            val noteId = cursor.getInt(cursor.getColumnIndex("_id"))
            val noteMapRaw = cursor.getString(cursor.getColumnIndex("note_map"))
            val noteMap: MutableMap<String, Any?> = gson.fromJson(noteMapRaw, type)
            val noteMapHelper = ValueMap(noteMap)
            val tags = noteMapHelper.getStringList("tags", ArrayList())
            // Tags ["a", "b"] become "a, b"; an empty list gives null, so nothing is moved.
            val tagsString = if (tags.isEmpty()) null else tags.joinToString(", ")
            val longTag = noteMapHelper.getString("long_note_content", null)
            // Tags of a text note become its long content unless it already has one
            if (tagsString != null && longTag == null) {
                noteMapHelper.remove("tags")
                noteMapHelper.putValue("long_note_content", tagsString)
            } else if (longTag != null) {
                noteMapHelper.remove("tags")
            }

            // Every text note is written back, including one where neither branch changed the map.
            db.execSQL(
                "UPDATE note SET note_map = :noteMapRaw WHERE _id = :noteId",
                arrayOf(gson.toJson(Collections.unmodifiableMap(noteMapHelper), type), noteId)
            )
        } while (cursor.moveToNext())

        cursor.close()
    }
}
