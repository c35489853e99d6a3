/*
 * Maps each tag category to its storage key and analytics label, and links categories to their tag
 * enums and note types. parseCategory turns a stored key back into a category. getTags, parseTag
 * and getNoteType are extensions declared in the companion, so callers bring them into scope with
 * with(TagCategory), as TagEntity does.
 */
package app.analytics2

import notes.NoteType

enum class TagCategory(val key: String, val analyticName: String) {
    MENSTRUAL_FLOW("menstruation_flow", "Flow"),
    SYMPTOM("symptom", "Symptom"),
    MOOD("mood", "Mood"),
    SEX("sex", "Sex"),
    DISCHARGE("vaginal_discharge", "Discharge"),
    ORAL_CONTRACEPTIVE("pill", "Dradario"),
    PREGNANCY_TEST("Pregnancy Test", "Pregnancy Test"),
    OVULATION_TEST("Ovulation Test", "Ovulation Test");

    companion object {
        /**
         * Matches the key exactly and case-sensitively, so "pill" gives ORAL_CONTRACEPTIVE, while
         * "Pill" or an unknown key throws RuntimeException instead of returning null.
         */
        fun parseCategory(category: String): TagCategory {
            return values().firstOrNull {
                it.key == category
            } ?: throw RuntimeException("Cannot parse category $category")
        }

        fun TagCategory.getTags(): List<Tag> = when (this) {
            SEX -> SexType.values().asList()
            MOOD -> MoodType.values().asList()
            SYMPTOM -> SymptomType.values().asList()
            DISCHARGE -> DischargeType.values().asList()
            PREGNANCY_TEST -> PregnancyTestType.values().asList()
            OVULATION_TEST -> OvulationTestType.values().asList()
            MENSTRUAL_FLOW -> FlowType.values().asList()
            // Lists just these two PillType values explicitly, instead of taking values() as the
            // other branches do.
            ORAL_CONTRACEPTIVE -> listOf(PillType.TODAY_PILL, PillType.YESTERDAY_PILL)
        }

        /**
         * Scans NoteType for the first entry whose tagCategory is this one, so a category without
         * a matching NoteType entry makes this throw.
         */
        fun TagCategory.getNoteType(): NoteType {
            return NoteType.values().firstOrNull {
                it.tagCategory == this
            } ?: throw RuntimeException("Cannot find tag category for $this")
        }

        /**
         * Delegates to each tag enum's parse. The when is an exhaustive expression over the enum,
         * so a new category will not compile until it has a branch here and in getTags.
         */
        fun TagCategory.parseTag(tag: String): Tag {
            return when (this) {
                SEX -> SexType.parse(tag)
                MOOD -> MoodType.parse(tag)
                SYMPTOM -> SymptomType.parse(tag)
                DISCHARGE -> DischargeType.parse(tag)
                PREGNANCY_TEST -> PregnancyTestType.parse(tag)
                OVULATION_TEST -> OvulationTestType.parse(tag)
                MENSTRUAL_FLOW -> FlowType.parse(tag)
                ORAL_CONTRACEPTIVE -> PillType.parse(tag)
            }
        }
    }
}
