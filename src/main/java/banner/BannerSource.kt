package banner

/**
 * The slot a banner is shown in.
 */
enum class BannerSource {
    A,
    N,
}
