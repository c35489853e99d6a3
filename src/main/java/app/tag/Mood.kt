/*
 * Defines the mood tags as twelve enum constants, all in the MOOD category, each with a display
 * string and an empty related-tag list. Unlike FlowTag and the test enums, no mood names the
 * others as related, so picking one implies nothing about the rest. The companion lookup maps a
 * stored string back to its constant.
 */
package app.tag

enum class Mood : Tag {
    INDIFFERENT {
        override val category = TagCategory.MOOD
        // Every constant here uses a new empty list, so relatedTags never lists another mood.
        override val relatedTags = listOf<Tag>()
        override val tag = "Indifferent"
    },
    HAPPY {
        override val category = TagCategory.MOOD
        override val relatedTags = listOf<Tag>()
        override val tag = "Happy"
    },
    SAD {
        override val category = TagCategory.MOOD
        override val relatedTags = listOf<Tag>()
        override val tag = "Sad"
    },
    ANGRY {
        override val category = TagCategory.MOOD
        override val relatedTags = listOf<Tag>()
        override val tag = "Angry"
    },
    EXCITED {
        override val category = TagCategory.MOOD
        override val relatedTags = listOf<Tag>()
        override val tag = "Excited"
    },

    PANICKING {
        override val category = TagCategory.MOOD
        override val relatedTags = listOf<Tag>()
        override val tag = "Panicking"
    },
    INSPIRED {
        override val category = TagCategory.MOOD
        override val relatedTags = listOf<Tag>()
        override val tag = "Inspired"
    },
    MELANCHOLY {
        override val category = TagCategory.MOOD
        override val relatedTags = listOf<Tag>()
        override val tag = "Melancholy"
    },
    NEUTRAL {
        override val category = TagCategory.MOOD
        override val relatedTags = listOf<Tag>()
        override val tag = "Neutral"
    },
    ANXIOUS {
        override val category = TagCategory.MOOD
        override val relatedTags = listOf<Tag>()
        override val tag = "Anxious"
    },
    CHANGEABLE {
        override val category = TagCategory.MOOD
        override val relatedTags = listOf<Tag>()
        override val tag = "Changeable"
    },
    STRESS {
        override val category = TagCategory.MOOD
        override val relatedTags = listOf<Tag>()
        override val tag = "Stress"
    };

    companion object {
        /**
         * The lookup scans all constants in declaration order. Their strings are distinct, so the
         * first match is the only one. Matching is case-sensitive: "Anxious" gives ANXIOUS, while
         * "anxious" throws RuntimeException, as does a string from another category's enum.
         */
        fun findByTag(tag: String): Tag = values().firstOrNull { it.tag == tag }
                ?: throw RuntimeException("Cannot parse tag $tag in mood categry")
    }
}
