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

import yh0.c_2;
import yh0.d_2;
import yh0.e_2;
import yh0.j_2;

/**
 * Root dependency graph: wraps the given instances and modules into scoped providers.
 */
public final class KassaComponent {

    public final CoreConfigModule coreModule;
    public final TestParameters testParameters;
    public final Context context;

    public final d_2 contextProvider;
    public final j_2 sharedPrefsProvider;
    public final j_2 apiClientProvider;
    public final d_2 testParamsProvider;
    public final j_2 tokenProvider;
    public final j_2 gsonProvider;
    public final j_2 okHttpProvider;
    public final j_2 retrofitProvider;
    public final j_2 cookieProvider;
    public final j_2 authProvider;
    public final RepositoryModule repositoryFactory;
    public final j_2 userDataProvider;
    public final j_2 loggerProvider;
    public final j_2 cacheProvider;
    public final j_2 walletProvider;
    public final j_2 sessionProvider;
    public final j_2 paymentProvider;
    public final j_2 checkoutProvider;
    public final j_2 serviceProvider;
    public final j_2 analyticsProvider;
    public final j_2 mapperProvider;
    public final j_2 configProvider;
    public final j_2 invoiceProvider;
    public final d_2 tokensProvider;
    public final j_2 settingsProvider;
    public final j_2 authorizerProvider;
    public final j_2 clockProvider;
    public final j_2 timerProvider;
    public final j_2 errorProvider;
    public final j_2 storageProvider;
    public final j_2 bankListProvider;
    public final j_2 paymentMethodProvider;
    public final j_2 threeDsProvider;

    /**
     * Assignment order matters. Each provider is created from providers assigned above it, so no
     * line can move above any of its inputs. Context, test parameters and token are kept as raw
     * fields as well as in their e_2.a wrappers.
     */
    public KassaComponent(final CoreConfigModule coreModule, final CookieModule cookieModule, final EmptyModuleC emptyModuleC, final ConfigApiModule configApiModule, final WalletModule walletModule, final GsonModule gsonModule, final ConfigModuleD configModuleD, final CacheModule cacheModule, final CheckoutStateModule checkoutStateModule, final ContextModuleA0 contextModuleA0, final EmptyModuleA emptyModuleA, final Context context, final TestParameters testParameters, final String token) {
        this.context = context;
        this.coreModule = coreModule;
        this.testParameters = testParameters;
        d_2 supplier;
        // supplier and supplier2 hold the same context wrapper. Both names are passed to the
        // modules below.
        this.contextProvider = supplier = e_2.a(context);
        d_2 supplier2 = supplier;
        // This single shared-preferences provider feeds five configApiModule-based providers:
        // apiClient, retrofit, auth, logger and service.
        this.sharedPrefsProvider = c_2.c(new SharedPrefsModule(contextModuleA0, supplier2));
        j_2 sharedPrefsProvider2 = this.sharedPrefsProvider;
        this.apiClientProvider = c_2.c(new ApiClientModule(configApiModule, sharedPrefsProvider2));
        d_2 supplier3;
        // supplier3 is passed to the modules behind token, repositoryFactory, checkout, analytics,
        // config, invoice, settings, bankList and paymentMethod.
        this.testParamsProvider = supplier3 = e_2.a(testParameters);
        j_2 provider = c_2.c(new TokenModuleA1(gsonModule, supplier3));
        this.tokenProvider = provider;
        this.gsonProvider = c_2.c(new PaymentProvider(emptyModuleC));
        // This reads gsonProvider, so it must stay after that assignment.
        j_2 provider2 = c_2.c(new SchedulerModule(emptyModuleC, gsonProvider));
        this.okHttpProvider = provider2;
        this.retrofitProvider = c_2.c(new ConfigProviderModule(configApiModule, sharedPrefsProvider));
        this.cookieProvider = c_2.c(new LoggerModule(gsonModule, supplier));
        this.authProvider = c_2.c(new TokenServiceModule(configApiModule, sharedPrefsProvider));
        // This is kept as a plain instance, not wrapped. The same object is passed to
        // userDataProvider, paymentProvider and checkoutProvider.
        RepositoryModule repositoryModule = new RepositoryModule(cookieModule, supplier2, supplier3);
        this.repositoryFactory = repositoryModule;
        this.userDataProvider = c_2.c(new ConfigModuleB1(cacheModule, repositoryModule));
        this.loggerProvider = c_2.c(new SessionServiceModule(configApiModule, sharedPrefsProvider));
        // loggerProvider must already be assigned. cacheProvider then goes, together with
        // userDataProvider, into both the wallet and the session providers.
        this.cacheProvider = c_2.c(new WalletServiceModule(cacheModule, supplier2, loggerProvider));
        this.walletProvider = c_2.c(new SecureProviderF(cacheModule, userDataProvider, cacheProvider));
        this.sessionProvider = c_2.c(new SecureProviderE(cacheModule, userDataProvider, cacheProvider));
        j_2 provider3 = c_2.c(new PaymentStateModule(checkoutStateModule, repositoryFactory, walletProvider, sessionProvider));
        this.paymentProvider = provider3;
        this.checkoutProvider = c_2.c(new ServiceModule(emptyModuleA, provider3, repositoryFactory, supplier3));
        this.serviceProvider = c_2.c(new AnalyticsServiceModule(configApiModule, sharedPrefsProvider));
        this.analyticsProvider = c_2.c(new MapperModule(walletModule, supplier2, supplier3));
        this.mapperProvider = c_2.c(new FailureMapperProvider(gsonModule));
        // This needs serviceProvider, analyticsProvider and mapperProvider from above.
        // invoiceProvider depends on it, and through invoiceProvider so do authorizerProvider and
        // threeDsProvider.
        this.configProvider = c_2.c(new ConfigProvider(configModuleD, supplier2, this.serviceProvider, supplier3, analyticsProvider, mapperProvider));
        this.invoiceProvider = c_2.c(new AnalyticsModule(walletModule, supplier3, configProvider));
        d_2 supplier4;
        this.tokensProvider = supplier4 = e_2.a(token);
        // supplier4 wraps the token string. settingsProvider and bankListProvider receive
        // identical inputs through different modules.
        j_2 provider4 = c_2.c(new ClockModule(walletModule, supplier2, supplier3, supplier4, paymentProvider));
        this.settingsProvider = provider4;
        // These are the same inputs as threeDsProvider at the end. Both need settingsProvider
        // assigned first.
        this.authorizerProvider = c_2.c(new ApiEProvider(gsonModule, invoiceProvider, provider4, mapperProvider));
        this.clockProvider = c_2.c(new ErrorHandlerModule(emptyModuleC, gsonProvider));
        this.timerProvider = c_2.c(new PaymentOptionListProvider(emptyModuleC));
        this.errorProvider = c_2.c(new TmxProvider(gsonModule));
        this.storageProvider = c_2.c(new ErrorModuleC1(gsonModule, supplier2));
        this.bankListProvider = c_2.c(new TimerModule(walletModule, supplier2, supplier3, supplier4, paymentProvider));
        this.paymentMethodProvider = c_2.c(new StorageModule(walletModule, supplier2, supplier3));
        this.threeDsProvider = c_2.c(new SecondaryApiProvider(gsonModule, invoiceProvider, settingsProvider, mapperProvider));
    }
}
