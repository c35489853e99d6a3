package screen

/**
 * Screen size conversions (dpToPx): the tree's utils.DimensionUtils.
 */
typealias ScreenUtils = utils.DimensionUtils
