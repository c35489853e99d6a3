package testgroup

/**
 * The Amazon banner's test groups; each picks the banner's texts, colours and images.
 */
enum class AmazonTestGroup {
    PRIME,
    MOVIE,
    AUDIBLE,
}
