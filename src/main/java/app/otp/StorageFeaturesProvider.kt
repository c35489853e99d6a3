package app.otp

import dagger.internal.Factory
import javax.inject.Provider
import yh0.i_2

internal class StorageFeaturesProvider(
    storageProvider: Provider<SPayStorage>,
    featuresProvider: Provider<FeaturesHandler>
) : Factory<SPayDependencies> {
    private final val storageProvider: Provider<SPayStorage> = storageProvider

    private final val featuresProvider: Provider<FeaturesHandler> = featuresProvider

    /**
     * Each call builds a new SPayDependencies from the current provider values. The result passes
     * through i_2.f before the cast.
     */
    public override fun get(): SPayDependencies {
        val sPayStorage: SPayStorage = storageProvider.get()
        val featuresHandler: FeaturesHandler = featuresProvider.get()
        return i_2.f(
            SPayDependencies(sPayStorage, featuresHandler)
        ) as SPayDependencies
    }
}
