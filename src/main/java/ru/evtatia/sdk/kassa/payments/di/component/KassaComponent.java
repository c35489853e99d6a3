/*
 * Builds the SDK's root dependency graph entirely inside the constructor. The context, test
 * parameters and token are wrapped with InstanceFactory.create, so their providers return those
 * same objects. Each module object is wrapped with DoubleCheck.provider, which in Dagger's runtime
 * caches the first value its get returns and hands it back on later calls. Providers are then fed
 * to the modules created after them, forming chains such as sharedPrefs to apiClient, or logger to
 * cache to wallet to payment. PaymentSubcomponent reads the resulting public final fields, above
 * all authorizerProvider, invoiceProvider, settingsProvider, mapperProvider, retrofitProvider and
 * threeDsProvider.
 */
package ru.evtatia.sdk.kassa.payments.di.component;

import android.content.Context;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;
import ru.evtatia.sdk.kassa.payments.config.ConfigModuleD;
import ru.evtatia.sdk.kassa.payments.config.ConfigProvider;
import ru.evtatia.sdk.kassa.payments.di.module.AnalyticsModule;
import ru.evtatia.sdk.kassa.payments.di.module.AnalyticsServiceModule;
import ru.evtatia.sdk.kassa.payments.di.module.ApiClientModule;
import ru.evtatia.sdk.kassa.payments.di.module.ApiEProvider;
import ru.evtatia.sdk.kassa.payments.di.module.CacheModule;
import ru.evtatia.sdk.kassa.payments.di.module.CheckoutStateModule;
import ru.evtatia.sdk.kassa.payments.di.module.ClockModule;
import ru.evtatia.sdk.kassa.payments.di.module.ConfigApiModule;
import ru.evtatia.sdk.kassa.payments.di.module.ConfigModuleB1;
import ru.evtatia.sdk.kassa.payments.di.module.ConfigProviderModule;
import ru.evtatia.sdk.kassa.payments.di.module.ContextModuleA0;
import ru.evtatia.sdk.kassa.payments.di.module.CookieModule;
import ru.evtatia.sdk.kassa.payments.di.module.CoreConfigModule;
import ru.evtatia.sdk.kassa.payments.di.module.EmptyModuleA;
import ru.evtatia.sdk.kassa.payments.di.module.EmptyModuleC;
import ru.evtatia.sdk.kassa.payments.di.module.ErrorHandlerModule;
import ru.evtatia.sdk.kassa.payments.di.module.ErrorModuleC1;
import ru.evtatia.sdk.kassa.payments.di.module.FailureMapperProvider;
import ru.evtatia.sdk.kassa.payments.di.module.GsonModule;
import ru.evtatia.sdk.kassa.payments.di.module.LoggerModule;
import ru.evtatia.sdk.kassa.payments.di.module.MapperModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentOptionListProvider;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentProvider;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentStateModule;
import ru.evtatia.sdk.kassa.payments.di.module.RepositoryModule;
import ru.evtatia.sdk.kassa.payments.di.module.SchedulerModule;
import ru.evtatia.sdk.kassa.payments.di.module.SecondaryApiProvider;
import ru.evtatia.sdk.kassa.payments.di.module.SecureProviderE;
import ru.evtatia.sdk.kassa.payments.di.module.SecureProviderF;
import ru.evtatia.sdk.kassa.payments.di.module.ServiceModule;
import ru.evtatia.sdk.kassa.payments.di.module.SessionServiceModule;
import ru.evtatia.sdk.kassa.payments.di.module.SharedPrefsModule;
import ru.evtatia.sdk.kassa.payments.di.module.StorageModule;
import ru.evtatia.sdk.kassa.payments.di.module.TimerModule;
import ru.evtatia.sdk.kassa.payments.di.module.TmxProvider;
import ru.evtatia.sdk.kassa.payments.di.module.TokenModuleA1;
import ru.evtatia.sdk.kassa.payments.di.module.TokenServiceModule;
import ru.evtatia.sdk.kassa.payments.di.module.WalletModule;
import ru.evtatia.sdk.kassa.payments.di.module.WalletServiceModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Root dependency graph: wraps the given instances and modules into scoped providers.
 */
public final class KassaComponent {

    public final CoreConfigModule coreModule;
    public final TestParameters testParameters;
    public final Context context;

    /**
     * Returns the given Context on every get; the constructor passes it under the local names
     * supplier and supplier2 to most context-based modules.
     */
    public final Factory contextProvider;
    public final Provider sharedPrefsProvider;
    public final Provider apiClientProvider;
    public final Factory testParamsProvider;
    public final Provider tokenProvider;
    public final Provider gsonProvider;
    public final Provider okHttpProvider;
    public final Provider retrofitProvider;
    public final Provider cookieProvider;
    public final Provider authProvider;
    /**
     * Held as the bare RepositoryModule rather than a DoubleCheck wrapper, so nothing here caches
     * what it supplies; it feeds userDataProvider, paymentProvider and checkoutProvider.
     */
    public final RepositoryModule repositoryFactory;
    public final Provider userDataProvider;
    public final Provider loggerProvider;
    public final Provider cacheProvider;
    public final Provider walletProvider;
    public final Provider sessionProvider;
    public final Provider paymentProvider;
    public final Provider checkoutProvider;
    public final Provider serviceProvider;
    public final Provider analyticsProvider;
    public final Provider mapperProvider;
    public final Provider configProvider;
    public final Provider invoiceProvider;
    /**
     * Wraps the token string given to the constructor; the token itself is not kept as a raw
     * field.
     */
    public final Factory tokensProvider;
    public final Provider settingsProvider;
    public final Provider authorizerProvider;
    public final Provider clockProvider;
    public final Provider timerProvider;
    public final Provider errorProvider;
    public final Provider storageProvider;
    public final Provider bankListProvider;
    public final Provider paymentMethodProvider;
    public final Provider threeDsProvider;

    /**
     * Assignment order matters. Each provider is created from providers assigned above it, so no
     * line can move above any of its inputs. Context, test parameters and token are kept as raw
     * fields as well as in their InstanceFactory.create wrappers.
     */
    public KassaComponent(final CoreConfigModule coreModule, final CookieModule cookieModule, final EmptyModuleC emptyModuleC, final ConfigApiModule configApiModule, final WalletModule walletModule, final GsonModule gsonModule, final ConfigModuleD configModuleD, final CacheModule cacheModule, final CheckoutStateModule checkoutStateModule, final ContextModuleA0 contextModuleA0, final EmptyModuleA emptyModuleA, final Context context, final TestParameters testParameters, final String token) {
        this.context = context;
        this.coreModule = coreModule;
        this.testParameters = testParameters;
        Factory supplier;
        this.contextProvider = supplier = InstanceFactory.create(context);
        // supplier2 and supplier are the same context factory, so lines that use either one pass
        // the same object.
        Factory supplier2 = supplier;
        // Must come first among the scoped providers, because the apiClient, retrofit, auth,
        // logger and service providers below are all built from sharedPrefsProvider.
        this.sharedPrefsProvider = DoubleCheck.provider(new SharedPrefsModule(contextModuleA0, supplier2));
        Provider sharedPrefsProvider2 = this.sharedPrefsProvider;
        this.apiClientProvider = DoubleCheck.provider(new ApiClientModule(configApiModule, sharedPrefsProvider2));
        Factory supplier3;
        this.testParamsProvider = supplier3 = InstanceFactory.create(testParameters);
        // TokenModuleA1 takes the test-parameters factory, so supplier3 has to be assigned on the
        // line before.
        Provider provider = DoubleCheck.provider(new TokenModuleA1(gsonModule, supplier3));
        this.tokenProvider = provider;
        this.gsonProvider = DoubleCheck.provider(new PaymentProvider(emptyModuleC));
        // Reads gsonProvider, which is why the PaymentProvider line sits just above;
        // ErrorHandlerModule further down reuses the same cached gsonProvider.
        Provider provider2 = DoubleCheck.provider(new SchedulerModule(emptyModuleC, gsonProvider));
        this.okHttpProvider = provider2;
        this.retrofitProvider = DoubleCheck.provider(new ConfigProviderModule(configApiModule, sharedPrefsProvider));
        this.cookieProvider = DoubleCheck.provider(new LoggerModule(gsonModule, supplier));
        this.authProvider = DoubleCheck.provider(new TokenServiceModule(configApiModule, sharedPrefsProvider));
        // One RepositoryModule instance is passed to ConfigModuleB1 here and, through
        // repositoryFactory, to PaymentStateModule and ServiceModule, so all three share it.
        RepositoryModule repositoryModule = new RepositoryModule(cookieModule, supplier2, supplier3);
        this.repositoryFactory = repositoryModule;
        this.userDataProvider = DoubleCheck.provider(new ConfigModuleB1(cacheModule, repositoryModule));
        this.loggerProvider = DoubleCheck.provider(new SessionServiceModule(configApiModule, sharedPrefsProvider));
        // Start of the longest chain in the graph: logger feeds cache, cache and userData feed
        // wallet and session, those two feed payment, and payment later feeds checkout, settings
        // and bankList.
        this.cacheProvider = DoubleCheck.provider(new WalletServiceModule(cacheModule, supplier2, loggerProvider));
        this.walletProvider = DoubleCheck.provider(new SecureProviderF(cacheModule, userDataProvider, cacheProvider));
        this.sessionProvider = DoubleCheck.provider(new SecureProviderE(cacheModule, userDataProvider, cacheProvider));
        Provider provider3 = DoubleCheck.provider(new PaymentStateModule(checkoutStateModule, repositoryFactory, walletProvider, sessionProvider));
        this.paymentProvider = provider3;
        this.checkoutProvider = DoubleCheck.provider(new ServiceModule(emptyModuleA, provider3, repositoryFactory, supplier3));
        this.serviceProvider = DoubleCheck.provider(new AnalyticsServiceModule(configApiModule, sharedPrefsProvider));
        this.analyticsProvider = DoubleCheck.provider(new MapperModule(walletModule, supplier2, supplier3));
        this.mapperProvider = DoubleCheck.provider(new FailureMapperProvider(gsonModule));
        // ConfigProvider takes six inputs, three of which (serviceProvider, analyticsProvider,
        // mapperProvider) are created on the three lines just above.
        this.configProvider = DoubleCheck.provider(new ConfigProvider(configModuleD, supplier2, this.serviceProvider, supplier3, analyticsProvider, mapperProvider));
        // invoiceProvider depends on configProvider and in turn feeds authorizerProvider and
        // threeDsProvider.
        this.invoiceProvider = DoubleCheck.provider(new AnalyticsModule(walletModule, supplier3, configProvider));
        Factory supplier4;
        // The token factory is created only here, just before ClockModule, the first module that
        // takes it.
        this.tokensProvider = supplier4 = InstanceFactory.create(token);
        // ClockModule gets context, test parameters, token and paymentProvider; its provider is
        // stored as settingsProvider and reused by authorizerProvider and threeDsProvider.
        Provider provider4 = DoubleCheck.provider(new ClockModule(walletModule, supplier2, supplier3, supplier4, paymentProvider));
        this.settingsProvider = provider4;
        // authorizerProvider is the provider that PaymentSubcomponent passes into every
        // confirmation chain.
        this.authorizerProvider = DoubleCheck.provider(new ApiEProvider(gsonModule, invoiceProvider, provider4, mapperProvider));
        this.clockProvider = DoubleCheck.provider(new ErrorHandlerModule(emptyModuleC, gsonProvider));
        this.timerProvider = DoubleCheck.provider(new PaymentOptionListProvider(emptyModuleC));
        this.errorProvider = DoubleCheck.provider(new TmxProvider(gsonModule));
        this.storageProvider = DoubleCheck.provider(new ErrorModuleC1(gsonModule, supplier2));
        // TimerModule receives the same five inputs as ClockModule, but through its own
        // DoubleCheck wrapper, so its cached value is kept apart from settingsProvider's.
        this.bankListProvider = DoubleCheck.provider(new TimerModule(walletModule, supplier2, supplier3, supplier4, paymentProvider));
        this.paymentMethodProvider = DoubleCheck.provider(new StorageModule(walletModule, supplier2, supplier3));
        // Takes the same inputs as authorizerProvider but sits in a separate cached provider;
        // PaymentSubcomponent uses it to start its success-payment chain.
        this.threeDsProvider = DoubleCheck.provider(new SecondaryApiProvider(gsonModule, invoiceProvider, settingsProvider, mapperProvider));
    }
}
