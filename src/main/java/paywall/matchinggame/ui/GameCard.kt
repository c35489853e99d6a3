/*
 * Draws one matching-game card. The card scales and fades in during the intro and flips around the
 * Y axis between its face and its back. Three animated floats drive the scale, alpha and
 * graphicsLayer rotation. The image shown swaps at the halfway point of the flip. Clicks are
 * enabled only while the game is playing and the card is still hidden.
 */
package paywall.matchinggame.ui

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.matching.CardItem
import app.matching.CardState
import app.matching.GamePhase
import app.matching.Illustration
import com.gartavio.womancalendar.R

@Composable
internal fun GameCard(
    modifier: Modifier = Modifier,
    card: CardItem,
    gamePhase: GamePhase,
    introProgress: Float,
    onClick: () -> Unit,
) {
    // introProgress only counts as zero or above zero. The easing's second control value of 1.56
    // makes the scale overshoot past 1 before it settles.
    val introScale by animateFloatAsState(
        targetValue = if (introProgress > 0f) 1f else 0.7f,
        animationSpec = tween(
            durationMillis = 500,
            easing = CubicBezierEasing(0.34f, 1.56f, 0.64f, 1f),
        ),
        label = "introScale_${card.id}",
    )

    val introAlpha by animateFloatAsState(
        targetValue = if (introProgress > 0f) 1f else 0f,
        animationSpec = tween(durationMillis = 500),
        label = "introAlpha_${card.id}",
    )

    // During the intro every card shows its face at 0 degrees. Later, hidden cards turn to 180
    // degrees to show their back, and any other state turns back to the face.
    val flipRotation by animateFloatAsState(
        targetValue = when {
            gamePhase is GamePhase.Intro -> 0f
            card.state is CardState.Hidden -> 180f
            else -> 0f
        },
        animationSpec = tween(durationMillis = 300),
        label = "flipRotation_${card.id}",
    )

    // For example, while the card turns from 0 to 180 degrees, the face is drawn up to 90 degrees
    // and the back after that.
    val showFront = flipRotation <= 90f
    val isClickable = gamePhase == GamePhase.Playing && card.state == CardState.Hidden

    Box(
        modifier = modifier
            .scale(introScale)
            .alpha(introAlpha)
            .graphicsLayer {
                rotationY = flipRotation
                // Scaling the camera distance by density keeps the perspective depth the same
                // across screen densities.
                cameraDistance = density * 12f
            }
            .clickable(enabled = isClickable, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (showFront) {
            Image(
                painter = painterResource(getCardImageRes(card.illustration)),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            // The back image gets an extra 180-degree turn so it is not mirrored when the card
            // itself is rotated 180 degrees.
            Image(
                painter = painterResource(R.drawable.img_matching_game_card_back),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { rotationY = 180f },
            )
        }
    }
}

/**
 * Because this when is an expression, it must cover every Illustration, so a new value needs a
 * drawable branch here.
 */
private fun getCardImageRes(illustration: Illustration): Int = when (illustration) {
    Illustration.Cup -> R.drawable.img_matching_game_card_cup
    Illustration.Pants -> R.drawable.img_matching_game_card_pants
    Illustration.Coffee -> R.drawable.img_matching_game_card_coffee
}
