/*
 * Draws the login entry screen and turns the login step's effects into app actions.
 * LoginEnterScreen hosts a Scaffold whose snackbar shows each message read from the errorMessages
 * channel. LoginEnterEffectHandler and LoginEnterExceptionHandler take the same channel and, for
 * failures, write messages into it. Proceed effects go to the router, and the expire-dialog effect
 * sets a MutableState that the caller observes.
 */
package ru.evtatia.sdk.auth.login.presentation

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import button.PrimaryButton
import effects.ChannelEffect
import kotlinx.coroutines.channels.Channel
import notice.Notice
import notice.rememberNoticeManager
import resources.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.login.LoginContent
import ru.evtatia.sdk.auth.login.LoginEffect
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import theme.AppTheme

/** What the login entry screen shows: nothing yet, or the form with [content], busy while [inProgress]. */
sealed interface LoginEnterUiState

object LoginEnterLoading : LoginEnterUiState

/**
 * inProgress disables the text field while the login is being sent, so the text cannot change
 * under the request.
 */
data class LoginEnterForm(val content: LoginContent, val inProgress: Boolean) : LoginEnterUiState

@Composable
internal fun LoginEnterScreen(
    uiState: LoginEnterUiState,
    errorMessages: Channel<String>,
    onBack: () -> Unit,
    onLoginChanged: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    // Kept across recompositions so queued snackbars are not lost when the screen redraws.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeManager = rememberNoticeManager(snackbarHostState)
    // Rebuilt only when noticeManager changes.
    val showNotice = remember(noticeManager) { noticeAction(noticeManager) }
    // A channel hands each message to one receiver, so every error is shown once, even after
    // recomposition.
    ChannelEffect(errorMessages) { message -> Notice.error(message).showNotice() }
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { LoginEnterContent(onBack).invoke(currentComposer, 0) },
        snackbarHost = loginEnterSnackbarHost(snackbarHostState, noticeManager),
        backgroundColor = AppTheme.colors.background.main,
        content = loginEnterScaffoldContent(uiState, onLoginChanged, onSubmit),
    )
}

@Composable
internal fun LoginForm(uiState: LoginEnterForm, onLoginChanged: (String) -> Unit, onSubmit: () -> Unit) {
    Column(modifier = Modifier.padding(AppTheme.dimens.spacing)) {
        // The email keyboard is only a hint; LoginContent still accepts any text.
        OutlinedTextField(
            value = uiState.content.login,
            onValueChange = onLoginChanged,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(authui.R.string.loginEnterLabel)) },
            singleLine = true,
            enabled = !uiState.inProgress,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )
        // Enabled only while the login is not blank: "a" enables the button, "   " does not.
        PrimaryButton(
            text = stringResource(authui.R.string.loginEnterAction),
            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.dimens.spacing),
            progress = uiState.inProgress,
            enabled = uiState.content.isValid,
            onClick = onSubmit,
        )
    }
}

/** Turns the login step's effects into navigation, dialogs and messages. */
internal class LoginEnterEffectHandler(
    private val router: AuthRouter,
    private val route: AuthRoute.LoginEnter,
    private val config: Config,
    private val forceRegistration: () -> Unit,
    private val errorMessages: Channel<String>,
    private val resourceMapper: ResourceMapper,
    private val context: Context,
    private val waitConfirmation: MutableState<WaitConfirmationBottomSheetData?>,
    private val showExpireDialog: MutableState<Boolean>,
    private val resultData: ResultData,
) : suspend (LoginEffect) -> Unit {

    /**
     * Each effect is handled once, in the order the logic emitted it.
     */
    override suspend fun invoke(effect: LoginEffect) {
        when (effect) {
            is LoginEffect.Proceed -> {
                val process = effect.process
                // The phone is stored before routing, so resultData already holds it when
                // router.proceed runs for a phone confirmation step.
                if (process is LoginProcessConfirmPhone) {
                    resultData.phone = process.phone
                }
                // The current route is passed along with the process so the router knows which
                // screen the step comes from.
                router.proceed(process, route)
            }
            is LoginEffect.Failed -> handleFailure(
                config, forceRegistration, errorMessages, resourceMapper, context, waitConfirmation, effect.failure,
            )
            is LoginEffect.ShowExpireDialog -> showExpireDialog.value = true
            is LoginEffect.Reset -> router.reset()
        }
    }
}

/** Any error of the step is shown as the generic error message. */
internal class LoginEnterExceptionHandler(
    private val errorMessages: Channel<String>,
    private val context: Context,
) : suspend (Throwable) -> Unit {

    /**
     * The throwable is not inspected; every error posts the same default message, which
     * LoginEnterScreen shows as an error snackbar.
     */
    override suspend fun invoke(e: Throwable) {
        errorMessages.send(context.getString(R.string.default_error))
    }
}
