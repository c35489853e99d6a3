/*
 * Draws the cycle decode screen from CycleDecodeViewModel state. CycleDecodeRoot applies the theme
 * and, when hideClover is set, adds the overlay paywall and its own close button.
 * CycleDecodeScreen collects the state and routes both back and close to onCloseRequested.
 * CycleDecodeSheet builds a UI model from the cycle day through CycleDecodeHelper and fills a lazy
 * list under a collapsing toolbar. With no card for the selected topic, the list shows the day's
 * image and the CycleInfoProvider items; with a card, it shows three topic page items.
 */
package cycle.decode.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.ixnenex.mvi.CycleDecodeViewModel
import app.theme2.CloverTheme
import app.theme2.CloverThemeAccessor
import app.cycle3.CycleDay
import cycle.decode.guidance.CycleDayGuidance
import cycle.decode.guidance.TopicGuidanceCard
import app.ixnenex.DecodeItem as CycleDecodeItem
import app.ixnenex.CycleDecodeTopic as CycleDecodeTopicUi
import app.ixnenex.CycleInfoProvider
import chart.radar.CycleDecodeSuperPowers
import cycle.decode.topics.topicSuperPowers
import cycle.decode.topics.topicTabs
import cycle.decode.CycleDecodeCard
import cycle.decode.Topic as CycleDecodeTopic
import org.orbitmvi.orbit.compose.collectAsState
import paywall.overlay.OverlayPayWallViewModel
import paywall.overlay.ui.OverlayPayWallScreen as OverlayPayWall
import paywall.overlay2.PaywallStateFactory
import onboarding7.AppTheme
import ui.toolbar.CollapsingToolbar
import ui.toolbar.CollapsingToolbarText
import app.ui.compose.LocalGenericPayWallStyle

@Composable
fun CycleDecodeScreen(
    viewModel: CycleDecodeViewModel,
    hideClover: Boolean = false
) {


    // Collects the view model's state; each new state recomposes the screen.
    val state by viewModel.collectAsState()

    // While this is composed, the system back press goes to onCloseRequested, the same call as the
    // toolbar close icon.
    BackHandler { viewModel.onCloseRequested() }

    CycleDecodeSheet(
        building = state.cycleDay,
        actions = state.cards,
        selectedTopic = state.selectedTopic,
        hideClover = hideClover,
        onTopicSelected = viewModel::onTopicSelected,
        onCloseClick = viewModel::onCloseRequested,
    )

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CycleDecodeSheet(
    building: CycleDay? = null,
    actions: List<CycleDecodeCard> = emptyList(),
    selectedTopic: CycleDecodeTopic? = null,
    hideClover: Boolean = false,
    onTopicSelected: (CycleDecodeTopic) -> Unit = {},
    onCloseClick: () -> Unit = {},
) {

    val colors = CloverThemeAccessor.colors

    // Nothing is drawn until the state carries a cycle day.
    if (building == null) return

    val uiModel =
        rememberCycleDecodeUiModel(building)

    // This is null when no topic is selected or no card has that topic, and null switches the list
    // from topic pages to the day's items.
    val card =
        actions.firstOrNull { it.topic == selectedTopic }

    // The pinned behavior is hooked to the Box through nestedScroll, so scrolling the list moves
    // the toolbar from its transparent container to the surface color.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val listState = rememberLazyListState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        // The toolbar is placed after the list in the same Box, so it is drawn over the top of the
        // list.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = 20.dp)
        ) {
            buildCycleDecodeList(
                card = card,
                uiModel = uiModel,
                onTopicSelected = onTopicSelected,
                builder = this
            )
        }
        // With hideClover the toolbar gets no close icon; in that case CycleDecodeRoot draws a
        // separate close button.
        CollapsingToolbar(
            modifier = Modifier.fillMaxWidth(),
            title = CollapsingToolbarText(
                uiModel.title,
                colors.textPrimary,
                CloverThemeAccessor.typography.title
            ),
            subtitle = CollapsingToolbarText(
                uiModel.subtitle,
                colors.textSecondary,
                CloverThemeAccessor.typography.subtitle
            ),
            containerColor = colors.surface.copy(alpha = 0f),
            scrolledContainerColor = colors.surface,
            closeIcon = if (hideClover) null else painterResource(
                R.drawable.ic_close,
            ),
            onCloseClick = onCloseClick,
            scrollBehavior = scrollBehavior,
        )
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CycleDecodeRoot(
    theme: AppTheme,
    hideClover: Boolean,
    viewModel: CycleDecodeViewModel,
    payWallViewModel: OverlayPayWallViewModel
) {
    CloverTheme(darkTheme = theme.isDark) {

        val colors = CloverThemeAccessor.colors

        // Ripples in the screen take the primary text color of the current theme.
        CompositionLocalProvider(
            LocalRippleConfiguration provides RippleConfiguration(color = colors.textPrimary)
        ) {
            CycleDecodeScreen(
                viewModel,
                hideClover = hideClover
            )
        }

        // With hideClover, the overlay paywall and a close button are composed after the screen,
        // and the paywall style is built from the same theme colors.
        if (hideClover) {
            CompositionLocalProvider(
                LocalGenericPayWallStyle provides PaywallStateFactory.createPaywallState(colors)
            ) {
                OverlayPayWall(
                    viewModel = payWallViewModel,
                    modifier = Modifier.padding(bottom = 16.dp)
                )
                // The container is transparent in both states and the icon uses the primary text
                // color, so only the icon shows.
                IconButton(
                    onClick = { viewModel.onCloseRequested() },
                    modifier = Modifier
                        .padding(8.dp)
                        .statusBarsPadding(),
                    colors = IconButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = CloverThemeAccessor.colors.textPrimary,
                        disabledContainerColor = Color.Transparent,
                        disabledContentColor = CloverThemeAccessor.colors.textPrimary
                    )
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null
                    )
                }
            }
        }
    }

}

/**
 * The receiver is unused; every item goes through builder, which the caller passes as the same
 * LazyListScope.
 */
@Suppress("UnusedReceiverParameter")
private fun LazyListScope.buildCycleDecodeList(
    card: CycleDecodeCard?,
    uiModel: CycleDecodeUiModel,
    onTopicSelected: (CycleDecodeTopic) -> Unit,
    builder: LazyListScope
) {
    // A card means six pages mode, which skips uiModel.items entirely.
    if (card != null) {
        addSixPagesItems(builder, uiModel, card, onTopicSelected)
    } else {
        // uiModel.items starts with the day's image when one exists, followed by the
        // CycleInfoProvider items.
        builder.items(uiModel.items) {

            when (it) {
                is CycleDecodeItem.Image -> {

                    // phaseTint becomes the gradient background and bgTint tints the solid layer.
                    CycleDayImage(
                        drawable0 = it.solidRes,
                        drawable1 = it.highlightRes,
                        imageBg = uiModel.phaseTint,
                        tint = uiModel.bgTint
                    )
                }

                is CycleDecodeItem.Guidance -> {
                    // Guidance text uses bgTint on a guidanceBg surface.
                    CycleDayGuidance(
                        modifier = Modifier.padding(
                            top = 4.dp
                        ),
                        textColor = uiModel.bgTint,
                        surfaceColor = uiModel.guidanceBg,
                        guidanceItem = it.guidanceItem
                    )
                }

                is CycleDecodeItem.Article -> {
                    PeriodLateArticle()
                }

                is CycleDecodeItem.SuperPowers -> {

                    // The super powers chart is tinted with bgTint.
                    CycleDecodeSuperPowers(
                        color = uiModel.bgTint,
                        superPowers = it.powers,
                        mainSuperPower = it.mainPower,
                        growthPoint = it.growthPoint
                    )
                }
            }


        }
    }

    // Bottom spacer
    builder.item {
        // This spacer is added in both modes, so the last item clears the navigation bar.
        Spacer(Modifier.navigationBarsPadding())
    }

}

/**
 * The helper calls read resources and theme colors, so they run on each composition; remember
 * rebuilds the model only when the day or one of their results changes.
 */
@Composable
private fun rememberCycleDecodeUiModel(
    state: CycleDay
): CycleDecodeUiModel {

    val title = CycleDecodeHelper.getTitle(state)
    val subtitle = CycleDecodeHelper.getSubtitle(state)
    val guidanceBg = CycleDecodeHelper.getGuidanceBgColor(state)
    val bgTint = CycleDecodeHelper.getCycleDayBgColor(state)
    val imageBg = CycleDecodeHelper.getCycleDayTint(state)
    // With no card passed, only the guidance and default branches of getCycleDayDrawables apply,
    // and a day that is not today gets the default pair.
    val res = CycleDecodeHelper.getCycleDayDrawables(state, null)

    val imageItem =
        res?.let {
            CycleDecodeItem.Image(it.first, it.second)
        }

    val listItems =
        CycleInfoProvider.items(state)

    return remember(
        state,
        title,
        subtitle,
        guidanceBg,
        bgTint,
        imageBg,
        listItems,
        imageItem
    ) {
        // The image, when there is one, comes first in items.
        CycleDecodeUiModel(
            title = title,
            subtitle = subtitle,
            guidanceBg = guidanceBg,
            bgTint = bgTint,
            phaseTint = imageBg,
            items = listOfNotNull<CycleDecodeItem>(imageItem) + listItems
        )
    }
}


// -------------------------------
// SIX PAGES MODE
// -------------------------------

private fun addSixPagesItems(
    builder: LazyListScope,
    uiModel: CycleDecodeUiModel,
    card: CycleDecodeCard,
    onTopicSelected: (CycleDecodeTopic) -> Unit
) {


    // Maps the card's topic to its UI entry, which supplies the drawables and the label.
    val topic =
        CycleDecodeTopicUi.findByTopic(card.topic)

    // Adds three fixed items in order: the image with tabs, the title card, then the super powers.
    builder.item { SixPageImageItem(uiModel, topic, card, onTopicSelected) }
    builder.item { SixPageTitleItem(uiModel, topic, card) }
    builder.item { SixPageSuperPowersItem(uiModel, card) }
}

// -------------------------------
// SIX PAGE ITEM COMPOSABLES
// -------------------------------

@Composable
private fun SixPageImageItem(
    uiModel: CycleDecodeUiModel,
    topic: CycleDecodeTopicUi,
    card: CycleDecodeCard,
    onTopicSelected: (CycleDecodeTopic) -> Unit
) {
    // The Box stacks the topic tabs over the image.
    Box {

        // DefaultTopOffset moves the artwork down 72dp, the same distance as the top padding of
        // the tabs.
        CycleDayImage(
            drawable0 = topic.solidRes,
            drawable1 = topic.highlightRes,
            imageBg = uiModel.phaseTint,
            tint = uiModel.bgTint,
            topOffset = DefaultTopOffset
        )

        topicTabs(
            modifier = Modifier
                .statusBarsPadding()
                .padding(top = 72.dp),
            selectedTopic = card.topic,
            onTopicSelected = onTopicSelected
        )
    }
}

@Composable
private fun SixPageTitleItem(
    uiModel: CycleDecodeUiModel,
    topic: CycleDecodeTopicUi,
    card: CycleDecodeCard
) {
    // The colors are swapped compared with the guidance item in list mode: bgTint fills the card
    // and guidanceBg is its content color.
    TopicGuidanceCard(
        modifier = Modifier.padding(top = 4.dp),
        backgroundColor = uiModel.bgTint,
        contentColor = uiModel.guidanceBg,
        topicTitle = stringResource(topic.labelRes),
        keyPoints = card.keyPoints,
        title = card.title,
        phase = card.phase
    )
}

@Composable
private fun SixPageSuperPowersItem(
    uiModel: CycleDecodeUiModel,
    card: CycleDecodeCard
) {
    topicSuperPowers(
        tint = uiModel.bgTint,
        list = card.superPowers,
        strength = card.strength,
        important = card.important
    )
}

// =====================================================
// IMAGE
// =====================================================

@Composable
private fun CycleDayImage(
    modifier: Modifier = Modifier,
    drawable0: Int,
    drawable1: Int,
    imageBg: Color,
    tint: Color,
    topOffset: Dp = 0.dp
) {

    // The gradient is rebuilt only when imageBg changes; it fades from imageBg at the top to
    // transparent at 70% of the height.
    val gradient = remember(imageBg) {
        Brush.verticalGradient(
            0f to imageBg,
            0.7f to Color.Transparent,
            1f to Color.Transparent
        )
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(gradient)
            .statusBarsPadding(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The backdrop reports zero height, so the Box's height comes from the icon box alone:
        // 72dp offset plus the 166dp icon gives 238dp in list mode and 310dp with the 72dp page
        // offset, plus the status bar.
        Image(
            painter = painterResource(R.drawable.img_cycle_decode_center_gradient_bg),
            contentDescription = null,
            modifier = Modifier
                .zeroLayoutHeight()
                .fillMaxWidth()
                .padding(top = 89.dp + topOffset)
                .height(202.dp),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(CloverThemeAccessor.colors.background)
        )
        // Both icons share this box and size, so the highlight layer lies exactly over the solid
        // one.
        Box(
            modifier = modifier
                .padding(top = ContentTopOffset + topOffset)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Only the solid layer is tinted; the highlight layer keeps its own colors.
            Image(
                painter = painterResource(drawable0),
                contentDescription = null,
                modifier = Modifier.size(ImageSize),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(tint)
            )
            Image(
                painter = painterResource(drawable1),
                contentDescription = null,
                modifier = Modifier.size(ImageSize),
                contentScale = ContentScale.Fit
            )
        }
    }
}

// Measures the content with unbounded height but reports a height of zero,
// so it is drawn without taking vertical space in the parent.
private fun Modifier.zeroLayoutHeight(): Modifier =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints.copy(maxHeight = Constraints.Infinity))
        // Reporting 0 as the height removes the content from the parent's height, while the
        // content is still drawn at its full measured size.
        layout(placeable.width, 0) {
            // Placed at the top-left, the content extends downward from the modifier's position.
            placeable.place(0, 0)
        }
    }

// =====================================================
// CONSTANTS
// =====================================================

private val DefaultTopOffset = 72.dp
/**
 * Space above the icons in CycleDayImage, before any page offset is added.
 */
private val ContentTopOffset = 72.dp
/**
 * Width and height of both icon layers.
 */
private val ImageSize = 166.dp
