/*
 * Draws one account row for both the Compose list and the older View list: the logo, the title and
 * the service badges, laid left to right in one Row with even spacing.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import ru.evtatia.sdk.auth.api.account.model.Service
import theme.AppTheme

/**
 * One account of a list: its round logo, its title and the logos of the services it is used in.
 * Without [onSelected] the row is not clickable.
 */
@Composable
fun AccountListItem(
    title: String,
    logoUrl: String?,
    services: List<Service>,
    onSelected: (() -> Unit)? = null,
) {
    // The clickable modifier is added only when onSelected is set, so a row without it gets no
    // click handling; heightIn sets a minimum row height, not a fixed one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onSelected != null) Modifier.clickable(onClick = onSelected) else Modifier)
            .heightIn(min = AppTheme.dimens.largeItemMinHeight)
            .padding(horizontal = AppTheme.dimens.horizontalSpacing),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
    ) {
        // Until the logo has loaded, or when there is none, the placeholder is shown.
        SubcomposeAsyncImage(
            model = logoUrl,
            contentDescription = null,
            content = serviceIconContent,
        )
        // weight(1f) gives the title all the width the logo and badges leave, so a long title is
        // cut to one line with an ellipsis instead of pushing the badges off the end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Draws one round, cropped badge per service, in list order; an empty list draws none,
        // which is how UserAccountItem hides services.
        services.forEach { service ->
            AsyncImage(
                model = service.logoUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(AppTheme.dimens.badgeIconSize)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
