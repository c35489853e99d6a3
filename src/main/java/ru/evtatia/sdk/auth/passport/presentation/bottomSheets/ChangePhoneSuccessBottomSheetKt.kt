/*
 * Places the phone-change content inside a modal bottom sheet. The same onDismiss is passed to
 * both, so either way of closing the sheet runs the same code.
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
internal fun ChangePhoneSuccessBottomSheet(
    data: ChangePhoneSuccessBottomSheetData,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    YmModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss
    ) {
        ChangePhoneSuccessBottomSheetContent(data, onDismiss)
    }
}
