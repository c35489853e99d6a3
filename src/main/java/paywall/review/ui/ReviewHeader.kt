/*
 * Renders a paywall header with a page indicator, a headline, a rating image and a review card
 * whose index lives in one saveable MutableIntState. Every navigation path ends in movePage, which
 * writes the wrapped index back through setCurrentIndex: indicator clicks, taps on the card and
 * horizontal drags. Reading the index through getCurrentIndex during composition makes the
 * indicator and the slide recompose whenever it changes. The layout direction decides which tap
 * side and drag direction count as forward in the two pointer modifiers.
 */
package paywall.review.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartavio.womancalendar.R
import indicator.PageIndicator
import theme.AppTheme

/**
 * The review index starts at 0, the first entry of the reviews list.
 */
private fun createReviewState() = mutableIntStateOf(0)

private fun getCurrentIndex(state: androidx.compose.runtime.MutableIntState): Int {
    return state.intValue
}

private fun setCurrentIndex(
    state: androidx.compose.runtime.MutableIntState,
    index: Int
) {
    // Writing intValue is what makes every composable that read the index recompose.
    state.intValue = index
}

// Cycles through the reviews, wrapping around at both ends.
private fun movePage(
    reviews: List<ReviewTextIds>,
    state: androidx.compose.runtime.MutableIntState,
    forward: Boolean
) {
    val lastIndex = reviews.lastIndex
    // With five reviews lastIndex is 4, so forward from 4 gives 0, back from 0 gives 4, and any
    // other index moves by one. The wrap arithmetic assumes a non-empty list, since an empty one
    // would give lastIndex -1.
    val next =
        if (forward) {
            if (getCurrentIndex(state) == lastIndex) 0 else getCurrentIndex(state) + 1
        } else {
            if (getCurrentIndex(state) == 0) lastIndex else getCurrentIndex(state) - 1
        }

    setCurrentIndex(state, next)
}

@Composable
private fun ReviewSlide(
    textRes: Int,
    authorRes: Int,
    textColor: Color,
    modifier: Modifier = Modifier
) {

    // The column centres quote and author vertically inside whatever size the caller gives it,
    // here the fixed 122dp card.
    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center
    ) {

        // The quote is capped at six lines and ellipsized, so a long review cannot overflow the
        // fixed-height card.
        Text(
            text = stringResource(textRes),
            modifier = Modifier.fillMaxWidth(),
            color = textColor,
            letterSpacing = 0.54.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 6,
            style = AppTheme.typography.body
        )

        Spacer(Modifier.height(1.dp))

        // The author line is end-aligned, which follows layout direction, and is drawn with the
        // quote colour at alpha 0.6.
        Text(
            text = stringResource(authorRes),
            modifier = Modifier.fillMaxWidth(),
            color = textColor.copy(alpha = 0.6f),
            textAlign = TextAlign.End,
            style = AppTheme.typography.body
        )

    }
}

@Composable
fun ReviewPayWallHeader(
    modifier: Modifier = Modifier,
    paywallDescription: String = stringResource(R.string.paywall_review_choose_plan),
    textColor: Color = Color.Unspecified
) {

    // isRtl is passed as the enabled flag of both gesture modifiers. There it flips which
    // direction counts as forward rather than switching gestures off.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    // The list is built once and kept across recompositions. Its size of 5 sets the indicator's
    // page count and the wrap point in movePage.
    val reviews = remember {
        listOf(
            ReviewTextIds(R.string.paywall_review_emoji_1, R.string.paywall_review_1_author),
            ReviewTextIds(R.string.paywall_review_emoji_2, R.string.paywall_review_2_author),
            ReviewTextIds(R.string.paywall_review_emoji_3, R.string.paywall_review_3_author),
            ReviewTextIds(R.string.paywall_review_emoji_4, R.string.paywall_review_4_author),
            ReviewTextIds(R.string.paywall_review_emoji_5, R.string.paywall_review_5_author)
        )
    }

    // rememberSaveable keeps the same state object across recompositions, so the index is not
    // reset to 0 on each pass.
    val currentIndex = rememberSaveable { createReviewState() }

    Column(
        modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        // Clicking the indicator always advances, wrapping from the last review back to the first.
        PageIndicator(
            reviews.size,
            getCurrentIndex(currentIndex),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp),
            onClick = { movePage(reviews, currentIndex, true) }
        )

        Spacer(Modifier.height(108.dp))

        Text(
            text = paywallDescription,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = textColor,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline
        )

        Spacer(Modifier.height(16.dp))

        Image(
            painter = painterResource(id = R.drawable.img_paywall_rating),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(Modifier.height(8.dp))

        // Both pointer modifiers sit on this fixed-height card, so taps and horizontal drags on it
        // each call movePage.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(122.dp)
                .horizontalDragNavigation(
                    enabled = isRtl,
                    onNext = { movePage(reviews, currentIndex, true) },
                    onPrev = { movePage(reviews, currentIndex, false) }
                )
                .swipeToNavigate(
                    enabled = isRtl,
                    onNext = { movePage(reviews, currentIndex, true) },
                    onPrev = { movePage(reviews, currentIndex, false) },
                    pageCount = 3
                )
        ) {
            // The index read here stays within 0..4 because movePage only ever writes wrapped
            // values.
            ReviewSlide(
                textRes = reviews[getCurrentIndex(currentIndex)].emojiRes,
                authorRes = reviews[getCurrentIndex(currentIndex)].authorRes,
                textColor = textColor,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

// Taps outside the first page-width slot (the last one in RTL) go forward, taps inside it go back.
fun Modifier.swipeToNavigate(
    enabled: Boolean,
    onNext: () -> Unit,
    onPrev: () -> Unit,
    pageCount: Int = 3,
    swipeThresholdPx: Float = 80f
): Modifier = this.pointerInput(enabled, pageCount, swipeThresholdPx) {
    // For a 300px-wide box and pageCount 3, pageWidth is 100. In LTR a tap at x=50 goes back and
    // one at x=150 goes forward. In RTL a tap at x=250 goes back and one at x=150 goes forward.
    // coerceAtLeast(1) keeps pageWidth above zero even for a zero-width box.
    detectTapGestures(onTap = { offset ->
        val pageWidth = size.width.coerceAtLeast(1).toFloat() / pageCount
        val isForward =
            if (enabled) {
                offset.x < pageWidth * (pageCount - 1)
            } else {
                offset.x > pageWidth
            }

        if (isForward) onNext() else onPrev()
    })
}

fun Modifier.horizontalDragNavigation(
    enabled: Boolean,
    onNext: () -> Unit,
    onPrev: () -> Unit,
    swipeThresholdPx: Float = 80f
): Modifier = pointerInput(enabled, swipeThresholdPx) {
    var dragAmount = 0f
    // dragAmount is reset on each drag start and accumulates every horizontal delta, so
    // back-and-forth movement cancels out. Each change is consumed so other handlers do not also
    // act on the drag.
    detectHorizontalDragGestures(
        onDragStart = { dragAmount = 0f },
        onDragEnd = {
            if (kotlin.math.abs(dragAmount) >= swipeThresholdPx) {
                // Only the net drag at release counts. With the 80px threshold a 50px drag does
                // nothing, while a net -100px goes forward in LTR and back in RTL.
                val isForward =
                    if (enabled) {
                        dragAmount > 0f
                    } else {
                        dragAmount < 0f
                    }

                if (isForward) onNext()
                else onPrev()
            }
        },
        onHorizontalDrag = { change, dragDelta ->
            change.consume(); dragAmount += dragDelta
        }
    )
}
