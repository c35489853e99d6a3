/*
 * Places the country list inside a modal bottom sheet, passing the sheet state and dismiss
 * callback to YmModalBottomSheet and row clicks to PhoneCountriesScreenContent.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ui.sheet.YmModalBottomSheet

@Composable
fun PhoneCountriesScreen(
    state: Content,
    sheetState: SheetState,
    onItemClick: (CountryCallingCode) -> Unit,
    onDismiss: () -> Unit
) {
    YmModalBottomSheet(sheetState = sheetState, onDismiss = onDismiss) {
        PhoneCountriesScreenContent(state, onItemClick).screenContent()
    }
}
