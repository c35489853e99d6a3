package support

import app.analytics2.SymptomType
import app.analytics2.Tag

/**
 * The symptom a support screen speaks to, named by cycle phase and symptom. GENERAL is for no
 * particular symptom. tag is the logged symptom it answers; within a phase, an entry declared
 * earlier has the higher priority.
 */
enum class SupportType(val tag: Tag?) {
    GENERAL(null),
    PERIOD_CRAMPS(SymptomType.CRAMPS),
    PERIOD_BACKACHE(SymptomType.BACKACHE),
    PERIOD_APPETITE(SymptomType.INCREASED_APPETITE),
    PERIOD_DIARRHEA(SymptomType.DIARRHEA),
    FOLLICULAR_WEAKNESS(SymptomType.FATIGUE),
    OVULATION_PAIN(SymptomType.LOWER_ABDOMINAL_PULLING),
    FERTILE_WINDOW_LOWER_ABDOMINAL_PULLING(SymptomType.LOWER_ABDOMINAL_PULLING),
    LOW_LUTEAL_BLOATING(SymptomType.BLOATING),
    LOW_LUTEAL_CRAMPS(SymptomType.CRAMPS),
    LOW_LUTEAL_HEADACHE(SymptomType.HEADACHE),
    LOW_LUTEAL_ACNE(SymptomType.ACNE),
    LOW_LUTEAL_WEAKNESS(SymptomType.FATIGUE),
    PMS_LOWER_ABDOMINAL_PULLING(SymptomType.LOWER_ABDOMINAL_PULLING),
    PMS_HEADACHE(SymptomType.HEADACHE),
    PMS_ACNE(SymptomType.ACNE),
    PMS_BREAST_SENSITIVITY(SymptomType.SENSITIVE_BREASTS);

    val priority: Int get() = entries.size - ordinal
}
