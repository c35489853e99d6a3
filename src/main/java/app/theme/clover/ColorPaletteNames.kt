package app.theme.clover

/**
 * The palette's colours under the short names screens read as ColorPalette.name.
 */
object ColorPalette {
    /** Black at 60%: the dimmed layer behind a sheet and a sheet over the paywall. */
    val colorA0 = color99000000_2
}
