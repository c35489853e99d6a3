/*
 * Holds fixed Compose dimensions and corner shapes in four plain classes that AppTheme creates
 * once and shares; none of them depends on light or dark. Many names carry the same value, so a
 * screen can use whichever name fits its layout.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spaces and sizes of the app's Compose screens, on a 4 dp grid.
 */
class AppDimens {
    val spaceXS: Dp = 4.dp
    val spaceS: Dp = 8.dp
    val spaceM: Dp = 16.dp
    val spaceL: Dp = 24.dp
    val spaceXL: Dp = 32.dp
    /**
     * x2 is two 4 dp units, 8 dp, the same as spaceS.
     */
    val x2: Dp = 8.dp

    val small: Dp = 24.dp
    val medium: Dp = 48.dp

    val contentPadding: Dp = 16.dp
    val contentSpacing: Dp = 16.dp
    val spacing: Dp = 16.dp
    val navigationSpacing: Dp = 4.dp
    val horizontalSpacing: Dp = 16.dp
    val iconSpacing: Dp = 4.dp
    val elementSpacing: Dp = 12.dp
    val itemSpacing: Dp = 12.dp
    val lineSpacing: Dp = 4.dp
    val textSpacing: Dp = 8.dp
    val descriptionSpacing: Dp = 8.dp
    val errorSpacing: Dp = 8.dp
    val codeInputSpacing: Dp = 8.dp
    val timerPadding: Dp = 24.dp
    val spacePrimary: Dp = 16.dp
    val spaceSecondary: Dp = 8.dp
    val fieldPadding: Dp = 16.dp
    val fieldGroupPadding: Dp = 24.dp
    val progressPadding: Dp = 16.dp

    /**
     * 48 dp matches the usual Material minimum touch target height.
     */
    val itemMinHeight: Dp = 48.dp
    val largeItemMinHeight: Dp = 64.dp
    val heightM: Dp = 56.dp
    val heightL: Dp = 72.dp
    val iconSize: Dp = 24.dp
    val badgeIconSize: Dp = 16.dp
    val imageSize: Dp = 40.dp
    val avatarSize: Dp = 80.dp
    val cornerRadius: Dp = 12.dp
    val radiusS: Dp = 8.dp
    val elevation: Dp = 4.dp
}

/**
 * The spacing steps, under both their short and long names.
 */
class AppSpacing {
    /**
     * Each short name equals its long one, so xs and extraSmall both give 4 dp; the informer
     * values stand apart from the scale.
     */
    val xs: Dp = 4.dp
    val extraSmall: Dp = 4.dp
    val s: Dp = 8.dp
    val small: Dp = 8.dp
    val m: Dp = 16.dp
    val medium: Dp = 16.dp
    val l: Dp = 24.dp
    val large: Dp = 24.dp
    val xl: Dp = 32.dp
    val primaryInformersPadding: Dp = 12.dp
    val primaryInformersRadius: Dp = 12.dp
    val primaryInformersActionTop: Dp = 8.dp
}

/**
 * iconSize and avatarSize repeat the AppDimens values of the same names.
 */
class AppSizes {
    val iconSize: Dp = 24.dp
    val avatarSize: Dp = 80.dp
    val progressSize: Dp = 24.dp
    val progressStrokeWidth: Dp = 2.dp
    val progressHorizontalPadding: Dp = 16.dp
}

/**
 * rounded and medium are the same 12 dp corner, matching AppDimens.cornerRadius. button rounds at
 * 24 dp, so a button 48 dp tall becomes a full pill.
 */
class AppShapes {
    val rounded: Shape = RoundedCornerShape(12.dp)
    val medium: Shape = RoundedCornerShape(12.dp)
    val card: Shape = RoundedCornerShape(16.dp)
    val button: Shape = RoundedCornerShape(24.dp)
}
