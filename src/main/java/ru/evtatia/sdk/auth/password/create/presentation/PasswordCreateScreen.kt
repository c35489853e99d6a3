/*
 * Builds the Jetpack Compose screen for creating a password. PasswordCreateScreen sets up a
 * snackbar-backed notice manager that shows each notice read from the channel. It keeps local
 * saveable UI state: the two password texts seeded from the content, two visibility flags and the
 * offers checkbox. It hands that state and the callbacks to PasswordCreateScreenContent inside a
 * Scaffold. ButtonBlock, OffersBlock and PasswordValidation are the pieces that make up the offers
 * checkbox, the main action button, the agreement caption and the password rule checklist.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import button.PrimaryButton
import checkbox.CheckboxWithText
import effects.CollectNotices
import kotlinx.coroutines.channels.ReceiveChannel
import notice.Notice
import htmltext.HtmlText
import notice.NoticeHost
import notice.NoticeManager
import notice.rememberNoticeManager
import res.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.ValidateTextView
import ru.evtatia.sdk.auth.utils.keyboardAsState
import theme.AppTheme

private fun createCheckedState() = mutableStateOf(false)

/**
 * Flips the flag first and then reports the new value, so the callback sees the state after the
 * click. For example, false becomes true and onChanged(true) is called.
 */
internal fun toggleChecked(state: MutableState<Boolean>, onChanged: (Boolean) -> Unit) {
    state.value = !state.value
    onChanged(state.value)
}

/**
 * Seeds the first password field from the content. As a rememberSaveable initializer it runs only
 * when no saved value exists, so later changes to state.firstPassword do not overwrite what the
 * field holds.
 */
private fun createOffersAcceptedState(state: PasswordCreateContent) =
    mutableStateOf(state.firstPassword)

private fun createDefaultCheckedState() = mutableStateOf(false)

/**
 * Same seeding rule as above, applied to state.secondPassword.
 */
private fun createSecondFlagState(state: PasswordCreateContent) =
    mutableStateOf(state.secondPassword)

/**
 * Declared on ColumnScope because align(Alignment.CenterHorizontally) is only available inside a
 * Column.
 */
@Composable
fun ColumnScope.UserAgreement(text: String) {
    HtmlText(
        Modifier
            .testTag("PasswordCreateScreen.agreementLink")
            .padding(top = AppTheme.dimens.spaceM)
            .padding(horizontal = AppTheme.dimens.spaceM)
            .align(Alignment.CenterHorizontally),
        text,
        AppTheme.typography.caption1.copy(
            color = AppTheme.colors.type.secondary,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Renders nothing unless the product type is WEBBANKIR. When checked is false the text is still
 * shown, but it does not react to clicks.
 */
@Composable
fun GeneratePassword(productType: Config.ProductType, checked: Boolean, onClick: () -> Unit) {
    if (productType == Config.ProductType.WEBBANKIR) {
        Text(
            text = stringResource(R.string.auth_password_create_generate),
            modifier = Modifier
                .padding(
                    start = AppTheme.dimens.spaceM,
                    top = AppTheme.dimens.spaceM,
                    end = AppTheme.dimens.spaceM
                )
                .clickable(enabled = checked, role = Role.Button, onClick = onClick),
            color = AppTheme.colors.theme.tint,
            style = AppTheme.typography.body
        )
    }
}

@Composable
fun PasswordCreateScreen(
    state: PasswordCreateContent,
    notices: ReceiveChannel<Notice>,
    withEmail: Boolean,
    remoteConfig: RemoteConfig,
    processType: ProcessType,
    productType: Config.ProductType,
    onBack: () -> Unit,
    onFirstPasswordChanged: (String) -> Unit,
    onSecondPasswordChanged: (String) -> Unit,
    onShowPassword: () -> Unit,
    onGeneratePassword: (String) -> Unit,
    onActionClick: () -> Unit,
    onOffersClick: (Boolean) -> Unit,
) {
    // Remembered so the same host survives recomposition. This one instance is shared by the
    // notice manager and NoticeHost, so shown notices appear in the Scaffold's snackbar slot.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeHostState = rememberNoticeManager(snackbarHostState)
    // Each notice received from the channel is passed to the manager, which displays it.
    CollectNotices(notices) { notice -> noticeHostState.show(notice) }

    // These values are restored after configuration changes or process recreation, not re-read
    // from state on every recomposition.
    val firstPassword = rememberSaveable { createOffersAcceptedState(state) }
    val secondPassword = rememberSaveable { createSecondFlagState(state) }
    val showPassword = rememberSaveable { createCheckedState() }
    val showPasswordSecond = rememberSaveable { createDefaultCheckedState() }
    // Starts checked and, like the states above, is restored from saved state.
    val offersAccepted = rememberSaveable { mutableStateOf(true) }

    // imePadding keeps the content and buttons above the on-screen keyboard.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { PasswordCreateContent2(processType, onBack)(currentComposer, 0) },
        snackbarHost = { NoticeHost(snackbarHostState, noticeHostState) },
        backgroundColor = AppTheme.colors.background.main,
    ) { paddingValues ->
        PasswordCreateScreenContent(
            state,
            processType,
            productType,
            offersAccepted,
            withEmail,
            remoteConfig,
            onActionClick,
            onOffersClick,
            firstPassword,
            onFirstPasswordChanged,
            showPassword,
            onShowPassword,
            secondPassword,
            showPasswordSecond,
            onGeneratePassword,
            onSecondPasswordChanged
        )(paddingValues)
    }
}

@Composable
fun OffersBlock(
    state: PasswordCreateContent,
    offersAccepted: MutableState<Boolean>,
    onOffersClick: (Boolean) -> Unit
) {
    // The checkbox is removed while the keyboard is visible, which frees vertical space during
    // typing.
    if (!keyboardAsState().value) {
        // Disabled while a request is in progress. A click toggles the local flag and forwards the
        // new value to onOffersClick.
        CheckboxWithText(
            stringResource(R.string.auth_password_create_offers),
            Modifier.padding(top = AppTheme.dimens.spaceXL),
            offersAccepted.value,
            !state.isProgress,
            textStyle = AppTheme.typography.caption2.copy(color = AppTheme.colors.type.secondary)
        ) {
            toggleChecked(offersAccepted, onOffersClick)
        }
    }
}

@Composable
fun ButtonBlock(
    state: PasswordCreateContent,
    processType: ProcessType,
    productType: Config.ProductType,
    offersAccepted: MutableState<Boolean>,
    withEmail: Boolean,
    remoteConfig: RemoteConfig,
    onActionClick: () -> Unit,
    onOffersClick: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(vertical = AppTheme.dimens.spaceM)
            .fillMaxWidth()
    ) {
        // The offers checkbox appears only when both conditions hold. For example, WEBBANKIR with
        // any process type, or any product with CHANGE_PASSWORD, shows no checkbox.
        if (productType != Config.ProductType.WEBBANKIR && processType != ProcessType.CHANGE_PASSWORD) {
            OffersBlock(state, offersAccepted, onOffersClick)
        }

        // Only isProgress disables the button here. The offers checkbox value does not affect
        // enabled.
        PrimaryButton(
            text = stringResource(R.string.auth_password_create_action),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.spaceM),
            enabled = !state.isProgress,
            onClick = onActionClick
        )

        // The agreement caption is skipped for password change and recovery. Otherwise the email
        // variant is chosen when withEmail is true, and a null title from remote config shows
        // nothing.
        if (processType !in listOf(ProcessType.CHANGE_PASSWORD, ProcessType.PASSWORD_RECOVERY)) {
            (if (withEmail) remoteConfig.userWithEmailAgreementTitle else remoteConfig.userAgreementTitle)?.let {
                UserAgreement(it)
            }
        }
    }
}

/**
 * Shows one row per password rule with its pass state. The first row gets the larger spaceM top
 * gap to separate the checklist from what is above it, while the following rows use spaceS.
 */
@Composable
fun PasswordValidation(
    isValidLength: Boolean,
    isValidLetters: Boolean,
    isValidNumbersContains: Boolean
) {
    ValidateTextView(
        stringResource(R.string.auth_password_create_validate_length),
        isValidLength,
        Modifier
            .testTag("PasswordCreateScreen.validateLengthView")
            .padding(
                start = AppTheme.dimens.spaceM,
                top = AppTheme.dimens.spaceM,
                end = AppTheme.dimens.spaceM
            )
    )
    ValidateTextView(
        stringResource(R.string.auth_password_create_validate_case),
        isValidLetters,
        Modifier
            .testTag("PasswordCreateScreen.validateCaseView")
            .padding(
                start = AppTheme.dimens.spaceM,
                top = AppTheme.dimens.spaceS,
                end = AppTheme.dimens.spaceM
            )
    )
    ValidateTextView(
        stringResource(R.string.auth_password_create_validate_numbers),
        isValidNumbersContains,
        Modifier
            .testTag("PasswordCreateScreen.validateNumbersView")
            .padding(
                start = AppTheme.dimens.spaceM,
                top = AppTheme.dimens.spaceS,
                end = AppTheme.dimens.spaceM
            )
    )
}
