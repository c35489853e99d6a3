/*
 * Contract for assembling a backup from tags, cycle date ranges, weights, text notes and basal
 * temperatures; build suspends and returns nothing.
 */
package app.backup2

import app.notes2.TextNoteEntity
import app.analytics2.TagEntity
import zalvotia.BasalTemperatureEntity
import cycle.DateRange
import weight.WeightEntity

interface BackupBuilder {
    suspend fun build(
        tags: List<TagEntity>,
        cycles: List<DateRange>,
        weights: List<WeightEntity>,
        textNotes: List<TextNoteEntity>,
        basalTemperatures: List<BasalTemperatureEntity>
    )
}
