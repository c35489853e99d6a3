package app.di4

import app.renvator.RenvaTorLifecycleTracker
import app.renvator.RenvaTorService

class RenvaTorModule {

    /**
     * Each call builds a new RenvaTorService.
     */
    fun provideRenvaTorStorage(): RenvaTorService = RenvaTorService()

    /**
     * Wraps whatever RenvaTorService the graph supplies as its dependency.
     */
    fun provideRenvaTorService(renvaTorService: RenvaTorService): RenvaTorLifecycleTracker {
        return RenvaTorLifecycleTracker(renvaTorService)
    }
}
