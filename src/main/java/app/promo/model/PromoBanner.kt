/*
 * Represents a promo banner from a remote source as a Banner with a slot and a priority, plus
 * image and action URIs, analytics data, optional native text fields and a premium flag. It is
 * Serializable, so it can be passed around as a serialized object.
 */
package app.promo.model

import banner.cache.Banner
import banner.cache.Slot
import java.io.Serializable

data class PromoBanner(
    override val name: String,
    override val slot: Slot,
    override val priority: Int,
    val imageUri: String,
    val actionUri: String,
    val analytics: Map<String, *>,
    val nativeData: NativeData?,
    val premium: Boolean,
) : Banner, Serializable {

    /**
     * Every banner of this type reports the same fixed display name, "remote".
     */
    override val displayName: String get() = "remote"

    val hasNativeData: Boolean
        get() {
            // True when native title, subtitle or label data was provided, even if each of those
            // fields is null.
            return nativeData != null
        }

    data class NativeData(
        val title: String?,
        val subtitle: String?,
        val label: String?,
    )
}
