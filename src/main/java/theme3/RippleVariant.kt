/*
 * Ripple styles selectable in RippleTheme; its default is Colored.
 */
package theme3

enum class RippleVariant {
    Default,
    Inverse,
    Colored,
    AlwaysWhite,
    AlwaysBlack
}
