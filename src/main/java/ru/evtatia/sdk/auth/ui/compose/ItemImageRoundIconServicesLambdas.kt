/*
 * Supplies the content slot for a Coil subcomposed async image, drawing a service icon as a
 * circle-clipped, cropped image at the theme's image size. Coil's painter state may be Empty,
 * Loading, Error or Success, and every state other than Success takes the placeholder branch. The
 * lambda only reads the scope's painter and theme values and holds no state of its own.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import resources.R
import theme.AppTheme

// Shows the loaded service icon, or a tinted placeholder until it has loaded successfully
internal val serviceIconContent: @Composable SubcomposeAsyncImageScope.() -> Unit = {
    if (painter.state is AsyncImagePainter.State.Success) {
        // The scope's own painter already holds the loaded result, so it is drawn directly with no
        // new painter.
        Image(
            modifier = Modifier
                .size(AppTheme.dimens.imageSize)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
            painter = painter,
            contentDescription = null,
        )
    } else {
        // The Box has no size or shape, so it wraps the image. Its background is not clipped, so
        // it shows as a square behind the circular placeholder's corners.
        Box(
            modifier = Modifier.background(AppTheme.colors.theme.palette.background)
        ) {
            // It uses the same size, clip and crop as the success branch, so the placeholder and
            // the loaded icon take identical space.
            Image(
                modifier = Modifier
                    .size(AppTheme.dimens.imageSize)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                painter = painterResource(R.drawable.ic_service_placeholder),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppTheme.colors.theme.palette.onBackground),
            )
        }
    }
}
