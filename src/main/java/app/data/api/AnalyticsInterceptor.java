/*
 * Runs the rest of the OkHttp chain inside a try and holds any response or exception in locals. It
 * then builds one ApiCallEvent from them, and only after that returns or rethrows, so reporting
 * sits between the call and its result.
 */
package app.data.api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.analytics.event.ApiCallEvent;
import app.content2.TrackEventUseCase;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Tracks every call that passes through: host, path, duration, status and, on failure, the
 * exception. The failure is rethrown after tracking.
 */
public class AnalyticsInterceptor implements Interceptor {

    private final TrackEventUseCase trackEventUseCase;

    public AnalyticsInterceptor(TrackEventUseCase trackEventUseCase) {
        this.trackEventUseCase = trackEventUseCase;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // System.nanoTime is used because only the difference matters; it is not tied to the wall
        // clock.
        long startNs = System.nanoTime();

        Response response = null;
        IOException exception = null;
        RuntimeException runtimeException = null;
        // IOException and RuntimeException are held apart so each can be rethrown with its own
        // type; an Error is not caught and skips tracking.
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            exception = e;
        } catch (RuntimeException e) {
            runtimeException = e;
        }

        // toMillis truncates: 1,999,999 ns elapsed is reported as 1 ms.
        long durationMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        Integer httpCode = response != null ? response.code() : null;
        String message = response != null ? response.message() : null;
        ResponseBody body = response != null ? response.body() : null;
        // OkHttp gives -1 when the body length is unknown.
        Long contentLength = body != null ? body.contentLength() : null;
        Throwable throwable = exception != null ? exception : runtimeException;

        trackEventUseCase.executeSafely(new ApiCallEvent(
                request.url().host(),
                request.url().encodedPath(),
                durationMs,
                httpCode,
                message,
                contentLength,
                throwable
        ));

        if (exception != null) {
            throw exception;
        }
        if (runtimeException != null) {
            throw runtimeException;
        }
        return response;
    }
}
