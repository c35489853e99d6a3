/*
 * Lays out a chat screen: a reverse-ordered LazyColumn of messages under an optional top bar, a
 * floating scroll-to-bottom button, and an input layer that slides in at the bottom.
 * ConversationLayout owns the shared state (the list state, the extra bottom padding and the
 * measured input height) and passes it to the private pieces. InputLayer reports how much of
 * itself is showing, which widens the list's bottom padding and lifts the button.
 * rememberIsScrollDownVisible decides when the button appears, and scrollWithCompensation returns
 * the list to index 0 and recomputes the padding. New rows fade in once, tracked by their keys.
 */
package app.conversation.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import app.assistant.theme.AssistantTheme
import app.resources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Floor for the padding set by scrollWithCompensation, and the hidden offset InputLayer uses
 * before it has measured itself.
 */
private val DEFAULT_BOTTOM_PADDING = 96.dp

/**
 * Gap between list rows; scrollWithCompensation also subtracts it from the recomputed padding.
 */
private val COMPENSATION_OFFSET = 4.dp

/**
 * Items are passed oldest first and shown newest at the bottom. itemKey must give each item a
 * stable key, because the same key drives LazyColumn identity and the fade-in bookkeeping. topBar
 * receives whether the list can still scroll forward.
 */
@Composable
fun <T : Any> ConversationLayout(
    topBar: @Composable (canScrollForward: Boolean) -> Unit = {},
    hasLoader: Boolean,
    items: List<T>,
    itemKey: (T) -> Any,
    itemContent: @Composable LazyItemScope.(item: T) -> Unit,
    showInputLayer: Boolean,
    roundedTopInputLayer: Boolean,
    inputContent: @Composable () -> Unit,
) {
    val density: Density = LocalDensity.current
    val listState: LazyListState = rememberLazyListState()
    // Wrapped in derivedStateOf so the top bar recomposes only when the boolean flips, not on
    // every scroll frame.
    val canScrollForward: Boolean by
    remember { derivedStateOf { listState.canScrollForward } }
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Keys that have already been composed once. It survives recomposition, so a row that scrolls
    // out and back does not fade in again.
    val visibleItemKeys: SnapshotStateList<Any> = remember { mutableStateListOf() }
    // Extra bottom content padding beyond the navigation bar inset. The input layer height raises
    // it and scrollWithCompensation resets it.
    val bottomPadding: MutableState<Dp> = remember { mutableStateOf(0.dp) }
    // Currently visible height of the input layer, used only to lift the scroll-down button.
    val compensationPadding: MutableState<Dp> = remember { mutableStateOf(0.dp) }
    val safePadding: Dp = WindowInsets.navigationBars
        .asPaddingValues()
        .calculateBottomPadding()
    // Recomputed from layout info. bottomPadding is read here as a plain value, so a padding
    // change rebuilds the derived state.
    val showScrollDownButton: Boolean =
        rememberIsScrollDownVisible(
            listState,
            showInputLayer,
            compensation = bottomPadding.value,
        )

    // Keyed on the count, so it runs on first composition and whenever an item is added or
    // removed, not when an item's content changes. It auto-scrolls only if the button was hidden
    // when the effect launched, that is, if the user was near the bottom.
    LaunchedEffect(items.size) {
        if (!showScrollDownButton) {
            listState.scrollWithCompensation(
                items = items,
                density = density,
                showInputLayer = showInputLayer,
                currentCompensation = bottomPadding.value,
            ) { bottomPadding.value = it }
        }
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(AssistantTheme.colors.background),
    ) {
        Column(Modifier.fillMaxSize()) {
            topBar(canScrollForward)
            // reverseLayout puts index 0 at the bottom edge, so the newest item and the loader sit
            // nearest the input layer. The bottom content padding keeps them clear of the
            // navigation bar and the overlaid layer.
            LazyColumn(
                modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
                state = listState,
                contentPadding = PaddingValues(
                    top = 16.dp,
                    bottom = safePadding + bottomPadding.value,
                ),
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(COMPENSATION_OFFSET),
            ) {
                buildConversationList(
                    showLoader = hasLoader,
                    items = items,
                    itemKey = itemKey,
                    visibleItemKeys = visibleItemKeys,
                    itemContent = itemContent,
                )
            }
        }
        // Drawn over the list and lifted by the input layer's visible height, but never by less
        // than 24dp above the navigation bar.
        ScrollDownButton(
            isVisible = showScrollDownButton,
            backgroundColor = AssistantTheme.colors.surface,
            borderColor = AssistantTheme.colors.outline,
            iconTint = AssistantTheme.colors.onSurface,
            onClick = {
                coroutineScope.launch {
                    listState.scrollWithCompensation(
                        items = items,
                        density = density,
                        showInputLayer = showInputLayer,
                        currentCompensation = bottomPadding.value,
                        onCompensatedPaddingChanged = { padding -> bottomPadding.value = padding },
                    )
                }
            },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = -compensationPadding.value.coerceAtLeast(24.dp + safePadding)),
        )
        // Overlays the bottom of the Box instead of taking space in the Column, so the list relies
        // on bottomPadding to keep its last rows uncovered.
        InputLayer(
            showInputLayer = showInputLayer,
            isRoundedTop = roundedTopInputLayer,
            modifier = Modifier.align(Alignment.BottomCenter),
            onHeightChanged = { height ->
                compensationPadding.value = height
                if (showInputLayer) {
                    // The navigation inset is already in the list's content padding, so only the
                    // part of the layer above it counts. Padding is only raised here: a 120dp
                    // height with a 24dp inset gives 96dp, and a later 80dp height leaves 96dp in
                    // place.
                    val compensation: Dp = (height - safePadding).coerceAtLeast(0.dp)
                    bottomPadding.value = max(bottomPadding.value, compensation)
                }
            },
            content = inputContent,
        )
    }
}

/**
 * Emits the optional loader first, so with reverseLayout it becomes index 0 at the very bottom.
 * The items follow reversed, so the last element of items sits just above the loader.
 */
private fun <T> LazyListScope.buildConversationList(
    showLoader: Boolean,
    items: List<T>,
    itemKey: (item: T) -> Any,
    visibleItemKeys: SnapshotStateList<Any>,
    itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) {
    if (showLoader) {
        item(key = "loader") { ConversationLoader() }
    }

    items(items.reversed(), key = { item -> itemKey(item) }) { item: T ->
        val key: Any = itemKey(item)
        // On the first composition of a key it is absent, so the row starts transparent. The
        // effect then records the key, the next composition sees isNew false, and ConversationItem
        // animates alpha up to 1.
        val isNew: Boolean = !visibleItemKeys.contains(key)
        if (isNew) LaunchedEffect(key) { visibleItemKeys.add(key) }
        ConversationItem(isNew = isNew) { itemContent(item) }
    }
}

/**
 * Draws content in a full-width box that slides down off the bottom edge over 300ms when hidden
 * and back up when shown. Through onHeightChanged it reports how much of its measured height is
 * currently showing, from 0 while hidden to the full height when shown.
 */
@Composable
private fun InputLayer(
    showInputLayer: Boolean,
    isRoundedTop: Boolean,
    modifier: Modifier = Modifier,
    onHeightChanged: (Dp) -> Unit = {},
    content: @Composable () -> Unit,
) {
    val density: Density = LocalDensity.current
    val transition: Transition<Boolean> =
        updateTransition(targetState = showInputLayer, label = "InputLayerTransition")
    // Last measured height in pixels, including the top padding, since onSizeChanged comes before
    // padding in the chain. It is kept after the box leaves composition, so the next show animates
    // over the same distance.
    val heightPx: MutableIntState = remember { mutableIntStateOf(0) }

    // Offset that slides the layer down by its measured height while hidden
    val height: Int by
        transition.animateInt(
            transitionSpec = {
                tween(
                    durationMillis = 300,
                    easing = FastOutSlowInEasing,
                )
            },
            label = "IntAnimation",
            targetValueByState = { isVisible: Boolean ->
                when {
                    isVisible -> 0
                    // Before the first measurement the hidden offset falls back to
                    // DEFAULT_BOTTOM_PADDING in pixels.
                    heightPx.intValue > 0 -> heightPx.intValue
                    else -> with(density) { DEFAULT_BOTTOM_PADDING.roundToPx() }
                }
            },
        )

    // Part of the layer that is currently shown above the bottom edge
    val bottomPadding: Int = (heightPx.intValue - height).coerceAtLeast(0)
    // Reruns whenever the visible part changes, so the caller gets a new Dp value on each
    // animation frame. For example, a measured 300px at density 2 with a 100px offset reports
    // 100dp.
    LaunchedEffect(bottomPadding) { onHeightChanged(with(density) { bottomPadding.toDp() }) }
    // Keeps the layer composed during the hide animation and drops it once the transition settles
    // on hidden.
    if (showInputLayer || transition.currentState || transition.isRunning) {
        Box(
            modifier
                .fillMaxWidth()
                .offset(y = with(density) { height.toDp() })
                .onSizeChanged { size -> heightPx.intValue = size.height }
                .padding(top = if (isRoundedTop) 32.dp else 16.dp),
        ) {
            // This variant wraps content in a surface-colored box casting a 16dp shadow, inside
            // 32dp of top padding instead of 16dp.
            if (isRoundedTop) {
                Box(
                    Modifier.fillMaxWidth()
                        .graphicsLayer {
                            shadowElevation = 16.dp.toPx()
                            shape = RectangleShape
                        }
                        .background(
                            color = AssistantTheme.colors.surface,
                            shape = RectangleShape
                        )
                ) { content() }
            } else content()
        }
    }
}

/**
 * With isNew true on first composition, the content fades from 0 to 1 over 500ms. A row that
 * starts with isNew false is opaque at once, since animateFloatAsState starts at its first target.
 */
@Composable
private fun LazyItemScope.ConversationItem(isNew: Boolean, content: @Composable LazyItemScope.() -> Unit) {
    val alpha: Float by
        animateFloatAsState(
            targetValue = if (isNew) 0f else 1f,
            animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
        )
    Box(Modifier.fillMaxWidth().alpha(alpha)) { content() }
}

/**
 * A 36dp circular icon button that fades in and out over 300ms, with bottomSpacing of empty space
 * below it.
 */
@Composable
private fun ScrollDownButton(
    isVisible: Boolean,
    backgroundColor: Color,
    borderColor: Color,
    iconTint: Color,
    onClick: () -> Unit,
    bottomSpacing: Dp = 8.dp,
    modifier: Modifier = Modifier,
) {
    val buttonAlpha: Float by
        animateFloatAsState(
            targetValue = if (isVisible) 1f else 0f,
            animationSpec = tween(300),
            label = "ScrollDownButtonAlpha",
        )
    Column(modifier.graphicsLayer { alpha = buttonAlpha }) {
        Box(
            Modifier.fillMaxWidth().heightIn(min = 36.dp),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                Modifier
                    .size(36.dp)
                    .shadow(elevation = 4.dp, shape = CircleShape, clip = false)
                    .background(backgroundColor, CircleShape)
                    .border(0.5.dp, borderColor, CircleShape)
                    .clip(CircleShape)
                    .then(
                        if (isVisible) {
                            // The click handler is attached only while visible, so the transparent
                            // button does not take taps meant for the list.
                            Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = true),
                                onClick = onClick,
                            )
                        } else {
                            Modifier
                        },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_scroll_down),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().padding(6.dp),
                    tint = iconTint,
                )
            }
        }
        Spacer(Modifier.fillMaxWidth().height(bottomSpacing))
    }
}

/**
 * Returns true when the list has moved far enough from index 0 to show the button. Its inputs are
 * converted to pixels once per density and value, and the derived state is rebuilt when any of
 * them changes.
 */
@Composable
private fun rememberIsScrollDownVisible(
    listState: LazyListState,
    showInputLayer: Boolean,
    minDistance: Dp = 16.dp,
    compensation: Dp,
): Boolean {
    val density: Density = LocalDensity.current
    val minDistancePx: Int = remember(density, minDistance) { with(density) { minDistance.roundToPx() } }
    val compensationPx: Int = remember(density, compensation) { with(density) { compensation.roundToPx() } }
    return remember(listState, minDistancePx, compensationPx, showInputLayer) {
            derivedStateOf {
                val layoutInfo: LazyListLayoutInfo = listState.layoutInfo
                // An empty list, or one that fits without scrolling, never shows the button.
                if (layoutInfo.totalItemsCount == 0) return@derivedStateOf false
                val canScroll: Boolean = listState.canScrollForward || listState.canScrollBackward
                if (!canScroll) return@derivedStateOf false
                val firstItem: LazyListItemInfo? =
                    layoutInfo.visibleItemsInfo.firstOrNull { item -> item.index == 0 }
                // Index 0 is scrolled out of view entirely, so the button is shown.
                if (firstItem == null) return@derivedStateOf true
                if (showInputLayer) {
                    // Here the bottom item must be beyond the viewport above the layer, plus
                    // minDistance and half its own size. With viewportEndOffset 1600, compensation
                    // 80px, minDistance 32px and a 200px item, the button shows once offset drops
                    // below -1652.
                    val availableViewport: Int =
                        (listState.layoutInfo.viewportEndOffset - compensationPx).coerceAtLeast(0)
                    val half: Float = firstItem.size / 2f
                    firstItem.offset + (availableViewport + minDistancePx + half) < 0f
                } else {
                    // For example, with compensation 80px and minDistance 32px, an offset of -100
                    // gives 12 and keeps the button hidden, while -150 gives -38 and shows it.
                    firstItem.offset + compensationPx + minDistancePx < 0
                }
            }
        }
        .value
}

/**
 * Brings index 0 (the newest item or the loader) to the bottom edge. When the input layer is
 * hidden it also recomputes the extra bottom padding as the current padding minus that item's
 * height.
 */
private suspend fun <T> LazyListState.scrollWithCompensation(
    items: List<T>,
    density: Density,
    showInputLayer: Boolean,
    currentCompensation: Dp,
    onCompensatedPaddingChanged: (Dp) -> Unit,
) {
    if (items.isEmpty()) return
    if (showInputLayer) {
        // With the input layer shown, the padding is left to InputLayer's height reports.
        scrollToItem(0, 0)
        return
    }

    val firstItem: LazyListItemInfo? =
        layoutInfo.visibleItemsInfo.firstOrNull { item -> item.index == 0 }
    val itemHeight: Int = firstItem?.size ?: 0
    // Index 0 is not laid out or has zero height, so there is nothing to subtract; jump there and
    // reset the padding to the default.
    if (itemHeight == 0) {
        scrollToItem(0, 0)
        onCompensatedPaddingChanged(DEFAULT_BOTTOM_PADDING)
        return
    }

    val compensationPx: Float = with(density) { currentCompensation.toPx() }
    // At density 2, a padding of 200dp (400px) and a 100px item give 150dp minus 4dp, so 146dp; a
    // 300px item gives 46dp.
    val newBottomPadding: Dp =
        with(density) { (compensationPx - itemHeight).coerceAtLeast(0f).toDp() } -
                COMPENSATION_OFFSET

    // Floored at DEFAULT_BOTTOM_PADDING, so the 46dp case reports 96dp.
    onCompensatedPaddingChanged(newBottomPadding.coerceAtLeast(DEFAULT_BOTTOM_PADDING))
    // Only a padding larger than the default is animated: 146dp animates, while 46dp jumps.
    if (newBottomPadding <= DEFAULT_BOTTOM_PADDING) {
        scrollToItem(0, 0)
    } else {
        animateScrollToItem(0, 0)
    }
}
