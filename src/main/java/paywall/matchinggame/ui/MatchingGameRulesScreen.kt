/*
 * Shows the matching game's rules as a full-screen overlay that fades in a backdrop and slides a
 * scrollable sheet up from the bottom. The caller controls it through rulesVisible, which a
 * LaunchedEffect copies into a MutableTransitionState shared by both animated layers. Tapping the
 * sheet's close icon or bottom button stores onGotIt as a pending action and starts the exit
 * animation. A second effect waits until the transition is fully hidden, then runs that action and
 * then onDismiss. RulesRow lays out one bulleted rule line.
 */
package paywall.matchinggame.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartavio.womancalendar.R
import theme.AppTheme
import app.theme.clover.ColorPalette

@Composable
fun MatchingGameRulesScreen(
    rulesVisible: Boolean,
    modifier: Modifier = Modifier,
    onGotIt: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Starts false even when rulesVisible is already true, so the first effect changes the target
    // and the sheet animates in instead of appearing at once.
    val visibleState = remember { MutableTransitionState(false) }
    // Stays false until the screen has been asked to show once. Without it, the dismiss effect
    // would see both states false on first composition and call onDismiss straight away.
    var wasShown by remember { mutableStateOf(false) }
    LaunchedEffect(rulesVisible) {
        if (rulesVisible) wasShown = true
        visibleState.targetState = rulesVisible
    }
    // Set only by the close icon and the bottom button. It is null when the hide comes from the
    // parent setting rulesVisible to false, and then only onDismiss runs.
    var dismissAction by remember { mutableStateOf<(() -> Unit)?>(null) }
    // currentState turns false only after the exit animation has finished, so keying on both
    // states holds the callbacks until the sheet is off screen. The action is cleared after it
    // runs, so a later hide does not repeat onGotIt.
    LaunchedEffect(visibleState.currentState, visibleState.targetState) {
        if (wasShown && !visibleState.currentState && !visibleState.targetState) {
            dismissAction?.invoke()
            dismissAction = null
            onDismiss()
        }
    }
    // Once the overlay is fully hidden and not animating, nothing below is composed, so it neither
    // draws nor blocks touches. The two effects sit above this return, so they keep running while
    // it is hidden.
    if (!visibleState.currentState && !visibleState.targetState) return
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        // Backdrop layer. The clickable has no indication and an empty onClick, so it consumes
        // taps and they do not reach whatever is drawn underneath.
        AnimatedVisibility(
            visibleState = visibleState,
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {}
                ),
            enter = fadeIn(animationSpec = tween(durationMillis = 180)),
            exit = fadeOut(animationSpec = tween(durationMillis = 180))
        ) {
            Surface(
                color = ColorPalette.colorA0,
                contentColor = AppTheme.colors.content.primary
            ) {}
        }
        // initialOffsetY and targetOffsetY return the full height, so the sheet enters from just
        // below the bottom edge and leaves the same way. The slide runs 240 ms in and 220 ms out,
        // while each fade takes 180 ms.
        AnimatedVisibility(
            visibleState = visibleState,
            modifier = Modifier.fillMaxSize(),
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 240),
                initialOffsetY = { it }
            ) + fadeIn(animationSpec = tween(durationMillis = 180)),
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 220),
                targetOffsetY = { it }
            ) + fadeOut(animationSpec = tween(durationMillis = 180))
        ) {
            Surface(
                color = ColorPalette.colorA0,
                contentColor = AppTheme.colors.content.primary
            ) {
                Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The 80 dp bottom padding leaves scroll room, so the last rule can be
                        // scrolled above the button that overlaps the bottom of this Box.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .verticalScroll(rememberScrollState())
                                .windowInsetsPadding(WindowInsets.statusBars)
                                .padding(horizontal = 16.dp)
                                .padding(top = 32.dp, bottom = 80.dp),
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Text(
                                    text = stringResource(R.string.matching_game_how_to_play),
                                    style = AppTheme.typography.title,
                                    modifier = Modifier.weight(weight = 1f),
                                    color = AppTheme.colors.content.primary
                                )
                                // The close icon takes the same path as the bottom button: onGotIt
                                // is stored, runs after the exit animation finishes, and is
                                // followed by onDismiss.
                                IconButton(onClick = {
                                    dismissAction = onGotIt
                                    visibleState.targetState = false
                                }) {
                                    Icon(
                                        modifier = Modifier,
                                        painter = painterResource(R.drawable.ic_cross),
                                        contentDescription = null
                                    )
                                }
                            }
                            // Each rule is separated by a fixed 24 dp gap, and the title row sits
                            // the same distance above the first rule.
                            Spacer(modifier = Modifier.height(height = 24.dp))
                            RulesRow(stringResource(R.string.matching_game_rules_step_1))
                            Spacer(modifier = Modifier.height(height = 24.dp))
                            RulesRow(stringResource(R.string.matching_game_rules_step_2))
                            Spacer(modifier = Modifier.height(height = 24.dp))
                            RulesRow(stringResource(R.string.matching_game_rules_step_3))
                            Spacer(modifier = Modifier.height(height = 24.dp))
                            RulesRow(stringResource(R.string.matching_game_rules_step_4))
                        }
                        // Aligned to the bottom of the Box, drawn on top of the scrolling Column,
                        // with navigation bar insets so it stays above the system bar.
                        Button(
                            onClick = {
                                dismissAction = onGotIt
                                visibleState.targetState = false
                            },
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(16.dp)
                                .heightIn(min = 64.dp)
                                .fillMaxWidth()
                                .windowInsetsPadding(WindowInsets.navigationBars),
                            shape = AppTheme.shapes.button,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = AppTheme.colors.content.primary,
                                contentColor = AppTheme.colors.background.primary
                            )
                        ) {}
                }
            }
        }
    }
}

@Composable
private fun RulesRow(
    text: String
) {
    // Top alignment keeps the bullet beside the first line when a rule wraps. The 6 dp vertical
    // padding on the image lines it up with that line's text, and 16 dp separates it from the
    // text.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.ic_paywall_jackpot_marker_dot_big),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 6.dp)
                .padding(end = 16.dp),
        )
        Text(text = text, style = AppTheme.typography.body, color = AppTheme.colors.content.primary)
    }
}
