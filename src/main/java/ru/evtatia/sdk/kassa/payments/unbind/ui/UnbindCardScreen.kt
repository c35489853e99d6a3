/*
 * Renders an UnbindViewModel's state as a title plus one block per state, and sends the only user
 * action, the unbind tap, back through unbindCard. The view model's StateFlow is the single
 * source, and the screen keeps no state of its own. A failed try comes back as Card with an error,
 * which brings the button back for another try.
 */
package ru.evtatia.sdk.kassa.payments.unbind.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.kassa.payments.R
import theme.AppTheme

/**
 * The card to unbind, the outcome of the last try and the button that unbinds it.
 */
@Composable
fun UnbindCardScreen(viewModel: UnbindViewModel) {
    val state by viewModel.state.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.contentSpacing)) {
        Text(text = stringResource(R.string.unbind_card_title), style = AppTheme.typography.title)
        when (val current = state) {
            // Until showCard is called, only the title is shown.
            UnbindCardState.NoCard -> Unit
            is UnbindCardState.Card -> {
                Text(text = stringResource(R.string.unbind_card_info, current.bindingId))
                // An error with no message still shows the error line, with an empty message part.
                current.error?.let { Text(text = stringResource(R.string.unbind_card_error, it.message.orEmpty())) }
                // The button exists only in the Card state, so while Progress is shown a second
                // tap cannot start another request.
                Button(onClick = viewModel::unbindCard) {
                    Text(text = stringResource(R.string.unbind_card_button))
                }
            }
            UnbindCardState.Progress -> Text(text = stringResource(R.string.unbind_card_progress))
            UnbindCardState.Unbound -> Text(text = stringResource(R.string.unbind_card_done))
        }
    }
}
