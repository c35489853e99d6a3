/*
 * Maps a stored note type to the Default item of its tracker category, so callers can get a
 * display title.
 */
package tracker.item

import notes.NoteType

fun NoteType.toTrackerItem(): TrackerItem {
    // With no else branch, this expression compiles only while every NoteType value is mapped
    // here.
    return when (this) {
        NoteType.DISCHARGE -> DischargeItem.Default
        NoteType.MENSTRUAL_FLOW -> MenstrualFlowItem.Default
        NoteType.MOOD -> MoodItem.Default
        NoteType.ORAL_CONTRACEPTIVE -> ContraceptivePillItem.Default
        NoteType.OVULATION_TEST -> OvulationTestItem.Default
        NoteType.PREGNANCY_TEST -> PregnancyTestItem.Default
        NoteType.SEX -> SexItem.Default
        NoteType.SYMPTOM -> SymptomItem.Default
        NoteType.TEXT -> NoteItem.Default
        NoteType.WEIGHT -> WeightItem.Default
        NoteType.BASAL_TEMPERATURE -> BasalTemperatureItem.Default
    }
}
