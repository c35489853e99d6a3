/*
 * Holds one composable lambda, built once with the object, which the achievement screen passes to
 * its see-all button so that the button shows the localized label in the theme's large body style.
 */
package ev

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gartavio.womancalendar.R
import app.theme2.CloverThemeAccessor

internal object MilestoneAchievementComposableSingletons {
    /**
     * Content of the see-all button.
     */
    val seeAllButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.milestone_see_all),
            style = CloverThemeAccessor.typography.bodyLarge,
        )
    }
}
