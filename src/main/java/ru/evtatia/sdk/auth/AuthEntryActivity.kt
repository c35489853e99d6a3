/*
 * Runs the SDK's sign-in flow as one Compose activity. It reads the Config from its intent, picks
 * a start route from the process type, and draws the screen of whatever route
 * DefaultNavigationActions holds. Each screen's controller gets a ViewModel fetched through
 * ViewModelProvider under a per-screen, mostly per-process key. Controllers also share the config,
 * one ResourceMapper, one ResultData and the navigation. When the success screen calls
 * finishWithResult, the access token and the collected ResultData fields go back to the host app
 * as the activity result.
 */
package ru.evtatia.sdk.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.key
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvi.AcceptTermsViewModel
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsController
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.SignInServer
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmAction
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEvent
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmState
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmViewModelFactory
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmController
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterEffect
import ru.evtatia.sdk.auth.email.enter.EmailEnterState
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterViewModelFactory
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterController
import ru.evtatia.sdk.auth.finishing.failure.impl.AuthFinishingFailureViewModelFactory
import ru.evtatia.sdk.auth.finishing.failure.presentation.AuthFinishingFailureController
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccessEffectF
import ru.evtatia.sdk.auth.finishing.success.impl.AuthFinishingSuccessViewModelFactory
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthFinishingSuccessController
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingController
import ru.evtatia.sdk.auth.loading.presentation.LoadingViewModel
import ru.evtatia.sdk.auth.login.LoginAction
import ru.evtatia.sdk.auth.login.LoginEffect
import ru.evtatia.sdk.auth.login.LoginState
import ru.evtatia.sdk.auth.login.impl.LoginEnterViewModelFactory
import ru.evtatia.sdk.auth.login.presentation.LoginEnterController
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundBusinessLogic
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundEvent
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundIdleState
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundState
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundController
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileController
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateViewModelFactory
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateController
import ru.evtatia.sdk.auth.password.enter.PasswordEnterViewModel
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterController
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmController
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterViewModel
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterViewModelFactory
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterController
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.select.impl.AccountSelectionInteractor
import ru.evtatia.sdk.auth.select.impl.SelectAccountViewModelFactory
import ru.evtatia.sdk.auth.select.presentation.SelectAccountController
import ru.evtatia.sdk.auth.select.presentation.SelectAccountViewModel
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel
import mvi.Out
import mvi.input
import store.PasswordCreateStore
import store.PhoneConfirmStore
import viewmodel.AuthFinishingSuccessViewModel
import viewmodel.FailureViewModel
import viewmodel.PassportViewModel
import viewmodel.PasswordFinishViewModel

/**
 * Hosts the sign-in flow asked for by the [Config] of the "config" extra: it shows the screen of
 * the current route and moves between them through [DefaultNavigationActions].
 */
class AuthEntryActivity : ComponentActivity() {

    /**
     * Read on first access, in onCreate; requireNotNull throws IllegalArgumentException when the
     * intent carries no "config" extra.
     */
    private val config: Config by lazy { requireNotNull(intent.getParcelableExtra("config")) }

    /**
     * One ResultData for the whole activity. It is handed to several controllers, read when some
     * ViewModels are created, and copied into the result intent by finishWithResult.
     */
    val resultData = ResultData()

    /**
     * Set once in onCreate before setContent reads it, and reading it earlier throws
     * UninitializedPropertyAccessException; the private setter stops other classes from replacing
     * it.
     */
    lateinit var navigationActions: DefaultNavigationActions
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate has to run before the activity sets its content.
        super.onCreate(savedInstanceState)
        // EMAIL starts registration on a newly created process at the email screen; LOGIN and
        // LOGIN_SBER both fall to else and start at AuthLoading with isForcedRegistration false.
        val start = when (config.processType) {
            Config.ProcessType.EMAIL -> AuthRoute.EmailEnter(SignInServer.createProcess(), ProcessType.REGISTRATION, null)
            else -> AuthRoute.AuthLoading(isForcedRegistration = false)
        }
        // Built before setContent, since the composition reads current from it and every
        // controller navigates through it.
        navigationActions = DefaultNavigationActions(this, start)
        // One mapper, made with this activity, serves every screen, including the failure text
        // shown by AuthFinishingFailure.
        val resourceMapper = ResourceMapper(this)
        setContent {
            // Each pass picks the screen for the current route. Most branches fetch their
            // ViewModel under a key built from a screen name and the route's process id, so
            // recomposing, or recreating the activity on a configuration change, returns the same
            // instance, while a new process id gets a new one. PasswordFinish,
            // AuthFinishingFailure and PassportProfile use fixed keys, so they keep one instance
            // each. Routes with no branch reach else and draw nothing. Where config.remoteConfig
            // ?: RemoteConfig() is passed, a missing remote config becomes the defaults, password
            // restore on and every text null. EmailConfirm gets the nullable value as it is.
            when (val route = navigationActions.current) {
                is AuthRoute.EmailEnter -> EmailEnterController(
                    emailEnterViewModel(route),
                    route,
                    config,
                    config.remoteConfig ?: RemoteConfig(),
                    resourceMapper,
                    navigationActions,
                )
                is AuthRoute.EmailConfirm -> EmailConfirmController(
                    emailConfirmViewModel(route),
                    route,
                    resultData,
                    config.remoteConfig,
                    resourceMapper,
                    config.productType,
                    navigationActions,
                    {},
                )
                is AuthRoute.PasswordCreate -> PasswordCreateController(
                    passwordCreateViewModel(route),
                    route,
                    resultData,
                    config.remoteConfig ?: RemoteConfig(),
                    config.productType,
                    resourceMapper,
                    navigationActions,
                )
                is AuthRoute.PasswordFinish -> PasswordFinishController(
                    ViewModelProvider(this)["PasswordFinish", PasswordFinishViewModel::class.java],
                    route,
                    config,
                    navigationActions,
                )
                // Keyed, as a success route with the token follows the one without.
                is AuthRoute.AuthFinishingSuccess -> key(route) {
                    // Gets two exits: finishWithResult, which ends the activity with a result, and
                    // the navigation's own finish.
                    AuthFinishingSuccessController(
                        authFinishingSuccessViewModel(route),
                        route,
                        resourceMapper,
                        navigationActions,
                        ::finishWithResult,
                        navigationActions::finish,
                    )
                }
                // No file names a support phone, so the sheet has none to offer.
                is AuthRoute.AuthFinishingFailure -> AuthFinishingFailureController(
                    ViewModelProvider(this, AuthFinishingFailureViewModelFactory(route.failure))
                        .get("AuthFinishingFailure", RuntimeViewModel::class.java) as FailureViewModel,
                    "",
                    config.supportEmail,
                    resourceMapper.map(route.failure),
                    navigationActions,
                )
                is AuthRoute.AuthLoading -> AuthLoadingController(
                    ViewModelProvider(this, viewModelFactory { LoadingViewModel(SignInServer.loading(config.processType)) })
                        .get("AuthLoading:" + route.isForcedRegistration, LoadingViewModel::class.java),
                    route,
                    config,
                    resultData,
                    resourceMapper,
                    navigationActions,
                )
                // An unknown account may be registered: the flow then opens a registration process.
                is AuthRoute.LoginEnter -> LoginEnterController(
                    loginEnterViewModel(route),
                    route,
                    resultData,
                    config,
                    resourceMapper,
                    navigationActions,
                ) { navigationActions.navigate(AuthRoute.AuthLoading(isForcedRegistration = true), route) }
                is AuthRoute.AcceptTerms -> AcceptTermsController(
                    ViewModelProvider(this, viewModelFactory { AcceptTermsViewModel(SignInServer) })
                        .get("AcceptTerms:" + route.processId, AcceptTermsViewModel::class.java),
                    route,
                    config,
                    resourceMapper,
                    navigationActions,
                )
                is AuthRoute.PasswordEnter -> PasswordEnterController(
                    passwordEnterViewModel(route),
                    route,
                    config,
                    resultData.forceLogin,
                    resourceMapper,
                    navigationActions,
                )
                // No social account is linked in this flow, and no identification info is offered.
                is AuthRoute.PhoneEnter -> PhoneEnterController(
                    phoneEnterViewModel(route),
                    route,
                    config,
                    null,
                    resourceMapper,
                    resultData,
                    navigationActions,
                    {},
                )
                is AuthRoute.PhoneConfirm -> PhoneConfirmController(
                    phoneConfirmViewModel(route),
                    route,
                    resultData,
                    config.productType,
                    resourceMapper,
                    navigationActions,
                    {},
                )
                is AuthRoute.SelectAccount -> SelectAccountController(
                    selectAccountViewModel(route),
                    route,
                    config,
                    resourceMapper,
                    navigationActions,
                )
                is AuthRoute.OauthNotFound -> OauthNotFoundController(
                    oauthNotFoundViewModel(route),
                    route,
                    config.remoteConfig ?: RemoteConfig(),
                    resourceMapper,
                    navigationActions,
                )
                // No editor of the account's name is named by the host app, so a name to change goes nowhere.
                is AuthRoute.PassportProfile -> PassportProfileController(
                    passportViewModel(),
                    route,
                    config,
                    config.remoteConfig ?: RemoteConfig(),
                    resultData,
                    resourceMapper,
                    navigationActions,
                ) {}
                else -> Unit
            }
        }
    }

    /**
     * Keyed by the bare process id, without the screen prefix the other keys carry; the factory is
     * used only when nothing is stored under that key.
     */
    @Suppress("UNCHECKED_CAST")
    private fun emailEnterViewModel(route: AuthRoute.EmailEnter): RuntimeViewModel<EmailEnterState, EmailEnterAction, EmailEnterEffect> =
        ViewModelProvider(this, EmailEnterViewModelFactory(SignInServer))
            .get(route.processId, RuntimeViewModel::class.java) as RuntimeViewModel<EmailEnterState, EmailEnterAction, EmailEnterEffect>

    /**
     * The "EmailConfirm:" prefix keeps this ViewModel apart from the other screens' ones for the
     * same process.
     */
    @Suppress("UNCHECKED_CAST")
    private fun emailConfirmViewModel(route: AuthRoute.EmailConfirm): RuntimeViewModel<EmailConfirmState, EmailConfirmAction, EmailConfirmEvent> =
        ViewModelProvider(this, EmailConfirmViewModelFactory(SignInServer))
            .get("EmailConfirm:" + route.processId, RuntimeViewModel::class.java) as RuntimeViewModel<EmailConfirmState, EmailConfirmAction, EmailConfirmEvent>

    /**
     * marketingNewsLetterByEmailAccepted is read only when the factory creates the store; a store
     * already kept under this key keeps the value it was made with.
     */
    private fun passwordCreateViewModel(route: AuthRoute.PasswordCreate): PasswordCreateStore =
        ViewModelProvider(this, PasswordCreateViewModelFactory(SignInServer, resultData.marketingNewsLetterByEmailAccepted))
            .get("PasswordCreate:" + route.processId, PasswordCreateStore::class.java)

    /**
     * The key joins the process id and the access token: process p1 with token t9 gives
     * "AuthFinishingSuccess:p1t9". A route that gains a token therefore gets a ViewModel separate
     * from the one without.
     */
    private fun authFinishingSuccessViewModel(route: AuthRoute.AuthFinishingSuccess): AuthFinishingSuccessViewModel =
        ViewModelProvider(this, AuthFinishingSuccessViewModelFactory(SignInServer))
            .get("AuthFinishingSuccess:" + route.processId + route.accessToken, RuntimeViewModel::class.java) as AuthFinishingSuccessViewModel

    /**
     * The unchecked cast relies on LoginEnterViewModelFactory building a RuntimeViewModel with
     * these type arguments, which erasure can't check at run time.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loginEnterViewModel(route: AuthRoute.LoginEnter): RuntimeViewModel<LoginState, LoginAction, LoginEffect> =
        ViewModelProvider(this, LoginEnterViewModelFactory(SignInServer))
            .get("LoginEnter:" + route.processId, RuntimeViewModel::class.java) as RuntimeViewModel<LoginState, LoginAction, LoginEffect>

    /**
     * Adapts a lambda to ViewModelProvider.Factory. The provider calls it only when its key has no
     * stored ViewModel, and modelClass is ignored, so the lambda must build an instance of the
     * class later passed to get.
     */
    private fun viewModelFactory(create: () -> ViewModel) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    }

    /**
     * Built straight from SignInServer through the lambda factory; get names the ViewModel's own
     * class, so no cast follows.
     */
    private fun passwordEnterViewModel(route: AuthRoute.PasswordEnter): PasswordEnterViewModel =
        ViewModelProvider(this, viewModelFactory { PasswordEnterViewModel(SignInServer) })
            .get("PasswordEnter:" + route.processId, PasswordEnterViewModel::class.java)

    /**
     * The factory gets null as its second argument, and the stored RuntimeViewModel is cast to
     * PhoneEnterViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    private fun phoneEnterViewModel(route: AuthRoute.PhoneEnter): PhoneEnterViewModel =
        ViewModelProvider(this, PhoneEnterViewModelFactory(SignInServer, null))
            .get("PhoneEnter:" + route.processId, RuntimeViewModel::class.java) as PhoneEnterViewModel

    /**
     * Uses the same lambda factory as the password screen and is kept per process under
     * "PhoneConfirm:".
     */
    private fun phoneConfirmViewModel(route: AuthRoute.PhoneConfirm): PhoneConfirmStore =
        ViewModelProvider(this, viewModelFactory { PhoneConfirmStore(SignInServer) })
            .get("PhoneConfirm:" + route.processId, PhoneConfirmStore::class.java)

    /**
     * SignInServer is wrapped in an AccountSelectionInteractor for the factory, whose second
     * argument is null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun selectAccountViewModel(route: AuthRoute.SelectAccount): SelectAccountViewModel =
        ViewModelProvider(this, SelectAccountViewModelFactory(AccountSelectionInteractor(SignInServer), null))
            .get("SelectAccount:" + route.processId, RuntimeViewModel::class.java) as SelectAccountViewModel

    /**
     * Built inline with no factory class. RuntimeViewModel gets the name "OauthNotFound" and two
     * lambdas: one yields an Out of OauthNotFoundIdleState whose input block calls showState with
     * its state, and one builds OauthNotFoundBusinessLogic from showState, showEffect and
     * SignInServer.
     */
    @Suppress("UNCHECKED_CAST")
    private fun oauthNotFoundViewModel(route: AuthRoute.OauthNotFound): RuntimeViewModel<OauthNotFoundState, OauthNotFoundEvent, OauthNotFoundEvent> =
        ViewModelProvider(this, viewModelFactory {
            RuntimeViewModel<OauthNotFoundState, OauthNotFoundEvent, OauthNotFoundEvent>(
                "OauthNotFound",
                { Out(OauthNotFoundIdleState) { input { showState(this.state) } } },
                { OauthNotFoundBusinessLogic(showState, showEffect, SignInServer) },
            )
        }).get("OauthNotFound:" + route.processId, RuntimeViewModel::class.java) as RuntimeViewModel<OauthNotFoundState, OauthNotFoundEvent, OauthNotFoundEvent>

    /** The profile reads the account of the access token the host app handed in. */
    private fun passportViewModel(): PassportViewModel =
        ViewModelProvider(this, viewModelFactory { PassportViewModel(SignInServer, config.accessToken) })
            .get("PassportProfile", PassportViewModel::class.java)

    /** Ends the sign-in: the host app gets the access token and what the flow learned. */
    private fun finishWithResult(result: AuthFinishingSuccessEffectF, hasAccess: Boolean) {
        // The token comes from the success effect; every other extra comes from resultData as it
        // stands at this moment.
        val data = Intent()
            .putExtra("accessToken", result.accessToken)
            .putExtra("phone", resultData.phone)
            .putExtra("forceLogin", resultData.forceLogin)
            .putExtra("marketingNewsLetterByEmailAccepted", resultData.marketingNewsLetterByEmailAccepted)
            .putExtra("userHasEmail", resultData.userHasEmail)
            .putExtra("userAccountWasUpdated", resultData.userAccountWasUpdated)
        // hasAccess picks RESULT_OK or RESULT_CANCELED, but the same extras go back either way, so
        // a cancelled result still carries the token.
        setResult(if (hasAccess) RESULT_OK else RESULT_CANCELED, data)
        // setResult runs before finish so that the host receives this result.
        finish()
    }
}
