/*
 * Defines thirty-four symptom tags in the SYMPTOM category and maps tag strings back to entries
 * through SymptomParser.parse. Every entry, FINE included, returns a freshly built one-element
 * child list holding FINE. Tag strings are sentence-case phrases, mostly the entry name with
 * underscores turned to spaces, and parse compares them whole and case-sensitively in declaration
 * order.
 */
package app.analytics2

enum class SymptomType : Tag {
    FINE {
        override val category = TagCategory.SYMPTOM
        // FINE lists itself, in the same way NO_DISCHARGE lists itself in the discharge enum.
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Fine"
    },
    ACNE {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Acne"
    },
    /**
     * Kept apart from MIGRAINE; parse("Headache") and parse("Migraine") each return only their own
     * entry.
     */
    HEADACHE {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Headache"
    },
    /**
     * Separate from LOWER_BACK_PAIN; parse does no fuzzy matching, so "Back pain" fits neither and
     * throws.
     */
    BACKACHE {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Backache"
    },
    MUSCLE_PAIN {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Muscle pain"
    },
    /**
     * Whole-string comparison means "Cramps" returns CRAMPS and never MUSCLE_CRAMPS, whose string
     * is "Muscle cramps".
     */
    CRAMPS {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Cramps"
    },
    /**
     * The multi-word string must be passed exactly, spaces and lower case included, for parse to
     * return this entry.
     */
    LOWER_ABDOMINAL_PULLING {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Lower abdominal pulling"
    },
    FATIGUE {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Fatigue"
    },
    INSOMNIA {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Insomnia"
    },
    INCREASED_APPETITE {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Increased appetite"
    },
    SENSITIVE_BREASTS {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Sensitive breasts"
    },
    BLOATING {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Bloating"
    },
    NAUSEA {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Nausea"
    },
    /**
     * The string has no underscore: parse("Colic gas") works, while parse("COLIC_GAS") throws.
     */
    COLIC_GAS {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Colic gas"
    },
    CONSTIPATION {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Constipation"
    },
    DIARRHEA {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Diarrhea"
    },
    CHILLS {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Chills"
    },
    /**
     * The side is spelled out in the string, so parse needs "Ovulation pain on the left", not
     * "Ovulation pain left".
     */
    OVULATION_PAIN_LEFT {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Ovulation pain on the left"
    },
    /**
     * Same pattern as the left entry; the two strings differ only in the last word.
     */
    OVULATION_PAIN_RIGHT {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Ovulation pain on the right"
    },
    LOWER_BACK_PAIN {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Lower back pain"
    },
    MIGRAINE {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Migraine"
    },
    DIZZINESS {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Dizziness"
    },
    FEVER {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Fever"
    },
    /**
     * Distinct from CRAMPS and MUSCLE_PAIN; these entries share words but each string is unique,
     * which the first-match search depends on.
     */
    MUSCLE_CRAMPS {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Muscle cramps"
    },
    NIGHT_SWEATS {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Night sweats"
    },
    HOT_FLASHES {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Hot flashes"
    },
    /**
     * parse matches the tag string, so the entry name VAGINA_DRYNESS itself is not accepted as
     * input.
     */
    VAGINA_DRYNESS {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Vagina dryness"
    },
    /**
     * Two-word phrase with a lowercase second word: "Frequent urination" is the only accepted
     * spelling.
     */
    FREQUENT_URINATION {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Frequent urination"
    },
    VAGINA_ITCHING {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Vagina itching"
    },
    VAGINA_BURNING {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Vagina burning"
    },
    SKIN_RASH {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Skin rash"
    },
    LEGS_SWELLING {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Legs swelling"
    },
    /**
     * parse("Face swelling") returns FACE_SWELLLING; the entry name itself is never accepted as
     * input.
     */
    FACE_SWELLLING {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Face swelling"
    },
    /**
     * Last entry, so a string absent from every entry is compared against all thirty-four before
     * parse throws.
     */
    PAINFUL_SEX {
        override val category = TagCategory.SYMPTOM
        override val childTags: List<Tag> get() = listOf(FINE)
        override val tag = "Painful sex"
    };

    companion object SymptomParser {
        /**
         * Returns the first entry in declaration order whose tag equals the input; an added entry
         * whose string duplicates an existing one would be unreachable through parse.
         */
        fun parse(tag: String): Tag = values().firstOrNull { it.tag == tag }
                ?: throw RuntimeException("Cannot parse tag $tag in symptom categry")
    }
}
