/*
 * Retrofit calls for the config data. One is a GET to an absolute URL supplied by the caller,
 * which returns text. The other is a GET to the fixed remote-config path.
 */
package app.otp

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url
import spay.sdk.data.dto.response.SPaySdkConfigDto

/**
 * Интерфейс API для получения настроечных данных
 */
internal interface IpConfigApi {

    @GET
    suspend fun fetchIpAddress(@Url ipServiceUrl: String): Response<String>

    @GET("sdk-gateway/v1/remoteConfigAndroidv4")
    suspend fun fetchRemoteConfig(): Response<SPaySdkConfigDto>
}
