/*
 * Keeps composable lambdas as object properties, so the same lambda instances are reused across
 * compositions rather than created again. One draws the picker's back arrow, and the other two
 * show the picker with fixed color and selection setups.
 */
package dailytasks.create.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R
import dailytasks.ui.DailyTaskIcon

internal object CreateTaskIconPickerSingletons {
    val backArrowIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_light),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = CloverThemeAccessor.colors.onBackground,
        )
    }

    /**
     * No selectedKey is passed, so the select button starts disabled until an icon is tapped.
     */
    val deepBlueLambda: @Composable () -> Unit = {
        CreateTaskIconPicker(colorKey = "deep_blue")
    }

    /**
     * BED starts selected, so its cell is green and the select button is enabled right away.
     */
    val greenLambda: @Composable () -> Unit = {
        CreateTaskIconPicker(
            colorKey = "green",
            selectedKey = DailyTaskIcon.BED.key,
        )
    }
}
