package app.otp

import nj0.a_2
import dagger.internal.Factory
import dagger.internal.Preconditions

internal class AppTokenStoreProvider(
    private val appTokenStoreProvider: a_2<PaymentMarker>,
) : Factory<AppTokenStore> {

    /**
     * Builds a new AppTokenStore from the wrapped provider's value on every call.
     */
    override fun get(): AppTokenStore =
        Preconditions.checkNotNullFromProvides(AppTokenStore(appTokenStoreProvider.get()))
}
