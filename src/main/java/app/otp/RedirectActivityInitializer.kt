/*
 * Coroutine body that sets up a RedirectActivity: it prepares the activity, injects its
 * dependencies from the SDK component, waits for readiness, restores saved state, and then starts
 * lifecycle-bound collectors for screen state, events and loading state. The order matters,
 * because restoreState, setupViews and the collectors all come after injection. When
 * SdkComponentHolder.component is null, the injection step is skipped and the later steps still
 * run. completeLaunch runs last in every case.
 */
package app.otp

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import spay.sdk.RedirectActivity
import dagger.internal.Preconditions

class RedirectActivityInitializer(
    private val activity: RedirectActivity,
    private val bundle: Bundle?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.prepare()

        // A null component leaves redirectNavigator, redirectHandler, targetConverter,
        // resultHandler and viewModelFactory unassigned on the activity.
        SdkComponentHolder.component?.let { appComponent ->
            val h = activity
            h.redirectNavigator = appComponent.redirectNavigatorProvider.get()
            val targetConverter = appComponent.coreComponent.targetConverterProvider.get()
            val errorMessageProvider = appComponent.coreComponent.errorMessageProvider()
            val intentFactory = appComponent.intentFactoryProvider.get()
            val screenRouter = appComponent.coreComponent.screenRouterProvider.get()
            val cookieAuthenticator = appComponent.cookieAuthenticatorProvider.get()
            val sdkConfigHolder = appComponent.sdkConfigHolderProvider.get()
            appComponent.coreComponent.sdkSettings
            val threeDsV1Checker = Preconditions.checkNotNullFromProvides(ThreeDsV1Checker())
            // RedirectHandler gets its dependencies straight from the component providers, not
            // from fields already set on the activity.
            h.redirectHandler = RedirectHandler(
                targetConverter,
                errorMessageProvider,
                intentFactory,
                screenRouter,
                cookieAuthenticator,
                sdkConfigHolder,
                threeDsV1Checker
            )
            // This converter is obtained from the provider separately from the one passed to
            // RedirectHandler.
            h.targetConverter = appComponent.coreComponent.targetConverterProvider.get()
            Preconditions.checkNotNullFromProvides(ContextStore(appComponent.coreComponent.context))
            h.resultHandler = appComponent.resultHandler()
            appComponent.coreComponent.storageProvider.get()
            h.viewModelFactory = appComponent.coreComponent.viewModelFactoryProvider.get()
        }

        activity.awaitReady()
        activity.restoreState(bundle)

        // viewModel is lateinit: observing starts only once it has been injected
        if (runCatching { activity.viewModel }.isSuccess) {
            activity.setupViews()
            val h1 = activity
            val started = Lifecycle.State.STARTED
            // All three collectors share the STARTED state and run in the activity's
            // lifecycleScope, with the activity as both lifecycle target and receiver.
            h1.lifecycleScope.launch(
                block = ActivityLifecycleCollector(h1, started, dn0.i_2.b(h1.viewModel.screenState), h1)
            )
            h1.lifecycleScope.launch(
                block = RedirectEventCollector(h1, started, dn0.i_2.y(h1.viewModel.events), h1)
            )
            h1.lifecycleScope.launch(
                block = RedirectLoadingCollector(h1, started, dn0.i_2.b(h1.viewModel.loadingState), h1)
            )
        }

        // Reached whether or not injection and observation took place.
        activity.completeLaunch()
    }
}
