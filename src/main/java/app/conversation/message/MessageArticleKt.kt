/*
 * Renders an ArticleMessage as a rounded card and picks a layout by the runtime type of its
 * preview. Vertical previews stack the title, a wide image, body text and an action label in a
 * Column. Horizontal previews use ConstraintLayout: a fixed-size image sits at top start, and the
 * title and action label sit beside it through the TopStart, TopEnd and BottomStart constraint
 * objects. In both layouts the image loads asynchronously through Coil from the preview's URI.
 * Tapping the action label sends the action's analyticsId to the caller's onAction.
 */
package app.conversation.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.message.ArticleMessage
import app.assistant.theme.AssistantTheme
import coil.compose.rememberAsyncImagePainter

@Composable
fun MessageArticle(message: ArticleMessage, onAction: (String) -> Unit) {
    // Binding preview to a val lets each is check smart-cast it, so title, text and imageUri are
    // read from the matched subtype.
    when (val preview = message.preview) {
        is ArticleMessage.VerticalPreview -> MessageArticleVertical(
            title = preview.title,
            text2 = preview.text,
            painter = rememberAsyncImagePainter(preview.imageUri),
            actionId = message.action.text,
            onClick = { dispatchSecondaryAction(onAction, message) },
        )
        is ArticleMessage.HorizontalPreview -> MessageArticleHorizontal(
            title = preview.title,
            painter = rememberAsyncImagePainter(preview.imageUri),
            actionId = message.action.text,
            onClick = { dispatchPrimaryAction(onAction, message) },
        )
    }
}

/**
 * Sends the action's analyticsId to onAction, not the label text that is shown on screen.
 */
private fun dispatchSecondaryAction(
    onAction: (String) -> Unit,
    message: ArticleMessage,
) {
    onAction(message.action.analyticsId)
}

/**
 * Used by the horizontal layout; it sends the same analyticsId as dispatchSecondaryAction.
 */
private fun dispatchPrimaryAction(
    onAction: (String) -> Unit,
    message: ArticleMessage,
) {
    onAction(message.action.analyticsId)
}

/**
 * The card first reserves 24dp on its end, then draws the rounded surface, then pads its content
 * by 12dp.
 */
@Composable
private fun MessageArticleHorizontal(
    title: String,
    painter: Painter,
    actionId: String,
    onClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .padding(end = 24.dp)
            .fillMaxWidth()
            .background(AssistantTheme.colors.surface, RoundedCornerShape(16.dp))
            .padding(12.dp),
    ) {
        // The title and label constraints link to image and button, so they must be given these
        // same references.
        val (titleRef, image, button) = createRefs()
        // A fixed 100x133dp box with Crop fills the box and trims the overflow, so the text column
        // always starts at the same offset.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .width(100.dp)
                .height(133.dp)
                .clip(RoundedCornerShape(12.dp))
                .constrainAs(image, TopStartConstraints),
            contentScale = ContentScale.Crop,
        )
        // Keying remember on both refs keeps one TopEndConstraints instance across recompositions
        // until a ref changes.
        Text(
            text = title,
            modifier = Modifier.constrainAs(titleRef, remember(image, button) { TopEndConstraints(image, button) }),
            color = AssistantTheme.colors.onSurface,
            style = AssistantTheme.typography.body,
        )
        // Modifier order matters here: the 8dp top padding comes before clickable, so the tap area
        // covers the text but not the gap above it.
        Text(
            text = actionId,
            modifier = Modifier
                .constrainAs(button, remember(image) { BottomStartConstraints(image) })
                .padding(top = 8.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                ),
            color = AssistantTheme.colors.accent,
            style = AssistantTheme.typography.body,
        )
    }
}

/**
 * Spaces the title, image, body text and action label 8dp apart.
 */
@Composable
private fun MessageArticleVertical(
    title: String,
    text2: String,
    painter: Painter,
    actionId: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(end = 24.dp)
            .fillMaxWidth()
            .background(AssistantTheme.colors.surface, RoundedCornerShape(16.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = title,
            color = AssistantTheme.colors.onSurface,
            style = AssistantTheme.typography.title,
        )
        // aspectRatio(2f) after fillMaxWidth sets height to width / 2. A 300dp-wide image is 150dp
        // tall, plus 8dp of padding above and below on top of the spacedBy gaps.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth()
                .aspectRatio(2f)
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.FillWidth,
        )
        Text(
            text = text2,
            color = AssistantTheme.colors.onSurface,
            style = AssistantTheme.typography.caption,
        )
        // Only this label is clickable; indication = null removes the ripple.
        Text(
            text = actionId,
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
            color = AssistantTheme.colors.accent,
            style = AssistantTheme.typography.body,
        )
    }
}
