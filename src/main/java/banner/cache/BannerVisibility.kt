/*
 * Two-state visibility stored with each banner in BannerCache entries.
 */
package banner.cache

enum class BannerVisibility {
    VISIBLE,
    INVISIBLE
}
