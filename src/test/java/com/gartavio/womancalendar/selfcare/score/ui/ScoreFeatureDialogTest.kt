/*
 * Checks that ScoreFeatureDialog, shown over a plain FragmentActivity, enables submit only after a
 * score is picked, stores the picked score for its feature on submit, and then goes away.
 */
package com.gartavio.womancalendar.selfcare.score.ui

import androidx.fragment.app.FragmentActivity
import app.di2.AppComponent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import selfcare.ScoreFeature

@RunWith(RobolectricTestRunner::class)
class ScoreFeatureDialogTest {

    @Test
    fun aChosenScoreIsStoredOnSubmit() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ScoreFeatureDialog.newInstance(ScoreFeature.YOGA)
        dialog.show(activity.supportFragmentManager, "score")
        // executePendingTransactions commits the show at once, and idling the main looper runs the
        // posted work, so the dialog's view exists when requireView is called.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        val root = dialog.requireView()
        // Submit stays off until a score is picked.
        assertFalse(root.findViewById<android.view.View>(R.id.btnSubmit).isEnabled)
        root.findViewById<android.view.View>(R.id.btnScore4).performClick()
        assertTrue(root.findViewById<android.view.View>(R.id.btnSubmit).isEnabled)
        root.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        // Idling again lets any work posted by the submit click run before the store is read.
        ShadowLooper.idleMainLooper()

        val store = ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getHealthRepository()
        // The key ends with the feature's name, YOGA; the fallback of 0 means a missing value
        // fails the check.
        assertEquals(4, store.getInt("self_care.feature_score.YOGA", 0))
        // Either state means the dialog has been dismissed.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
