/*
 * Shows a full-screen overlay that slides in from the right with a rules title, four rule
 * paragraphs and a bottom button. Visibility is driven by one MutableTransitionState: the parent's
 * isVisible sets its target, and the button sets it to false. After the exit animation settles, a
 * second effect runs the stored dismiss action and then onConfirm. A transparent, click-absorbing
 * backdrop fades in and out with the same state, and RulesRow draws each marker-and-text
 * paragraph.
 */
package paywall.jackpot.ui

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor
import app.theme2.ColorPalette
import com.gartavio.womancalendar.R

@Composable
fun JackpotRulesScreen(
    isVisible: Boolean,
    showRetry: Boolean = false,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {}
) {
    // Holds the callback to run only after the exit animation ends; only handleDismiss sets it, so
    // a close started by the parent leaves it null.
    var pendingAction by remember { mutableStateOf<(() -> Unit)?>(null) }
    // Starts false, so the first composition with isVisible true returns early at the check below;
    // the effect then sets the target and the overlay recomposes and animates in.
    val visibleState = remember { MutableTransitionState(false) }
    // Stays false until the overlay has been requested once, so the completion effect does not
    // fire on first composition, when both states are already false.
    var hasShown by remember { mutableStateOf(false) }

    LaunchedEffect(isVisible) {
        if (isVisible) hasShown = true
        visibleState.targetState = isVisible
    }

    // Starts the exit animation instead of calling onDismiss at once, so the callback only runs
    // once the panel has slid out.
    fun handleDismiss() {
        pendingAction = onDismiss
        visibleState.targetState = false
    }

    // Once the exit animation has finished, run the pending action and notify the caller
    LaunchedEffect(visibleState.currentState, visibleState.targetState) {
        // Both states false after a show means the exit animation has finished. The pending
        // action runs first, then onConfirm. onConfirm runs even when no pending action was set.
        if (hasShown && !visibleState.currentState && !visibleState.targetState) {
            hasShown = false
            pendingAction?.invoke()
            pendingAction = null
            onConfirm()
        }
    }

    // When nothing is shown or animating, the screen emits no layout at all, so it takes no space
    // and blocks no touches.
    if (!visibleState.currentState && !visibleState.targetState) return

    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // Shared by the backdrop's clickable with indication null, so taps give no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // The backdrop fades over 180 ms and its empty clickable absorbs taps, so content beneath
        // cannot be touched while the overlay is up; tapping it does not dismiss.
        AnimatedVisibility(
            visibleState = visibleState,
            enter = fadeIn(animationSpec = tween(durationMillis = 180)),
            exit = fadeOut(animationSpec = tween(durationMillis = 180)),
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {}
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
            )
        }

        // The offset lambdas return the full width, so the panel enters from fully off-screen
        // right and leaves the same way. The 220 ms slide is the longest exit part, so
        // currentState turns false, and the completion effect fires, about 220 ms after dismissal.
        AnimatedVisibility(
            visibleState = visibleState,
            enter = slideInHorizontally(
                initialOffsetX = { it },
                animationSpec = tween(durationMillis = 240)
            ) + fadeIn(animationSpec = tween(durationMillis = 180)),
            exit = slideOutHorizontally(
                targetOffsetX = { it },
                animationSpec = tween(durationMillis = 220)
            ) + fadeOut(animationSpec = tween(durationMillis = 180)),
            modifier = Modifier.fillMaxSize()
        ) {
            Surface(
                color = CloverThemeAccessor.colors.surface,
                contentColor = CloverThemeAccessor.colors.primary
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The 80 dp bottom padding leaves room at the end of the scroll for the button
                    // drawn over the bottom of this Box.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .windowInsetsPadding(WindowInsets.statusBars)
                            .padding(horizontal = 16.dp)
                            .padding(top = 32.dp, bottom = 80.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.jackpot_paywall_rules_title),
                            color = CloverThemeAccessor.colors.primary,
                            style = CloverThemeAccessor.typography.title
                        )
                        Spacer(modifier = Modifier.height(24.dp))

                        RulesRow(R.string.jackpot_paywall_rules_promo)
                        Spacer(modifier = Modifier.height(24.dp))
                        // showRetry only swaps this second paragraph; the other three rows are
                        // always the same.
                        RulesRow(
                            if (showRetry) {
                                R.string.jackpot_paywall_retry_rules
                            } else {
                                R.string.jackpot_paywall_rules_wheel
                            }
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        RulesRow(R.string.jackpot_paywall_rules_odds)
                        Spacer(modifier = Modifier.height(24.dp))
                        RulesRow(R.string.jackpot_paywall_rules_affilation)
                    }

                    // Keeps the same function reference across recompositions and makes a new one
                    // only when onDismiss or visibleState changes, so the Button gets a stable
                    // onClick.
                    val handleDismissStable = remember(onDismiss, visibleState) { ::handleDismiss }
                    // Drawn over the scrolling Column rather than inside it, so it stays pinned to
                    // the bottom. The navigation-bar inset keeps it above the system bar.
                    Button(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(16.dp)
                            .heightIn(min = 64.dp)
                            .fillMaxWidth()
                            .windowInsetsPadding(WindowInsets.navigationBars),
                        onClick = handleDismissStable,
                        shape = CloverThemeAccessor.shapes.button,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = CloverThemeAccessor.colors.primary,
                            contentColor = CloverThemeAccessor.colors.onPrimary
                        )
                    ) {
                        Text(
                            text = stringResource(R.string.jackpot_paywall_got_it),
                            style = CloverThemeAccessor.typography.button,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out one rule as a marker image followed by text that wraps beside it.
 */
@Composable
private fun RulesRow(@StringRes textRes: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The marker is decorative, so its null contentDescription keeps accessibility services
        // from announcing it. The 6 dp vertical padding moves it down toward the first text line,
        // because the row aligns to the top.
        Image(
            painter = painterResource(id = R.drawable.ic_paywall_jackpot_marker_dot_big),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 6.dp)
                .padding(end = 16.dp)
        )

        Text(
            text = stringResource(textRes),
            color = CloverThemeAccessor.colors.primary,
            style = CloverThemeAccessor.typography.body
        )
    }
}
