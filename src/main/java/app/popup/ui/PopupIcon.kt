/*
 * Draws a popup icon as a column with a remote image of a fixed size, followed by an optional
 * centered title and spacing underneath. The image is loaded asynchronously by Coil from the
 * icon's URI. Its size arrives in pixels and is turned into dp with the current density.
 */
package app.popup.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.assistant.theme.AssistantTheme
import popup.PopupScript
import coil.compose.rememberAsyncImagePainter

/**
 * A preset 144 by 144 pixel icon with a fixed title and a remote image.
 */
private val defaultIcon = PopupScript.Icon(
    title = "Ты отметила спазмы",
    imageUri = "https://developer.android.com/static/develop/ui/compose/images/graphics-CSC-Land.png",
    width = 144,
    height = 144
)

/**
 * The size is converted from pixels using the screen density, so at density 2.0 the 144-pixel
 * default becomes 72 by 72 dp.
 */
@Composable
fun drawPopupIcon(icon: PopupScript.Icon) {
    // Icon size is given in pixels
    val imageWidth = with(LocalDensity.current) { icon.width.toDp() }
    val imageHeight = with(LocalDensity.current) { icon.height.toDp() }

    Column(
        Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The image is centered within the column, cropped to fill its fixed box, and clipped to 8
        // dp rounded corners. contentDescription is null, so accessibility services skip it.
        Image(
            painter = rememberAsyncImagePainter(icon.imageUri),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(imageWidth, imageHeight)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )

        val title = icon.title
        // Without a title, both the gap and the text are left out, and only the trailing spacer
        // follows the image.
        if (title != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = AssistantTheme.typography.title,
                color = AssistantTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
        }

        // An 8 dp gap always closes the column, whether or not a title is shown.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
