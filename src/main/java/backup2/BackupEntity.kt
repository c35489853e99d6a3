/*
 * Combines one profile, the cycle list and four entity lists into a single backup value. Equality
 * and hashing are by value across all six fields, in the same order. The result is only as precise
 * as each element type's own equals.
 */
package backup2

import app.analytics2.TagEntity
import app.deeplinks.BasalTemperatureEntity
import app.notifications.TextNoteEntity
import app.payments.WeightEntity

class BackupEntity(
        val backupProfile: BackupProfile,
        val backupCycles: List<BackupCycle>,
        val tagEntities: List<TagEntity>,
        val weightEntities: List<WeightEntity>,
        val textNoteEntities: List<TextNoteEntity>,
        val basalTemperatureEntities: List<BasalTemperatureEntity>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackupEntity) return false

        if (backupProfile != other.backupProfile) return false
        // List equality compares elements pairwise with BackupCycle.equals, so cycles whose arrays
        // hold the same numbers still match.
        if (backupCycles != other.backupCycles) return false
        if (tagEntities != other.tagEntities) return false
        if (weightEntities != other.weightEntities) return false
        if (textNoteEntities != other.textNoteEntities) return false
        if (basalTemperatureEntities != other.basalTemperatureEntities) return false

        return true
    }

    /**
     * Each step multiplies the running result by 31 before adding the next field's hash. For
     * example, with a profile hash of 1 and a cycle list hash of 2, the result is 33 after this
     * step. Equal entities therefore get equal hashes.
     */
    override fun hashCode(): Int {
        var result = backupProfile.hashCode()
        result = 31 * result + backupCycles.hashCode()
        result = 31 * result + tagEntities.hashCode()
        result = 31 * result + weightEntities.hashCode()
        result = 31 * result + textNoteEntities.hashCode()
        result = 31 * result + basalTemperatureEntities.hashCode()
        return result
    }

    override fun toString(): String {
        return "BackupEntity(backupProfile=$backupProfile, backupCycles=$backupCycles, tagEntities=$tagEntities, weightEntities=$weightEntities, textNoteEntities=$textNoteEntities, basalTemperatureEntities=$basalTemperatureEntities)"
    }
}
