/*
 * Validates each tag row against the categories in TagCategory during the upgrade from schema 19
 * to 20. A tag its category does not list is moved to the first category that lists its name, or
 * deleted if no category does. Rows that pass findTag are left untouched.
 */
package com.gartavio.womancalendar.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.gartavio.womancalendar.data.common.DataMapperException
import app.analytics2.Tag
import app.analytics2.TagCategory
import app.analytics2.TagCategory.Companion.getTags

internal class TagCategoryFixMigration : Migration(19, 20) {

    /**
     * Flattens every category into (category key, tag name) pairs; a category with tags A and B
     * yields (key, A) and (key, B).
     */
    private fun buildCategoryTagPairs(): List<Pair<String, String>> =
        TagCategory.entries
            .map { category: TagCategory -> Pair(category.key, category.getTags().map { it.tag }) }
            .flatMap { pair -> pair.second.map { Pair(pair.first, it) } }

    /**
     * An unknown category key, or a tag missing from that category, throws DataMapperException.
     */
    private fun findTag(tag: String, category: String): Tag {
        return TagCategory.entries.find { it.key == category }?.let { it.getTags() }?.find { it.tag == tag }
            ?: throw DataMapperException("Cannot find tag for $tag in category $category")
    }

    override fun migrate(db: SupportSQLiteDatabase) {
        val cursor =
            db.query("SELECT _id, tag_name, tag_category FROM tag")
        if (cursor.isClosed || !cursor.moveToFirst()) {
            cursor.close()
            return
        }

        val categoryTagPairs: List<Pair<String, String>> = buildCategoryTagPairs()

        do {
            val tagId = cursor.getInt(cursor.getColumnIndex("_id"))
            val tagName = cursor.getString(cursor.getColumnIndex("tag_name"))
            val tagCategory = cursor.getString(cursor.getColumnIndex("tag_category"))

            try {
                findTag(tagName, tagCategory)
            } catch (e: Exception) {
                // Move the tag to the category that knows it, or drop it if none does
                val newTagCategory = categoryTagPairs.find { it.second == tagName }?.first

                if (newTagCategory != null) {
                    db.execSQL(
                        "UPDATE tag SET tag_category = :tagCategoryUpdated WHERE _id = :tagId",
                        arrayOf(newTagCategory, tagId)
                    )
                } else {
                    db.execSQL("DELETE FROM tag WHERE _id = :tagId", arrayOf(tagId))
                }
            }
        } while (cursor.moveToNext())

        cursor.close()
    }
}
