package app.otp

import android.content.Context

/*
 * What the pay SDK's component gives the redirect screen (RedirectActivityInitializer); nothing
 * here reads a member of these, so they are types only.
 */

/** Opens the screens that a redirect leads to. */
interface RedirectNavigator

/** Gives the texts of the SDK's errors. */
interface ErrorMessageProvider

/** Makes the intents that open a bank app. */
interface IntentFactory

/** Routes between the SDK's screens. */
interface ScreenRouter

/** Authenticates the SDK's requests by cookie. */
interface CookieAuthenticator

/** The SDK's settings, as its core component holds them. */
interface SdkSettings

/** Takes the result that the redirect screen ends with. */
interface RedirectResultHandler

/** Checks a card payment's 3-D Secure version 1 step. */
class ThreeDsV1Checker

/** Keeps the application context for the SDK. */
class ContextStore(val context: Context)
