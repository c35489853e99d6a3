/*
 * Converts each weight row's date-only measured_at into an ISO local date-time at midnight during
 * the upgrade from schema 15 to 16. Each row is updated in place by its _id.
 */
package com.gartavio.womancalendar.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal class WeightDateFormatMigration : Migration(15, 16) {

    @Suppress("SpellCheckingInspection")
    private val dateFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    @Suppress("SpellCheckingInspection")
    private val dateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    @Suppress("NewApi")
    override fun migrate(db: SupportSQLiteDatabase) {
        // The use block closes the cursor on every exit, including the early return for an empty
        // table.
        db.query("SELECT _id, measured_at FROM weight").use { cursor ->
            if (cursor.isClosed || !cursor.moveToFirst()) return

            do {
                val weightId = cursor.getInt(cursor.getColumnIndex("_id"))
                val measuredAt = cursor.getString(cursor.getColumnIndex("measured_at"))
                // A date-only value gains a zero time of day. A stored value that is not an ISO
                // date makes parse throw, which fails the migration.
                val measuredAtUpdated =
                    dateFormatter.parse(measuredAt, LocalDate.FROM)
                        .atStartOfDay()
                        .format(dateTimeFormatter)

                db.execSQL(
                    "UPDATE weight SET measured_at = :measuredAt WHERE _id = :weightId",
                    arrayOf(measuredAtUpdated, weightId)
                )
            } while (cursor.moveToNext())
        }
    }
}
