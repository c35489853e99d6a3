/*
 * Measures a VerticalTextView under the app theme with no size limits and checks that a one-line
 * label comes out taller than it is wide, meaning the text runs along its height.
 */
package com.gartavio.womancalendar.extras

import android.view.ContextThemeWrapper
import android.view.View
import com.gartavio.womancalendar.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class VerticalTextViewTest {

    // Legacy graphics measure one pixel a character; native graphics measure the real text.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun aWrapContentLabelIsTallerThanItIsWide() {
        val label = VerticalTextView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        label.text = "Chance of pregnancy"
        // In UNSPECIFIED mode the size argument is ignored, so the view picks its own wrap-content
        // size.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        label.measure(unspecified, unspecified)

        // On failure, the message shows the measured size as width x height.
        assertTrue("${label.measuredWidth}x${label.measuredHeight}", label.measuredHeight > label.measuredWidth)
    }
}
