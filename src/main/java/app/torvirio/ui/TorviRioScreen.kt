/*
 * Shows a view-model-driven article screen that switches between a spinner, a retry prompt and a
 * scrolling article, with an optional paywall overlay on top. The view model's state is collected
 * in TorviRioScreen and passed through TorviRioCardContent to TorviRioLayout. TorviRioLayout
 * parses the article's markdown into blocks and picks a branch from state.lce. The toolbar, the
 * paywall overlay and the extra close button all read the same isPaywallVisible flag, so only one
 * close control is shown at a time. The pinned scroll behavior created in TorviRioLayout is shared
 * by the column's nested scroll and the collapsing toolbar.
 */
package app.torvirio.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.article.markdown.ArticleBlock as ContentBlock
import app.article.markdown.ContentBlockItem
import app.article.markdown.MarkdownParser
import app.torvirio.TorviRioState
import app.torvirio.TorviRioViewModel
import app.theme2.CloverThemeAccessor
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import org.orbitmvi.orbit.compose.collectAsState
import paywall.overlay.OverlayPayWallViewModel
import paywall.overlay.ui.OverlayPayWallScreen
import paywall.overlay2.PaywallStateFactory
import ui.toolbar.CollapsingToolbar
import app.ui.compose.LocalGenericPayWallStyle
import ui.toolbar.CollapsingToolbarText as ToolbarTitle
import com.gartavio.womancalendar.R

/**
 * Entry point that wires system back, the paywall type and the composition locals around the card
 * content; the caller decides isPaywallVisible.
 */
@Composable
fun TorviRioScreen(
    viewModel: TorviRioViewModel,
    paywallViewModel: OverlayPayWallViewModel,
    isPaywallVisible: Boolean
) {
    // Keyed on Unit, so the paywall type is set once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        paywallViewModel.setPayWallType("Pregnancy Plan")
    }

    // System back calls onBackRequested, while both on-screen close buttons call onCloseRequested,
    // so the view model can treat the two differently.
    BackHandler {
        viewModel.onBackRequested()
    }

    // Each new state emitted by the view model recomposes everything below with the latest
    // snapshot.
    val state by viewModel.collectAsState()
    // A null overscroll factory turns off the overscroll effect for scrollables inside, including
    // the article list. The paywall style is not remembered, so it is rebuilt from the theme
    // colors on each recomposition of this scope.
    CompositionLocalProvider(
        LocalOverscrollFactory provides null,
        LocalGenericPayWallStyle provides PaywallStateFactory.createPaywallState(CloverThemeAccessor.colors),
    ) {
        TorviRioCardContent(
            isPaywallVisible = isPaywallVisible,
            viewModel = viewModel,
            paywallViewModel = paywallViewModel,
            state = state
        )
    }
}

/**
 * Emits the layout first and, only when the paywall is visible, the overlay and its close button
 * after it. There is no wrapping container, so how these nodes stack depends on the caller's
 * layout.
 */
@Composable
private fun TorviRioCardContent(
    isPaywallVisible: Boolean,
    viewModel: TorviRioViewModel,
    paywallViewModel: OverlayPayWallViewModel,
    state: TorviRioState
) {
    // isPaywallVisible is forwarded so the toolbar drops its own close icon while the overlay is
    // up.
    TorviRioLayout(
        state = state,
        isPaywallVisible = isPaywallVisible,
        onClose = { viewModel.onCloseRequested() },
        onRetry = { viewModel.onRetryClick() },
    )
    if (isPaywallVisible) {
        OverlayPayWallScreen(
            viewModel = paywallViewModel,
            modifier = Modifier.padding(bottom = 16.dp)
        )
        // The toolbar hides its close icon while the paywall is shown, so a separate one is drawn on top
        IconButton(
            onClick = { viewModel.onCloseRequested() },
            modifier = Modifier
                .padding(8.dp)
                .statusBarsPadding(),
            colors = IconButtonColors(
                containerColor = Color.Transparent,
                contentColor = CloverThemeAccessor.colors.contrast.secondary,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = CloverThemeAccessor.colors.contrast.secondary,
            )
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
            )
        }
    }
}

/**
 * Builds the toolbar title and passes the scroll behavior shared with the column. onClose only
 * fires from the toolbar icon, which is absent while the paywall shows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedPlanCard(
    state: TorviRioState,
    isPaywallVisible: Boolean,
    onClose: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior
) {
    // isNewTitle picks one of two string resources; the article's own title is shown separately as
    // the first list item.
    val title = if (state.isNewTitle) {
        stringResource(R.string.pregnancy_plan_card_your_plan_to_conceive)
    } else {
        stringResource(R.string.pregnancy_plan_card_recommended)
    }

    // No close icon is passed while the paywall is visible. Closing then goes through the separate
    // button in TorviRioCardContent.
    CollapsingToolbar(
        modifier = Modifier.fillMaxWidth(),
        title = ToolbarTitle(
            title,
            CloverThemeAccessor.colors.textPrimary,
            CloverThemeAccessor.typography.subtitle1
        ),
        containerColor = CloverThemeAccessor.colors.background,
        scrolledContainerColor = CloverThemeAccessor.colors.background,
        closeIcon = if (isPaywallVisible) null else painterResource(R.drawable.ic_close),
        onCloseClick = onClose,
        scrollBehavior = scrollBehavior,
    )
}

/**
 * Defaults let this be called with only a state, in which case the paywall flag is off and both
 * callbacks do nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TorviRioLayout(
    modifier: Modifier = Modifier,
    state: TorviRioState,
    isPaywallVisible: Boolean = false,
    onClose: () -> Unit = {},
    onRetry: () -> Unit = {}
) {
    // The parser is remembered, so one instance is reused across recompositions.
    val markdownParser = remember { MarkdownParser() }
    // Reparsed only when state.lce changes. A non-Content state, a null article or null content
    // gives an empty list. For example, Loading yields no blocks, and Content whose article has
    // markdown text yields its parsed blocks.
    val content = remember(state.lce) {
        (state.lce as? TorviRioState.LceState.Content)
            ?.article
            ?.content
            ?.let { markdownParser.parse(it) }
            ?: emptyList()
    }
    // Pinned behavior keeps the toolbar on screen and only tracks scroll. Its
    // nestedScrollConnection on the column lets scrolling in the list reach the toolbar.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(CloverThemeAccessor.colors.background)
            .nestedScroll(scrollBehavior.nestedScrollConnection),
    ) {
        // Both transitions are None, so the toolbar appears and disappears at once whenever
        // state.isNotLoading flips.
        AnimatedVisibility(
            visible = state.isNotLoading,
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            AnimatedPlanCard(
                state = state,
                isPaywallVisible = isPaywallVisible,
                onClose = onClose,
                scrollBehavior = scrollBehavior,
            )
        }
        // Supplies the BoxScope that LoadingContent and ErrorContent need to center themselves
        // with align.
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Covers the three lce cases; Loading and Error are matched by equality, Content by
            // type.
            when (state.lce) {
                TorviRioState.LceState.Loading -> {
                    LoadingContent()
                }
                is TorviRioState.LceState.Content -> {
                    // Only this branch satisfies ContentPlan's Content precondition.
                    ContentPlan(state = state, content = content)
                }
                TorviRioState.LceState.Error -> {
                    ErrorContent(onRetryClick = onRetry)
                }
            }
        }
    }
}

/**
 * Precondition: state.lce must be Content. The cast on the article throws ClassCastException
 * otherwise, so this is only called from the Content branch of the when in TorviRioLayout.
 */
@Composable
private fun ContentPlan(
    state: TorviRioState,
    content: List<ContentBlock>
) {
    // Items come in a fixed order: title, optional banner, markdown blocks, then a bottom spacer.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        item {
            PlanTitleItem(state)
        }

        (state.lce as TorviRioState.LceState.Content).article.illustrationUrl?.let { banner ->
            item {
                BannerItem(banner)
            }
        }

        // No key is given, so blocks are tracked by position in the list.
        items(content) {
            ContentBlockItem(it)
        }

        // Adds 16dp of space after the last block so it does not end flush with the bottom edge.
        item {
            Spacer(
                modifier = Modifier.height(16.dp),
            )
        }
    }
}

/**
 * Centered error view whose button forwards to onRetry, which TorviRioCardContent routes to
 * viewModel.onRetryClick.
 */
@Composable
private fun BoxScope.ErrorContent(
    onRetryClick: () -> Unit
) {
    Column(
        modifier = Modifier.align(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.img_no_internet),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.pregnancy_plan_no_internet_title),
            style = CloverThemeAccessor.typography.h6,
            color = CloverThemeAccessor.colors.textHeading,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 24.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.pregnancy_plan_no_internet_subtitle),
            style = CloverThemeAccessor.typography.body1,
            color = CloverThemeAccessor.colors.textSecondary,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 24.dp)
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Fills the width minus 32dp on each side, and its minimum height comes from a dimension
        // resource rather than a fixed dp.
        Button(
            onClick = onRetryClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .heightIn(min = dimensionResource(R.dimen.no_insets_card_btn_height)),
            shape = CloverThemeAccessor.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                containerColor = CloverThemeAccessor.colors.accent,
                contentColor = CloverThemeAccessor.colors.contrast.primary
            ),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp)
        ) {
            Text(
                text = stringResource(R.string.pregnancy_plan_no_internet_button),
                style = CloverThemeAccessor.typography.button,
            )
        }
    }
}

/**
 * Spinner centered in the Box from TorviRioLayout's Loading branch.
 */
@Composable
private fun BoxScope.LoadingContent() {
    CircularProgressIndicator(
        modifier = Modifier.align(Alignment.Center),
    )
}

/**
 * Has the same precondition as ContentPlan: the cast throws if state.lce is not Content.
 */
@Composable
private fun PlanTitleItem(
    state: TorviRioState
) {
    val title = (state.lce as TorviRioState.LceState.Content).article.title

    Text(
        text = title,
        style = CloverThemeAccessor.typography.h5,
        color = CloverThemeAccessor.colors.textPrimary,
        modifier = Modifier.padding(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 24.dp,
        ),
    )
}

/**
 * Shows the illustration URL as a rounded, full-width banner. The preview placeholder's width is
 * taken after the 16dp side padding and aspectRatio(2f) halves it for the height, so on a
 * 360dp-wide screen it is 328dp wide and 164dp tall.
 */
@Composable
private fun BannerItem(
    banner: String
) {
    // Image loading is skipped in previews; a placeholder shape is drawn instead
    if (LocalInspectionMode.current) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .aspectRatio(2f)
                .background(
                    color = CloverThemeAccessor.colors.placeholder,
                    shape = RoundedCornerShape(24.dp)
                )
        )
    } else {
        // With FillWidth the height follows the loaded image's own proportions. The clip comes
        // after the padding, so the 24dp corners round the image itself and not the padded area.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(banner)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(24.dp)),
            contentScale = ContentScale.FillWidth,
        )
    }
}
