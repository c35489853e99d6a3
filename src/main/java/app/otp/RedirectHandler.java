/*
 * Declares two continuation-taking operations on a RedirectActivity; handleResult takes its
 * Continuation first, not last.
 */
package app.otp;

import spay.sdk.RedirectActivity;

import kotlin.coroutines.Continuation;

public interface RedirectHandler {

    Object handleRedirect(RedirectActivity redirectActivity, RedirectData redirectData, Continuation continuation);

    Object handleResult(Continuation continuation, RedirectActivity redirectActivity);
}
