package app.otp

import dagger.internal.Factory
import javax.inject.Provider
import dagger.internal.Preconditions

internal class ResourceCommonProvider(
    resourceManagerProvider: Provider<ResourceManager>,
    commonRepositoryProvider: Provider<CommonRepository>
) : Factory<ResourceCommon> {
    private final val resourceManagerProvider: Provider<ResourceManager> = resourceManagerProvider

    private final val commonRepositoryProvider: Provider<CommonRepository> = commonRepositoryProvider

    /**
     * Each call creates a new ResourceCommonImpl. The result passes through Preconditions.checkNotNullFromProvides, and the cast
     * throws ClassCastException if the result is not a ResourceCommon.
     */
    public override fun get(): ResourceCommon {
        return Preconditions.checkNotNullFromProvides(
            ResourceCommonImpl(
                resourceManagerProvider.get() as ResourceManager,
                commonRepositoryProvider.get() as CommonRepository
            )
        ) as ResourceCommon
    }
}
