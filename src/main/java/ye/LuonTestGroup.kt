package ye

/**
 * The Luon banner's test groups; each picks the banner's image.
 */
enum class LuonTestGroup {
    VARIANT_1,
    VARIANT_2,
    VARIANT_3;

    /**
     * The key the test group arrives under and is reported with.
     */
    val code: String
        get() = name
}
