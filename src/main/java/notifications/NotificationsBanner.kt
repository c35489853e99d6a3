/*
 * Shows a card that asks the user to allow notifications and opens NotificationPermissionsActivity
 * when it is tapped. notificationsBanner adapts the card to the BannerComposable interface, and
 * its Render draws NotificationsBanner with the modifier captured when the object was created.
 * NotificationsBanner reads the Context during composition and hands the card a click action that
 * starts the permission activity. Inside the card, the message is a string resource parsed as
 * HTML. Tapping a link in that text calls the same action as tapping the card.
 */
package notifications

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import banner.cache.Banner
import banner.ui.BannerComposable
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.permission.ui.NotificationPermissionsActivity
import app.theme2.CloverTheme

/**
 * A new object is created on each call, and it keeps the given modifier for every Render.
 */
fun notificationsBanner(modifier: Modifier): BannerComposable {
    return object : BannerComposable {
        @Composable
        override fun Render(banner: Banner, onClose: (Boolean) -> Unit) {
            // The text comes only from resources, and neither the banner nor onClose is read here.
            NotificationsBanner(modifier)
        }
    }
}

@Composable
fun NotificationsBanner(modifier: Modifier) {
    // LocalContext can only be read during composition, so the context is captured here for the
    // click lambda that runs later.
    val context = LocalContext.current
    NotificationsBannerCard(modifier) {
        launchNotificationPermissions(context)
    }
}

@Composable
private fun NotificationsBannerCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = ::doNothing
) {
    // Read inside composition so that the localized HTML, including its link markup, reaches
    // fromHtml below.
    val bannerText = stringResource(R.string.settings_notifications_permission)
    // The disabled colors repeat the enabled ones, so the card would look the same if it were
    // disabled.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = CloverTheme.shapes.card,
        colors = CardColors(
            containerColor = CloverTheme.colors.cardBackground,
            contentColor = CloverTheme.colors.cardContent,
            disabledContentColor = CloverTheme.colors.cardContent,
            disabledContainerColor = CloverTheme.colors.cardBackground,
        ),
        border = BorderStroke(1.dp, CloverTheme.colors.cardBorder),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 20.dp
                )
        ) {
            // The null content description leaves the icon to be treated as decorative, and the
            // text beside it carries the message.
            Icon(
                painter = painterResource(R.drawable.ic_no_permission),
                contentDescription = null,
                tint = CloverTheme.colors.cardContent
            )
            Text(
                // Links inside the HTML text trigger the same action as the card itself
                text = AnnotatedString.fromHtml(
                    htmlString = bannerText,
                    linkStyles = TextLinkStyles(
                        style = SpanStyle(
                            color = CloverTheme.colors.link,
                            fontStyle = FontStyle.Normal,
                            textDecoration = TextDecoration.Underline
                        )
                    ),
                    linkInteractionListener = {
                        onClick()
                    }
                ),
                color = CloverTheme.colors.cardContent,
                textAlign = TextAlign.Start,
                style = CloverTheme.typography.body,
                modifier = Modifier.padding(start = 16.dp)
            )
        }
    }
}

/**
 * Starts the activity with the intent from newIntent, using the context captured during
 * composition.
 */
private fun launchNotificationPermissions(context: Context) {
    context.startActivity(NotificationPermissionsActivity.newIntent(context))
}

/**
 * Default click action for NotificationsBannerCard, so the card can be shown without an action
 * attached.
 */
private fun doNothing() {
    // default
}
