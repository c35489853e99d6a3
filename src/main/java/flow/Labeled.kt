package flow

interface Labeled {
    /**
     * A plain string with no format or uniqueness enforced here.
     */
    val nodeId: String
}
