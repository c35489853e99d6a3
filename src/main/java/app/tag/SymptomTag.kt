/*
 * Defines the symptom tags a user can log, each enum entry carrying its own display string. All
 * entries share the SYMPTOM category and the same related-tag list, which holds only FINE.
 * findByTag turns a stored display string back into an entry by matching it exactly. TagCategory
 * reaches this enum through getTagsForCategory and findTag, and TagEntity.isTagSelected reads the
 * shared relatedTags to treat FINE as exclusive of the other symptoms.
 */
package app.tag

enum class SymptomTag : Tag {

    /**
     * FINE is the only entry that appears in relatedTags, so in isTagSelected it is the one tag
     * whose selection conflicts with every other symptom.
     */
    FINE {
        // Each display string is the value findByTag compares against, so renaming one breaks
        // parsing of any value already stored under the old text.
        override val tag: String get() = "Fine"
    },

    ACNE {
        override val tag: String get() = "Acne"
    },

    HEADACHE {
        override val tag: String get() = "Headache"
    },

    BACKACHE {
        override val tag: String get() = "Backache"
    },

    MUSCLE_PAIN {
        override val tag: String get() = "Muscle pain"
    },

    CRAMPS {
        override val tag: String get() = "Cramps"
    },

    LOWER_ABDOMINAL_PULLING {
        override val tag: String get() = "Lower abdominal pulling"
    },

    FATIGUE {
        override val tag: String get() = "Fatigue"
    },

    INSOMNIA {
        override val tag: String get() = "Insomnia"
    },

    INCREASED_APPETITE {
        override val tag: String get() = "Increased appetite"
    },

    SENSITIVE_BREASTS {
        override val tag: String get() = "Sensitive breasts"
    },

    BLOATING {
        override val tag: String get() = "Bloating"
    },

    NAUSEA {
        override val tag: String get() = "Nausea"
    },

    COLIC_GAS {
        override val tag: String get() = "Colic gas"
    },

    CONSTIPATION {
        override val tag: String get() = "Constipation"
    },

    DIARRHEA {
        override val tag: String get() = "Diarrhea"
    },

    CHILLS {
        override val tag: String get() = "Chills"
    },

    OVULATION_PAIN_LEFT {
        override val tag: String get() = "Ovulation pain on the left"
    },

    OVULATION_PAIN_RIGHT {
        override val tag: String get() = "Ovulation pain on the right"
    },

    LOWER_BACK_PAIN {
        override val tag: String get() = "Lower back pain"
    },

    MIGRAINE {
        override val tag: String get() = "Migraine"
    },

    DIZZINESS {
        override val tag: String get() = "Dizziness"
    },

    FEVER {
        override val tag: String get() = "Fever"
    },

    MUSCLE_CRAMPS {
        override val tag: String get() = "Muscle cramps"
    },

    NIGHT_SWEATS {
        override val tag: String get() = "Night sweats"
    },

    HOT_FLASHES {
        override val tag: String get() = "Hot flashes"
    },

    VAGINA_DRYNESS {
        override val tag: String get() = "Vagina dryness"
    },

    FREQUENT_URINATION {
        override val tag: String get() = "Frequent urination"
    },

    VAGINA_ITCHING {
        override val tag: String get() = "Vagina itching"
    },

    VAGINA_BURNING {
        override val tag: String get() = "Vagina burning"
    },

    SKIN_RASH {
        override val tag: String get() = "Skin rash"
    },

    LEGS_SWELLING {
        override val tag: String get() = "Legs swelling"
    },

    FACE_SWELLLING {
        override val tag: String get() = "Face swelling"
    },

    PAINFUL_SEX {
        override val tag: String get() = "Painful sex"
    };

    /**
     * Declared once for the whole enum, so every entry, FINE included, reports SYMPTOM, and
     * TagCategory.getTagGroup uses that to find its NoteType.
     */
    override val category: TagCategory get() = TagCategory.SYMPTOM

    /**
     * Every entry, FINE included, lists FINE here. For a symptom such as HEADACHE this means
     * isTagSelected returns true when FINE is selected and HEADACHE is not.
     */
    override val relatedTags: List<Tag> get() = listOf(FINE)

    companion object {
        // Matches case-sensitively on the display string, not the enum name, so "Headache"
        // resolves but "HEADACHE" or "headache" throws RuntimeException. The return type is the
        // wider Tag, not SymptomTag.
        fun findByTag(tag: String): Tag {
            return entries.firstOrNull { it.tag == tag}
                ?: throw RuntimeException("Cannot parse tag $tag in symptom categry")
        }
    }

}
