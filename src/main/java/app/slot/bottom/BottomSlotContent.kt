package app.slot.bottom

import androidx.compose.runtime.Composable
import app.banners.slots.SlotJ
import app.dradario.Theme
import slotstate.SlotState
import onboarding7.AppTheme

/**
 * The bottom slot (slot J) of a screen, themed light or dark after the app theme.
 */
@Composable
fun BottomSlotContent(
    theme: AppTheme,
    onSlotStateChanged: (SlotState) -> Unit,
) {
    SlotJ(
        theme = if (theme.isDark) Theme.DARK else Theme.LIGHT,
        onSlotStateChanged = { onSlotStateChanged(SlotState.from(it)) },
    )
}
