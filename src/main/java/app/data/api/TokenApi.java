package app.data.api;

import auth.AnonymousAuthRequest;
import auth.AuthResponse;
import auth.RefreshTokenRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Token calls; they carry no RequiresAuth, since they are how a token is got.
 */
public interface TokenApi {

    @POST("/auth/1.0/auth/anonymous")
    Call<AuthResponse> anonymousLogin(@Body AnonymousAuthRequest request);

    @POST("/auth/1.0/refresh")
    Call<AuthResponse> refreshToken(@Body RefreshTokenRequest request);

}
