/*
 * Robolectric tests of HintOverlayView's placement and touch handling on a 1080 x 1920 area. The
 * first test sets a highlight with a side Position and checks where the inner HintView ends up.
 * With START it lies right of the highlight, and with END it lies left of it. The second test lays
 * the overlay out 300 px below its parent's top and checks that an up event inside the highlight
 * reaches only the highlight callback.
 */
package com.gartavio.womancalendar.hint.view

import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ContextThemeWrapper
import app.position.Position
import com.gartavio.womancalendar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HintOverlayViewTest {

    @Test
    fun aHintWithASideArrowSitsOnTheSideItsArrowPointsFrom() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val overlay = HintOverlayView(context)
        // Measures exactly and lays out at 1080 x 1920; it is run before each setHighlight so that
        // each placement starts from a fresh layout.
        fun layOut() {
            overlay.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            overlay.layout(0, 0, 1080, 1920)
        }
        val hint = overlay.findViewById<HintView>(R.id.hintContent)
        // The highlight spans x 500 to 580 and y 800 to 900, around the horizontal centre at 540.
        val highlight = RectF(500f, 800f, 580f, 900f)

        // An arrow on the card's start edge points back at a highlight lying before the card.
        layOut()
        overlay.setHighlight(highlight, 0f, Position.START)
        // With START, the hint's left edge must be at or past x = 580.
        assertTrue("x=${hint.x}", hint.x >= highlight.right)

        layOut()
        overlay.setHighlight(highlight, 0f, Position.END)
        // With END, x plus the measured width must not pass 500; for example, a 400 px wide hint
        // must start at x of 100 or less.
        assertTrue("x=${hint.x}, width=${hint.measuredWidth}", hint.x + hint.measuredWidth <= highlight.left)
    }

    @Test
    fun aTapOnTheHighlightOfAnOverlayPlacedBelowTheTopOfItsParentCountsAsAHighlightTap() {
        val overlay = HintOverlayView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        overlay.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1620, View.MeasureSpec.EXACTLY))
        // Top 300 and bottom 1920 give a height of 1620, matching the measure spec above.
        overlay.layout(0, 300, 1080, 1920)
        // The same rectangle as before, set without a Position argument.
        overlay.setHighlight(RectF(500f, 800f, 580f, 900f), 0f)
        val taps = mutableListOf<String>()
        overlay.setOnHighlightClick { taps += "highlight" }
        overlay.setOnOutsideClick { taps += "outside" }

        // The point (540, 850) lies inside the highlight as given; if the 300 px top offset were
        // applied, y would become 550 or 1150 and miss the 800 to 900 band.
        overlay.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 540f, 850f, 0))

        // Exactly one callback is expected: the highlight one, and no outside tap.
        assertEquals(listOf("highlight"), taps)
    }
}
