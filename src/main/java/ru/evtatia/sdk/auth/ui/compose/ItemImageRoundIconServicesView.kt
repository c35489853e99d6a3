/*
 * Draws a list row with a title at the start, then a value and a cluster of overlapping round
 * service logos at the end. The whole row is clickable, and `enabled` gates the click and fades
 * the value and logos to 30% opacity. After the first layout pass, the inner row's measured width
 * is stored in remembered state, which caps the logo cluster at half that width. Logos load from
 * URLs through Coil's `AsyncImage` and are stacked in one Box with growing offsets.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import ru.evtatia.sdk.auth.api.account.model.Service

import theme.YooTheme

/** The row's title, at the start of the row. */
@Composable
private fun ItemLeadingContent(title: String) {
    Text(
        text = title,
        color = YooTheme.colors.text.primary,
        style = YooTheme.typography.body,
        maxLines = 1,
    )
}

@Composable
internal fun ItemImageRoundIconServicesView(
    title: String,
    value: String,
    services: List<Service>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The test tag lets UI tests find the row. The click target is laid out before the start
    // padding, so the ripple covers the row's full width. The minimum height is `heightXL`.
    Row(
        modifier = modifier
            .testTag("ListItem.root")
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = enabled,
                onClick = onClick
            )
            .padding(
                start = YooTheme.dimens.spaceM
            )
            .heightIn(min = YooTheme.dimens.heightXL),
        verticalAlignment = Alignment.CenterVertically
    ) {

        ItemLeadingContent(title)

        // The Box takes all the width left after the title, and the value and logos are laid out
        // inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = YooTheme.dimens.heightXL)
        ) {

            // Starts at `Float.MAX_VALUE`, so there is no cap until the first layout reports a
            // width. Each later write is a state change, which recomposes the logos with the new
            // cap.
            var maxServicesWidth by remember { mutableStateOf(Float.MAX_VALUE) }
            // This is a pixels-per-dp factor, used below to turn the measured pixel width into dp.
            val density = LocalDensity.current.density

            Row(
                modifier = Modifier
                    .padding(
                        end = YooTheme.dimens.spaceM
                    )
                    .fillMaxWidth()
                    // The services icons may take at most half of the row width
                    .onGloballyPositioned { maxServicesWidth = it.size.width * 0.5f / density }
                    .align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The value fills the space the logos leave and is ellipsized when too long.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .alpha(if (enabled) 1f else 0.3f),
                    text = value,
                    color = YooTheme.colors.text.primary,
                    style = YooTheme.typography.body,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // The logo Box is top-aligned at `heightM` height, capped to `maxServicesWidth`
                // dp, with `spaceS` of start padding.
                Box(
                    modifier = Modifier
                        .height(YooTheme.dimens.heightM)
                        .alpha(if (enabled) 1f else 0.3f)
                        .widthIn(max = maxServicesWidth.dp)
                        .padding(
                            start = YooTheme.dimens.spaceS
                        )
                        .align(Alignment.Top),
                    contentAlignment = Alignment.Center
                ) {

                    // Logos are drawn in reverse, and each one's end padding grows with its index.
                    // With services A, B, C the order is C (no padding), B (`spaceXXS`), A (2 ×
                    // `spaceXXS`). Each later logo sits further toward the start and is drawn on
                    // top, so the first service ends up uppermost.
                    services.reversed().forEachIndexed { index, service ->
                        AsyncImage(
                            model = service.logoUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = YooTheme.dimens.spaceXXS * index)
                                .size(YooTheme.dimens.imageSizeS)
                                .clip(CircleShape),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    }
}
