/*
 * Composable content for the matching-game rules overlay, kept as values on a single object. Every
 * caller therefore gets the same lambda instances and does not build new ones. There are three
 * slots: a dimmed full-screen overlay for an animated-visibility scope, a close icon, and the
 * label of the confirm button. Each lambda passes its receiver scope to a private composable.
 */
package paywall.matchinggame.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.CloverTheme
import com.gartavio.womancalendar.R

internal object MatchingGameRulesSingletons {

    /**
     * Passes the AnimatedVisibilityScope receiver on as this.
     */
    val animatedVisibilityContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        AnimatedVisibilityContent(this)
    }

    val closeIconContent: @Composable (() -> Unit) = {
        CloseIcon()
    }

    val buttonContent: @Composable (RowScope.() -> Unit) = {
        GotItButton(this)
    }

    @Composable
    private fun AnimatedVisibilityScope.AnimatedVisibilityContent(scope: AnimatedVisibilityScope) {
        // Dimmed background
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.45f)),
        )
    }

    @Composable
    private fun CloseIcon() {
        // The tint replaces the drawable's own colour with the theme's primary text colour.
        Icon(
            painter = painterResource(id = R.drawable.ic_close_white),
            contentDescription = null,
            tint = CloverTheme.colors.textPrimary,
        )
    }

    @Composable
    private fun GotItButton(scope: RowScope) {
        // The label comes from a string resource and is styled as button text with 8 dp of
        // vertical padding.
        val label = stringResource(id = R.string.jackpot_paywall_rules_got_it)
        Text(
            text = label,
            modifier = Modifier.padding(vertical = 8.dp),
            style = CloverTheme.typography.button,
        )
    }
}
