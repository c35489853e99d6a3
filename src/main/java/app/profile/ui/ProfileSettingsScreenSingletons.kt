/*
 * Holds the screen's reusable composable pieces: a back-arrow icon, the title, the name label, the
 * save button label, and a content view with set sample state. Because they are object properties,
 * each lambda is built once and shared by every caller.
 */
package app.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.profile.ProfileSettingsState
import app.theme2.CloverTheme
import com.gartavio.womancalendar.R
import onboarding7.AvatarType

// Composable lambdas used by the profile settings screen.
object ProfileSettingsScreenSingletons {
    /**
     * No content description is given, so screen readers announce no label for this icon.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_light),
            contentDescription = null,
            tint = CloverTheme.colors.onBackground
        )
    }
    val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.settings_profile_title),
            color = CloverTheme.colors.onBackground,
            style = CloverTheme.typography.headlineLarge
        )
    }
    val `lambda-3`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.settings_profile_name)
        )
    }
    /**
     * Receives a RowScope, so it fits only a slot that expects row-scoped content.
     */
    val `lambda-4`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.settings_profile_save),
            style = CloverTheme.typography.button
        )
    }
    /**
     * Renders ProfileSettingsContent with a fixed name, the PINK_HAIR avatar and birth year 1998
     * instead of real profile data.
     */
    private val `lambda-5`: @Composable () -> Unit = {
        ProfileSettingsContent(
            state = ProfileSettingsState(
                name = "Clover User",
                avatarType = AvatarType.PINK_HAIR,
                yearOfBirth = 1998
            )
        )
    }
}
