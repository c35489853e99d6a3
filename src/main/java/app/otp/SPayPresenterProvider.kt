/*
 * Builds an SPayPresenter from five injected providers and a fresh fraud-monitoring result
 * handler.
 */
package app.otp

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions

class SPayPresenterProvider(
    val sPayRepositoryProvider: SPayRepositoryProvider,
    val sPaySdkReducerProvider: Provider<SPaySdkReducer>,
    val sPayDataContractProvider: Provider<SPayDataContract>,
    val sPayStorageProvider: Provider<SPayStorage>,
    val featuresHandlerProvider: Provider<FeaturesHandler>,
    sPayModule: SPayModule,
) : Factory<SPayPresenter> {

    /**
     * Each call pulls a new value from every provider and passes the reducer fourth, after
     * storage, to match the presenter's constructor order.
     */
    override fun get(): SPayPresenter {
        val sPayRepository = sPayRepositoryProvider.get()
        val sPaySdkReducer = sPaySdkReducerProvider.get()
        val sPayDataContract = sPayDataContractProvider.get()
        val sPayStorage = sPayStorageProvider.get()
        val featuresHandler = featuresHandlerProvider.get()
        // Dagger's check throws NullPointerException if the value is null, so a null never reaches
        // the presenter.
        val fraudMonResultHandler = Preconditions.checkNotNullFromProvides(FraudMonResultHandler())
        return Preconditions.checkNotNullFromProvides(
            SPayPresenter(
                sPayRepository,
                sPayDataContract,
                sPayStorage,
                sPaySdkReducer,
                featuresHandler,
                fraudMonResultHandler
            )
        )
    }
}
