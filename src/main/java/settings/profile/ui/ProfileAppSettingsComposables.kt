/*
 * Holds ready-made composable lambdas for parts of the profile settings screen: a title, a close
 * icon, a dialog surface with a progress row, an empty slot and a promo-code success banner. Each
 * lambda is a val in a singleton object, so every caller gets the same instance, and each one just
 * calls a private draw function that takes colors and typography from CloverThemeAccessor.
 */
package settings.profile.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartavio.womancalendar.R
import app.theme2.CloverThemeAccessor
import profile.settings.ProfileAppSettingsState
import onboarding7.ThemeType

internal object ProfileAppSettingsComposables {

    private val bottomSheetLambda: @Composable () -> Unit = { drawBottomSheet() }

    @Composable
    private fun drawBottomSheet() {
        // Builds the state inline with fixed values, so this content never reflects stored
        // settings: notifications are off, and debug data and subscriptions are shown.
        ProfileAppSettingsContent(
            ProfileAppSettingsState(
                isNotificationsEnabled = false,
                goal = 0,
                cycleLength = 28,
                periodLength = 5,
                themeType = ThemeType.LIGHT,
                isDebugDataVisible = true,
                isMetricSystem = true,
                isSubscriptionsVisible = true
            )
        )
    }

    val settingsTitleLambda: @Composable () -> Unit = { drawSettingsTitle() }

    @Composable
    private fun drawSettingsTitle() {
        Text(
            text = stringResource(id = R.string.settings_title),
            style = CloverThemeAccessor.typography.title,
            color = CloverThemeAccessor.colors.textPrimary
        )
    }

    val closeIconLambda: @Composable () -> Unit = { drawCloseIcon() }

    @Composable
    private fun drawCloseIcon() {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_black),
            contentDescription = null,
            tint = CloverThemeAccessor.colors.textPrimary
        )
    }

    val dialogSurfaceLambda: @Composable () -> Unit = { drawDialogSurface() }

    @Composable
    private fun drawDialogSurface() {
        // debugDataDialogLambda is declared further down, but it is read only when this function
        // runs during composition. By then the object has finished initializing, so the reference
        // is already set.
        Surface(
            shape = RoundedCornerShape(24.dp),
            color = CloverThemeAccessor.colors.surface,
            content = debugDataDialogLambda
        )
    }

    private val debugDataDialogLambda: @Composable () -> Unit = { drawDebugDataDialog() }

    @Composable
    private fun drawDebugDataDialog() {
        // Places a 40dp spinner, a 20dp gap and the message in one row, centered vertically inside
        // 24dp padding on every side.
        Row(
            modifier = Modifier.padding(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(size = 40.dp),
                color = CloverThemeAccessor.colors.primary
            )
            Spacer(modifier = Modifier.size(size = 20.dp))
            Text(
                text = stringResource(id = R.string.settings_generating_debug_data_dialog),
                style = CloverThemeAccessor.typography.bodyLarge,
                color = CloverThemeAccessor.colors.textPrimary
            )
        }
    }

    /**
     * Gives callers a non-null slot to pass when part of the layout should stay blank.
     */
    val emptyLambda: @Composable () -> Unit = { drawEmptyPlaceholder() }

    @Composable
    private fun drawEmptyPlaceholder() {
        // Intentionally draws nothing
    }

    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed straight as
     * AnimatedVisibility content, but the body does not use the scope.
     */
    val promoSuccessLambda: @Composable AnimatedVisibilityScope.() -> Unit = { drawPromoSuccess() }

    @Composable
    private fun drawPromoSuccess() {
        // Modifier order matters here. The shadow comes before clip so it is not cut off, and clip
        // comes before background so the accent fill gets 16dp rounded corners. Padding follows
        // the 64dp height, so it sits inside that height instead of adding to it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 5.dp,
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(shape = RoundedCornerShape(16.dp))
                .background(color = CloverThemeAccessor.colors.accent)
                .height(height = 64.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_check_promo_code_success),
                contentDescription = null
            )
            // Weight 1 gives the text all the width left after the icon and the 16dp gap, so a
            // long message wraps instead of overflowing the row. The surface color is used as the
            // text color against the accent background.
            Text(
                modifier = Modifier.weight(weight = 1F),
                text = stringResource(id = R.string.promo_codes_applied_successfully),
                style = CloverThemeAccessor.typography.bodyMedium,
                color = CloverThemeAccessor.colors.surface
            )
        }
    }
}
