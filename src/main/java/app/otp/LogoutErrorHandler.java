/*
 * Coroutine exception handler that logs an uncaught failure at ERROR level, with the throwable's
 * text appended, then returns without rethrowing.
 */
package app.otp;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LogoutErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public LogoutErrorHandler(CoroutineExceptionHandler.Key key) {
        // The context key is supplied by the caller rather than fixed here.
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        SdkLogger.INSTANCE.log("Logout clear datastore error " + th, LogLevel.ERROR);
    }
}
