/*
 * Defines the menstrual flow levels as enum constants in one category. Each constant names every
 * level as related, and a companion lookup maps stored strings back to constants.
 */
package app.tag

enum class FlowTag : Tag {
    LIGHT {
        override val category = TagCategory.MENSTRUAL_FLOW
        // This getter returns all three FlowTag entries, the current one included, as a new list
        // on each read. The list is built at call time rather than during enum setup.
        override val relatedTags: List<Tag> get() = FlowTag.entries.toMutableList()
        override val tag = "Light"
    },
    MODERATE {
        override val category = TagCategory.MENSTRUAL_FLOW
        override val relatedTags: List<Tag> get() = FlowTag.entries.toMutableList()
        override val tag = "Moderate"
    },
    HEAVY {
        override val category = TagCategory.MENSTRUAL_FLOW
        override val relatedTags: List<Tag> get() = FlowTag.entries.toMutableList()
        override val tag = "Heavy"
    };

    companion object {
        /**
         * The match is exact and case-sensitive. For example, "Heavy" gives HEAVY, while "heavy"
         * or any other string throws RuntimeException.
         */
        fun findByTag(tag: String): Tag = values().firstOrNull { it.tag == tag }
                ?: throw RuntimeException("Cannot parse tag $tag in menstrual flow categry")
    }
}
