package app.otp

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Holds the pay SDK's component once the SDK is set up; null until then, and the SDK's screens
 * (ViewBindingFragment, RedirectActivity) then inject nothing.
 */
object SdkComponentHolder {

    var component: SdkComponent? = null
}

/**
 * The pay SDK's component, with the providers that its screens read (RedirectActivityInitializer).
 */
interface SdkComponent {

    val coreComponent: SdkCoreComponent

    val redirectNavigatorProvider: Provider<RedirectNavigator>

    val intentFactoryProvider: Provider<IntentFactory>

    val cookieAuthenticatorProvider: Provider<CookieAuthenticator>

    val sdkConfigHolderProvider: Provider<SdkConfigHolder>

    fun resultHandler(): RedirectResultHandler
}

/**
 * The pay SDK's core component, shared by its screens.
 */
interface SdkCoreComponent {

    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory>

    val targetConverterProvider: Provider<TargetConverter>

    val screenRouterProvider: Provider<ScreenRouter>

    val storageProvider: Provider<SPayStorage>

    val sdkSettings: SdkSettings

    val context: Context

    fun errorMessageProvider(): ErrorMessageProvider
}
