package app.otp

import nj0.a_2
import yh0.d_2
import yh0.i_2

internal class AppTokenStoreProvider(
    private val appTokenStoreProvider: a_2<PaymentMarker>,
) : d_2<AppTokenStore> {

    /**
     * Builds a new AppTokenStore from the wrapped provider's value on every call.
     */
    override fun get(): AppTokenStore =
        i_2.f(AppTokenStore(appTokenStoreProvider.get()))
}
