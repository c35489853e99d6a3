/*
 * Holds composable pieces of the jackpot paywall: an uppercased title and superprize header, a
 * rules button label and description, restore text under a diamond image, a close icon, and full
 * paywall layouts. Each lambda field wraps the matching Content function, and being an object
 * property it is created once. Theme colors and typography are read from CloverThemeAccessor each
 * time a piece composes. The two plain paywall boxes differ only in isShowAlert, while the rules
 * section pins every layout argument and overlays a dialog.
 */
package paywall.jackpot.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gartavio.womancalendar.R
import app.theme2.CloverThemeAccessor
import paywall.assistant.GenericProductList
import paywall.assistant.Product

// Composable content used by the jackpot paywall screen and its previews.
public object JackpotPayWallSingletons {

    /**
     * Private whole-layout variants, typed with no receiver, unlike the public slots below.
     */
    private val paywallBox: @Composable () -> Unit = { paywallBoxContent() }

    private val paywallBoxAlt: @Composable () -> Unit = { paywallBoxAltContent() }

    private val rulesSection: @Composable () -> Unit = { rulesSectionContent() }

    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed directly as
     * AnimatedVisibility content; the body never uses the scope.
     */
    val title: @Composable AnimatedVisibilityScope.() -> Unit = { titleContent() }

    val superprize: @Composable AnimatedVisibilityScope.() -> Unit = { superprizeContent() }

    /**
     * RowScope receiver matches row-content slots such as a Material Button's content parameter.
     */
    val rulesButton: @Composable RowScope.() -> Unit = { rulesButtonContent() }

    val restoreDescription: @Composable AnimatedVisibilityScope.() -> Unit = { restoreDescriptionContent() }

    val rulesDescription: @Composable AnimatedVisibilityScope.() -> Unit = { rulesDescriptionContent() }

    val closeIcon: @Composable () -> Unit = { closeIconContent() }

    @Composable
    public fun restoreDescriptionContent() {
        // The 40.dp side padding narrows the centered text block so long restore text wraps inside
        // it.
        Column(
            modifier = Modifier.padding(horizontal = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_diamond),
                contentDescription = null,
                modifier = Modifier.size(28.dp)
            )
            Text(
                text = stringResource(R.string.paywall_restore_desc),
                modifier = Modifier.padding(top = 8.dp),
                color = Color.LightGray.copy(alpha = 0.8f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }
    }

    @Composable
    public fun closeIconContent() {
        // A null contentDescription keeps accessibility services from announcing the icon, and the
        // tint replaces the drawable's own color with the theme's primary text color.
        Icon(
            painter = painterResource(id = R.drawable.ic_close_white),
            contentDescription = null,
            tint = CloverThemeAccessor.colors.text.primary
        )
    }

    @Composable
    public fun rulesSectionContent() {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Every argument is fixed: Finished state, restore and lucky draw on, alert off, and
            // the selected product has the same id "1" as the left product.
            showPayWallLayout(
                isRefresh = false,
                isLuckyDraw = true,
                isRestore = true,
                state = JackpotPayWallState.Finished,
                isShowAlert = false,
                selectedProduct = Product.Item(JackpotWeek(id = "1")),
                products = GenericProductList(
                    leftProduct = Product.Item(JackpotWeek(id = "1")),
                    rightProduct = Product.Item(JackpotWeek(id = "3", period = "P1M"))
                )
            )
            // Drawn after the layout in the same Box, so it stacks on top; both callbacks are
            // empty lambdas, so its actions have no effect.
            JackpotDialog({}, {})
        }
    }

    @Composable
    public fun titleContent() {
        showTitleAndSubtitle(
            title = stringResource(R.string.jackpot_paywall_title).uppercase(),
            subtitle = stringResource(R.string.jackpot_paywall_subtitle),
            color = CloverThemeAccessor.colors.title
        )
    }

    @Composable
    public fun paywallBoxContent() {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Omitted parameters fall back to the defaults declared by showPayWallLayout.
            showPayWallLayout(
                isShowAlert = true
            )
        }
    }

    @Composable
    public fun paywallBoxAltContent() {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Same as paywallBoxContent except the alert is hidden.
            showPayWallLayout(
                isShowAlert = false
            )
        }
    }

    @Composable
    public fun rulesButtonContent() {
        Text(
            text = stringResource(R.string.jackpot_paywall_rules_title),
            color = CloverThemeAccessor.colors.text.primary
        )
    }

    @Composable
    public fun rulesDescriptionContent() {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            val rulesDescription = stringResource(R.string.jackpot_paywall_rules_description)
            Text(
                text = rulesDescription,
                color = CloverThemeAccessor.colors.text.secondary,
                textAlign = TextAlign.Center,
                style = CloverThemeAccessor.typography.body4
            )
        }
    }

    @Composable
    public fun superprizeContent() {
        // Uses the same helper as titleContent, but with the accent color and a congratulation
        // subtitle.
        showTitleAndSubtitle(
            title = stringResource(R.string.jackpot_paywall_superprize).uppercase(),
            subtitle = stringResource(R.string.jackpot_paywall_congrats),
            color = CloverThemeAccessor.colors.accent
        )
    }
}
