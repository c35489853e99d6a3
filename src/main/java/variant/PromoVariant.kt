package variant

/**
 * The doctor banner's variants; each picks the banner's image.
 */
enum class PromoVariant {
    VARIANT_1,
    VARIANT_2,
    VARIANT_3;

    /**
     * The key the variant arrives under and is reported with.
     */
    val value: String
        get() = name
}
