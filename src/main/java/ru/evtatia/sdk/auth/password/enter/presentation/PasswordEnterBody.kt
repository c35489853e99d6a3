/*
 * Renders the body of the password entry screen: a scrollable column with a title, an optional
 * warning, an optional account row, the password field and a forgot-password link, above a submit
 * button pinned at the bottom. Typed text is written into the caller's passwordState and forwarded
 * through onPasswordChanged. The button sends the current passwordState value through
 * onActionClick. While state.isProgress is true, the field and the link are disabled and the
 * button gets the progress flag. Error text under the field comes from showErrorWithAttempts and
 * appears only for the two invalid-password failure types.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import authui.ResourceIds
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import button.PrimaryButton
import theme.AppTheme
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPasswordOrAccount
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.ui.compose.AccountListItem
import ru.evtatia.sdk.auth.ui.compose.PasswordTextField

/**
 * Holds everything Content needs as constructor fields. A new instance is built whenever the
 * Scaffold content of PasswordEnterScreen runs, so the only state that outlives it is the
 * passwordState the caller remembers.
 */
internal class PasswordEnterBody(
    private val state: PasswordEnterContent2,
    private val onActionClick: (String) -> Unit,
    private val processType: ProcessType,
    private val productType: Config.ProductType,
    private val remoteConfig: RemoteConfig?,
    private val isForceLogin: Boolean,
    private val account: Account?,
    private val onPasswordChanged: (String) -> Unit,
    private val onForgotPasswordClick: () -> Unit,
    private val showServices: Boolean,
    private val passwordState: MutableState<String>,
    private val resourceMapper: ResourceMapper,
) {

    @Composable
    fun Content(padding: PaddingValues) {
        // The padding comes from the Scaffold's content lambda, so the body starts below the top
        // bar.
        val columnModifier = Modifier
            .fillMaxSize()
            .padding(padding)
        Column(modifier = columnModifier) {
            // weight(1f) gives this inner column all the height left after the button is measured,
            // so only the fields scroll and the button stays at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // The change-password process wins over product type, so CHANGE_PASSWORD always
                // gets the change-password title. For the product type in the second branch, the
                // title comes from remote config and is empty when the config or its field is
                // null.
                val title = when {
                    processType == ProcessType.CHANGE_PASSWORD -> stringResource(ResourceIds.changePasswordTitle)
                    productType == Config.ProductType.WEBBANKIR -> remoteConfig?.passwordEnterScreenTitle ?: ""
                    else -> stringResource(ResourceIds.enterPasswordTitle)
                }
                Text(
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.spaceM),
                    text = title,
                    style = AppTheme.typography.title,
                )
                // No warning is shown for password change. For the remote-config product type,
                // isForceLogin picks between the force-login warning and the normal warning, and
                // either falls back to an empty string when remote config is null.
                if (processType != ProcessType.CHANGE_PASSWORD)
                    Text(
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.spaceM,
                            top = AppTheme.dimens.spaceS,
                            end = AppTheme.dimens.spaceM,
                            bottom = AppTheme.dimens.spaceM
                        ),
                        text = if (productType == Config.ProductType.WEBBANKIR)
                            if (isForceLogin)
                                remoteConfig?.passwordEnterScreenForceLoginWarning.orEmpty()
                            else
                                remoteConfig?.passwordEnterScreenWarning.orEmpty()
                        else stringResource(ResourceIds.enterPasswordWarning),
                        style = AppTheme.typography.body.copy(color = AppTheme.colors.text.secondary)
                    )
                // The row is skipped when there is no account. Its services list is replaced with
                // an empty list unless showServices is true.
                account?.let {
                    AccountListItem(
                        title = account.title,
                        logoUrl = account.logoUrl,
                        services = if (showServices) account.services else emptyList()
                    )
                }
                // Reading passwordState.value here ties this composition to the state, so each
                // change redraws the field with the new text.
                val password = passwordState.value
                val passwordHint = stringResource(ResourceIds.passwordHint)
                // The attempts count is read from the specific error subtype. Any other failure,
                // or no failure at all, leaves error null and the field shows no error text.
                val error = state.error?.let { error ->
                    when (val processError = error.error) {
                        // show error only for these two types.
                        is ErrorInvalidPassword ->
                            showErrorWithAttempts(
                                failure = error,
                                attemptsLeft = processError.attemptsLeft,
                                resourceMapper = resourceMapper
                            )
                        is ErrorInvalidPasswordOrAccount ->
                            showErrorWithAttempts(
                                failure = error,
                                attemptsLeft = processError.attemptsLeft,
                                resourceMapper = resourceMapper
                            )
                        else -> null
                    }
                }

                // Both the field and the forgot-password link take this flag, so neither accepts
                // input while a request is shown as in progress.
                val isExternalComponentsEnabled = !state.isProgress
                // Visibility starts hidden and is held only here, not in state, so it resets
                // whenever this part leaves composition.
                val passwordVisible = remember { mutableStateOf(false) }
                PasswordTextField(
                    value = password,
                    modifier = Modifier.padding(start = AppTheme.dimens.spaceM, top = AppTheme.dimens.spaceM, end = AppTheme.dimens.spaceM),
                    label = passwordHint,
                    error = error,
                    enabled = isExternalComponentsEnabled,
                    visible = passwordVisible.value,
                    onValueChange = { updatePassword(onPasswordChanged, passwordState, it) },
                    onVisibilityToggle = { passwordVisible.value = !passwordVisible.value }
                )
                // The link is shown when there is no remote config at all, or when the config
                // enables password restore.
                if (remoteConfig == null || remoteConfig.restorePasswordEnabled) {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = AppTheme.dimens.spaceM, vertical = AppTheme.dimens.spaceS)
                            .clickable(
                                enabled = isExternalComponentsEnabled,
                                role = Role.Button,
                                onClick = onForgotPasswordClick
                            ),
                        text = stringResource(ResourceIds.forgotPassword),
                        color = AppTheme.colors.accent.main,
                        style = AppTheme.typography.body
                    )
                }
            }

            // Button: text, modifier, progress, enabled, click.
            PrimaryButton(
                stringResource(ResourceIds.enterPasswordButton),
                Modifier
                    .padding(start = AppTheme.dimens.spaceM, top = AppTheme.dimens.spaceL, end = AppTheme.dimens.spaceM, bottom = AppTheme.dimens.spaceM)
                    .fillMaxWidth(),
                state.isProgress,
                state.password.isNotEmpty()
            ) {
                // The button submits the passwordState value, but it is enabled by state.password.
                // It becomes active only after the caller reflects the typed text back into state
                // through onPasswordChanged.
                submitPassword(onActionClick, passwordState)
            }
        }
    }

    companion object {

        private fun submitPassword(
            onActionClick: (String) -> Unit,
            passwordState: MutableState<String>
        ) {
            onActionClick(passwordState.value)
        }

        private fun updatePassword(
            onPasswordChanged: (String) -> Unit,
            passwordState: MutableState<String>,
            it: String
        ) {
            // The local state is set before the callback, so the field shows the new text even if
            // the caller does nothing with it.
            passwordState.value = it
            onPasswordChanged(it)
        }
    }
}
