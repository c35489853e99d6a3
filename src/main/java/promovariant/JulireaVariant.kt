package promovariant

/**
 * The Julirea banner's variants; each picks the banner's image.
 */
enum class JulireaVariant {
    VARIANT_1,
    VARIANT_2
}
