/*
 * Discharge options as tags of the DISCHARGE category. Each has the text tag that findByTag
 * matches to map a stored value back to its constant. Every option, NO_DISCHARGE included, lists
 * NO_DISCHARGE as its related tag.
 */
package app.tag

enum class Discharge : Tag {
    NO_DISCHARGE {
        override val category = TagCategory.DISCHARGE
        // A getter rather than a stored value: while NO_DISCHARGE is being constructed its enum
        // field is still null, so a list built at construction time would hold null.
        override val relatedTags: List<Tag> get() = listOf(NO_DISCHARGE)
        override val tag = "None"
    },
    SPOTTING {
        override val category = TagCategory.DISCHARGE
        override val relatedTags: List<Tag> get() = listOf(NO_DISCHARGE)
        override val tag = "Spotting"
    },
    STICKY {
        override val category = TagCategory.DISCHARGE
        override val relatedTags: List<Tag> get() = listOf(NO_DISCHARGE)
        override val tag = "Sticky"
    },
    CREAMY {
        override val category = TagCategory.DISCHARGE
        override val relatedTags: List<Tag> get() = listOf(NO_DISCHARGE)
        override val tag = "Creamy"
    },
    EGG_WHITE {
        override val category = TagCategory.DISCHARGE
        override val relatedTags: List<Tag> get() = listOf(NO_DISCHARGE)
        override val tag = "Egg-white"
    },
    WATERY {
        override val category = TagCategory.DISCHARGE
        override val relatedTags: List<Tag> get() = listOf(NO_DISCHARGE)
        override val tag = "Watery"
    },
    ATYPICAL {
        override val category = TagCategory.DISCHARGE
        override val relatedTags: List<Tag> get() = listOf(NO_DISCHARGE)
        override val tag = "Atypical"
    },
    BAD_ODOR {
        override val category = TagCategory.DISCHARGE
        override val relatedTags: List<Tag> get() = listOf(NO_DISCHARGE)
        override val tag = "Bad odor"
    };

    companion object {
        /**
         * The match is exact and case-sensitive: "Egg-white" finds EGG_WHITE, but "egg-white"
         * throws RuntimeException. values() copies the array on each call.
         */
        fun findByTag(tag: String): Tag = values().firstOrNull { it.tag == tag }
                ?: throw RuntimeException("Cannot parse tag $tag in discharge categry")
    }
}
