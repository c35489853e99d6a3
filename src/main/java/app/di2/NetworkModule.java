/*
 * Dagger module that builds the app's HTTP stack. Two Retrofit service interfaces, ApiService and
 * data.network.ApiService, come from the private retrofit helper, whose OkHttp client adds a
 * JwtInterceptor and a JwtAuthenticator, both driven by a TokenService. That TokenService is a
 * JwtTokenRefresher that calls the back end through BasicApiService. BasicApiService is built on a
 * separate client without the JWT interceptor or authenticator. Every provider here builds a new
 * object on each call, and all clients take their base address from baseUrl.
 */
package app.di2;

import app.auth.jwt.JwtAuthenticator;
import app.auth.jwt.JwtInterceptor;
import app.auth.jwt.TokenService;
import app.auth.jwt.TokenStore;
import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.auth2.AuthCredential;
import app.auth2.AuthCredentialStore;
import app.data.api.AnalyticsInterceptor;
import app.data.api.ApiService;
import app.data.api.BasicApiService;
import app.auth.CredentialProvider.JwtTokenCredential;
import app.auth.JwtTokenRefresher;
import app.auth.JwtTokenStore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gartavio.womancalendar.data.api.story.Story;
import com.gartavio.womancalendar.data.api.story.StoryContainer;
import com.gartavio.womancalendar.data.api.story.StoryContainerDeserializer;
import com.gartavio.womancalendar.data.api.story.StoryDeserializer;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import syvavio.assistant.data.network.AssistantApi;
import syvavio.assistant.data.network.AssistantTypeAdapters;
import syvavio.assistant.data.network.PopupTypeAdapters;
import dagger.Module;
import dagger.Provides;

@Module
public class NetworkModule {

  /**
   * The level is NONE, so this interceptor logs nothing for any client that adds it.
   */
  @Provides
  HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    return interceptor;
  }

  /**
   * A new pool on each call; every client uses whichever pool the graph passes in.
   */
  @Provides
  ConnectionPool provideConnectionPool() {
    return new ConnectionPool();
  }

  AssistantApi provideAssistantApi(ApiService apiService) {
    return apiService;
  }

  /**
   * Each call builds a fresh OkHttpClient, Gson and Retrofit through retrofit, so ApiService
   * instances from separate calls share no client object.
   */
  @Provides
  ApiService provideApiService(HttpLoggingInterceptor interceptor, ConnectionPool connectionPool, TokenService tokenService, TrackEventUseCase trackEventUseCase) {
    return retrofit(interceptor, connectionPool, tokenService, trackEventUseCase).create(ApiService.class);
  }

  /**
   * The other service interface of the same back end (its @Authorized is RequiresAuth), built on
   * the same client and Gson as provideApiService.
   */
  @Provides
  data.network.ApiService provideNetworkApiService(HttpLoggingInterceptor interceptor, ConnectionPool connectionPool, TokenService tokenService, TrackEventUseCase trackEventUseCase) {
    return retrofit(interceptor, connectionPool, tokenService, trackEventUseCase).create(data.network.ApiService.class);
  }

  /**
   * Builds the authenticated stack. OkHttp runs application interceptors in the order added:
   * logging, then JwtInterceptor, then AnalyticsInterceptor. The authenticator is the hook OkHttp
   * calls when a response demands authentication, such as HTTP 401, and it may return a retried
   * request built with the TokenService. Timeouts are 15 seconds to connect and 60 seconds each to
   * read and write.
   */
  private static Retrofit retrofit(HttpLoggingInterceptor interceptor, ConnectionPool connectionPool, TokenService tokenService, TrackEventUseCase trackEventUseCase) {
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(new JwtInterceptor(tokenService))
            .addInterceptor(new AnalyticsInterceptor(trackEventUseCase))
            .authenticator(new JwtAuthenticator(tokenService))
            .connectionPool(connectionPool)
            .build();
    //  Initialize and create the Retrofit builder
    Gson gson = new GsonBuilder()
            .registerTypeAdapter(Story.class, new StoryDeserializer())
            .registerTypeAdapter(StoryContainer.class, new StoryContainerDeserializer())
            .registerTypeAdapterFactory(AssistantTypeAdapters.chatMessageFactory())
            .registerTypeAdapterFactory(AssistantTypeAdapters.cardElementFactory())
            .registerTypeAdapterFactory(AssistantTypeAdapters.layoutFactory())
            .registerTypeAdapterFactory(AssistantTypeAdapters.contentBlockFactory())
            .registerTypeAdapterFactory(AssistantTypeAdapters.benefitFactory())
            .registerTypeAdapterFactory(PopupTypeAdapters.popupActionFactory())
            .registerTypeAdapterFactory(PopupTypeAdapters.popupContentFactory())
            .excludeFieldsWithoutExposeAnnotation()
            .create();
    // The Gson above reads and writes only fields marked @Expose, because of
    // excludeFieldsWithoutExposeAnnotation. It decodes Story, StoryContainer and the assistant and
    // popup types through the registered adapters. The RxJava 2 call adapter lets service methods
    // return Rx types.
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();
    return retrofit;
  }

  /**
   * The credential supplier lambda reads the stored AuthCredential each time it is invoked, not
   * when this provider runs, so a credential saved later is still picked up. With nothing stored,
   * the lambda returns null instead of a JwtTokenCredential.
   */
  @Provides
  TokenService provideSessionManager(
      TokenStore tokenStore,
      BasicApiService jwtApiProvider,
      AuthCredentialStore credentialStore
  ) {
    return new JwtTokenRefresher(
        tokenStore,
        jwtApiProvider,
        () -> {
          AuthCredential cred = credentialStore.getCredential();
          // The fields are mapped one to one, in the order user id, password, device id, app id.
          return cred == null ? null : new JwtTokenCredential(
              cred.getUserUuid(),
              cred.getUserPass(),
              cred.getDeviceId(),
              cred.getAppId()
          );
        }
    );
  }

  @Provides
  TokenStore provideTokenStorage(KeyValueStore storage) {
    return new JwtTokenStore(storage);
  }

  @Provides
  BasicApiService provideBasicApiService(HttpLoggingInterceptor interceptor,
                                         ConnectionPool connectionPool,
                                         TrackEventUseCase trackEventUseCase) {
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(new AnalyticsInterceptor(trackEventUseCase))
            .connectionPool(connectionPool)
            .build();

    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    return retrofit.create(BasicApiService.class);
  }

  /**
   * The back end's address: the app.api.url setting (the stand-in in stubs/backend sets it), else
   * the code's own address. Read when a client is built.
   */
  private static String baseUrl() {
    // Retrofit rejects a base URL whose path does not end in '/'. For example, a value ending in
    // "/v1" would make baseUrl throw IllegalArgumentException while a client is built, but "/v1/"
    // works.
    return System.getProperty("app.api.url", "https://api.example/");
  }
}
