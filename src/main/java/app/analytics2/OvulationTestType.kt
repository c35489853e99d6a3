/*
 * Defines the ovulation test results POSITIVE, NEGATIVE and UNCERTAIN and parses them from their
 * tag strings, each of which carries an "Ovu" prefix.
 */
package app.analytics2

enum class OvulationTestType : Tag {
    POSITIVE {
        override val category = TagCategory.OVULATION_TEST
        override val childTags: List<Tag> get() = OvulationTestType.entries.toMutableList()
        override val tag = "Ovu Positive"
    },
    NEGATIVE {
        override val category = TagCategory.OVULATION_TEST
        override val childTags: List<Tag> get() = OvulationTestType.entries.toMutableList()
        override val tag = "Ovu Negative"
    },
    /**
     * The string reads "Unclear", not the entry name, so parse("Ovu Unclear") yields UNCERTAIN and
     * parse("Ovu Uncertain") throws.
     */
    UNCERTAIN {
        override val category = TagCategory.OVULATION_TEST
        override val childTags: List<Tag> get() = OvulationTestType.entries.toMutableList()
        override val tag = "Ovu Unclear"
    };

    companion object OvulationTestParser {
        fun parse(tag: String): Tag = values().firstOrNull { it.tag == tag }
                ?: throw RuntimeException("Cannot parse tag $tag in ovulation test categry")
    }
}
