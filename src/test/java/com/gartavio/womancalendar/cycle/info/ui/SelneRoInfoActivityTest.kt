/*
 * Opens the cycle summary info screen with the cycle details source and checks that the menstrual
 * cycle title string is among the texts of the container's direct TextView children.
 */
package com.gartavio.womancalendar.cycle.info.ui

import android.view.ViewGroup
import android.widget.TextView
import com.gartavio.womancalendar.R
import events.CycleSummarySource
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelneRoInfoActivityTest {

    @Test
    fun theCycleSummaryInfoShowsItsArticle() {
        val app = RuntimeEnvironment.getApplication()
        // The cycle details screen opens it with its source.
        val activity = Robolectric.buildActivity(
            SelneRoInfoActivity::class.java,
            SelneRoInfoActivity.createIntent(app, CycleSummarySource.CYCLE_DETAILS),
        ).setup().get()

        val container = activity.findViewById<ViewGroup>(R.id.container)
        // Only direct children are read, so a TextView nested inside another group would not be
        // found.
        val texts = (0 until container.childCount).mapNotNull { (container.getChildAt(it) as? TextView)?.text?.toString() }
        // The list of texts found is the failure message, so a failure shows what the container
        // held.
        assertTrue(texts.toString(), app.getString(R.string.cycle_summary_info_mestrual_cycle_title) in texts)
    }
}
