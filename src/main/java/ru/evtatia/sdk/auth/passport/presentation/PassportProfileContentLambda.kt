/*
 * A composable content slot for a scaffold-style layout: it takes the insets passed to invoke,
 * applies them as padding to a Box, and then chooses the body from the profile state captured at
 * construction. Loading shows a progress indicator, Content shows the profile with the item list
 * and the edit and social-account callbacks, and Failed shows the failure with a logout action.
 */
package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

private class PassportProfileContentLambda(
    val state: PassportProfileState,
    val items: List<Any>,
    val onChangeEmailClick: () -> Unit,
    val onChangePasswordClick: () -> Unit,
    val onChangePhoneClick: () -> Unit,
    val onSocialAccountClick: () -> Unit,
    val onUnbindSocialAccountClick: (OauthServiceProvider, String) -> Unit,
    val onLogoutClick: () -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(
        paddingValue: PaddingValues
    ) {
        Box(
            modifier = Modifier
                .padding(paddingValue)
        ) {
            // The state is bound to a local so that each branch works with the narrowed Content or
            // Failed type and can read its fields.
            when (val currentState = state) {
                is Loading -> {
                    ProgressState()
                }

                is Content -> {
                    // onLogoutClick is not forwarded here; in this slot it reaches only the error
                    // view.
                    ContentState(
                        state = currentState,
                        items = items,
                        onChangeEmailClick = onChangeEmailClick,
                        onChangePasswordClick = onChangePasswordClick,
                        onChangePhoneClick = onChangePhoneClick,
                        onSocialAccountClick = onSocialAccountClick,
                        onUnbindSocialAccountClick = onUnbindSocialAccountClick
                    )
                }

                is Failed -> {
                    // On failure, logout is the only action offered next to the failure details.
                    ErrorState(
                        failure = currentState.failure,
                        onLogoutClick = onLogoutClick
                    )
                }
            }
        }
    }
}
