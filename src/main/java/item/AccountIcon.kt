/*
 * A Compose row for one account: a 40 dp image clipped to the requested shape, followed by a
 * column with the name above a caption-styled value in the secondary text color.
 */
package item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import image.ImageShape
import theme.AppTheme

/** An account row: its [image] cut by [imageShape], the [account] name and its [value] below. */
@Composable
fun AccountIcon(
    account: String,
    value: String,
    modifier: Modifier = Modifier,
    image: Painter,
    imageShape: ImageShape,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.spacing),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
    ) {
        // The when is used as a value, so it must cover every ImageShape value. Adding a value to
        // the enum needs a matching clip branch here before this compiles.
        val shape = when (imageShape) {
            ImageShape.CIRCLE -> Modifier.clip(CircleShape)
        }
        // The size comes before the clip, so the shape is fitted to the 40 dp box. A null
        // contentDescription marks the image as decorative for accessibility services.
        Image(painter = image, contentDescription = null, modifier = Modifier.size(40.dp).then(shape))
        Column {
            Text(text = account, style = AppTheme.typography.body)
            Text(text = value, style = AppTheme.typography.caption.copy(color = AppTheme.colors.textSecondary))
        }
    }
}
