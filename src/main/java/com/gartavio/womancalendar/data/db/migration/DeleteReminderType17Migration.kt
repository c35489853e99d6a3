/*
 * Room migration from schema 14 to 15 that deletes every reminder row whose reminder_type is 17.
 */
package com.gartavio.womancalendar.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class DeleteReminderType17Migration : Migration(14, 15) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DELETE FROM `reminder` WHERE `reminder_type` = 17")
    }
}
