package deeplink

import dagger.Module
import dagger.multibindings.Multibinds

/**
 * Declares the set of resolvers the router reads; each resolver adds itself with @IntoSet.
 */
@Module
interface DeeplinkResolversModule {
    @Multibinds
    fun resolvers(): Set<DeeplinkResolver>
}
