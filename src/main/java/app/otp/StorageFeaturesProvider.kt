package app.otp

import dagger.internal.Factory
import javax.inject.Provider
import dagger.internal.Preconditions

internal class StorageFeaturesProvider(
    storageProvider: Provider<SPayStorage>,
    featuresProvider: Provider<FeaturesHandler>
) : Factory<SPayDependencies> {
    private final val storageProvider: Provider<SPayStorage> = storageProvider

    private final val featuresProvider: Provider<FeaturesHandler> = featuresProvider

    /**
     * Each call builds a new SPayDependencies from the current provider values. The result passes
     * through Preconditions.checkNotNullFromProvides before the cast.
     */
    public override fun get(): SPayDependencies {
        val sPayStorage: SPayStorage = storageProvider.get()
        val featuresHandler: FeaturesHandler = featuresProvider.get()
        return Preconditions.checkNotNullFromProvides(
            SPayDependencies(sPayStorage, featuresHandler)
        ) as SPayDependencies
    }
}
