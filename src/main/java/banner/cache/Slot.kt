/*
 * Named key for a banner position, used by BannerCache as its map key.
 */
package banner.cache

interface Slot {
    val name: String
}
