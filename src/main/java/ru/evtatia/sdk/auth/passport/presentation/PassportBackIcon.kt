package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * The back arrow that [PassportProfileScreen]'s top bar draws in its navigation IconButton; drawn by
 * [PassportContentLambda].
 */
@Composable
internal fun PassportBackIcon() {
    Icon(Icons.Filled.ArrowBack, contentDescription = null)
}
