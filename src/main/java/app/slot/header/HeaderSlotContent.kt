package app.slot.header

import androidx.compose.runtime.Composable
import app.dradario.DradarioItem
import app.dradario.Theme
import slotstate.SlotState
import banner.SlotD
import onboarding7.AppTheme

/**
 * The header slot (slot D) of a screen, themed light or dark after the app theme.
 */
@Composable
fun HeaderSlotContent(
    theme: AppTheme,
    onSlotStateChanged: (SlotState) -> Unit,
) {
    SlotD(
        theme = DradarioItem(if (theme.isDark) Theme.DARK else Theme.LIGHT),
        onSlotStateChanged = { onSlotStateChanged(SlotState.from(it)) },
    )
}
