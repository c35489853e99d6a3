/*
 * Builds every colour the Compose screens read from one Material 3 ColorScheme, once per AppColors
 * instance. Several names point at the same scheme role, so screens written against different
 * naming styles get matching colours; the nested classes only group these values. Disabled colours
 * are onSurface with reduced alpha, and the cycle colours come in from outside the scheme.
 */
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The colours of the app's Compose screens, each taken from a role of the Material 3 scheme that
 * AppTheme opens, so light and dark follow that scheme. cycle holds the calendar's period and
 * fertile colours from the resources.
 */
class AppColors(scheme: ColorScheme, val isLight: Boolean, val cycle: Cycle) {
    /**
     * Always the inverse of isLight, which AppTheme sets to the negation of darkTheme.
     */
    val isDark: Boolean = !isLight

    val primary: Color = scheme.primary
    val secondary: Color = scheme.secondary
    /**
     * main and primary are both scheme.primary. fade and fadeBackground pair the primary container
     * with the content colour meant for it.
     */
    val accent = Accent(
        main = scheme.primary,
        primary = scheme.primary,
        fade = scheme.onPrimaryContainer,
        fadeBackground = scheme.primaryContainer
    )
    val surfaceVariant: Color = scheme.surfaceVariant
    val surfaceContainer: Color = scheme.surfaceContainer
    val surfaceBright: Color = scheme.surfaceBright
    /**
     * lightGrey takes the same role as surfaceContainer, and divider the same role as
     * border.divider, so changing one role moves both names.
     */
    val lightGrey: Color = scheme.surfaceContainer
    val onSurface: Color = scheme.onSurface
    val onSurfaceVariant: Color = scheme.onSurfaceVariant
    val outline: Color = scheme.outline
    val border = Border(divider = scheme.outlineVariant, primary = scheme.outline)
    val divider: Color = scheme.outlineVariant

    /**
     * textPrimary, textTitle and contentPrimary all resolve to onBackground; textSecondary and
     * contentSecondary resolve to onSurfaceVariant.
     */
    val textPrimary: Color = scheme.onBackground
    val textSecondary: Color = scheme.onSurfaceVariant
    val textTertiary: Color = scheme.outline
    val textTitle: Color = scheme.onBackground
    val contentPrimary: Color = scheme.onBackground
    val contentSecondary: Color = scheme.onSurfaceVariant

    val pageBg: Color = scheme.background
    val backgroundActive: Color = scheme.surfaceContainerHigh
    /**
     * backgroundInactive is the plain page background, while backgroundActive uses the higher
     * surface container to stand out from it.
     */
    val backgroundInactive: Color = scheme.background
    val backgroundPopup: Color = scheme.surfaceContainer
    val iconBackground: Color = scheme.surfaceVariant
    val loaderBackground: Color = scheme.surfaceVariant
    val loaderDot: Color = scheme.primary

    /**
     * Color.copy keeps the hue and changes only alpha. With an opaque onSurface, disabled comes
     * out as the same colour at 12% opacity; disabled content below uses 38%.
     */
    val surface = Surface(
        background = scheme.surface,
        content = SurfaceContent(primary = scheme.onSurface),
        disabled = scheme.onSurface.copy(alpha = 0.12f)
    )
    val background = Background(
        main = scheme.background,
        primary = scheme.background,
        default = scheme.background,
        selected = scheme.secondaryContainer,
        surface = scheme.surface
    )
    /**
     * text.title reads onSurface while textTitle reads onBackground; the two match only where the
     * scheme gives both roles one colour.
     */
    val text = Text(
        primary = scheme.onBackground,
        secondary = scheme.onSurfaceVariant,
        error = scheme.error,
        title = scheme.onSurface
    )
    /**
     * type is the same Text instance as text, not a copy.
     */
    val type = text
    val content = Content(
        primary = scheme.onBackground,
        onPrimary = scheme.onPrimary,
        inverse = scheme.onPrimary,
        disabled = scheme.onSurface.copy(alpha = 0.38f),
        icon = Icon(primary = scheme.onSurfaceVariant)
    )
    val disabled = Disabled(background = scheme.onSurface.copy(alpha = 0.12f))
    /**
     * The disabled tint uses the same 38% onSurface as content.disabled, so disabled icons and
     * disabled text fade alike.
     */
    val icon = IconState(
        tint = scheme.onSurfaceVariant,
        disabled = scheme.onSurface.copy(alpha = 0.38f)
    )
    /**
     * tint, primary, accent, palette.accent and tints.primary all resolve to scheme.primary.
     */
    val theme = Theme(
        tint = scheme.primary,
        primary = scheme.primary,
        background = scheme.background,
        accent = scheme.primary,
        palette = ThemePalette(
            accent = scheme.primary,
            background = scheme.primaryContainer,
            onBackground = scheme.onPrimaryContainer
        ),
        tints = Tints(primary = scheme.primary)
    )
    val palette = Palette(
        accent = PaletteAccent(link = scheme.primary),
        avatar = Avatar(background = scheme.secondaryContainer, icon = scheme.onSecondaryContainer)
    )
    val base = Base(accent = scheme.primary, background = scheme.background)
    val fixed = Fixed(onAccent = scheme.onPrimary)
    val surfaces = Surfaces(container = scheme.surfaceContainer)
    val topBar = TopBar(container = scheme.surface, content = scheme.onSurface)
    val common = Common(border = scheme.outline, error = scheme.error)
    /**
     * Alert pairs the error container as its background with the error colour as its main tone.
     */
    val alert = Alert(background = scheme.errorContainer, main = scheme.error)

    class Background(
        val main: Color,
        val primary: Color,
        val default: Color,
        val selected: Color,
        val surface: Color
    )

    class Surface(val background: Color, val content: SurfaceContent, val disabled: Color)

    class SurfaceContent(val primary: Color)

    class Text(val primary: Color, val secondary: Color, val error: Color, val title: Color)

    class Content(
        val primary: Color,
        val onPrimary: Color,
        val inverse: Color,
        val disabled: Color,
        val icon: Icon
    )

    class Disabled(val background: Color)

    class Accent(val main: Color, val primary: Color, val fade: Color, val fadeBackground: Color)

    class Border(val divider: Color, val primary: Color)

    class Icon(val primary: Color)

    class IconState(val tint: Color, val disabled: Color)

    class Theme(
        val tint: Color,
        val primary: Color,
        val background: Color,
        val accent: Color,
        val palette: ThemePalette,
        val tints: Tints
    )

    class ThemePalette(val accent: Color, val background: Color, val onBackground: Color)

    class Tints(val primary: Color)

    class Palette(val accent: PaletteAccent, val avatar: Avatar)

    class PaletteAccent(val link: Color)

    class Avatar(val background: Color, val icon: Color)

    class Base(val accent: Color, val background: Color)

    class Fixed(val onAccent: Color)

    class Surfaces(val container: Color)

    class TopBar(val container: Color, val content: Color)

    class Common(val border: Color, val error: Color)

    class Alert(val background: Color, val main: Color)

    /**
     * Cycle is a data class, so two Cycles built from the same colour resources are equal.
     * AppTheme keys its remember on it, and equal values let it reuse the AppColors instead of
     * building a new one on each composition.
     */
    data class Cycle(val period: Color, val fertile: Color)
}
