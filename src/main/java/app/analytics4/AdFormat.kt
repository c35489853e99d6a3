/*
 * Ad formats, each paired with a private name for analytics.
 */
package app.analytics4

import java.io.Serializable

enum class AdFormat(private val analyticsName: String) : Serializable {
    INTERSTITIAL("Interstitial_banner"),
    BANNER("banner");

    companion object
}
