/*
 * Connects the password finish screen to its view model in Compose. States go from
 * viewModel.states through mapToState into PasswordFinishScreen. Effects go to
 * PasswordFinishResultHandler, which may start another activity; that activity's result comes back
 * through handleAuthResult as ResultReceived or ProcessFinished. Exceptions go to
 * ErrorMessageHandler, which puts notices into a channel that the screen reads. When the
 * controller first enters composition, it sends the route's process type.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import notice.Notice
import effects.CollectEffect
import effects.collectMappedState
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.password.finish.PasswordFinishAction.BackPressed
import ru.evtatia.sdk.auth.password.finish.PasswordFinishAction.ProcessFinished
import ru.evtatia.sdk.auth.password.finish.PasswordFinishAction.ResultReceived
import ru.evtatia.sdk.auth.password.finish.PasswordFinishState
import ru.evtatia.sdk.auth.password.finish.PasswordFinishState.Idle
import ru.evtatia.sdk.auth.password.finish.PasswordFinishState.Progress
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import viewmodel.PasswordFinishViewModel

// Завершает процесс с кодом результата 100.
private fun Activity?.finishActivity() {
    this?.let {
        it.setResult(100, null)
        it.finish()
    }
}

private fun handleBack(viewModel: PasswordFinishViewModel) {
    viewModel.accept(BackPressed)
}

/**
 * Only an OK result with a non-null Intent becomes ResultReceived. An OK result with null data
 * sends nothing, and any other result code, such as a cancel, sends ProcessFinished.
 */
private fun handleAuthResult(viewModel: PasswordFinishViewModel, result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
        result.data?.let { viewModel.accept(ResultReceived(it)) }
    } else {
        viewModel.accept(ProcessFinished)
    }
}

/**
 * Progress is shown as Loading and Idle as Content. The when has no else branch, so a new state
 * has to be added here.
 */
private fun mapToState(it: PasswordFinishState): PasswordFinishViewState = when (it) {
    is Progress -> {
        PasswordFinishViewState.Loading
    }
    is Idle -> {
        PasswordFinishViewState.Content
    }
}

@Composable
fun PasswordFinishController(
    viewModel: PasswordFinishViewModel,
    route: AuthRoute.PasswordFinish,
    config: Config,
    navigationActions: AuthRouter
) {
    val context = LocalContext.current
    val activity = LocalActivity.current

    // The launcher is handed to the result handler, so an activity it starts reports back through
    // handleAuthResult.
    val intentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleAuthResult(viewModel, result)
    }
    // Remembered so that the error handler and the screen share one channel across recompositions.
    val notificationEvents = remember { Channel<Notice>() }
    // Rebuilt whenever a key changes, so the handler never keeps an old launcher, context or
    // activity.
    val resultHandler = remember(config, navigationActions, context, intentLauncher, activity) {
        PasswordFinishResultHandler(config, navigationActions, context, intentLauncher, activity)
    }
    CollectEffect(viewModel.effects) { effect -> resultHandler.handle(effect) }
    val errorHandler = remember(notificationEvents, context) {
        ErrorMessageHandler(notificationEvents, context)
    }
    CollectEffect(viewModel.exceptions) { throwable -> errorHandler.handle(throwable) }
    // Content is used as the initial value until the first state is mapped.
    val value = collectMappedState(viewModel.states, PasswordFinishViewState.Content, ::mapToState).value
    val finisher = remember(activity) { ActivityFinisher(activity) }
    PasswordFinishScreen(
        state = value,
        notices = notificationEvents,
        onBack = { handleBack(viewModel) },
        onActionClick = finisher
    )
    // System back finishes the activity with code 100 right away and sends no BackPressed, while
    // the screen's onBack does send BackPressed.
    BackHandler { activity.finishActivity() }
    // The constant key makes this run only once, when the controller enters composition.
    LaunchedEffect(null) {
        ProcessTypeEventSender(viewModel, route).send()
    }
}
