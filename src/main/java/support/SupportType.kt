package support

/**
 * The symptom a support screen speaks to, named by cycle phase and symptom. GENERAL is for no
 * particular symptom.
 */
enum class SupportType {
    GENERAL,
    PERIOD_CRAMPS,
    PERIOD_BACKACHE,
    PERIOD_APPETITE,
    PERIOD_DIARRHEA,
    FOLLICULAR_WEAKNESS,
    OVULATION_PAIN,
    FERTILE_WINDOW_LOWER_ABDOMINAL_PULLING,
    LOW_LUTEAL_BLOATING,
    LOW_LUTEAL_CRAMPS,
    LOW_LUTEAL_HEADACHE,
    LOW_LUTEAL_ACNE,
    LOW_LUTEAL_WEAKNESS,
    PMS_LOWER_ABDOMINAL_PULLING,
    PMS_HEADACHE,
    PMS_ACNE,
    PMS_BREAST_SENSITIVITY
}
