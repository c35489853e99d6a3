/*
 * Dagger factory that builds a new AppTokenStore on each get call, from the PaymentMarker the
 * injected provider supplies.
 */
package app.otp

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions

internal class AppTokenStoreProvider(
    private val appTokenStoreProvider: Provider<PaymentMarker>,
) : Factory<AppTokenStore> {

    override fun get(): AppTokenStore =
        Preconditions.checkNotNullFromProvides(AppTokenStore(appTokenStoreProvider.get()))
}
