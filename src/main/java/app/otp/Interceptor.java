package app.otp;

/**
 * Decides whether a marked call proceeds, and hears interceptor events (NoOpInterceptor).
 */
public interface Interceptor {

    Object shouldProceed(MarkerInterface markerInterface);

    void onEvent(InterceptorEvent interceptorEvent);
}
