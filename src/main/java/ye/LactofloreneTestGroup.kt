package ye

/**
 * The Lactoflorene banner's test groups, one a country; each picks the banner's image.
 */
enum class LactofloreneTestGroup {
    LACTOFLORENE_RU,
    LACTOFLORENE_KZ,
    LACTOFLORENE_UZ;

    /**
     * The key the test group arrives under and is reported with.
     */
    fun value(): String = name
}
