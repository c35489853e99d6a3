/*
 * Produces CheckoutPresenter instances for dependency injection. The constructor stores each
 * source, and get asks every source for its value in turn, casts it to the expected type and
 * passes the results positionally to the presenter constructor. The sources are a mix of typed
 * factory classes, one SPayPresenterProvider and plain Provider instances. Nothing is cached in
 * this class, so every source is reached again on each call. Whether the dependencies themselves
 * are new or shared depends on those sources.
 */
package app.otp;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CheckoutPresenter on every get() from thirty-one dependencies. The typed factory
 * fields name their product classes. The Provider provider fields are only checked by the casts in
 * get(), so a miswired provider shows up at run time as a ClassCastException, not at compile time.
 */
public final class CheckoutFactory implements Factory {

    /**
     * The fields are declared in the same order as the presenter's arguments, and each feeds
     * exactly one argument. Adding a dependency therefore means editing four places in step: the
     * field, the constructor parameter, the assignment and get.
     */
    public final Provider storageProvider;
    public final Provider dataContractProvider;
    /**
     * The auth and token repositories come from separate typed factories, and each factory is
     * called once per get.
     */
    public final AuthRepositoryFactory authRepositoryFactory;
    public final TokenRepositoryFactory tokenRepositoryFactory;
    public final BankAppCheckerFactory bankAppCheckerFactory;
    /**
     * Despite its name, this is a typed class like the factories around it; get still casts its
     * result to SPayPresenter.
     */
    public final SPayPresenterProvider sPayPresenterProvider;
    public final CreateOtpDepsFactory createOtpDepsFactory;
    /**
     * The device info and state holder factories are typed, and their results are cast to
     * DeviceInfo and StateHolder.
     */
    public final DeviceInfoFactory deviceInfoFactory;
    public final StateHolderFactory stateHolderFactory;
    public final OrderRepositoryFactory orderRepositoryFactory;
    /**
     * This field and the next two (cardPicturesProvider, reducerProvider) are untyped; the card
     * pictures result is cast to CardPicturesDependency.
     */
    public final Provider featuresHandlerProvider;
    public final Provider cardPicturesProvider;
    public final Provider reducerProvider;
    public final CardDataRepositoryFactory cardDataRepositoryFactory;
    public final Provider apiClientProvider;
    public final CardInfoDependencyFactory cardInfoDependencyFactory;
    public final Provider bankInfoProvider;
    public final LocaleProviderFactory localeProviderFactory;
    public final HostDependencyFactory hostDependencyFactory;
    /**
     * The config, linked cards, session and conversion use case providers are four untyped sources
     * in a row. This is the longest run where swapping two constructor arguments still compiles.
     */
    public final Provider configProvider;
    public final Provider linkedCardsProvider;
    public final Provider sessionProvider;
    public final Provider conversionUseCaseProvider;
    /**
     * From here to the end, every source is a typed factory except the story category mapper
     * provider.
     */
    public final MalTrackerDependencyFactory malTrackerDependencyFactory;
    public final DpaMerchantCodeDependencyFactory dpaMerchantCodeDependencyFactory;
    public final ClientLoggerFactory clientLoggerFactory;
    public final BuildInfoDependencyFactory buildInfoDependencyFactory;
    public final PackageInfoDependencyFactory packageInfoDependencyFactory;
    public final RePayAvailabilityDependencyFactory rePayAvailabilityDependencyFactory;
    /**
     * This is the last untyped source; its result is cast to RemoteStoryCategoryMapper.
     */
    public final Provider storyCategoryMapperProvider;
    public final ResourceDependencyFactory resourceDependencyFactory;

    /**
     * Several Provider parameters sit next to each other with the same declared type. Swapping two of
     * them still compiles and fails only when get() casts the results.
     */
    public CheckoutFactory(
            Provider storageProvider,
            Provider dataContractProvider,
            AuthRepositoryFactory authRepositoryFactory,
            TokenRepositoryFactory tokenRepositoryFactory,
            BankAppCheckerFactory bankAppCheckerFactory,
            SPayPresenterProvider sPayPresenterProvider,
            CreateOtpDepsFactory createOtpDepsFactory,
            DeviceInfoFactory deviceInfoFactory,
            StateHolderFactory stateHolderFactory,
            OrderRepositoryFactory orderRepositoryFactory,
            Provider featuresHandlerProvider,
            Provider cardPicturesProvider,
            Provider reducerProvider,
            CardDataRepositoryFactory cardDataRepositoryFactory,
            Provider apiClientProvider,
            CardInfoDependencyFactory cardInfoDependencyFactory,
            Provider bankInfoProvider,
            LocaleProviderFactory localeProviderFactory,
            HostDependencyFactory hostDependencyFactory,
            Provider configProvider,
            Provider linkedCardsProvider,
            Provider sessionProvider,
            Provider conversionUseCaseProvider,
            MalTrackerDependencyFactory malTrackerDependencyFactory,
            DpaMerchantCodeDependencyFactory dpaMerchantCodeDependencyFactory,
            ClientLoggerFactory clientLoggerFactory,
            BuildInfoDependencyFactory buildInfoDependencyFactory,
            PackageInfoDependencyFactory packageInfoDependencyFactory,
            RePayAvailabilityDependencyFactory rePayAvailabilityDependencyFactory,
            Provider storyCategoryMapperProvider,
            ResourceDependencyFactory resourceDependencyFactory) {
        // Assignments mirror the parameter list one to one. Java requires each final field to be
        // set here, but it does not catch a same-typed Provider parameter assigned to the wrong
        // field.
        this.storageProvider = storageProvider;
        this.dataContractProvider = dataContractProvider;
        this.authRepositoryFactory = authRepositoryFactory;
        this.tokenRepositoryFactory = tokenRepositoryFactory;
        this.bankAppCheckerFactory = bankAppCheckerFactory;
        this.sPayPresenterProvider = sPayPresenterProvider;
        this.createOtpDepsFactory = createOtpDepsFactory;
        this.deviceInfoFactory = deviceInfoFactory;
        this.stateHolderFactory = stateHolderFactory;
        this.orderRepositoryFactory = orderRepositoryFactory;
        this.featuresHandlerProvider = featuresHandlerProvider;
        this.cardPicturesProvider = cardPicturesProvider;
        this.reducerProvider = reducerProvider;
        this.cardDataRepositoryFactory = cardDataRepositoryFactory;
        this.apiClientProvider = apiClientProvider;
        this.cardInfoDependencyFactory = cardInfoDependencyFactory;
        this.bankInfoProvider = bankInfoProvider;
        this.localeProviderFactory = localeProviderFactory;
        this.hostDependencyFactory = hostDependencyFactory;
        this.configProvider = configProvider;
        this.linkedCardsProvider = linkedCardsProvider;
        this.sessionProvider = sessionProvider;
        this.conversionUseCaseProvider = conversionUseCaseProvider;
        this.malTrackerDependencyFactory = malTrackerDependencyFactory;
        this.dpaMerchantCodeDependencyFactory = dpaMerchantCodeDependencyFactory;
        this.clientLoggerFactory = clientLoggerFactory;
        this.buildInfoDependencyFactory = buildInfoDependencyFactory;
        this.packageInfoDependencyFactory = packageInfoDependencyFactory;
        this.rePayAvailabilityDependencyFactory = rePayAvailabilityDependencyFactory;
        this.storyCategoryMapperProvider = storyCategoryMapperProvider;
        this.resourceDependencyFactory = resourceDependencyFactory;
    }

    /**
     * Resolves the sources strictly in declaration order. If any get call throws or any cast
     * fails, the later sources are not called and no presenter is created, though earlier sources
     * may already have produced their values.
     */
    @Override
    public final Object get() {
        SPayStorage spayStorage = (SPayStorage) this.storageProvider.get();
        SPayDataContract sPayDataContract = (SPayDataContract) this.dataContractProvider.get();
        AuthRepository authRepository = (AuthRepository) this.authRepositoryFactory.get();
        TokenRepository tokenRepository = (TokenRepository) this.tokenRepositoryFactory.get();
        BankAppChecker bankAppChecker = (BankAppChecker) this.bankAppCheckerFactory.get();
        // The presenter built here receives an SPayPresenter, read from its own source on every
        // call.
        SPayPresenter sPayPresenter = (SPayPresenter) this.sPayPresenterProvider.get();
        CreateOtpDeps createOtpDeps = (CreateOtpDeps) this.createOtpDepsFactory.get();
        DeviceInfo deviceInfo = (DeviceInfo) this.deviceInfoFactory.get();
        StateHolder stateHolder = (StateHolder) this.stateHolderFactory.get();
        OrderRepository orderRepository = (OrderRepository) this.orderRepositoryFactory.get();
        FeaturesHandler featuresHandler = (FeaturesHandler) this.featuresHandlerProvider.get();
        CardPicturesDependency cardPicturesDependency = (CardPicturesDependency) this.cardPicturesProvider.get();
        SPaySdkReducer sPaySdkReducer = (SPaySdkReducer) this.reducerProvider.get();
        CardDataRepository cardDataRepository = (CardDataRepository) this.cardDataRepositoryFactory.get();
        // The ApiClient comes from its own get call here, separate from any client that
        // ApiRepositoryFactory obtains through its own provider.
        ApiClient apiClient = (ApiClient) this.apiClientProvider.get();
        CardInfoDependency cardInfoDependency = (CardInfoDependency) this.cardInfoDependencyFactory.get();
        BankInfoDependency bankInfoDependency = (BankInfoDependency) this.bankInfoProvider.get();
        LocaleProvider localeProvider = (LocaleProvider) this.localeProviderFactory.get();
        // HostDependencyFactory is the same type that ApiRepositoryFactory and the view-model
        // factories read, so a change to what it returns reaches all of them.
        HostDependency hostDependency = (HostDependency) this.hostDependencyFactory.get();
        ConfigDependency configDependency = (ConfigDependency) this.configProvider.get();
        LinkedCardsDependency linkedCardsDependency = (LinkedCardsDependency) this.linkedCardsProvider.get();
        SessionDependency sessionDependency = (SessionDependency) this.sessionProvider.get();
        // The local is named spayAppExternalHandler but holds a
        // TrackOnBoardingCompletedConversionUseCase; the name does not match its type.
        TrackOnBoardingCompletedConversionUseCase spayAppExternalHandler = (TrackOnBoardingCompletedConversionUseCase) this.conversionUseCaseProvider.get();
        MalTrackerDependency malTrackerDependency = (MalTrackerDependency) this.malTrackerDependencyFactory.get();
        DpaMerchantCodeDependency dpaMerchantCodeDependency = (DpaMerchantCodeDependency) this.dpaMerchantCodeDependencyFactory.get();
        ClientLogger clientLogger = (ClientLogger) this.clientLoggerFactory.get();
        BuildInfoDependency buildInfoDependency = (BuildInfoDependency) this.buildInfoDependencyFactory.get();
        PackageInfoDependency packageInfoDependency = (PackageInfoDependency) this.packageInfoDependencyFactory.get();
        RePayAvailabilityDependency rePayAvailabilityDependency = (RePayAvailabilityDependency) this.rePayAvailabilityDependencyFactory.get();
        RemoteStoryCategoryMapper remoteStoryCategoryMapper = (RemoteStoryCategoryMapper) this.storyCategoryMapperProvider.get();
        ResourceDependency resourceDependency = (ResourceDependency) this.resourceDependencyFactory.get();

        // Arguments go in field order. Because each local has its own static type, a reordering
        // here fails to compile unless two presenter parameters accept the same type.
        return new CheckoutPresenter(spayStorage, sPayDataContract, authRepository, tokenRepository, bankAppChecker, sPayPresenter, createOtpDeps, deviceInfo, stateHolder, orderRepository, featuresHandler, cardPicturesDependency, sPaySdkReducer, cardDataRepository, apiClient, cardInfoDependency, bankInfoDependency, localeProvider, hostDependency, configDependency, linkedCardsDependency, sessionDependency, spayAppExternalHandler, malTrackerDependency, dpaMerchantCodeDependency, clientLogger, buildInfoDependency, packageInfoDependency, rePayAvailabilityDependency, remoteStoryCategoryMapper, resourceDependency);
    }
}
