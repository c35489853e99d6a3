/*
 * Room migration from schema 8 to 9 that deletes every reminder row whose reminder_type is 15.
 */
package com.gartavio.womancalendar.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class DeleteReminderType15Migration : Migration(8, 9) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DELETE FROM `reminder` WHERE `reminder_type` = 15")
    }
}
