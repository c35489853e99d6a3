/*
 * Inserts one records row with flag 1 and the pair's first value, adding the payload only when
 * present.
 */
package ru.fp.sdk.corext

import android.content.ContentValues

internal class ContentValuesInsert(private val database: SqlDatabase, private val pair: BytePair) {

    suspend operator fun invoke() {
        val values = ContentValues()
        values.put(ColumnNames.flag, 1)
        values.put(ColumnNames.value, pair.first)
        // A null second leaves the payload column out of the row entirely.
        pair.second?.let { value ->
            values.put(ColumnNames.payload, value)
        }
        database.insert(TableNames.records, values)
    }
}
