/*
 * Holds ready-made composable lambdas for the cycle settings UI: a back icon, button labels,
 * period and cycle labels, and sample settings contents. Each lambda is created once, when the
 * object initialises, so callers pass the same instance every time.
 */
package cyclesettings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R
import cyclesettings.CycleSettingsState
import settings.cycle.CycleLengthSetting

internal object CycleSettingsComposables {
    /**
     * A null contentDescription makes accessibility services skip the icon, and the tint follows
     * the current theme colours.
     */
    val BackIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_light),
            contentDescription = null,
            tint = CloverThemeAccessor.colors.iconTint
        )
    }

    /**
     * The RowScope receiver matches the content slot of Material 3 buttons.
     */
    val TurnOffButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.settings_smart_predictions_turn_off))
    }

    /**
     * Uses the platform's own cancel string, so no app resource is needed.
     */
    val CancelButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(android.R.string.cancel))
    }

    val PeriodLabelContent: @Composable () -> Unit = {
        CycleLabel(settingsType = CycleLengthSetting.PERIOD)
    }

    val CycleLabelContent: @Composable () -> Unit = {
        CycleLabel(settingsType = CycleLengthSetting.CYCLE)
    }

    /**
     * CycleSettingsState is built from a setting type, a Boolean flag and a length; here that is a
     * cycle of 28 with the flag true.
     */
    val Cycle28Content: @Composable () -> Unit = {
        CycleSettingsContent(settings = CycleSettingsState(CycleLengthSetting.CYCLE, true, 28))
    }

    val Period5Content: @Composable () -> Unit = {
        CycleSettingsContent(settings = CycleSettingsState(CycleLengthSetting.PERIOD, true, 5))
    }

    /**
     * Same cycle type as the 28-day content, but with the flag false and a length of 24.
     */
    val Cycle24Content: @Composable () -> Unit = {
        CycleSettingsContent(settings = CycleSettingsState(CycleLengthSetting.CYCLE, false, 24))
    }
}
