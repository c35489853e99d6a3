/*
 * Six symptom-day constants whose ordinals run 0 to 5 in declaration order.
 */
package app.meta

enum class SymptomDay {
    SYMPTOM_DAY_1,
    SYMPTOM_DAY_2,
    SYMPTOM_DAY_3,
    SYMPTOM_DAY_4,
    SYMPTOM_DAY_5,
    SYMPTOM_DAY_6,
}
