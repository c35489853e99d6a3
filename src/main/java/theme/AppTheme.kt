package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.material3.Typography
import com.gartavio.womancalendar.R

private val LocalAppColors = staticCompositionLocalOf<AppColors?> { null }

/**
 * Opens the app's theme: a Material 3 scheme, light or dark, and the AppTheme colours made from it.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean,
    content: @Composable () -> Unit
) {
    MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) {
        val scheme = MaterialTheme.colorScheme
        val cycle = cycleColors()
        val colors = remember(scheme, darkTheme, cycle) { AppColors(scheme, !darkTheme, cycle) }
        CompositionLocalProvider(LocalAppColors provides colors, content = content)
    }
}

@Composable
private fun cycleColors() = AppColors.Cycle(
    period = colorResource(R.color.theme_calendarPeriodColor),
    fertile = colorResource(R.color.theme_calendarFertilityColor)
)

/**
 * The values of the nearest AppTheme. Outside of one, colors are the light ones.
 */
object AppTheme {
    val colors: AppColors
        @Composable
        get() = LocalAppColors.current
            ?: AppColors(lightColorScheme(), isLight = true, cycle = cycleColors())

    val colorScheme: AppColors
        @Composable
        get() = colors

    /**
     * Text styles, spaces, sizes and shapes are the same in light and dark.
     */
    val typography = AppTypography(Typography())

    val dimens = AppDimens()

    val dimensions: AppDimens = dimens

    val spacing = AppSpacing()

    val sizes = AppSizes()

    val shapes = AppShapes()

    @Composable
    fun bodyTextColor(): Color = colors.text.primary

    @Composable
    fun secondaryColor(): Color = colors.text.secondary

    @Composable
    fun backgroundColor(): Color = colors.background.main
}
