package app.data.api;

/**
 * The service of the client without the JWT interceptor (see NetworkModule).
 */
public interface BasicApiService extends TokenApi {
}
