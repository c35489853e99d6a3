package app.otp;

import spay.sdk.RedirectActivity;

import tj0.f_2;

public interface RedirectHandler {

    Object handleRedirect(RedirectActivity redirectActivity, RedirectData redirectData, f_2 continuation);

    /**
     * The parameter order differs from handleRedirect: here the continuation comes before the
     * activity.
     */
    Object handleResult(f_2 continuation, RedirectActivity redirectActivity);
}
