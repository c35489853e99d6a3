/*
 * Lists eleven analysis kinds as plain enum constants with no data.
 */
package analysistype

enum class AnalysisType {
    ANALYSIS, CYCLE_SUMMARY, CYCLE_LENGTHS, SYMPTOM_LEVELS,
    TIREDNESS_TEST, PCOS_TEST, CYCLE_HISTORY, CONCEPTION, PREGNANCY_PLAN, DAILY_TASKS, PARTNER_MODE
}
