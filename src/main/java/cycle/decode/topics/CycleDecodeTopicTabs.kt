/*
 * Draws a tab strip that holds no selection of its own. The caller passes the current topic in as
 * selectedTopic and receives taps through onTopicSelected, so a highlight changes only after the
 * caller updates selectedTopic. Each CycleDecodeTopic entry supplies both the topic a tab reports
 * and the string resource shown as its label.
 */
package cycle.decode.topics

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixnenex.CycleDecodeTopic
import app.theme2.CloverThemeAccessor
import cycle.decode.Topic

/**
 * One tab per topic, in CycleDecodeTopic order, scrolling sideways. The selected topic's tab is
 * filled; a tap on any tab hands its topic to onTopicSelected.
 */
@Composable
fun topicTabs(
    modifier: Modifier = Modifier,
    selectedTopic: Topic,
    onTopicSelected: (Topic) -> Unit
) {
    val colors = CloverThemeAccessor.colors
    // The padding comes after horizontalScroll, so it is part of the scrolled content: the first
    // tab starts 16dp in and the inset scrolls away with it. rememberScrollState keeps the scroll
    // position across recompositions.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(PaddingValues(horizontal = 16.dp)),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A tab is selected when its topic equals selectedTopic. If no entry matches, no tab is
        // filled, and if several entries share a topic, all of them are filled.
        CycleDecodeTopic.entries.forEach { tab ->
            val isSelected = tab.topic == selectedTopic
            // The clip comes first, so the fill takes the rounded shape. Clickable comes before
            // the padding, so the whole padded pill is tappable.
            Box(
                modifier = Modifier
                    .clip(CloverThemeAccessor.shapes.large)
                    .background(if (isSelected) colors.textPrimary else colors.surface)
                    .clickable { onTopicSelected(tab.topic) }
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                // The label swaps colors with its background, so a selected tab shows
                // surface-colored text on a textPrimary fill.
                Text(
                    text = stringResource(tab.tabRes),
                    color = if (isSelected) colors.surface else colors.textPrimary,
                    style = CloverThemeAccessor.typography.subtitle
                )
            }
        }
    }
}
