/*
 * Shows a modal bottom sheet with a title taken from data and one full-width action button. Both
 * the button and the sheet's own dismissal route through onDismiss, so the caller hides the sheet
 * and resets its visibility state in one place.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.sheet.YmModalBottomSheet
import button.ActionButton
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetData
import theme.AppTheme

/**
 * Боттомшит привязки аккаунта социальной сети
 * @param data данные для отображения в боттомщите.
 * @param sheetState состояния.
 * @param onDismiss колбэк закрытия
 */
@Composable
internal fun SocialAccountBindingBottomSheet(
    data: SocialAccountBindingBottomSheetData,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    YmModalBottomSheet(sheetState, onDismiss = onDismiss) {
        // The title is padded on every side while the button below gets no top padding, so the
        // title's bottom padding alone sets the gap between them.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.spacing.medium),
            text = data.title,
            style = AppTheme.typography.title2
        )
        // Clicking the button invokes the same callback as dismissing the sheet; there is no
        // separate action callback.
        ActionButton(
            text = data.actionText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.spacing.medium,
                    end = AppTheme.spacing.medium,
                    bottom = AppTheme.spacing.medium
                ),
            onClick = onDismiss,
        )
    }
}
