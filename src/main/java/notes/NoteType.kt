/*
 * Lists the note kinds. Each has a storage key, and the tag-backed kinds also have a TagCategory,
 * while TEXT, BASAL_TEMPERATURE and WEIGHT have none.
 */
package notes

import app.analytics2.TagCategory

enum class NoteType(
    val key: String,
    val tagCategory: TagCategory? = null,
) {
    MENSTRUAL_FLOW(key = "menstruation_flow", tagCategory = TagCategory.MENSTRUAL_FLOW),

    SYMPTOM(key = "symptom", tagCategory = TagCategory.SYMPTOM),

    MOOD(key = "mood", tagCategory = TagCategory.MOOD),

    SEX(key = "sex", tagCategory = TagCategory.SEX),

    DISCHARGE(key = "vaginal_discharge", tagCategory = TagCategory.DISCHARGE),

    ORAL_CONTRACEPTIVE(key = "pill", tagCategory = TagCategory.ORAL_CONTRACEPTIVE),

    PREGNANCY_TEST(key = "Pregnancy Test", tagCategory = TagCategory.PREGNANCY_TEST),

    OVULATION_TEST(key = "Ovulation Test", tagCategory = TagCategory.OVULATION_TEST),

    TEXT(key = "text"),

    BASAL_TEMPERATURE(key = "basal_temperature"),

    WEIGHT(key = "weight")
    ;

    companion object {

        /**
         * The match is an exact, case-sensitive comparison against key, so "Pill" does not match.
         * An unknown key throws a RuntimeException instead of returning null.
         */
        fun fromKey(noteType: String): NoteType {
            return values().firstOrNull { it.key == noteType } ?: throw RuntimeException("Cannot parse noteType $noteType")
        }

        /**
         * The result leaves out MENSTRUAL_FLOW and returns the kinds in this fixed order, with
         * TEXT last.
         */
        fun getTrackableTypes() = listOf(SYMPTOM, MOOD, SEX, DISCHARGE, ORAL_CONTRACEPTIVE, PREGNANCY_TEST, OVULATION_TEST, BASAL_TEMPERATURE, WEIGHT, TEXT)
    }
}
