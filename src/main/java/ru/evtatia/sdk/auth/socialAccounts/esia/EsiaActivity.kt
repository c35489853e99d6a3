/*
 * Hosts the ESIA flow: it renders EsiaController with a view model built by EsiaViewModelFactory
 * and turns lifecycle events into actions for it. The first resume sends InitAction, and later
 * resumes wait 400 ms and send NoDeeplinkAction if the intent has no data. onNewIntent sends
 * DeeplinkReceived or NoDeeplinkAction. A FinishWithData effect ends the activity 200 ms later
 * with RESULT_OK and the URI as result data. The initialized flag is saved in the state bundle so
 * that a recreated activity does not resend InitAction.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.socialAccounts.esia.impl.EsiaViewModelFactory
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaController
import ru.evtatia.sdk.march.RuntimeViewModel

internal class EsiaActivity : AppCompatActivity() {

    companion object {
        private fun readConfig(activity: EsiaActivity): Config? =
            activity.intent.getParcelableExtra("config")

        private fun createPresenter(): EsiaViewModelFactory = EsiaViewModelFactory()

        /**
         * Callers must pass a FinishWithData; showEffect checks this before posting, so the cast
         * holds there.
         */
        private fun finishWithResult(activity: EsiaActivity, effect: Esia.Effect) {
            val intent = Intent()
            val uri = (effect as FinishWithData).data
            intent.data = uri
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        /**
         * Reads activity.intent, which onNewIntent here does not replace, so a deeplink delivered
         * through onNewIntent does not change this check.
         */
        private fun checkDeeplink(activity: EsiaActivity) {
            if (activity.intent?.data == null)
                activity.viewModel.handleAction(NoDeeplinkAction)
        }

        private fun provideViewModelFactory(activity: EsiaActivity): ViewModelProvider.Factory =
            activity.viewModelFactory
    }

    // viewmodel
    private val viewModelFactory: EsiaViewModelFactory by lazy { createPresenter() }
    /**
     * The KClass cast is unchecked because generic type arguments are erased; store, factory and
     * creation extras all come from this activity, so the instance lives in its ViewModelStore.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: RuntimeViewModel<EsiaState, EsiaAction, Esia.Effect> by ViewModelLazy(
        RuntimeViewModel::class as KClass<RuntimeViewModel<EsiaState, EsiaAction, Esia.Effect>>,
        { viewModelStore },
        { provideViewModelFactory(this) },
        { defaultViewModelCreationExtras },
    )

    // config from activity params
    val config: Config? by lazy { readConfig(this) }

    // whether the init action has already been sent
    private var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            EsiaController(
                viewModel,
                this::showEffect,
                this::finish
            )
        }

        // Restoring false when there is no saved bundle makes the next onResume send InitAction.
        initialized = savedInstanceState?.getBoolean("isInitialized") ?: false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent.data?.let {
            viewModel.handleAction(
                DeeplinkReceived(it)
            )
        } ?: viewModel.handleAction(NoDeeplinkAction)
    }

    override fun onResume() {
        super.onResume()

        if (initialized) {
            Handler(Looper.getMainLooper()).postDelayed({ checkDeeplink(this) }, 400)
        } else {
            viewModel.handleAction(InitAction)
            initialized = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isInitialized", initialized)
    }

    fun showEffect(effect: Esia.Effect) {
        if (effect is FinishWithData) {
            Handler(Looper.getMainLooper()).postDelayed(
                { finishWithResult(this, effect) },
                200
            )
        }
    }
}
