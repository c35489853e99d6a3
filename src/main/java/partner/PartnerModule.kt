/*
 * Wires the partner feature for Dagger: two stores over SecureSharedPreferences, an auth service
 * on a bare HTTP client, and the main API. The main API's client adds headers, request tracking
 * and a token authenticator. The use cases that share a snapshot each get a
 * BuildPartnerSnapshotUseCase built inside their provider. No provider here carries a scope, so
 * each injection runs the method again and builds new clients, stores and mappers.
 */
package partner

import android.app.Application
import analytics.TrackEventUseCase
import app.auth.jwt.TokenService
import app.cycle.interactor.GetCycleLengthUseCase
import app.cycle3.CycleEntityRepository
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.SyncCycleUpdatesUseCase
import app.onboarding4.GetProfileUseCase
import app.partner2.PartnerConnectionStore
import app.partner2.PartnerEventSource
import app.partner2.PartnerSessionStore
import app.partner2.RefreshThrottle
import com.gartavio.womancalendar.data.common.storage.SecureSharedPreferences
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import domain.partner.interactor.BuildPartnerSnapshotUseCase
import domain.partner.interactor.CreatePartnerInviteUseCase
import domain.partner.interactor.EnsurePartnerSessionUseCase
import domain.partner.interactor.GetPartnerStateUseCase
import domain.partner.interactor.PartnerUsageGoalUseCase
import domain.partner.interactor.PushPartnerSnapshotUseCase
import domain.partner.interactor.RevokePartnerInviteUseCase
import domain.partner.interactor.RevokePartnerShareUseCase
import domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase
import domain.partner.interactor.SyncPartnerShareStatusUseCase
import okhttp3.OkHttpClient
import onboarding7.ProfileRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The partner back end's client: its session and connection stores, the token exchange and the
 * share calls, built as the partner classes ask for each other. The back end's address is the
 * app.partner.url setting, else the app's own back end (app.api.url); its publishable key is the
 * app.partner.key setting.
 */
@Module
class PartnerModule {

    /**
     * Read by the auth service, the headers interceptor and the token authenticator built in this
     * module.
     */
    @Provides
    fun providePartnerSessionStore(context: Application): PartnerSessionStore =
        PartnerSessionStorage(SecureSharedPreferences(context), Gson())

    @Provides
    fun providePartnerConnectionStore(context: Application): PartnerConnectionStore =
        SecurePartnerStateStore(SecureSharedPreferences(context), Gson())

    /**
     * Bound as the app.partner2 interface, yet providePartnerApi casts it back to
     * PartnerAuthService, so this binding has to keep returning that class or the API provider
     * throws.
     */
    @Provides
    fun providePartnerAuthApi(
        partnerSessionStore: PartnerSessionStore,
        tokenService: TokenService
    ): app.partner2.PartnerAuthApi = partnerAuthService(partnerSessionStore, tokenService)

    @Provides
    fun providePartnerApi(
        partnerSessionStore: PartnerSessionStore,
        partnerAuthService: app.partner2.PartnerAuthApi,
        trackEventUseCase: TrackEventUseCase
    ): app.partner2.PartnerApi {
        // Interceptors run in the order added, so the session and key headers are on the request
        // before it is tracked; OkHttp calls the authenticator on a 401 response to get a request
        // to retry.
        val client = OkHttpClient.Builder()
            .addInterceptor(PartnerHeadersInterceptor(partnerSessionStore, publishableKey()))
            .addInterceptor(PartnerRequestInterceptor(trackEventUseCase, Gson()))
            .authenticator(PartnerTokenAuthenticator(partnerAuthService as PartnerAuthService, partnerSessionStore))
            .build()
        // Unlike the auth API, this Retrofit uses the client above; PartnerSnapshotMapper turns
        // snapshots into the create and push bodies.
        return PartnerRepositoryImpl(
            retrofit(client).create(PartnerApi::class.java),
            PartnerSnapshotMapper(),
            PartnerResponseMapper(),
            PartnerErrorMapper(Gson())
        )
    }

    /**
     * Builds its own session and snapshot use cases from raw dependencies instead of taking the
     * provided ones; the cycle length comes from GetCycleLengthUseCase over the profile
     * repository.
     */
    @Provides
    fun providePushPartnerSnapshotUseCase(
        partnerSessionStore: PartnerSessionStore,
        partnerAuthService: app.partner2.PartnerAuthApi,
        cycleRepository: CycleEntityRepository,
        getCycleInfoUseCase: GetCycleInfoUseCase,
        profileRepository: ProfileRepository,
        getProfileUseCase: GetProfileUseCase,
        partnerApi: app.partner2.PartnerApi,
        partnerConnectionStore: PartnerConnectionStore
    ): PushPartnerSnapshotUseCase = PushPartnerSnapshotUseCase(
        EnsurePartnerSessionUseCase(partnerSessionStore, partnerAuthService),
        BuildPartnerSnapshotUseCase(
            cycleRepository,
            getCycleInfoUseCase,
            GetCycleLengthUseCase(profileRepository),
            PartnerUsageGoalUseCase(getProfileUseCase)
        ),
        partnerApi,
        partnerConnectionStore
    )

    @Provides
    fun provideEnsurePartnerSessionUseCase(
        partnerSessionStore: PartnerSessionStore,
        partnerAuthService: app.partner2.PartnerAuthApi
    ): EnsurePartnerSessionUseCase = EnsurePartnerSessionUseCase(partnerSessionStore, partnerAuthService)

    @Provides
    fun providePartnerUsageGoalUseCase(getProfileUseCase: GetProfileUseCase): PartnerUsageGoalUseCase =
        PartnerUsageGoalUseCase(getProfileUseCase)

    /**
     * Takes the provided session and usage-goal use cases, but still builds a separate snapshot
     * builder.
     */
    @Provides
    fun provideCreatePartnerInviteUseCase(
        ensurePartnerSessionUseCase: EnsurePartnerSessionUseCase,
        cycleRepository: CycleEntityRepository,
        getCycleInfoUseCase: GetCycleInfoUseCase,
        profileRepository: ProfileRepository,
        partnerUsageGoalUseCase: PartnerUsageGoalUseCase,
        partnerApi: app.partner2.PartnerApi,
        partnerConnectionStore: PartnerConnectionStore
    ): CreatePartnerInviteUseCase = CreatePartnerInviteUseCase(
        ensurePartnerSessionUseCase,
        BuildPartnerSnapshotUseCase(cycleRepository, getCycleInfoUseCase, GetCycleLengthUseCase(profileRepository), partnerUsageGoalUseCase),
        partnerApi,
        partnerConnectionStore
    )

    @Provides
    fun provideRevokePartnerInviteUseCase(
        partnerApi: app.partner2.PartnerApi,
        partnerConnectionStore: PartnerConnectionStore
    ): RevokePartnerInviteUseCase = RevokePartnerInviteUseCase(partnerApi, partnerConnectionStore)

    @Provides
    fun provideRevokePartnerShareUseCase(
        partnerApi: app.partner2.PartnerApi,
        partnerConnectionStore: PartnerConnectionStore
    ): RevokePartnerShareUseCase = RevokePartnerShareUseCase(partnerApi, partnerConnectionStore)

    /**
     * The same RefreshThrottle binding also goes to the on-show use case below.
     */
    @Provides
    fun provideSyncPartnerShareStatusUseCase(
        partnerApi: app.partner2.PartnerApi,
        partnerConnectionStore: PartnerConnectionStore,
        trackEventUseCase: TrackEventUseCase,
        syncCycleUpdatesUseCase: SyncCycleUpdatesUseCase,
        refreshThrottle: RefreshThrottle
    ): SyncPartnerShareStatusUseCase = SyncPartnerShareStatusUseCase(
        partnerApi, partnerConnectionStore, trackEventUseCase, syncCycleUpdatesUseCase, refreshThrottle
    )

    /**
     * Takes the state use case from the graph and the sync use case from the provider above.
     */
    @Provides
    fun provideSyncPartnerShareStatusOnShowUseCase(
        getPartnerStateUseCase: GetPartnerStateUseCase,
        syncPartnerShareStatusUseCase: SyncPartnerShareStatusUseCase,
        refreshThrottle: RefreshThrottle
    ): SyncPartnerShareStatusOnShowUseCase =
        SyncPartnerShareStatusOnShowUseCase(getPartnerStateUseCase, syncPartnerShareStatusUseCase, refreshThrottle)

    /**
     * The partner back end's realtime socket, at the same address and key as its share calls.
     */
    @Provides
    fun providePartnerEventSource(
        ensurePartnerSessionUseCase: EnsurePartnerSessionUseCase,
        trackEventUseCase: TrackEventUseCase
    ): PartnerEventSource = PartnerRealtimeServiceImpl(
        WebSocketClient(OkHttpClient()),
        PartnerRealtimeProtocol(Gson()),
        ensurePartnerSessionUseCase,
        baseUrl(),
        publishableKey(),
        trackEventUseCase
    )

    /**
     * Token calls use an OkHttpClient with no interceptors or authenticator, so a 401 here does
     * not reach PartnerTokenAuthenticator.
     */
    private fun partnerAuthService(partnerSessionStore: PartnerSessionStore, tokenService: TokenService) =
        PartnerAuthService(
            retrofit(OkHttpClient()).create(PartnerAuthApi::class.java),
            partnerSessionStore,
            PartnerSessionMapper(),
            tokenService,
            publishableKey()
        )

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so both app.partner.url and
     * app.api.url must end in one.
     */
    private fun retrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Read when each client is built, so a property set later applies only to clients built after
     * it; app.partner.url wins when set.
     */
    private fun baseUrl(): String =
        System.getProperty("app.partner.url") ?: System.getProperty("app.api.url", "https://api.example/")

    /**
     * Read on every call, like the address, so each client gets the key set at that moment.
     */
    private fun publishableKey(): String = System.getProperty("app.partner.key", "")
}
