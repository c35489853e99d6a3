/*
 * Holds ready-made Compose content lambdas for the matching-game paywall: public slots for the
 * close icon, the how-to-play label, the title and the superprize heading, and private lambdas
 * that draw showPaywallContent in fixed states. Each state lambda takes its cards from
 * MatchingGameState, sets a GamePhase and a fixed set of visibility flags, and passes an empty
 * lambda for every callback, so clicks in those renderings do nothing. The receiver types decide
 * where a slot can be placed: RowScope content goes inside a Row, and AnimatedVisibilityScope
 * content goes inside AnimatedVisibility.
 */
package paywall.matchinggame.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.billing3.InAppProduct
import app.matching.CardState
import app.matching.GamePhase
import app.theme2.CloverTheme
import com.gartavio.womancalendar.R
import paywall.assistant.ProductItem
import paywall.jackpot.ui.PaywallTitleAndSubtitle
import java.math.BigDecimal

/**
 * The lambdas are created once when the object initializes, but theme colors and string resources
 * are read only when each one is composed.
 */
internal object MatchingGamePaywallComposables {

    /**
     * A null contentDescription leaves the icon without a spoken label, so any label must come
     * from the element that wraps it.
     */
    val closeIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_white),
            contentDescription = null,
            tint = CloverTheme.colors.toolbar.content
        )
    }

    /**
     * Intro state: the cards keep the states stored in MatchingGameState, the special offer and
     * flipped grid are shown, and with selected and products null no plan is offered or chosen.
     */
    private val planListContent: @Composable () -> Unit = {
        showPaywallContent(
            cards = MatchingGameState.cards,
            phase = GamePhase.Intro,
            showCountdown = false,
            showShimmer = false,
            showSpecialOffer = true,
            showRules = false,
            showPayAndCancel = false,
            showFlippedGrid = true,
            showOldPriceLabel = false,
            showJackpotGlow = false,
            compactLayout = false,
            selected = null,
            products = null,
            onDismissClick = {},
            onRestoreClick = {},
            onTermsClick = {},
            onTierSelected = {},
            onTierPageChanged = {},
            onPurchaseClick = {}
        )
    }

    /**
     * Playing state: each card is copied with state Hidden so the whole grid starts face down, and
     * the countdown is shown alongside the special offer.
     */
    private val tiersContent: @Composable () -> Unit = {
        showPaywallContent(
            cards = MatchingGameState.cards.map { it.copy(state = CardState.Hidden) },
            phase = GamePhase.Playing,
            showCountdown = true,
            showShimmer = false,
            showSpecialOffer = true,
            showRules = false,
            showPayAndCancel = false,
            showFlippedGrid = true,
            showOldPriceLabel = false,
            showJackpotGlow = false,
            compactLayout = false,
            selected = null,
            products = null,
            onDismissClick = {},
            onRestoreClick = {},
            onTermsClick = {},
            onTierSelected = {},
            onTierPageChanged = {},
            onPurchaseClick = {}
        )
    }

    /**
     * Won state: each card is copied as Matched, and shimmer, rules, pay-and-cancel and the
     * old-price label are turned on while the special offer is off. A fixed product with no trial
     * periods is preselected from the MatchingGameState.products list.
     */
    private val yearlyPlanContent: @Composable () -> Unit = {
        showPaywallContent(
            cards = MatchingGameState.cards.map { it.copy(state = CardState.Matched) },
            phase = GamePhase.Won,
            showCountdown = false,
            showShimmer = true,
            showSpecialOffer = false,
            showRules = true,
            showPayAndCancel = true,
            showFlippedGrid = true,
            showOldPriceLabel = true,
            showJackpotGlow = false,
            compactLayout = false,
            selected = ProductItem.NoTrialItem(
                product = InAppProduct(
                    id = "id.2", name = "29.99$/year",
                    price = BigDecimal(2999), currency = "$",
                    description = "", tag = "",
                    trialPeriods = emptyList()
                )
            ),
            products = MatchingGameState.products,
            onDismissClick = {},
            onRestoreClick = {},
            onTermsClick = {},
            onTierSelected = {},
            onTierPageChanged = {},
            onPurchaseClick = {}
        )
    }

    /**
     * Uses the toolbar content color, the same tint as closeIconContent, so both toolbar items
     * match.
     */
    val drawHowToPlay: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.matching_game_how_to_play),
            color = CloverTheme.colors.toolbar.content,
            style = CloverTheme.typography.button
        )
    }

    val drawTitle: @Composable AnimatedVisibilityScope.() -> Unit = {
        PaywallTitleAndSubtitle(
            title = stringResource(R.string.matching_game_title),
            subtitle = stringResource(R.string.matching_game_subtitle),
            color = CloverTheme.colors.primaryText
        )
    }

    /**
     * The title is uppercased in code, so the shared string resource keeps its normal case; the
     * accent color sets this heading apart from drawTitle.
     */
    val drawSuperprize: @Composable AnimatedVisibilityScope.() -> Unit = {
        PaywallTitleAndSubtitle(
            title = stringResource(R.string.jackpot_paywall_superprize).uppercase(),
            subtitle = stringResource(R.string.matching_game_rules_step_4),
            color = CloverTheme.colors.accentText
        )
    }
}
