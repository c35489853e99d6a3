/*
 * Lays out a chat-style conversation: a bottom-anchored, reverse-ordered lazy list with an
 * optional loader, an input area that slides in and out at the bottom, and a floating scroll-down
 * button. ConversationLayout owns the shared state: the list state, the reported input height and
 * a bottom padding (compensatedPadding) that keeps the newest item clear of the input. InputLayer
 * reports its on-screen height, which raises that padding and lifts the button.
 * rememberIsScrollDownVisible derives from the list layout whether the button shows.
 * scrollWithCompensation scrolls to index 0 and resets the padding, both when the item count
 * changes while the button is hidden and when the button is tapped.
 */
package conversation.ui

import androidx.compose.animation.core.LinearOutSlowInEasing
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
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
import kotlinx.coroutines.launch
import resources.R
import theme.AppTheme

/**
 * Items arrive in the given order and are shown reversed, so the last element of items becomes
 * list index 0 at the bottom of the reverse layout. header receives whether the list can still
 * scroll toward higher indices, which reverseLayout places above.
 */
@Composable
public fun <T> ConversationLayout(
    header: @Composable (Boolean) -> Unit = {},
    showLoader: Boolean,
    items: List<T>,
    itemKey: (T) -> Any,
    itemContent: @Composable LazyItemScope.(T) -> Unit,
    inputVisible: Boolean,
    isExpanded: Boolean,
    inputContent: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val listState = rememberLazyListState()
    val canScrollForward by remember { derivedStateOf { listState.canScrollForward } }
    val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val coroutineScope = rememberCoroutineScope()
    // Keys of items that were already shown; new items fade in once
    val shownKeys = remember { mutableStateListOf<Any>() }
    // Extra bottom content padding in dp. InputLayer only ever raises it, and only while the input
    // is visible; scrollWithCompensation replaces it with a value of at least MaxPadding.
    var compensatedPadding by remember { mutableStateOf(0.dp) }
    // Height of the input still on screen, as last reported by InputLayer; used to lift the
    // scroll-down button above the input.
    var inputHeight by remember { mutableStateOf(0.dp) }

    val isScrollDownButtonVisible = rememberIsScrollDownVisible(
        state = listState,
        visible = inputVisible,
        extra = compensatedPadding
    )

    // Runs whenever the item count changes, including the first composition. It auto-scrolls only
    // when the scroll-down button is hidden, that is when the user is near the bottom, so reading
    // older items is not interrupted. The flag is the value from the composition that launched the
    // effect.
    LaunchedEffect(items.size) {
        if (!isScrollDownButtonVisible) {
            listState.scrollWithCompensation(
                items = items,
                density = density,
                inputVisible = inputVisible,
                currentCompensation = compensatedPadding,
                onCompensatedPaddingChanged = { compensatedPadding = it }
            )
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background.main)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            header(canScrollForward)

            // The bottom padding is the navigation bar inset plus compensatedPadding, so growing
            // the compensation pushes the bottom items up above the input.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                state = listState,
                contentPadding = PaddingValues(top = 16.dp, bottom = bottomInset + compensatedPadding),
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(MinPadding)
            ) {
                if (showLoader) {
                    // Declared first, the loader takes index 0 and so sits at the bottom of the
                    // reverse layout; while it is shown, scrolls to index 0 target it.
                    item(key = "loader") {
                        CircularProgressIndicator()
                    }
                }

                items(items.reversed(), key = { itemKey(it) }) { item ->
                    val key = itemKey(item)
                    // An item counts as new until the effect below records its key after its first
                    // composition; the next recomposition sees it as shown, which starts its
                    // fade-in. Keys are never removed, so an item that comes back with a known key
                    // appears without fading.
                    val isNew = key !in shownKeys
                    if (isNew) {
                        LaunchedEffect(key) { shownKeys.add(key) }
                    }
                    ConversationItem(isNew = isNew) {
                        itemContent(item)
                    }
                }
            }
        }

        // The button is lifted by whichever is larger: the input's on-screen height, or 24dp above
        // the navigation bar. For example, with a 48dp inset and the input hidden (height 0), the
        // lift is 72dp.
        ScrollDownButton(
            isVisible = isScrollDownButtonVisible,
            backgroundColor = AppTheme.colors.surface.background,
            borderColor = AppTheme.colors.border.primary,
            iconTint = AppTheme.colors.icon.tint,
            onClick = {
                coroutineScope.launch {
                    listState.scrollWithCompensation(
                        items = items,
                        density = density,
                        inputVisible = inputVisible,
                        currentCompensation = compensatedPadding,
                        onCompensatedPaddingChanged = { compensatedPadding = it }
                    )
                }
            },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = -(inputHeight.coerceAtLeast(24.dp + bottomInset)))
        )

        InputLayer(
            inputVisible = inputVisible,
            isExpanded = isExpanded,
            modifier = Modifier.align(Alignment.BottomCenter),
            onInputPaddingChanged = { height ->
                inputHeight = height
                if (inputVisible) {
                    // Only the part of the input above the navigation bar needs extra padding,
                    // since the inset is already in contentPadding. max means the padding never
                    // shrinks here: an input of 120dp over a 48dp inset asks for 72dp, and a later
                    // smaller height leaves 72dp in place.
                    val requiredPadding = (height - bottomInset).coerceAtLeast(0.dp)
                    compensatedPadding = max(compensatedPadding, requiredPadding)
                }
            },
            content = inputContent
        )
    }
}

@Composable
private fun LazyItemScope.ConversationItem(
    isNew: Boolean,
    content: @Composable LazyItemScope.() -> Unit
) {
    // animateFloatAsState starts at its first target, so a new item begins at alpha 0 and fades to
    // 1 over 500ms once its key is recorded and isNew turns false; items composed as already shown
    // start and stay at 1.
    val itemAlpha by animateFloatAsState(
        targetValue = if (isNew) 0f else 1f,
        animationSpec = tween(durationMillis = 500, easing = LinearOutSlowInEasing)
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(itemAlpha)
    ) {
        content()
    }
}

/**
 * Draws the input at the bottom and slides it down by its own measured height when hidden,
 * reporting the height still on screen at each animation step through onInputPaddingChanged.
 */
@Composable
private fun InputLayer(
    inputVisible: Boolean,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    onInputPaddingChanged: (Dp) -> Unit = {},
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val inputTransition = updateTransition(
        targetState = inputVisible,
        label = "InputLayerTransition"
    )
    // Full measured height in px, including the top padding, because onSizeChanged comes before
    // padding in the modifier chain.
    var inputHeight by remember { mutableIntStateOf(0) }
    // Vertical offset that slides the input out of view while it is hidden
    val hiddenOffset by inputTransition.animateInt(
        transitionSpec = { tween(durationMillis = 300, easing = LinearOutSlowInEasing) },
        label = "IntAnimation"
    ) { visible ->
        if (visible) {
            0
        } else if (inputHeight > 0) {
            inputHeight
        } else {
            // Before the first measurement, the hidden offset falls back to MaxPadding converted
            // to px.
            with(density) { MaxPadding.roundToPx() }
        }
    }
    // For example, a 300px input halfway through hiding, with offset 150px, leaves 150px on
    // screen; fully hidden gives 0.
    val visibleHeight = (inputHeight - hiddenOffset).coerceAtLeast(0)
    LaunchedEffect(visibleHeight) {
        onInputPaddingChanged(with(density) { visibleHeight.toDp() })
    }

    // The input stays composed while it is wanted, or while the transition still shows or moves
    // it, so the slide-out finishes before removal. inputHeight keeps its last value afterwards,
    // and the next show animates from that offset down to 0.
    if (inputVisible || inputTransition.currentState || inputTransition.isRunning) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .offset(y = with(density) { hiddenOffset.toDp() })
                .onSizeChanged { size ->
                    inputHeight = size.height
                }
                .padding(top = if (isExpanded) 32.dp else 16.dp)
        ) {
            // Expanded mode uses more top padding and wraps the content in a 16dp shadow over an
            // opaque surface background.
            if (isExpanded) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .graphicsLayer {
                            shadowElevation = 16.dp.toPx()
                            shape = RectangleShape
                        }
                        .background(AppTheme.colors.surface.background, RectangleShape)
                ) {
                    content()
                }
            } else {
                content()
            }
        }
    }
}

/**
 * Fades between shown and hidden over 300ms but stays in the layout, so its position never jumps.
 * A spacer of bottomSpacing sits below the circle.
 */
@Composable
private fun ScrollDownButton(
    isVisible: Boolean,
    backgroundColor: Color,
    borderColor: Color,
    iconTint: Color,
    onClick: () -> Unit,
    bottomSpacing: Dp = 8.dp,
    modifier: Modifier = Modifier
) {
    val buttonAlpha by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = tween(300),
        label = "ScrollDownButtonAlpha"
    )
    Column(
        modifier = modifier
            .graphicsLayer {
                alpha = buttonAlpha
            }
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 36.dp),
            contentAlignment = Alignment.Center
        ) {
            // Clicks are wired only while isVisible is true, so a faded-out button does not react
            // to taps.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .shadow(4.dp, CircleShape, clip = false)
                    .background(backgroundColor, CircleShape)
                    .border(0.5.dp, borderColor, CircleShape)
                    .clip(CircleShape)
                    .then(
                        if (isVisible) Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true),
                            onClick = onClick
                        ) else Modifier
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(6.dp),
                    tint = iconTint
                )
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(bottomSpacing)
        )
    }
}

/**
 * Decides from the list layout whether the scroll-down button should show. derivedStateOf re-reads
 * layoutInfo on each scroll but only notifies readers when the result flips.
 */
@Composable
private fun rememberIsScrollDownVisible(
    state: LazyListState,
    visible: Boolean,
    threshold: Dp = 16.dp,
    extra: Dp
): Boolean {
    val density = LocalDensity.current
    val expandedThreshold = remember(density, threshold) { with(density) { threshold.roundToPx() } }
    val expandedExtra = remember(density, extra) { with(density) { extra.roundToPx() } }
    val isButtonShow by remember(state, expandedThreshold, expandedExtra, visible) { derivedStateOf {
        val layoutInfo = state.layoutInfo

        when {
            // An empty list, or one that fits without scrolling either way, never shows the
            // button.
            layoutInfo.totalItemsCount == 0 -> false
            state.canScrollForward.not() && state.canScrollBackward.not() -> false
            else -> {
                val firstItem = layoutInfo.visibleItemsInfo.firstOrNull { it.index == 0 }
                // If index 0 is not among the visible items, the user has scrolled away from the
                // bottom, so the button shows.
                if (firstItem == null) {
                    true
                } else {
                    val size = firstItem.size
                    val offset = firstItem.offset

                    // With the input hidden, the button shows once the offset of index 0 drops
                    // below minus (extra + threshold). At density 2, with extra 96dp and threshold
                    // 16dp, the offset must be under -224px.
                    if (visible.not()) {
                        offset + expandedExtra + expandedThreshold < 0
                    } else {
                        // With the input visible, the viewport end minus the padding is added,
                        // along with threshold and half the item size. The subtraction is clamped
                        // at 0, so a large padding cannot push the bar below threshold plus half
                        // the item.
                        offset + ((state.layoutInfo.viewportEndOffset - expandedExtra).coerceAtLeast(0) +
                            expandedThreshold + size / 2f) < 0f
                    }
                }
            }
        }
    } }

    return isButtonShow
}

/**
 * MaxPadding is also the lowest value scrollWithCompensation ever sets for compensatedPadding.
 */
private val MaxPadding = 96.dp
private val MinPadding = 4.dp

/**
 * Scrolls to list index 0. When the input is hidden, it also recomputes the bottom compensation
 * from how much of it the first item already covers.
 */
private suspend fun <T> LazyListState.scrollWithCompensation(
    items: List<T>,
    density: Density,
    inputVisible: Boolean,
    currentCompensation: Dp,
    onCompensatedPaddingChanged: (Dp) -> Unit
) {
    if (items.isEmpty()) return

    // The compensation is left untouched on this path; InputLayer keeps it up to date through its
    // callback while the input is shown.
    if (inputVisible) {
        // Force scroll to first item if input is visible
        scrollToItem(index = 0)
        return
    }

    val firstItem = layoutInfo.visibleItemsInfo.firstOrNull { it.index == 0 }
    val firstItemSize = firstItem?.size ?: 0

    // If index 0 is not laid out, or has zero height, this jumps there and resets the padding to
    // MaxPadding.
    if (firstItemSize == 0) {
        scrollToItem(index = 0)
        onCompensatedPaddingChanged(MaxPadding)
        return
    }

    val compensationPx = with(density) { currentCompensation.toPx() }
    // This is the compensation not covered by the first item's height. At density 2, 200dp is
    // 400px; a 100px item leaves 300px, which is 150dp, and minus MinPadding gives 146dp. Results
    // under MaxPadding are raised to 96dp.
    val remainingPx = (compensationPx - firstItemSize).coerceAtLeast(0f)

    val compensatedPadding = (with(density) { remainingPx.toDp() } - MinPadding)
        .coerceAtLeast(MaxPadding)

    onCompensatedPaddingChanged(compensatedPadding)

    // Because of the coercion the padding is never below MaxPadding, so the instant jump happens
    // only when it equals 96dp; any larger value scrolls with animation.
    if (compensatedPadding <= MaxPadding) {
        scrollToItem(index = 0)
    } else {
        animateScrollToItem(index = 0)
    }
}
