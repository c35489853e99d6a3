package feed

/**
 * An item of the story feed. Its type picks the holder in FeedAdapter, by ordinal.
 */
sealed class FeedItem(val type: FeedItemType) {

    open fun isSameItem(other: FeedItem) = hashCode() == other.hashCode()

    open fun isSameContent(other: FeedItem) = this == other

    /**
     * Holders read each payload as a list of change names; an empty list names no change.
     */
    open fun changePayload(other: FeedItem): Any? = ArrayList<Any>()

    enum class FeedItemType {
        SYMPTOMS,
        NO_CYCLES,
        SEX_DRIVE,
        CONCEPTION_CHANCE,
        CYCLE,
        CONTENT,
        DUE_DATE,
        PRODUCTIVITY_CALENDAR,
        ALL,
        LOADING,
        OFFLINE
    }
}
