/*
 * Renders the avatar slot of a Coil SubcomposeAsyncImage and chooses what to draw from the
 * painter's current load state. Both branches draw a circle of the theme's avatar size with crop
 * scaling, so the photo and the placeholder take the same space.
 */
package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import ru.evtatia.sdk.auth.R
import theme.AppTheme

/**
 * Avatar content: the loaded image, or a tinted placeholder until it is loaded.
 */
val ProfileScreenLambda: @Composable SubcomposeAsyncImageScope.() -> Unit = {
    if (painter.state is AsyncImagePainter.State.Success) {
        // Reuses the scope's painter, which already holds the loaded image, so nothing is
        // requested again.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.dimens.avatarSize)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    } else {
        // Every non-Success state (Loading, Empty or Error) lands here, so a failed load keeps the
        // placeholder.
        Box(
            modifier = Modifier.background(AppTheme.colors.palette.avatar.background),
            contentAlignment = Alignment.Center
        ) {
            // The placeholder drawable is tinted with the theme's avatar icon color.
            Image(
                painter = painterResource(R.drawable.auth_passport_avatar_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .size(AppTheme.dimens.avatarSize)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(AppTheme.colors.palette.avatar.icon)
            )
        }
    }
}
