/*
 * Draws the password-creation form: a scrolling area with the password field, a generator block,
 * validation hints, the confirmation field and a progress indicator, above a fixed button block.
 * Text and visibility live in MutableState objects passed in by the caller. Each field writes its
 * own state before calling the matching callback, while the validity and progress flags are only
 * read from state. Callers invoke the instance with the scaffold's padding, and that call goes
 * straight to Content.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import authui.ResourceIds
import theme.AppTheme
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.PasswordTextField

/**
 * Keeps no state of its own: the form's data and callbacks all come from the constructor, so the
 * screen changes only through a new state object or writes to the shared MutableState values.
 */
class PasswordCreateScreenContent(
    private val state: PasswordCreateContent,
    private val processType: ProcessType,
    private val productType: Config.ProductType,
    private val offersAccepted: MutableState<Boolean>,
    private val withEmail: Boolean,
    private val remoteConfig: RemoteConfig,
    private val onActionClick: () -> Unit,
    private val onOffersClick: (Boolean) -> Unit,
    private val password: MutableState<String>,
    private val onPasswordChange: (String) -> Unit,
    private val confirmVisible: MutableState<Boolean>,
    private val onConfirmVisibilityToggle: () -> Unit,
    private val confirmPassword: MutableState<String>,
    private val passwordConfirmState: MutableState<Boolean>,
    private val onConfirmChange: (String) -> Unit,
    private val onConfirmSubmit: (String) -> Unit,
) {

    /**
     * Lets the screen be called like a function, e.g. content(padding) inside a scaffold body.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Content(
            paddingValues = paddingValues
        )
    }

    @Composable
    fun Content(paddingValues: PaddingValues) {
        // Reading each MutableState's value here subscribes this composable, so any write to these
        // states recomposes the form, whether it comes from the fields or from the generator.
        val firstPassword = password.value
        val secondPassword = confirmPassword.value
        // Visibility of the first field is held by confirmVisible, of the second by passwordConfirmState
        val isPasswordVisible = confirmVisible.value
        val isConfirmVisible = passwordConfirmState.value

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // weight(1f) gives the scrolling area all the height left after ButtonBlock is
            // measured, which keeps the buttons at the bottom while long content scrolls.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // The field is disabled while state.isProgress is true and shows its error
                // whenever isValidFirstPassword is false. Typing writes password before calling
                // onPasswordChange, so the new text shows whatever the callback does.
                PasswordTextField(
                    value = firstPassword,
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.fieldPadding,
                        top = AppTheme.dimens.fieldPadding,
                        end = AppTheme.dimens.fieldPadding
                    ),
                    label = stringResource(ResourceIds.passwordHint),
                    error = if (state.isValidFirstPassword) null else stringResource(ResourceIds.passwordInvalidError),
                    enabled = !state.isProgress,
                    visible = isPasswordVisible,
                    onValueChange = { value ->
                        password.value = value
                        onPasswordChange(value)
                    },
                    onVisibilityToggle = {
                        confirmVisible.value = !confirmVisible.value
                        onConfirmVisibilityToggle()
                    }
                )
                // The generator reference gets the shared MutableState objects and
                // onConfirmChange. remember is keyed on those five objects, so the reference is
                // created once and reused across recompositions as long as the same instances are
                // passed in.
                GeneratePassword(
                    productType,
                    !state.isProgress,
                    remember(password, confirmPassword, confirmVisible, passwordConfirmState, onConfirmChange) {
                        GeneratePasswordReference(
                            onConfirmChange,
                            password,
                            confirmPassword,
                            confirmVisible,
                            passwordConfirmState
                        )
                    }
                )
                PasswordValidation(
                    state.isValidLength,
                    state.isValidLetters,
                    state.isValidNumbersContains
                )
                // Typing here reports through onConfirmSubmit. Its visibility toggle flips
                // passwordConfirmState but calls the same onConfirmVisibilityToggle callback as
                // the first field.
                PasswordTextField(
                    value = secondPassword,
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.fieldPadding,
                        top = AppTheme.dimens.fieldGroupPadding,
                        end = AppTheme.dimens.fieldPadding
                    ),
                    label = stringResource(ResourceIds.confirmPasswordHint),
                    error = when {
                        // The order matters: a valid confirmation shows no error even when empty.
                        // Otherwise "" gives the empty-field message and "abc" gives
                        // confirmPasswordInvalidError.
                        state.isValidSecondPassword -> null
                        secondPassword.isEmpty() -> stringResource(ResourceIds.confirmPasswordEmptyError)
                        else -> stringResource(ResourceIds.confirmPasswordInvalidError)
                    },
                    enabled = !state.isProgress,
                    visible = isConfirmVisible,
                    onValueChange = { value ->
                        confirmPassword.value = value
                        onConfirmSubmit(value)
                    },
                    onVisibilityToggle = {
                        passwordConfirmState.value = !passwordConfirmState.value
                        onConfirmVisibilityToggle()
                    }
                )

                // Индикатор загрузки
                if (state.isProgress) {
                    // Shown only while isProgress is true, centred under the fields inside the
                    // scroll area, so it scrolls with the form.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(AppTheme.dimens.progressPadding)
                            .align(Alignment.CenterHorizontally),
                        color = AppTheme.colors.accent.main
                    )
                }
            }

            // Sits outside the scrolling Column, so it stays visible, and gets the offers state
            // and click callbacks unchanged.
            ButtonBlock(
                state,
                processType,
                productType,
                offersAccepted,
                withEmail,
                remoteConfig,
                onActionClick,
                onOffersClick
            )
        }
    }
}
