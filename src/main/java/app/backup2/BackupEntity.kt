/*
 * Bundle of everything a backup holds: one profile, the backup cycles, and lists of tags, weights,
 * text notes and basal temperatures.
 */
package app.backup2

import app.notes2.TextNoteEntity
import app.analytics2.TagEntity
import zalvotia.BasalTemperatureEntity
import weight.WeightEntity

data class BackupEntity(
    val backupProfile: BackupProfile,
    val backupCycles: List<BackupCycle>,
    val tagEntities: List<TagEntity>,
    val weightEntities: List<WeightEntity>,
    val textNoteEntities: List<TextNoteEntity>,
    val basalTemperatureEntities: List<BasalTemperatureEntity>,
)
