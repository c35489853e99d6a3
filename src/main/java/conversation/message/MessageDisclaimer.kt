/*
 * Draws a disclaimer message as a rounded card in one of two arrangements, picked from the
 * message's layout. Both arrangements share the same outer card, a framed inner block with an
 * outline and a container fill, an icon-and-title row, and the body text. They differ in which
 * part is framed and on top, and the two text styles swap along with position. All colours and
 * type styles are read from RemoteStoryCacheService.
 */
package conversation.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.message.DisclaimerMessage as PartnerApiService
import app.resources.R
import app.assistant.theme.AssistantTheme as RemoteStoryCacheService

/**
 * Title and text are passed through unchanged, so the layout value alone decides the arrangement.
 */
@Composable
fun MessageDisclaimer(message: PartnerApiService) {
    when (message.layout) {
        PartnerApiService.Layout2.INVERTED -> MessageDisclaimerInverted(title = message.title, text = message.text)
        PartnerApiService.Layout2.REGULAR -> MessageDisclaimerRegular(title = message.title, text = message.text)
    }
}

// The text sits in the framed box on top, the icon and title follow below it.
@Composable
private fun MessageDisclaimerInverted(title: String, text: String) {
    // The end padding comes before the background, so the 24dp gap stays outside the card. The
    // later padding insets the content inside the fill. In a 360dp parent, for example, the card
    // is 336dp wide and its content 312dp.
    Column(modifier = Modifier.padding(end = 24.dp).fillMaxWidth().background(
        color = RemoteStoryCacheService.colors.surface,
        shape = RoundedCornerShape(16.dp),
    ).padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 8.dp)) {
        // The border and background share 12dp corners so the fill matches the stroke, and the
        // trailing 8dp padding keeps the text off the 1dp outline.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth()
                .border(1.dp, RemoteStoryCacheService.colors.outline, RoundedCornerShape(12.dp))
                .background(RemoteStoryCacheService.colors.surfaceContainer, RoundedCornerShape(12.dp))
                .padding(8.dp),
            style = RemoteStoryCacheService.typography.labelLarge,
            color = RemoteStoryCacheService.colors.onSurface,
        )

        // The 8dp spacer at the end plus the card's 8dp bottom padding leave 16dp below the last
        // row.
        Spacer(Modifier.height(12.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A null content description marks the icon as decorative for accessibility services.
            // Its 2dp padding around a 20dp size gives a 24dp footprint.
            Image(
                painter = painterResource(R.drawable.ic_disclaimer),
                contentDescription = null,
                modifier = Modifier.padding(2.dp).size(20.dp),
            )

            // The title's own vertical centring overrides the row's Top alignment, so a one-line
            // title centres against the 24dp icon.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().align(Alignment.CenterVertically),
                style = RemoteStoryCacheService.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.4.sp,
                ),
                color = RemoteStoryCacheService.colors.onSurfaceVariant,
            )
        }

        Spacer(Modifier.height(8.dp))
    }
}

// The icon and title sit in the framed row on top, the text follows below it.
@Composable
private fun MessageDisclaimerRegular(title: String, text: String) {
    Column(modifier = Modifier.padding(end = 24.dp).fillMaxWidth().background(
        color = RemoteStoryCacheService.colors.surface,
        shape = RoundedCornerShape(16.dp),
    ).padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 8.dp)) {
        // The row itself sets no width, but the title's fillMaxWidth takes the remaining space, so
        // the frame still spans the card's content width.
        Row(
            modifier = Modifier
                .border(1.dp, RemoteStoryCacheService.colors.outline, RoundedCornerShape(12.dp))
                .background(RemoteStoryCacheService.colors.surfaceContainer, RoundedCornerShape(12.dp))
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_disclaimer),
                contentDescription = null,
                modifier = Modifier.padding(2.dp).size(20.dp),
            )

            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().align(Alignment.CenterVertically),
                style = RemoteStoryCacheService.typography.labelLarge,
                color = RemoteStoryCacheService.colors.onSurface,
            )
        }

        Spacer(Modifier.height(12.dp))

        // The body text takes the medium-weight, variant-colour style that the inverted
        // arrangement gives its title.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = RemoteStoryCacheService.typography.bodyMedium.copy(
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.4.sp,
            ),
            color = RemoteStoryCacheService.colors.onSurfaceVariant,
        )

        Spacer(Modifier.height(8.dp))
    }
}
