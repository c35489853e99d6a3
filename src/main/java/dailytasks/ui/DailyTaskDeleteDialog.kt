/*
 * Shows a modal dialog where the user picks one of three deletion scopes from radio rows and then
 * confirms or cancels. The selection lives only in local remembered state, starting at THIS_DAY,
 * and is reported through onDeleteClick only when the delete button is pressed. Cancel and dismiss
 * requests call onDismiss without reporting a scope. Each row comes from DeleteScopeOption, which
 * sends both row taps and radio taps to the same callback. DeleteScope is EditScope imported under
 * another name.
 */
package dailytasks.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.gartavio.womancalendar.R
import dailytasks.model.EditScope as DeleteScope
import theme.AppTheme

/**
 * Shared by every option row so that all three tap targets have the same height.
 */
private val optionHeight = 56.dp

@Composable
fun DailyTaskDeleteDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onDeleteClick: (DeleteScope) -> Unit,
) {
    // remember keeps the choice across recompositions, but it starts again at THIS_DAY each time
    // the dialog enters composition anew.
    var selectedScope by remember { mutableStateOf(DeleteScope.THIS_DAY) }
    Dialog(onDismissRequest = onDismiss) {
        DailyTaskDialogSurface(
            modifier,
            stringResource(R.string.daily_tasks_delete_dialog_title),
        ) {
            // Only the first row gets top padding, which spaces the options away from the title.
            DeleteScopeOption(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(R.string.daily_tasks_delete_scope_this),
                selected = selectedScope == DeleteScope.THIS_DAY,
                onClick = { selectedScope = DeleteScope.THIS_DAY },
            )
            DeleteScopeOption(
                text = stringResource(R.string.daily_tasks_scope_following),
                selected = selectedScope == DeleteScope.THIS_AND_FOLLOWING,
                onClick = { selectedScope = DeleteScope.THIS_AND_FOLLOWING },
            )
            DeleteScopeOption(
                text = stringResource(R.string.daily_tasks_delete_scope_all),
                selected = selectedScope == DeleteScope.ALL,
                onClick = { selectedScope = DeleteScope.ALL },
            )
            // spacedBy with Alignment.End packs both buttons against the right edge with 8dp
            // between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 26.dp, top = 20.dp, end = 24.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            ) {
                DailyTaskDialogButton(
                    text = stringResource(R.string.daily_tasks_dialog_btn_cancel),
                    onClick = onDismiss,
                )
                DailyTaskDialogButton(
                    text = stringResource(R.string.daily_tasks_dialog_btn_delete),
                    onClick = { onDeleteClick(selectedScope) },
                )
            }
        }
    }
}

@Composable
private fun DeleteScopeOption(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so padding passed in, such as the first row's top
    // padding, lies outside the clickable area. Making the whole row clickable lets a tap on the
    // label select the option.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(optionHeight)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button gets the same onClick as the row, so both paths set the same scope.
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.size(24.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = AppTheme.colors.primary,
                unselectedColor = AppTheme.colors.outline,
            ),
        )
        Text(
            text = text,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
        )
    }
}
