/*
 * Defines the sex-related tags as six enum constants in the SEX category, each with a display
 * string. Every relatedTags list is empty, so no tag in this category implies another.
 */
package app.tag

enum class Sex : Tag {
    SEX {
        override val category = TagCategory.SEX
        // This list is empty for every constant, including the protected and unprotected variants.
        override val relatedTags = listOf<Tag>()
        override val tag = "Sex"
    },
    SEX_WITH_PROTECTION {
        override val category = TagCategory.SEX
        override val relatedTags = listOf<Tag>()
        override val tag = "Sex with protection"
    },
    SEX_WITHOUT_PROTECTION {
        override val category = TagCategory.SEX
        override val relatedTags = listOf<Tag>()
        override val tag = "Sex without protection"
    },
    HIGH_SEX_DRIVE {
        override val category = TagCategory.SEX
        override val relatedTags = listOf<Tag>()
        override val tag = "High sex drive"
    },
    MASTURBATION {
        override val category = TagCategory.SEX
        override val relatedTags = listOf<Tag>()
        override val tag = "Masturbation"
    },
    ORGASM {
        override val category = TagCategory.SEX
        override val relatedTags = listOf<Tag>()
        override val tag = "Orgasm"
    };

    companion object {
        /**
         * Matching is exact and case-sensitive. For example, "Sex with protection" gives
         * SEX_WITH_PROTECTION, while "sex" throws RuntimeException.
         */
        fun findByTag(tag: String): Tag = values().firstOrNull { it.tag == tag }
                ?: throw RuntimeException("Cannot parse tag $tag in sex categry")
    }
}
