/*
 * Room migration from schema 17 to 18 that drops the note_tag table. The table must exist, because
 * the statement has no IF EXISTS.
 */
package com.gartavio.womancalendar.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class DropNoteTagTableMigration : Migration(17, 18) {

    private fun dropNoteTagTable(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE `note_tag`")
    }

    override fun migrate(db: SupportSQLiteDatabase) {
        dropNoteTagTable(db)
    }
}
