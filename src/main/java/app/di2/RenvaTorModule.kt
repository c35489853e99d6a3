package app.di2

import app.renvator.RenvaTorLifecycleTracker
import app.renvator.RenvaTorService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Both bindings are singletons, so the tracker and every other injection site share one
 * RenvaTorService.
 */
@Module
class RenvaTorModule {
    @Provides
    @Singleton
    fun provideRenvaTorHandler(renvaTorService: RenvaTorService): RenvaTorLifecycleTracker {
        return RenvaTorLifecycleTracker(renvaTorService)
    }

    @Provides
    @Singleton
    fun provideRenvaTorService(): RenvaTorService = RenvaTorService()

}
