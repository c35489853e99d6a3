package ye

/**
 * The Freedom banner's test groups, one a country; each picks the banner's image.
 */
enum class FreedomTestGroup {
    FREEDOM_RU,
    FREEDOM_KZ,
    FREEDOM_UZ,
    FREEDOM_BY;

    /**
     * The key the test group arrives under and is reported with.
     */
    fun value(): String = name
}
