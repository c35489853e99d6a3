/*
 * Room migration from schema 6 to 7 that deletes every reminder row whose reminder_type is 12.
 */
package com.gartavio.womancalendar.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class DeleteReminderType12Migration : Migration(6, 7) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DELETE FROM `reminder` WHERE `reminder_type` = 12")
    }
}
