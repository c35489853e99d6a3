/*
 * Lists the tag categories and maps each one to its tag enum, its NoteType and a stored key
 * string. findByKey parses a stored key back into a category. findTag then resolves a tag string
 * within that category by delegating to the matching enum's findByTag. getTagsForCategory and
 * findTag are exhaustive when-expressions, so each new category must get a branch in both.
 */
package app.tag

import notes.NoteType

/**
 * key is the value findByKey matches exactly, for example "menstruation_flow" gives
 * MENSTRUAL_FLOW. analyticName is a separate label and is never used for parsing here.
 */
enum class TagCategory(val key: String, val analyticName: String) {
    MENSTRUAL_FLOW("menstruation_flow", "Flow"),
    SYMPTOM("symptom", "Symptom"),
    MOOD("mood", "Mood"),
    SEX("sex", "Sex"),
    DISCHARGE("vaginal_discharge", "Discharge"),
    ORAL_CONTRACEPTIVE("pill","Dradario"),
    PREGNANCY_TEST("Pregnancy Test", "Pregnancy Test"),
    OVULATION_TEST("Ovulation Test", "Ovulation Test");

    companion object {
        /**
         * This when is exhaustive over the enum, so a new category fails to compile until it gets
         * a branch here and in findTag. ORAL_CONTRACEPTIVE lists only two pills, so other
         * DradarioTag entries stay out unless added.
         */
        fun TagCategory.getTagsForCategory(): List<Tag> {
            return when (this) {
                SEX -> Sex.entries.toList()
                MOOD -> Mood.entries.toList()
                SYMPTOM -> SymptomTag.entries.toList()
                DISCHARGE -> Discharge.entries.toList()
                PREGNANCY_TEST -> PregnancyTest.entries.toList()
                OVULATION_TEST -> OvulationTest.entries.toList()
                MENSTRUAL_FLOW -> FlowTag.entries.toList()
                ORAL_CONTRACEPTIVE -> listOf(DradarioTag.TODAY_PILL, DradarioTag.YESTERDAY_PILL)
            }
        }

        /**
         * Compares enum constant names, so a category resolves only if some NoteType has a
         * tagCategory with the same name. If none matches, or every tagCategory is null, it throws
         * RuntimeException. The first match wins.
         */
        fun TagCategory.getTagGroup(): NoteType {
            return NoteType.entries.firstOrNull {
                it.tagCategory?.name == this.name
            } ?: throw RuntimeException("Cannot find tag category for $this")
        }

        /**
         * Keys are matched exactly, including case and spaces, so "Pregnancy Test" parses but
         * "pregnancy_test" throws RuntimeException.
         */
        fun findByKey(category: String): TagCategory {
            return entries.firstOrNull {
                it.key == category
            } ?: throw RuntimeException("Cannot parse category $category")
        }

        /**
         * Resolving a tag string needs its category first, because different enums could share a
         * display string. Unknown strings surface as the RuntimeException thrown by each enum's
         * findByTag.
         */
        fun TagCategory.findTag(tag: String): Tag{
            return when(this) {
                SEX -> Sex.findByTag(tag)
                MOOD -> Mood.findByTag(tag)
                SYMPTOM -> SymptomTag.findByTag(tag)
                DISCHARGE -> Discharge.findByTag(tag)
                PREGNANCY_TEST -> PregnancyTest.findByTag(tag)
                OVULATION_TEST -> OvulationTest.findByTag(tag)
                MENSTRUAL_FLOW -> FlowTag.findByTag(tag)
                ORAL_CONTRACEPTIVE -> DradarioTag.findByTag(tag)
            }
        }
    }
}
