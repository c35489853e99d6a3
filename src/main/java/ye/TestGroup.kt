package ye

/**
 * The test groups of the FemFlow, NaturaVita and YouTalk banners; each picks the banner's image.
 */
enum class TestGroup {
    VARIANT_1,
    VARIANT_2,
    VARIANT_3;

    /**
     * The key the test group arrives under and is reported with.
     */
    val value: String
        get() = name
}
