/*
 * Rewrites the tags inside each non-text note's JSON note_map during the Room upgrade from schema
 * 12 to 13. It turns underscores into spaces and upper-cases the first character. Each row's
 * note_map is parsed by Gson into a map and wrapped in ValueMap to read and replace the tags list.
 * The map is then serialized again and written back by _id. The cursor is closed in finally on
 * every exit.
 */
package com.gartavio.womancalendar.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.common.ValueMap
import java.util.Collections
import java.util.Locale

internal class CapitalizeTagsMigration : Migration(12, 13) {

    /**
     * Subclassing TypeToken keeps the generic Map<String, Any?> type, so Gson reads and writes
     * note_map with its full type.
     */
    private class CapitalizeTagsMapTypeToken : TypeToken<Map<String, Any?>>()

    override fun migrate(db: SupportSQLiteDatabase) {
        val gson = GsonBuilder().create()
        val type = CapitalizeTagsMapTypeToken().type

        val cursor = db.query("SELECT _id, note_map FROM note WHERE type != 'text'")
        try {
            if (cursor.isClosed || !cursor.moveToFirst()) return

            do {
                val noteId = cursor.getInt(cursor.getColumnIndex("_id"))
                val noteMapRaw = cursor.getString(cursor.getColumnIndex("note_map"))
                val noteMap: MutableMap<String, Any?> =
                    gson.fromJson<MutableMap<String, Any?>>(noteMapRaw, type) ?: continue
                val noteMapHelper = ValueMap(noteMap)

                val tags = noteMapHelper.getStringList("tags", ArrayList())
                val changedTags: MutableList<String> = ArrayList()
                for (tag in tags) {
                    // "some_tag" -> "Some tag"
                    val spacedTag = tag.replace("_", " ")
                    val changedTag =
                        spacedTag.substring(0, 1).uppercase(Locale.getDefault()) + spacedTag.substring(1)
                    changedTags.add(changedTag)
                }
                // Tags are replaced only when some existed, yet every selected row is written back
                // after being serialized again.
                if (tags.isNotEmpty()) {
                    noteMapHelper.remove("tags")
                    noteMapHelper.putValue("tags", changedTags)
                }
                db.execSQL(
                    "UPDATE note SET note_map = :noteMapRaw WHERE _id = :noteId",
                    arrayOf(gson.toJson(Collections.unmodifiableMap(noteMapHelper), type), noteId)
                )
            } while (cursor.moveToNext())
        } finally {
            cursor.close()
        }
    }
}
