package enums

/**
 * A list of enum constants for enum class [E].
 */
interface EnumEntries<E : Enum<E>> : List<E>
