package banner.cache

interface Banner {
    val name: String

    val slot: Slot

    val priority: Int

    /**
     * Defaults to name unless an implementation overrides it.
     */
    fun getDisplayName(): String = name
}
