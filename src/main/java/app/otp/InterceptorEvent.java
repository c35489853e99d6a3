package app.otp;

/**
 * Base type with no members (events given to Interceptor.onEvent).
 */
public abstract class InterceptorEvent {
}
