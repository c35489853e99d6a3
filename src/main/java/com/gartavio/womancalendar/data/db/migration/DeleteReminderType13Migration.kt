/*
 * Room migration from schema 9 to 10 that deletes every reminder row whose reminder_type is 13.
 */
package com.gartavio.womancalendar.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class DeleteReminderType13Migration : Migration(9, 10) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DELETE FROM `reminder` WHERE `reminder_type` = 13")
    }
}
