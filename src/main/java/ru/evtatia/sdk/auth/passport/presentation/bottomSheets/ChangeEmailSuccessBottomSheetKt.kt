/*
 * Places the email-change content inside a modal bottom sheet. The same onDismiss goes to both the
 * sheet and the content, so closing the sheet and pressing its button end identically.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import ui.sheet.YmModalBottomSheet

@OptIn(
    ExperimentalMaterial3Api::class
)
@Composable
internal fun ChangeEmailSuccessBottomSheet(
    data: ChangeEmailSuccessBottomSheetData,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    YmModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss
    ) {
        ChangeEmailSuccessBottomSheetContent(data, onDismiss)
    }
}
