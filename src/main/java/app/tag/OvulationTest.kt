/*
 * Defines the three ovulation test results as enum constants in one category. Each constant lists
 * all three results as related. The companion lookup maps the stored display string back to a
 * constant.
 */
package app.tag

enum class OvulationTest : Tag {
    POSITIVE {
        override val category = TagCategory.OVULATION_TEST
        // Returns every OvulationTest entry, this one included, as a new list on each read.
        override val relatedTags: List<Tag> get() = OvulationTest.entries.toMutableList()
        // The prefix keeps these strings distinct from PregnancyTest, which uses the same
        // constant names.
        override val tag = "Ovu Positive"
    },
    NEGATIVE {
        override val category = TagCategory.OVULATION_TEST
        override val relatedTags: List<Tag> get() = OvulationTest.entries.toMutableList()
        override val tag = "Ovu Negative"
    },
    UNCERTAIN {
        override val category = TagCategory.OVULATION_TEST
        override val relatedTags: List<Tag> get() = OvulationTest.entries.toMutableList()
        override val tag = "Ovu Unclear"
    };

    companion object {
        /**
         * Only the prefixed strings match. For example, "Ovu Unclear" gives UNCERTAIN, while
         * "Unclear" or "Preg Unclear" throws RuntimeException.
         */
        fun findByTag(tag: String): Tag = values().firstOrNull { it.tag == tag }
                ?: throw RuntimeException("Cannot parse tag $tag in ovulation test categry")
    }
}
