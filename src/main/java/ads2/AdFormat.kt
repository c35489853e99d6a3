/*
 * Ad formats, each carrying an analyticName string; only INTERSTITIAL exists.
 */
package ads2

enum class AdFormat(val analyticName: String) {

    INTERSTITIAL("Interstitial");
}
