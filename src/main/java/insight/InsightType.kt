/*
 * Lists the insight kinds as plain constants with no attached data.
 */
package insight

enum class InsightType {
    ANALYSIS,
    CYCLE_SUMMARY,
    CYCLE_LENGTHS,
    SYMPTOM_LEVELS,
    TIREDNESS_TEST,
    PCOS_TEST,
    CYCLE_HISTORY,
    CONCEPTION,
    PREGNANCY_PLAN,
    DAILY_TASKS,
    PARTNER_MODE
}
