/*
 * Shows a bottom-sheet retry popup over a dimmed scrim and reports when it has fully closed.
 * JackpotRetryPopup turns the caller's visible flag into a MutableTransitionState, which
 * PopupBottomOverlay uses to animate the scrim and the sheet together. When the retry button is
 * pressed, the retry action is stored and the sheet is hidden. A LaunchedEffect waits until the
 * exit animation has settled, then runs the stored action and onDismiss in that order.
 */
package paywall.jackpot.ui

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gartavio.womancalendar.R
import app.theme2.CloverThemeAccessor

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun JackpotRetryPopup(
    visible: Boolean,
    onRetry: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Starts hidden even when visible is already true, so the first LaunchedEffect run plays the
    // enter animation instead of appearing instantly.
    val visibleState = remember { MutableTransitionState(false) }
    // Keyed on visible, so a hide started by the retry button stays in effect until the parent
    // passes a new value of visible.
    LaunchedEffect(visible) { visibleState.targetState = visible }
    // Holds the callback to run after the exit animation; it stays null for hides driven by the
    // parent, so those only call onDismiss.
    val dismissAction = remember { mutableStateOf<(() -> Unit)?>(null) }
    // Set once the popup has started to show, so a popup that was never shown reports no dismissal.
    val wasShown = remember { mutableStateOf(false) }

    // Once the hide animation has finished, run the pending action and report the dismissal
    LaunchedEffect(visibleState.currentState, visibleState.targetState) {
        // During a hide, currentState stays true until the exit animation settles, so wasShown
        // stays set through the animation.
        if (visibleState.currentState || visibleState.targetState) wasShown.value = true
        // This is true only once both states are false after having been shown. For example, on
        // retry the target becomes false, and roughly 220 ms later currentState follows and this
        // branch runs.
        if (!visibleState.currentState && !visibleState.targetState && wasShown.value) {
            wasShown.value = false
            // Runs the retry action before onDismiss, then clears it so a later hide from the
            // parent does not run retry again.
            dismissAction.value?.invoke()
            dismissAction.value = null
            onDismiss()
        }
    }

    // The content lambda runs in ColumnScope, which is what makes the align modifier on the Image
    // below available.
    PopupBottomOverlay(visibleState = visibleState) {
        Image(
            painter = painterResource(R.drawable.img_jackpot_paywall_retry),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.jackpot_paywall_retry_title),
            modifier = Modifier.fillMaxWidth(),
            style = CloverThemeAccessor.typography.headline,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.jackpot_paywall_retry_subtitle),
            modifier = Modifier.fillMaxWidth(),
            style = CloverThemeAccessor.typography.body,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The click stores onRetry instead of calling it, so retry runs only after the sheet has
        // finished sliding out.
        Button(
            onClick = {
                dismissAction.value = onRetry
                visibleState.targetState = false
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .heightIn(min = 56.dp),
            shape = CloverThemeAccessor.shapes.button,
            colors = ButtonDefaults.buttonColors(
                containerColor = CloverThemeAccessor.colors.primary,
                contentColor = CloverThemeAccessor.colors.onPrimary
            )
        ) {
            Text(text = stringResource(R.string.retry))
        }
    }
}

/**
 * Both AnimatedVisibility blocks read the same visibleState, so the scrim fades and the sheet
 * slides in step with one caller-owned state.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun PopupBottomOverlay(
    visibleState: MutableTransitionState<Boolean>,
    modifier: Modifier = Modifier,
    scrimColor: Color = Color.Black.copy(alpha = 0.45f),
    onDismiss: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Used with indication set to null, so taps on the scrim give no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // The clickable on this modifier sends taps on the scrim to onDismiss when one is given.
        // JackpotRetryPopup passes none, so for it these taps do nothing.
        androidx.compose.animation.AnimatedVisibility(
            visibleState = visibleState,
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) { onDismiss?.invoke() },
            enter = fadeIn(tween(180)),
            exit = fadeOut(tween(180))
        ) {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(scrimColor))
        }

        // Drawn after the scrim, so the sheet sits on top of it and is anchored to the bottom,
        // above the navigation bar.
        androidx.compose.animation.AnimatedVisibility(
            visibleState = visibleState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding(),
            enter = slideInVertically(
                initialOffsetY = { it },
                animationSpec = tween(durationMillis = 240)
            ) + fadeIn(animationSpec = tween(180)),
            exit = slideOutVertically(
                targetOffsetY = { it },
                animationSpec = tween(durationMillis = 220)
            ) + fadeOut(animationSpec = tween(180))
        ) {
            // The outer 8 dp padding keeps the rounded surface clear of the screen edges.
            Surface(
                modifier = Modifier.padding(8.dp),
                shape = CloverThemeAccessor.shapes.large,
                color = CloverThemeAccessor.colors.surface,
                contentColor = CloverThemeAccessor.colors.onSurface,
                tonalElevation = 2.dp
            ) {
                // Puts the caller's content in a full-width, start-aligned column with 16 dp
                // padding on every side.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = content
                )
            }
        }
    }
}
