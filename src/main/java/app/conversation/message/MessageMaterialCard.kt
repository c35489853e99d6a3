/*
 * Renders a material card message in a conversation as a rounded surface column. The public
 * MessageMaterialCard unpacks a MaterialCardMessage, loads the author photo through an async image
 * painter and passes the fields to a private overload of the same name. That overload stacks an
 * optional uppercased subtitle, the title, the author row, optional body text and an optional
 * disclaimer, skipping each nullable section that is absent. The disclaimer click callback is
 * handed down from the public entry to Disclaimer, which calls it with the link URL.
 */
package app.conversation.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.assistant.theme.AssistantTheme
import app.message.MaterialCardMessage
import app.resources.R
import coil.compose.rememberAsyncImagePainter

/**
 * Draws a divider, an icon, the message and an optional link line; tapping the text column calls
 * onLinkClick with linkUrl.
 */
@Composable
private fun Disclaimer(
    message: String,
    linkText: String?,
    linkUrl: String?,
    onLinkClick: (String) -> Unit = {}
) {
    // The vertical padding here adds to the 8dp spacing the parent card puts between its children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 8.dp)
    ) {
        Divider(
            modifier = Modifier
                .padding(bottom = 8.dp),
            color = AssistantTheme.colors.outline,
            thickness = 1.dp,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_disclaimer),
                contentDescription = null,
                modifier = Modifier
                    .padding(2.dp)
                    .size(20.dp),
            )

            // The whole text block opens the link, without a ripple.
            Column(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // With a null linkUrl the tap does nothing, even when linkText is shown;
                        // with a URL but no linkText, tapping the message alone still fires the
                        // callback.
                        linkUrl?.let { url ->
                            onLinkClick(url)
                        }
                    }
            ) {
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    style = AssistantTheme.typography.bodySmall.copy(
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.4.sp
                    ),
                    color = AssistantTheme.colors.onSurfaceVariant
                )
                // The link line is drawn only when linkText is non-null, in the primary color so
                // it reads as a link.
                linkText?.let {
                    Text(
                        text = it,
                        style = AssistantTheme.typography.bodySmall.copy(
                            fontWeight = FontWeight.Medium,
                            letterSpacing = 0.4.sp
                        ),
                        color = AssistantTheme.colors.primary,
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Lays out a 48dp avatar, cropped to fill its square, next to a name over a role, centered
 * vertically.
 */
@Composable
private fun MessageAuthor(
    avatar: Painter,
    name: String,
    role: String
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = avatar,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = name,
                style = AssistantTheme.typography.titleSmall,
                color = AssistantTheme.colors.onSurface,
            )
            Text(
                text = role,
                style = AssistantTheme.typography.bodySmall,
                color = AssistantTheme.colors.onSurface
            )
        }
    }
}

/**
 * Builds the card from plain values; the disclaimer link fields take effect only together with a
 * non-null disclaimer.
 */
@Composable
private fun MessageMaterialCard(
    title: String,
    subtitle: String? = null,
    authorName: String,
    authorAvatar: Painter,
    authorRole: String,
    content: String? = null,
    disclaimer: String? = null,
    disclaimerLinkText: String? = null,
    disclaimerLinkUrl: String? = null,
    onDisclaimerLinkClick: (String) -> Unit = {}
) {
    // Modifier order matters: the 24dp end padding sits outside the background, leaving a gap on
    // the card's right, while the 12dp padding after the background insets the content inside the
    // rounded surface.
    Column(
        modifier = Modifier
            .padding(end = 24.dp)
            .fillMaxWidth()
            .background(AssistantTheme.colors.surface, RoundedCornerShape(16.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The subtitle is shown in upper case, so "news" is drawn as "NEWS".
        subtitle?.let {
            Text(
                text = it.uppercase(),
                style = AssistantTheme.typography.labelSmall,
                color = AssistantTheme.colors.onSurfaceVariant
            )
        }
        Text(
            text = title,
            style = AssistantTheme.typography.titleMedium,
            color = AssistantTheme.colors.onSurface
        )
        MessageAuthor(avatar = authorAvatar, name = authorName, role = authorRole)
        // The body text's own 12dp vertical padding is added on top of the column's 8dp spacing,
        // setting it further apart from the author row and disclaimer.
        content?.let {
            Text(
                text = it,
                style = AssistantTheme.typography.bodyMedium,
                modifier = Modifier.padding(vertical = 12.dp),
                color = AssistantTheme.colors.onSurface
            )
        }
        // When disclaimer is null the whole block is omitted, so any link text or URL is ignored.
        disclaimer?.let {
            Disclaimer(
                message = it,
                linkText = disclaimerLinkText,
                linkUrl = disclaimerLinkUrl,
                onLinkClick = onDisclaimerLinkClick
            )
        }
    }
}


/**
 * Public entry point that maps a MaterialCardMessage onto the private overload.
 */
@Composable
fun MessageMaterialCard(
    message: MaterialCardMessage,
    onDisclaimerLinkClick: (String) -> Unit
) {
    // Safe calls turn a missing disclaimer or link into nulls; the remembered async painter loads
    // photoUrl for the avatar.
    MessageMaterialCard(
        title = message.title,
        subtitle = message.subtitle,
        authorName = message.author.name,
        authorRole = message.author.description,
        authorAvatar = rememberAsyncImagePainter(message.author.photoUrl),
        content = message.content,
        disclaimer = message.disclaimer?.message,
        disclaimerLinkText = message.disclaimer?.link?.text,
        disclaimerLinkUrl = message.disclaimer?.link?.url,
        onDisclaimerLinkClick = onDisclaimerLinkClick
    )
}
