/*
 * One process-wide mutable switch on the companion, enabled by default.
 */
package app.contentcapture

interface FeatureToggles {
    companion object {
        var isEnabled = true
    }
}
