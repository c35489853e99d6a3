/*
 * Holds fixed layout sizes in dp and text sizes in sp, all named for the success screen and its
 * banner; they are plain values with no state.
 */
package ru.evtatia.sdk.kassa.payments.ui.compose

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes of the payment screens that the app's theme has no name for.
 */
object CustomDimens {
    val successScreenSpacerSmallHeight = 8.dp
    val successScreenSpacerHeight = 16.dp
    val successScreenSpacerLargeHeight = 24.dp
    val successScreenImageSize = 120.dp
    val successScreenButtonHeight = 56.dp
    val successScreenButtonCornerRadius = 12.dp
    val successScreenLoadingHeight = 320.dp
    /**
     * This can be const only because it is a plain Int; Dp and TextUnit values cannot be
     * compile-time constants.
     */
    const val successScreenAnimationDuration = 300
    val successScreenBannerHeight = 96.dp
    val successScreenBannerCornerRadius = 12.dp
    val successScreenBannerBorderWidth = 1.dp
    val successScreenBannerPaddingStart = 8.dp
    val successScreenBannerPaddingBottom = 8.dp
    val successScreenBannerBackgroundCornerRadius = 4.dp
    val successScreenBannerPaddingHorizontal = 4.dp
    val successScreenBannerPaddingVertical = 2.dp
    /**
     * A 10.sp advertiser text in a 12.sp line leaves 2sp between lines.
     */
    val successScreenBannerAdvertiserTextSize = 10.sp
    val successScreenBannerAdvertiserLineHeight = 12.sp
}
