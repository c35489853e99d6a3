package app.otp

/**
 * Presenter of the pay SDK's SPay screen, made by SPayPresenterProvider with the SDK's repository,
 * data contract, storage, reducer, feature switches and its own fraud-monitoring result handler.
 */
class SPayPresenter(
    private val sPayRepository: SPayRepository,
    private val sPayDataContract: SPayDataContract,
    private val sPayStorage: SPayStorage,
    private val sPaySdkReducer: SPaySdkReducer,
    private val featuresHandler: FeaturesHandler,
    private val fraudMonResultHandler: FraudMonResultHandler,
)
