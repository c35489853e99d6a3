/*
 * Renders a disclaimer message as a rounded card in one of two layouts, chosen by the message's
 * layout value. MessageDisclaimer only dispatches on that value and passes the title and text to a
 * private composable for the layout. Both layouts share the same outer card: a 16dp-rounded
 * surfaceContainer fill, a 24dp gap on the end side and 12/12/12/8dp inner padding. Both also use
 * a bordered 12dp-rounded inner box and the same 20dp disclaimer icon. They differ in which string
 * sits inside the bordered box and which becomes the small secondary caption. All colours and type
 * styles are read from AssistantTheme.
 */
package app.conversation.message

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
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.assistant.theme.AssistantTheme
import app.message.DisclaimerMessage
import app.resources.R

/**
 * With no else branch, a new DisclaimerMessage.Layout2 value needs its own branch here.
 */
@Composable
fun MessageDisclaimer(message: DisclaimerMessage) {
    when(message.layout){
        DisclaimerMessage.Layout2.REGULAR -> {
            MessageDisclaimerRegular(message.title, message.text)
        }
        DisclaimerMessage.Layout2.INVERTED -> {
            MessageDisclaimerInverted(message.title, message.text)
        }
    }
}
@Composable
private fun MessageDisclaimerInverted(title: String, text: String) {
    // Modifier order sets the spacing: the first padding comes before background, so the 24dp end
    // gap stays outside the painted card. The last padding comes after it and insets the content
    // inside the fill.
    Column (
        modifier = Modifier
            .padding(end = 24.dp)
            .fillMaxWidth()
            .background(
                color = AssistantTheme.colors.surfaceContainer,
                RoundedCornerShape(
                    corner = CornerSize(16.dp)
                )
            )
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        // The border and the background use the same 12dp shape, so the outline follows the fill's
        // edge exactly. The padding(8.dp) at the end keeps the text 8dp inside that outline.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = AssistantTheme.colors.outline,
                    shape = RoundedCornerShape(corner = CornerSize(12.dp))
                )
                .background(
                    color = AssistantTheme.colors.surface,
                    shape = RoundedCornerShape(corner = CornerSize(12.dp))
                )
                .padding(8.dp),
            color = AssistantTheme.colors.textPrimary,
            style = AssistantTheme.typography.body,
        )
        // Separates the bordered text box from the icon-and-title row below it.
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // A null contentDescription leaves the icon out of accessibility output. The padding
            // comes before size, so the icon takes 24dp of layout while drawing at 20dp.
            Image(
                painter = painterResource(R.drawable.ic_disclaimer),
                contentDescription = null,
                modifier = Modifier
                    .padding(2.dp)
                    .size(20.dp)
            )
            // fillMaxWidth takes the row width left after the 24dp icon and the 8dp gap.
            // align(CenterVertically) overrides the row's Top alignment for this child only, so a
            // one-line title sits centred against the icon.
            Text(
                text = title,
                modifier =  Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically),
                color = AssistantTheme.colors.textSecondary,
                style = AssistantTheme.typography.caption.copy(
                    fontWeight = FontWeight.ExtraLight,
                    letterSpacing = 0.4.sp
                ),
            )
        }
        // Together with the column's 8dp bottom padding, this leaves a 16dp gap below the caption
        // inside the card.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Puts the icon and title in the bordered box as primary body text, and shows the text beneath it
 * as a caption.
 */
@Composable
private fun MessageDisclaimerRegular(title: String, text: String) {
    Column (
        modifier = Modifier
            .padding(end = 24.dp)
            .fillMaxWidth()
            .background(
                color = AssistantTheme.colors.surfaceContainer,
                RoundedCornerShape(corner = CornerSize(16.dp))
            )
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = AssistantTheme.colors.outline,
                    shape = RoundedCornerShape(corner = CornerSize(12.dp))
                )
                .background(
                    color = AssistantTheme.colors.surface,
                    shape = RoundedCornerShape(corner = CornerSize(12.dp))
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.drawable.ic_disclaimer),
                contentDescription = null,
                modifier = Modifier
                    .padding(2.dp)
                    .size(20.dp)
            )
            // Uses textPrimary with the body style, so here the title reads as the heading. In the
            // inverted layout the title is shown as a caption instead.
            Text(
                text = title,
                modifier =  Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically),
                color = AssistantTheme.colors.textPrimary,
                style = AssistantTheme.typography.body
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Uses the same ExtraLight caption style with 0.4sp letter spacing that the inverted
        // layout gives the title. Each layout keeps exactly one string in this style.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth(),
            color = AssistantTheme.colors.textSecondary,
            style = AssistantTheme.typography.caption.copy(
                fontWeight = FontWeight.ExtraLight,
                letterSpacing = 0.4.sp
            ),
        )
        // Matches the inverted layout's closing spacer, so both cards end with the same 16dp
        // bottom gap.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
