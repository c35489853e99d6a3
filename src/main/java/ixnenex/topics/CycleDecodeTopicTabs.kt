/*
 * A horizontal row of topic tabs, one per Topic entry. Each label comes from the topic's
 * CycleDecodeTopic entry, the selected tab is filled with the accent color, and a tap reports its
 * topic. When the selection changes, an effect scrolls the row so that the selected tab is fully
 * in view.
 */
package ixnenex.topics

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixnenex.CycleDecodeTopic
import app.theme2.CloverThemeAccessor
import cycle.decode.Topic

/**
 * The caller owns the selection: a tap only calls onTopicSelected, so the highlight moves only
 * when a changed selectedTopic is passed back in.
 */
@Composable
fun CycleDecodeTopicTabs(
  modifier: Modifier = Modifier,
  selectedTopic: Topic?,
  onTopicSelected: (Topic) -> Unit,
) {
  // Enum declaration order sets the tab order and the indices used for scrolling.
  val topics = Topic.entries
  val selectedIndex = topics.indexOf(selectedTopic)
  // The state is remembered across recompositions, so the scroll position survives them while the
  // effect below reads and moves it.
  val lazyListState = rememberLazyListState()

  // Scroll to the selected tab only when it is not fully visible.
  LaunchedEffect(selectedIndex) {
    // A null selectedTopic gives index -1 from indexOf, so nothing is scrolled when no tab is
    // selected.
    if (selectedIndex < 0) return@LaunchedEffect

    val layoutInfo = lazyListState.layoutInfo
    val selectedItemInfo = layoutInfo.visibleItemsInfo.firstOrNull { item -> item.index == selectedIndex }
    // A tab missing from visibleItemsInfo, or clipped at either viewport edge, counts as hidden
    // and triggers a scroll.
    val isSelectedItemVisible = selectedItemInfo?.offset?.let { offset ->
      offset >= layoutInfo.viewportStartOffset &&
        offset + selectedItemInfo.size <= layoutInfo.viewportEndOffset
    } ?: false

    if (!isSelectedItemVisible) {
      // A new selectedIndex restarts the effect and cancels any animation still running for the
      // previous selection. The scroll brings the tab to the row's start as far as the list can
      // scroll.
      lazyListState.animateScrollToItem(index = selectedIndex)
    }
  }

  LazyRow(
    state = lazyListState,
    modifier = modifier.fillMaxWidth(),
    contentPadding = PaddingValues(horizontal = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    topicTabs(
      topics = topics,
      selectedTopic = selectedTopic,
      onTopicSelected = onTopicSelected,
    )
  }
}

private fun LazyListScope.topicTabs(
  topics: List<Topic>,
  selectedTopic: Topic?,
  onTopicSelected: (Topic) -> Unit,
) {
  // Every tab reports the same content type, null, so all tabs are treated alike for reuse.
  items(
    count = topics.size,
    contentType = { null },
  ) { topicIndex ->
    val topic = topics[topicIndex]
    // The label is the tabRes string of the CycleDecodeTopic entry found for this topic.
    val tabLabel = stringResource(CycleDecodeTopic.findByTopic(topic).tabRes)
    // With a null selection this comparison is false for every tab, so no tab is highlighted.
    val isSelected = topic == selectedTopic

    TopicTab(
      label = tabLabel,
      selected = isSelected,
      onClick = { onTopicSelected(topic) },
    )
  }
}

@Composable
private fun TopicTab(
  modifier: Modifier = Modifier,
  label: String,
  selected: Boolean,
  onClick: () -> Unit,
) {
  val colors = CloverThemeAccessor.colors

  // Modifier order matters here. Clipping before the background rounds the fill into a 48 dp pill.
  // Placing clickable after the clip keeps the ripple inside the pill. Padding comes last, so the
  // padded space also responds to taps.
  Box(
    modifier = modifier
      .clip(RoundedCornerShape(48.dp))
      .background(if (selected) colors.accent else colors.c1.copy(alpha = 0.1f))
      .clickable(onClick = onClick)
      .padding(horizontal = 12.dp, vertical = 6.dp),
    contentAlignment = Alignment.Center,
  ) {
    // The text color follows the selection the same way the background does: c6 on the accent
    // fill, and c2 on the 10% c1 fill.
    Text(
      text = label,
      style = CloverThemeAccessor.typography.label,
      color = if (selected) colors.c6 else colors.c2,
    )
  }
}
