package avatar

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.SubcomposeAsyncImage
import ru.evtatia.sdk.auth.passport.presentation.ProfileScreenLambda

/** The account's picture loaded from [url], the placeholder until it is loaded or when there is none. */
@Composable
fun AvatarImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    SubcomposeAsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier.clickable(onClick = onClick),
        content = ProfileScreenLambda,
    )
}
