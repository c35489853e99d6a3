/*
 * Draws a fixed error card with an icon beside a title and a subtitle. It takes no parameters and
 * holds no state. Its colours and text styles come from AssistantTheme, and its text comes from
 * AssistantResources.
 */
package app.conversation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.assistant.theme.AssistantTheme
import app.conversation.R
import assistant.strings.AssistantResources

@Composable
fun ConversationError() {
    // Modifier order sets the layout. Navigation-bar padding and the first 16dp padding act as an
    // outer margin outside the rounded background. The second 16dp padding insets the content
    // inside that background.
    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(16.dp)
            .fillMaxWidth()
            .background(AssistantTheme.colors.loadingWheel, RoundedCornerShape(16.dp))
            .padding(16.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription leaves the icon unlabelled for accessibility services, so
            // the two texts carry the message.
            Image(
                painter = painterResource(R.drawable.round_supervisor_account_24),
                contentDescription = null,
            )
            Column {
                Text(
                    text = AssistantResources.strings.msgErrorTitle,
                    style = AssistantTheme.typography.title,
                    color = AssistantTheme.colors.titleText,
                    lineHeight = 24.sp,
                )
                // The 4dp gap separates the title from the subtitle.
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = AssistantResources.strings.msgErrorSubtitle,
                    style = AssistantTheme.typography.body,
                    color = AssistantTheme.colors.secondaryText,
                    lineHeight = 20.sp,
                )
            }
        }
    }
}
