/*
 * Draws the phone-entry body inside the padding supplied by the enclosing layout. When the state
 * is Content, it draws the form and passes the config, flags and callbacks straight through to
 * ContentState. In the Idle state only an empty padded box is drawn.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

internal class PhoneEnterScreenBody(
    private val store: PhoneEnterState,
    private val config: Config,
    private val processType: ProcessType,
    private val oauthLinkStatus: OauthResult.OauthLinkStatus?,
    private val isEnabled: Boolean,
    private val onBack: () -> Unit,
    private val onPhoneChanged: (String) -> Unit,
    private val onSubmit: () -> Unit,
    private val onCountrySelected: (String) -> Unit,
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        Box(Modifier.padding(it)) {
            // store is a private constructor val, so the compiler can smart-cast it to Content
            // inside the branch.
            when (store) {
                is Content -> ContentState(
                    store,
                    config,
                    processType,
                    oauthLinkStatus,
                    isEnabled,
                    onBack,
                    onPhoneChanged,
                    onSubmit,
                    onCountrySelected
                )
                // Idle intentionally renders nothing, leaving only the padded Box.
                PhoneEnterState.Idle -> {
                }
            }
        }
    }
}
