/*
 * Interceptor that always lets processing proceed and ignores every event it receives.
 */
package app.otp;

public final class NoOpInterceptor implements Interceptor {
    @Override
    public final Object shouldProceed(MarkerInterface markerInterface) {
        return Boolean.TRUE;
    }

    @Override
    public final void onEvent(InterceptorEvent interceptorEvent) {
    }
}
