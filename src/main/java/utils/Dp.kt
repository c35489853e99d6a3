package utils

/**
 * This many dp in pixels, from the system display metrics (DimensionUtils.dp).
 */
val Int.dp: Int
    get() = DimensionUtils.dp(this)
