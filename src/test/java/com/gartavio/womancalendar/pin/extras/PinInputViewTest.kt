/*
 * Checks that a wrong PIN still clears PinInputView after the view has been detached and attached
 * again. Four digits are typed and the error animation is played. The digit field must be empty
 * once a second of main-looper time has passed.
 */
package com.gartavio.womancalendar.pin.extras

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.gartavio.womancalendar.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PinInputViewTest {

    @Test
    fun aWrongPinClearsTheInputAfterTheViewIsAttachedAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The view is built over the activity's context wrapped in the app's base style, so its
        // theme attributes resolve from that style. The attrs argument is null, as for a view made
        // in code.
        val input = PinInputView(ContextThemeWrapper(activity, R.style.WomanCalendar_Base), null)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The screen hides the input and shows it again, as a pager or a dialog may.
        content.addView(input)
        content.removeView(input)
        content.addView(input)

        repeat(4) { input.onDigitClick(1) }
        input.playErrorAnimation()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals("", input.findViewById<TextView>(R.id.pinView).text.toString())
    }
}
