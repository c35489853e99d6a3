package promovariant

/**
 * The PsyPsy banner's variants; each picks the banner's image.
 */
enum class PsyPsyVariant {
    VARIANT_1,
    VARIANT_2
}
