/*
 * Declares one suspending entry point that receives all of a user's tags, cycles, weights, text
 * notes and basal temperatures for backup.
 */
package backup2

import app.analytics2.TagEntity
import app.cycle3.Cycle
import app.deeplinks.BasalTemperatureEntity
import app.notifications.TextNoteEntity
import app.payments.WeightEntity

interface BackupCollector {
    suspend fun collectBackup(
            tags: List<TagEntity>,
            cycles: List<Cycle>,
            weights: List<WeightEntity>,
            textNotes: List<TextNoteEntity>,
            basalTemperatures: List<BasalTemperatureEntity>,
    )
}
