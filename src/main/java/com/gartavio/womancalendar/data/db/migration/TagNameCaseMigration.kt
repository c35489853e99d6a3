/*
 * Upper-cases the first character of every tag_name in the tag table during the upgrade from
 * schema 18 to 19. A row is updated only when its name actually changes.
 */
package com.gartavio.womancalendar.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Locale

internal class TagNameCaseMigration : Migration(18, 19) {
    override fun migrate(db: SupportSQLiteDatabase) {
        val cursor =
            db.query("SELECT _id, tag_name FROM tag")
        if (cursor.isClosed || !cursor.moveToFirst()) {
            cursor.close()
            return
        }

        do {
            val tagId = cursor.getInt(cursor.getColumnIndex("_id"))
            val tagName = cursor.getString(cursor.getColumnIndex("tag_name"))

            // Only the first character changes: "sad" becomes "Sad", while "Sad" stays equal and
            // is skipped by the check below.
            val fixedTagName =
                tagName.substring(0, 1).lowercase(Locale.getDefault()).uppercase(Locale.ENGLISH) +
                        tagName.substring(1)

            if (tagName != fixedTagName) {
                db.execSQL(
                    "UPDATE tag SET tag_name = :tagNameUpdated WHERE _id = :tagId",
                    arrayOf(fixedTagName, tagId)
                )
            }
        } while (cursor.moveToNext())

        cursor.close()
    }
}
