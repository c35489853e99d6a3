/*
 * Draws a popup's icon block. An image is loaded asynchronously from the spec's URI with Coil,
 * centered, sized from pixel dimensions converted to dp, and clipped to 8 dp rounded corners. An
 * optional centered title and a trailing 8 dp gap follow the image.
 */
package popup.ui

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
import coil.compose.rememberAsyncImagePainter
import popup.PopupScript.Icon as IconSpec
import theme.AppTheme

/**
 * Sample spec with a 144 by 144 pixel image and a title.
 */
private val sampleIcon = IconSpec(
    imageUri = "https://developer.android.com/static/develop/ui/compose/images/graphics-CSC-Land.png",
    width = 144,
    height = 144,
    title = "Ты отметила спазмы"
)

@Composable
fun PopupIcon(icon: IconSpec) = with(icon) {
    // Icon size is given in pixels
    val imageWidth = with(LocalDensity.current) { width.toDp() }
    // toDp divides the pixel count by the current density, so 144 px at density 3.0 becomes 48 dp
    // on screen.
    val imageHeight = with(LocalDensity.current) { height.toDp() }
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // ContentScale.Fit keeps the aspect ratio inside the sized box, so a mismatched bitmap is
        // letterboxed, not cropped; a null contentDescription makes accessibility services skip
        // it.
        Image(
            painter = rememberAsyncImagePainter(icon.imageUri),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(imageWidth, imageHeight)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Fit
        )
        // With a null title, neither the title nor the spacer above it is drawn, leaving only the
        // trailing gap below the image.
        title?.let {
            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
        }
        Spacer(
            modifier = Modifier
                .height(8.dp)
        )
    }
}
