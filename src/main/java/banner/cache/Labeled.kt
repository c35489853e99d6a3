/*
 * Optional subtitle for implementers, which yield null unless they override getSubtitle.
 */
package banner.cache

interface Labeled {
    fun getSubtitle(): String? = null
}
