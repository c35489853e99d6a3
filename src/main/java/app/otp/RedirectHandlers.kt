package app.otp

import kotlin.coroutines.Continuation
import spay.sdk.RedirectActivity

/**
 * Makes the redirect screen's RedirectHandler from what the SDK component gives. The bank app and
 * the payment service that a redirect goes to can't be had here, so, as the RedirectActivity
 * stand-in does, a redirect and its result end the redirect cancelled; the dependencies are kept
 * for nothing else.
 */
fun RedirectHandler(
    targetConverter: TargetConverter,
    errorMessageProvider: ErrorMessageProvider,
    intentFactory: IntentFactory,
    screenRouter: ScreenRouter,
    cookieAuthenticator: CookieAuthenticator,
    sdkConfigHolder: SdkConfigHolder,
    threeDsV1Checker: ThreeDsV1Checker
): RedirectHandler = object : RedirectHandler {

    override suspend fun handleRedirect(redirectActivity: RedirectActivity, redirectData: RedirectData): Any? =
        RedirectActivity.handleRedirect(redirectActivity)

    override fun handleResult(continuation: Continuation<Any?>, redirectActivity: RedirectActivity): Any? =
        RedirectActivity.handleRedirect(redirectActivity)
}
