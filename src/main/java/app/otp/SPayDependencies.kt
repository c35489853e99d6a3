/*
 * Bundles the storage and the feature handler so they can be passed together as one dependency.
 */
package app.otp

internal class SPayDependencies(
    val sPayStorage: SPayStorage,
    val featuresHandler: FeaturesHandler,
)
