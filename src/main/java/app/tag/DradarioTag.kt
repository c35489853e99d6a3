/*
 * Defines the oral contraceptive tags as enum constants, each with one fixed display string and no
 * related tags. The companion's lookup turns a stored string back into its constant.
 */
package app.tag

enum class DradarioTag : Tag {
    TODAY_PILL {
        override val category = TagCategory.ORAL_CONTRACEPTIVE
        // The empty list means choosing this tag implies no other tag in the category.
        override val relatedTags = listOf<Tag>()
        override val tag = "Today pill"
    },
    YESTERDAY_PILL {
        override val category = TagCategory.ORAL_CONTRACEPTIVE
        override val relatedTags = listOf<Tag>()
        override val tag = "Yesterday pill"
    },
    ALL {
        override val category = TagCategory.ORAL_CONTRACEPTIVE
        override val relatedTags = listOf<Tag>()
        override val tag = "Pills all"
    };

    companion object {
        /**
         * Search is an exact, case-sensitive match over all constants. For example, "Pills all"
         * gives ALL, while "pills all" or an unknown string throws RuntimeException.
         */
        fun findByTag(tag: String): Tag = values().firstOrNull { it.tag == tag }
                ?: throw RuntimeException("Cannot parse tag $tag in oral contraceptive categry")
    }
}
