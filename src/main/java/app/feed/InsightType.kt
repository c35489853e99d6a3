/*
 * Insight kinds, each carrying a fixed string key such as "cycle_day".
 */
package app.feed

enum class InsightType(val key: String) {
    CYCLE_DAY("cycle_day"),
    PREGNANCY_CHANCE("pregnancy_chance"),
    DUE_DATE("due_date"),
    SEX_DRIVE("sex_drive"),
    NO_CYCLES("no_cycles")
}
