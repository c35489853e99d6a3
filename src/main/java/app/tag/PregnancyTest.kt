/*
 * Defines the three pregnancy test results as enum constants in one category. Each constant lists
 * all three results as related. The companion lookup maps the stored display string back to a
 * constant.
 */
package app.tag

enum class PregnancyTest : Tag {
    POSITIVE {
        override val category = TagCategory.PREGNANCY_TEST
        // Returns every PregnancyTest entry, this one included, as a new list on each read.
        override val relatedTags: List<Tag> get() = PregnancyTest.entries.toMutableList()
        // The prefix keeps these strings distinct from OvulationTest, which uses the same
        // constant names.
        override val tag = "Preg Positive"
    },
    NEGATIVE {
        override val category = TagCategory.PREGNANCY_TEST
        override val relatedTags: List<Tag> get() = PregnancyTest.entries.toMutableList()
        override val tag = "Preg Negative"
    },
    UNCERTAIN {
        override val category = TagCategory.PREGNANCY_TEST
        override val relatedTags: List<Tag> get() = PregnancyTest.entries.toMutableList()
        override val tag = "Preg Unclear"
    };

    companion object {
        /**
         * Only the prefixed strings match. For example, "Preg Positive" gives POSITIVE, while
         * "Positive" or "Ovu Positive" throws RuntimeException.
         */
        fun findByTag(tag: String): Tag = values().firstOrNull { it.tag == tag }
                ?: throw RuntimeException("Cannot parse tag $tag in pregnancy test categry")
    }
}
