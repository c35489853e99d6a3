/*
 * Converts a Material 3 Typography into CloverTypography. Most styles are m3 styles copied with
 * fixed sizes, weights, letter spacing or line heights, so any attribute that is not overridden,
 * such as the font family, still comes from m3. For example, headlineLarge takes m3.headlineLarge
 * and sets 34 sp text on a 42 sp line at weight 400. CloverTheme calls this once for each distinct
 * m3 instance.
 */
package app.theme2

import androidx.compose.material3.Typography

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.unit.sp

object CloverTypographies {

    /**
     * Several Clover styles share one m3 source: headlineLarge and headlineLargeMedium both copy
     * m3.headlineLarge, bodyMedium and bodyMediumBold copy m3.bodyMedium, and buttonMedium and
     * labelLarge both start from m3.labelLarge. Styles that set only some fields keep the rest
     * from m3: titleLarge changes only the size to 22 sp, labelLarge changes only the weight, and
     * bodySmallMedium keeps the line height and spacing of m3.bodySmall. The three bodyTiny styles
     * are built from an empty TextStyle, so they carry no font family or letter spacing from m3.
     */
    fun fromM3(m3: Typography): CloverTypography {
        // The bodyTiny styles are constructed directly rather than from an m3 style. bodyTiny
        // fixes line height at 16. bodyTinyMedium and bodyTinyBold take theirs from m3, so they
        // follow m3 changes. labelMedium is m3.labelMedium unchanged.
        return CloverTypography(
            headlineLarge = m3.headlineLarge.copy(
                fontSize = 34.sp,
                fontWeight = FontWeight(400),
                lineHeight = 42.sp,
            ),
            headlineLargeMedium = m3.headlineLarge.copy(
                fontSize = 32.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 40.sp
            ),
            headlineMediumBold = m3.headlineMedium.copy(
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
                lineHeight = 36.sp,
            ),
            headlineSmall = m3.headlineSmall.copy(
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 32.sp,
            ),
            titleLarge = m3.titleLarge.copy(
                fontSize = 22.sp,
            ),
            titleLargeMedium = m3.titleLarge.copy(
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.15.sp,
                lineHeight = 28.sp,
            ),
            bodyLarge = m3.bodyLarge.copy(
                fontSize = 16.sp,
                letterSpacing = 0.03.sp,
                lineHeight = 24.sp,
            ),
            bodyMedium = m3.bodyMedium.copy(
                fontSize = 14.sp,
                letterSpacing = 0.25.sp,
                lineHeight = 20.sp,
            ),
            bodyMediumBold = m3.bodyMedium.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.01.sp,
                lineHeight = 20.sp,
            ),
            bodySmall = m3.bodySmall.copy(
                fontSize = 12.sp,
                lineHeight = 16.sp,
            ),
            bodySmallMedium = m3.bodySmall.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            ),
            bodyTiny = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp,
            ),
            bodyTinyMedium = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = m3.labelSmall.lineHeight,
            ),
            bodyTinyBold = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = m3.labelSmall.lineHeight,
            ),
            labelLarge = m3.labelLarge.copy(
                fontWeight = FontWeight.Medium,
            ),
            labelMedium = m3.labelMedium,
            buttonMedium = m3.labelLarge.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp,
            ),
        )
    }
}
